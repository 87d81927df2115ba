/*
 * Popup with a ruler wheel for entering a weight in the user's chosen unit, converted back to
 * kilograms on confirm. The ruler counts in tenths of a unit. initValue derives a starting reading
 * from the stored role weight, or from a default based on sex, scales it for the unit, and fills
 * the text; onChanged rewrites the text on each scroll. On confirm, onClick parses that text,
 * fills value, scaleProperty and scaleValue for the getters, and then forwards the click to l when
 * it is set.
 */
package com.solbevio.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.solbevio.btlib.util.WeightUnitUtil;
import com.solbevio.code.engine.DataEngine;
import com.solbevio.code.util.PrefsUtil;
import com.solbevio.code.util.StandardUtil;
import com.solbevio.view.R;
import com.solbevio.view.ruler.RulerWheel;
import com.solbevio.view.text.CustomTextView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

public class WeightAddDialog extends BaseDialog implements View.OnClickListener,
		RulerWheel.OnWheelScrollListener {
	/**
	 * Kilograms after confirm, and zero until the sure button is pressed.
	 */
	private float value;
	/**
	 * 1 by default, 9 for unit 1402, or 17 for unit 1401, as set in onClick.
	 */
	private byte scaleProperty;
	/**
	 * The entered reading as text, before it is converted to kilograms.
	 */
	private String scaleValue;
	private ViewHolder mViewHolder;
	
	private class ViewHolder{
		CustomTextView value;
		CustomTextView addUnit;
		ImageView cancel;
		ImageView sure;
		RulerWheel rulerWheel;
	}

	public float getValue() {
		return value;
	}

	public byte getScaleProperty() {
		return scaleProperty;
	}

	public String getScaleValue() {
		return scaleValue;
	}

	public WeightAddDialog(Context context,int width, int height) {
		super(context);
		// This inner Dialog holds the content, and showDialog and dismiss act on it.
		dialog = new Dialog(context, R.style.dialog_style);
		View rootView =  LayoutInflater.from(context).inflate(R.layout.item_weight_add,null);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
		dialog.addContentView(rootView, params);
		
		mViewHolder = new ViewHolder();
		mViewHolder.addUnit = (CustomTextView) rootView.findViewById(R.id.add_weight_ruler_unit);
		mViewHolder.value = (CustomTextView) rootView.findViewById(R.id.add_weight_ruler_value);
		mViewHolder.cancel = (ImageView) rootView.findViewById(R.id.add_weight_cancel);
		mViewHolder.sure = (ImageView) rootView.findViewById(R.id.add_sure);
		mViewHolder.rulerWheel = (RulerWheel) rootView.findViewById(R.id.add_weight_ruler);
		mViewHolder.cancel.setOnClickListener(this);
		mViewHolder.sure.setOnClickListener(this);
		mViewHolder.rulerWheel.setScrollingListener(this);
		
		initValue();
	}
	
	private void initValue(){
		DecimalFormatSymbols symbols = new DecimalFormatSymbols();
		// Float.valueOf in onClick parses this text, so a comma separator from the locale would
		// make it throw NumberFormatException.
		symbols.setDecimalSeparator('.');// 将小数分隔符设置为'.'
		DecimalFormat format = new DecimalFormat("##0.0", symbols);

		int userWeightUnit = PrefsUtil.getInstance(context).getIntWeightUnit();
		float value;
		
		if ((int)DataEngine.getInstance(context).getRoleData().getWeight() != 0) {
			// The stored weight times ten, truncated to an int: 62.37 becomes 623, shown as 62.3.
			value = (int) (DataEngine.getInstance(context).getRoleData().getWeight()*10);
		} else {
			// When the stored weight truncates to zero (for example 0.8), the start falls back to
			// 600 or 500 tenths depending on the role's sex.
			if(DataEngine.getInstance(context).getCurRole().getSex().equals("男")){
				value = 600;
			}else{
				value = 500;
			}
		}
		
		int maxValue;
		// Unit 1402 doubles the reading (600 becomes 1200) with a maximum of 4000; unit 1401
		// converts through StandardUtil with a maximum of 4500; any other unit keeps the reading
		// with a maximum of 2000.
		if (userWeightUnit == 1402) {
			value = value * 2;
			maxValue = 4000;
		} else if (userWeightUnit == 1401) {
			value = StandardUtil.getInstance(context).getExchangeWeight(value, "KG", "LB");
			maxValue = 4500;
		} else {
			maxValue = 2000;
		}
		mViewHolder.addUnit.setText(String.format(context.getString(R.string.andkey_roleDataAdd), context.getString(StandardUtil.getInstance(context).getWeightExchangeUnit())));
		// Rounded because the ruler takes whole tenths.
		mViewHolder.rulerWheel.setValue(Math.round(value), maxValue);
		mViewHolder.value.setText("" + format.format(value / 10f));
	}

	@Override
	public void dismiss() {
		if (dialog != null){
			dialog.dismiss();
		}
	}

	@Override
	public void onClick(View v) {
		if (v == mViewHolder.sure) {
			int userWeightUnit = PrefsUtil.getInstance(context).getIntWeightUnit();
			// Parses the text last written by initValue or onChanged, so the confirmed value
			// follows the displayed reading; onChanged uses String.valueOf, which always writes a
			// '.' separator.
			value = Float
					.valueOf(mViewHolder.value.getText() == null ? "0" : mViewHolder.value
							.getText().toString());
			scaleProperty = 1;
			scaleValue = "" + value;
			if (userWeightUnit == 1402) {
				value = WeightUnitUtil.JIN2KG(value);
				scaleProperty = 9;
			} else if (userWeightUnit == 1401) {
				value = WeightUnitUtil.LB2KG(value);
				scaleProperty = 17;
			}
			// The fields are filled before the click is forwarded, so code reacting to it can read
			// them through the getters.
			if(l != null){
				l.onClick(v);
			}
		}
		// Both buttons close the dialog; cancel leaves the fields unchanged.
		dismiss();
	}

	@Override
	public void showDialog() {
		if(dialog != null){
			dialog.show();
		}
	}

	@Override
	public void onScrollingStarted(RulerWheel wheel) {
		
	}

	@Override
	public void onScrollingFinished(RulerWheel wheel) {
		
	}

	@Override
	public void onChanged(RulerWheel wheel, int oldValue, int newValue) {
		// Ruler values are tenths, so 623 shows as 62.3.
		mViewHolder.value.setText(String.valueOf((float) newValue / 10));
	}

}
