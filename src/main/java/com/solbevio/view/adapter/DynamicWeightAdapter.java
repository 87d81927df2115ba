/*
 * Backs a list view whose first row is a weight summary card and whose other rows are individual
 * weight records shown as swipeable items. reLoadData and upData fill two parallel lists:
 * mWeightEntities holds the records whose role RoleDBUtil can find, and dataItems holds a display
 * SwipeDataItem for each of them; onSwipeDataItems then marks which rows show a date and nickname
 * header. getView sends position 0 to onWeightData and shifts every other position down by one for
 * onRoleData. onDelete removes a record from both lists and from the database; deletions and
 * summary card clicks are both reported to one OnChangedListener with the CHANGE_ constants.
 * wHolder always refers to the most recently built summary card, and several public methods do
 * nothing until that card exists.
 */
package com.solbevio.view.adapter;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.bingoogolapple.swipeitemlayout.BGASwipeItemLayout;

import com.solbevio.code.business.ImageBusiness;
import com.solbevio.code.db.RoleDBUtil;
import com.solbevio.code.db.RoleDataDBUtil;
import com.solbevio.code.db.WeightTmpDB;
import com.solbevio.code.engine.CsBtEngine;
import com.solbevio.code.engine.DataEngine;
import com.solbevio.code.listener.OnChangedListener;
import com.solbevio.code.listener.OnswipeItemClicklisenter;
import com.solbevio.code.util.ImageUtil;
import com.solbevio.code.util.LanguageUIUtil;
import com.solbevio.code.util.LogUtil;
import com.solbevio.code.util.PrefsUtil;
import com.solbevio.code.util.StandardUtil;
import com.solbevio.code.util.TimeUtil;
import com.solbevio.code.view.CircleImageView;
import com.solbevio.mode.RoleInfo;
import com.solbevio.mode.SwipeDataItem;
import com.solbevio.mode.WeightEntity;
import com.solbevio.view.R;
import com.solbevio.view.gif.GifImageView;
import com.solbevio.view.gif.GifImageView.OnFrameAvailable;
import com.solbevio.view.text.CustomTextView;

import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements OnClickListener so the summary card's buttons share one handler, which tells them
 * apart by comparing the clicked view against the wHolder fields.
 */
public class DynamicWeightAdapter extends BaseAdapter implements
		OnClickListener {

	private Context context;
	private List<WeightEntity> mWeightEntities;
	private DecimalFormat format;
	private LayoutInflater mInflater;
	/**
	 * Reassigned each time a record row is bound; initValue reads it, so it is only meaningful
	 * during that bind.
	 */
	private ViewHolder holder;
	/**
	 * Replaced each time onWeightData inflates a new summary card, so later updates reach only the
	 * newest card.
	 */
	private WViewHolder wHolder;
	/**
	 * The last Bluetooth tip text and image resource, kept so that a newly inflated card can be
	 * restored through onBluetoothState; onClick also compares state against the reportBoundTip
	 * string.
	 */
	private String state;
	private int imageId;
	private RoleDBUtil mRoleDBUtil;
	private StandardUtil mStandardUtil;
	private DataEngine mDataEngine;
	private List<SwipeDataItem> dataItems;
	private OnChangedListener changedListener;
	private View emptyView;
	/**
	 * The stored copy of the record last handled by onDelete, exposed through getDeleteRoleData;
	 * it is set even when the deletion is refused because the record is too old.
	 */
	private WeightEntity deleteDataInfo;
	/**
	 * Swipe layouts that are currently open; the delegate in onRoleData adds to it and removes
	 * from it.
	 */
	private List<BGASwipeItemLayout> mOpenedSil = new ArrayList<>();
	private OnswipeItemClicklisenter onswipeItemClicklisenter;
	/**
	 * Set by startAnim and consumed by the next onWeightData, where lockAnim clears it again.
	 */
	private boolean isPlayAnim = false;
	/**
	 * Side length in pixels of the square GIF view, taken from the shorter side of the weight_bg
	 * bitmap.
	 */
	private int gifsize;

	public DynamicWeightAdapter(Context context, List<WeightEntity> itemList,
			String tip, int imagid) {
		this.context = context;
		mWeightEntities = new ArrayList<WeightEntity>();
		DecimalFormatSymbols symbols = new DecimalFormatSymbols();
		// A '.' separator makes the output the same in every locale, and the pattern always keeps
		// one decimal, so 60 becomes "60.0" and 0.5 becomes "0.5".
		symbols.setDecimalSeparator('.');
		format = new DecimalFormat("##0.0", symbols);
		this.mRoleDBUtil = RoleDBUtil.getInstance(context);
		mStandardUtil = StandardUtil.getInstance(context);
		mDataEngine = DataEngine.getInstance(context);
		mInflater = LayoutInflater.from(context);
		// This call must come after mRoleDBUtil is assigned, because withRole and toSwipeData both
		// query it.
		reLoadData(itemList);
		int minWidthHeightPx;
		Resources res = context.getResources();
		// The bitmap is decoded only to measure it; for a 300 by 200 image, gifsize becomes 200.
		Bitmap bmpsrc = BitmapFactory.decodeResource(res, R.mipmap.weight_bg);
		minWidthHeightPx = bmpsrc.getHeight() < bmpsrc.getWidth() ? bmpsrc
				.getHeight() : bmpsrc.getWidth();
		gifsize = minWidthHeightPx;
		state = tip;
		imageId = imagid;
	}

	public void setEmptyVIew(View view) {
		emptyView = view;
	}

	/**
	 * Finds the first record with the same weight_time string, ignoring the role. That index is
	 * used for both lists in onDelete, and nothing happens if no record matches.
	 */
	public void delete(WeightEntity data) {
		int position = -1;
		for (int i = 0; i < mWeightEntities.size(); i++) {
			if (mWeightEntities.get(i).getWeight_time()
					.equals(data.getWeight_time())) {
				position = i;
				break;
			}
		}
		if (position != -1)
			onDelete(position);
	}

	/**
	 * A null list leaves the current data unchanged. An empty list clears mWeightEntities and
	 * makes dataItems null, so getCount drops to 1 and only the summary card remains.
	 */
	public void reLoadData(List<WeightEntity> items) {
		if (items == null)
			return;
		mWeightEntities.clear();
		mWeightEntities.addAll(withRole(items));
		// Built from the unfiltered input, but toSwipeData drops records without a role exactly as
		// withRole does, so both lists hold the same records in the same order.
		dataItems = onSwipeDatas(items);
		onSwipeDataItems(dataItems);
		notifyDataSetChanged();
	}

	/**
	 * Appends a batch to the existing rows. Records are added only when at least one of them has a
	 * role, and headers are then recomputed over the whole list so that a row continuing the
	 * previous batch's date and nickname gets no duplicate header.
	 */
	public void upData(List<WeightEntity> items) {
		List<SwipeDataItem> swipeItems = onSwipeDatas(items);

		// dataItems may be null after a reload with an empty list, so it is created here before
		// appending.
		if (dataItems == null)
			dataItems = new ArrayList<>();
		if (swipeItems != null && swipeItems.size() > 0) {
			mWeightEntities.addAll(withRole(items));
			dataItems.addAll(swipeItems);
		}
		onSwipeDataItems(dataItems);

		notifyDataSetChanged();
	}

	public List<WeightEntity> getItems() {
		return mWeightEntities;
	}

	/**
	 * Keeps, in their original order, the records whose role_id resolves to a role.
	 */
	private List<WeightEntity> withRole(List<WeightEntity> items) {
		List<WeightEntity> kept = new ArrayList<WeightEntity>();
		for (WeightEntity e : items) {
			if (mRoleDBUtil.findRoleById(e.getRole_id()) != null)
				kept.add(e);
		}
		return kept;
	}

	@Override
	public int getCount() {
		// The extra 1 is the summary card, so with no records the count is 1.
		return dataItems != null ? dataItems.size() + 1 : 1;
	}

	@Override
	public WeightEntity getItem(int position) {
		if (mWeightEntities == null) {
			return null;
		} else {
			return mWeightEntities.get(position);
		}
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// The empty view is shown exactly when there are no record rows. Its drawable comes from
		// LanguageUIUtil, and it is updated on every getView call.
		if (emptyView != null) {
			if (getCount() == 1) {
				emptyView.setVisibility(View.VISIBLE);
				emptyView.setBackgroundResource(LanguageUIUtil.getInstance(
						context).getRoleDataEmptyDrawbleResId());
			} else {
				emptyView.setVisibility(View.GONE);
			}
		}
		// For example, list position 3 binds record index 2.
		if (position == 0) {
			return onWeightData(parent);
		} else {
			return onRoleData(position - 1, convertView, parent);
		}
	}

	/**
	 * Returns null for null or empty input; records whose role is missing are skipped.
	 */
	private List<SwipeDataItem> onSwipeDatas(List<WeightEntity> weightEntities) {
		if (weightEntities == null || weightEntities.size() == 0)
			return null;
		SwipeDataItem item;
		List<SwipeDataItem> itemlist = new ArrayList<>();
		for (int i = 0; i < weightEntities.size(); i++) {
			item = toSwipeData(weightEntities.get(i));
			if (item != null)
				itemlist.add(item);
		}
		return itemlist;
	}

	/**
	 * A row gets a header when its date or nickname differs from the previous row, and the first
	 * row always gets one. For example, rows (D1,X), (D1,X), (D1,Y), (D2,Y) get headers true,
	 * false, true, true.
	 */
	private void onSwipeDataItems(List<SwipeDataItem> items) {
		if (items == null || items.size() == 0) {
			return;
		} else {
			String date = items.get(0).getDate();
			String nickName = items.get(0).getNickName();
			items.get(0).setHasHeadable(true);
			for (int i = 1; i < items.size(); i++) {
				if (items.get(i).getDate().equals(date)) {
					if (nickName.equals(items.get(i).getNickName())) {
						items.get(i).setHasHeadable(false);
					} else {
						nickName = items.get(i).getNickName();
						items.get(i).setHasHeadable(true);
					}
				} else {
					nickName = items.get(i).getNickName();
					date = items.get(i).getDate();
					items.get(i).setHasHeadable(true);
				}

			}
		}
	}

	/**
	 * Returns null when the role is missing. The text before the first space in weight_time
	 * becomes the date, and the time is reformatted to hours and minutes, so 08:15:30 shows as
	 * 08:15.
	 */
	private SwipeDataItem toSwipeData(WeightEntity data) {
		RoleInfo role = mRoleDBUtil.findRoleById(data.getRole_id());
		if (role == null)
			return null;
		SwipeDataItem itemData = new SwipeDataItem();
		itemData.setDate(data.getWeight_time().split(" ")[0]);
		itemData.setAxunge(data.getAxunge());
		itemData.setWeight(data.getWeight());
		itemData.setTime(TimeUtil.dateFormatChange(data.getWeight_time(),
				"yyyy-MM-dd HH:mm:ss", "HH:mm"));
		itemData.setNickName(role.getNickname());
		itemData.setImgeUrl(role.getIcon_image_path());
		itemData.setScaleProperty(data.getScaleProperty());
		itemData.setScaleWeight(data.getScaleWeight());
		itemData.setProductId(data.getProductid());
		return itemData;
	}

	/**
	 * A fresh card is inflated on every call, without reusing convertView, and it replaces
	 * wHolder.
	 */
	private View onWeightData(ViewGroup parent) {
		View v = mInflater.inflate(R.layout.item_swipe_weight, parent, false);
		wHolder = new WViewHolder();

		wHolder.state = (CustomTextView) v
				.findViewById(R.id.item_swipe_weight_state);
		wHolder.weightValue = (CustomTextView) v
				.findViewById(R.id.item_swipe_weight_value);
		wHolder.weightUnit = (CustomTextView) v
				.findViewById(R.id.item_swipe_weight_unit);
		wHolder.lastWeekCompareUnit = (CustomTextView) v
				.findViewById(R.id.item_swipe_week_compare_unit);
		wHolder.lastWeekCompareValue = (CustomTextView) v
				.findViewById(R.id.item_swipe_week_compare_value);
		wHolder.bmi = (CustomTextView) v
				.findViewById(R.id.item_swipe_weight_bmi_value);
		wHolder.goalCompareUnit = (CustomTextView) v
				.findViewById(R.id.item_swipe_goal_compare_unit);
		wHolder.goalCompareValue = (CustomTextView) v
				.findViewById(R.id.item_swipe_goal_compare_value);
		wHolder.weightAdd = (ImageView) v
				.findViewById(R.id.item_swipe_weight_add);
		wHolder.stateImage = (ImageView) v
				.findViewById(R.id.item_swipe_weight_state_image);

		wHolder.matchText = (TextView)v.findViewById(R.id.matchText);
		wHolder.stateLayout = (LinearLayout) v.findViewById(R.id.stateLayout);

		// With no records the card shows 0.0. Otherwise it shows the first record in list order,
		// converted by StandardUtil using that record's scale weight, scale property and product
		// id.
		if (mWeightEntities.size() == 0) {
			wHolder.weightValue.setText("0.0");
		} else {
			String weight = mStandardUtil.getWeightExchangeValue(
					mWeightEntities.get(0).getWeight(), mWeightEntities.get(0)
							.getScaleWeight(), mWeightEntities.get(0)
							.getScaleProperty(), mWeightEntities.get(0)
							.getProductid());
			wHolder.weightValue.setText(weight);
		}
		// Unit labels follow the current unit setting. The comparison labels wrap the unit in
		// small tags and pass through Html.fromHtml so the unit renders smaller.
		wHolder.weightUnit.setText(String.format(
				context.getString(R.string.dynamicCurWeight),
				context.getString(mStandardUtil.getWeightExchangeUnit())));
		wHolder.lastWeekCompareUnit.setText(Html.fromHtml(String.format(
				context.getString(R.string.dynamicCompareLastWeek),
				"<small>"
						+ context.getString(mStandardUtil
								.getWeightExchangeUnit()) + "</small>")));
		wHolder.goalCompareUnit.setText(Html.fromHtml(String.format(
				context.getString(R.string.dynamicCompareGoal),
				"<small>"
						+ context.getString(mStandardUtil
								.getWeightExchangeUnit()) + "</small>")));
		wHolder.weightAdd.setOnClickListener(this);
		wHolder.state.setOnClickListener(this);
		// A blank WeightEntity is passed when there are no records, so setCompareData never
		// receives null from here.
		setCompareData(mWeightEntities.size() == 0 ? new WeightEntity()
				: mWeightEntities.get(0));

		wHolder.matchText.setOnClickListener(this);

		// Passing the stored fields back in changes no stored value; it only applies them to the
		// new card.
		onBluetoothState(state, imageId);
		// Plays the one-time pulse if startAnim was called since the last card was built.
		if (isPlayAnim) {
			lockAnim();
		}

		return v;
	}

	/**
	 * Shows the match prompt in place of the state layout only when DataEngine reports a bound
	 * device, Bluetooth is enabled and WeightTmpDB holds more than zero entries for the logged-in
	 * account. This method dereferences wHolder directly, so it needs the card to exist first.
	 */
	public void initMatchText() {
		 if(mDataEngine.isBluetoothBounded() && CsBtEngine.getInstance(context).isBluetoothEnable()
				 && WeightTmpDB.getInstance(context).getCount(PrefsUtil.getInstance(context).getAccountInfo().getId()) > 0){
			 if(wHolder.matchText != null && wHolder.stateLayout != null) {
				 wHolder.matchText.setVisibility(View.VISIBLE);
				 wHolder.stateLayout.setVisibility(View.GONE);
				 LogUtil.i("ZHAOJIN","============= stateLayout GONE");
			 }
		 } else {
			 if(wHolder.matchText != null && wHolder.stateLayout != null) {
				 wHolder.matchText.setVisibility(View.GONE);
				 wHolder.stateLayout.setVisibility(View.VISIBLE);
				 LogUtil.i("ZHAOJIN","============= stateLayout VISIBLE");
			 }
		 }
	}

    /**
     * Makes the GIF view a centered square of gifsize with 8dp padding, then reads the weight.gif
     * asset into a byte array sized by available(). An IOException is printed and leaves the view
     * without bytes, and the stream is closed in finally.
     */
    public void initGif() {
        InputStream is = null;
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(gifsize, gifsize);
        lp.gravity = Gravity.CENTER;
        wHolder.gif.setLayoutParams(lp);
        wHolder.gif.setPadding(ImageUtil.dip2px(context, 8), ImageUtil.dip2px(context, 8),
                ImageUtil.dip2px(context, 8), ImageUtil.dip2px(context, 8));
        try {
            is = context.getAssets().open("weight.gif");
            byte[] gifBytes = new byte[is.available()];
            is.read(gifBytes);
            wHolder.gif.setBytes(gifBytes);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Plays the animation once. The frame callback posts each bitmap to the UI thread with
     * runOnUiThread, which requires context to be an Activity, or the cast fails.
     */
    public void startGif() {
        if (wHolder.gif != null) {
            wHolder.gif.setRepeatCount(1);
            wHolder.gif.startAnimation();
            wHolder.gif.setOnFrameAvailable(new OnFrameAvailable() {
                @Override
                public Bitmap onFrameAvailable(final Bitmap bitmap) {
                    ((Activity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            wHolder.gif.setImageBitmap(bitmap);
                        }
                    });
                    return bitmap;
                }
            });
        }
    }

	public void setOnChangedListener(OnChangedListener listener) {
		this.changedListener = listener;
	}
	public void setOnswipeItemClicklisenter(OnswipeItemClicklisenter onswipeItemClicklisenter){
		this.onswipeItemClicklisenter=onswipeItemClicklisenter;
	}

	/**
	 * Clicks on the state text are forwarded only while the current tip equals the reportBoundTip
	 * string.
	 */
	@Override
	public void onClick(View v) {
		if (wHolder == null) {
			return;
		}
		if (v == wHolder.state) {
			if (context.getString(R.string.reportBoundTip).equals(state)) {
				if (changedListener != null)
					changedListener.OnChanged(v, CHANGE_BLUETOOTH_STATE);
			}
		} else if (v == wHolder.weightAdd) {
			if (changedListener != null)
				changedListener.OnChanged(v, CHANGE_WEIGHT_ADD_STATE);
		} else if (v == wHolder.matchText) {
			if (changedListener != null)
				changedListener.OnChanged(v, CHANGE_MATCH_STATE);
		}
	}
	/**
	 * These codes are passed as the second argument of OnChanged; the delete code is sent with a
	 * null view.
	 */
	public static final int CHANGE_BLUETOOTH_STATE = 0;
	public static final int CHANGE_WEIGHT_ADD_STATE = 1;
	public static final int CHANGE_DELETE_STATE = 2;
	public static final int CHANGE_MATCH_STATE = 3;

	/**
	 * When no account is logged in, the BMI text keeps its previous value.
	 */
	public void setDynamicState(String weight, float bmiValue) {
		if (wHolder != null) {
			wHolder.weightValue.setText(weight);
			if (mDataEngine.isAccountLogined()) {
				wHolder.bmi.setText(bmiValue + "");
			}
		}

	}

	/**
	 * A null tip or a zero imageId keeps the stored value, so callers can update just one of them.
	 * The values are stored even before a card exists and are applied later by onWeightData.
	 */
	public void onBluetoothState(String tip, int imageId) {
		if (tip != null)
			this.state = tip;
		if (imageId != 0)
			this.imageId = imageId;
		if (wHolder == null) {
			return;
		}
		LogUtil.i("ZHAOJIN", "============= tipId:" + state);
		initMatchText();
		if (this.state != null) {
			wHolder.state.setText(this.state);
		}
		if (this.imageId != 0) {
			wHolder.stateImage.setImageResource(this.imageId);
		}
	}

	/**
	 * Shows BMI only when an account is logged in and the weight is nonzero; otherwise it shows a
	 * placeholder.
	 */
	public void setCompareData(WeightEntity data) {
		if (wHolder == null) {
			return;
		}
		wHolder.goalCompareValue.setText(mDataEngine.getGoalCompare(data));
		wHolder.lastWeekCompareValue.setText(getCompare(data) + "");
		if (mDataEngine.isAccountLogined() && data.getWeight() != 0) {
			wHolder.bmi.setText(data.getBmi() + "");
		} else {
			wHolder.bmi.setText("- - ");
		}
	}

	/**
	 * Difference from the second entry of the same role in list order. With 60.5 and 61.0 this
	 * gives -0.5, formatted as "-" plus the converted 0.5. With fewer than two entries it
	 * subtracts the entry's own weight, so the result is 0.
	 */
	private String getCompare(WeightEntity data) {
		if (data == null)
			return "- -";
		float weight = data.getWeight();
		List<WeightEntity> items = null;
		if (mWeightEntities.size() > 0) {
			for (WeightEntity item : mWeightEntities) {
				if (items == null)
					items = new ArrayList<>();
				// The check comes before the add, so at most two matching entries are collected.
				if (items.size() >= 2)
					break;
				if (item.getRole_id() == data.getRole_id()) {
					items.add(item);
				}
			}
			if (items != null && items.size() >= 2) {
				weight = items.get(1).getWeight();
			}
		}
		float value = data.getWeight() - weight;
		// A zero difference is returned as the float text "0.0" without unit conversion. A nonzero
		// difference converts its magnitude with an empty scale weight and puts the sign in front.
		if (value < 0) {
			float absvalue = Math.abs(value);
			return "-"
					+ mStandardUtil.getWeightExchangeValue(absvalue, "",
							data.getScaleProperty(), data.getProductid());
		} else if (value == 0) {
			return value + "";
		} else {
			return "+"
					+ mStandardUtil.getWeightExchangeValue(value, "",
							data.getScaleProperty(), data.getProductid());
		}
	}

	/**
	 * convertView is reused only when its tag is a ViewHolder; the summary card has no tag, so it
	 * is never reused as a record row. Listeners are set again on every bind because the position
	 * they capture changes.
	 */
	private View onRoleData(final int position, View convertView, ViewGroup parent) {
		View v;
		if (convertView != null && convertView.getTag() instanceof ViewHolder) {
			holder = (ViewHolder) (v = convertView).getTag();
		} else {
			holder = new ViewHolder();
			v = mInflater.inflate(R.layout.item_swipe, parent, false);
			holder.swipeItemLayout = (BGASwipeItemLayout) v
					.findViewById(R.id.swipe_view);
			holder.headLine = (TextView) v.findViewById(R.id.head_line);
			holder.nickname = (CustomTextView) v
					.findViewById(R.id.item_swipe_head_name);
			holder.date = (CustomTextView) v.findViewById(R.id.item_swipe_date);
			holder.time = (CustomTextView) v.findViewById(R.id.item_swipe_time);
			holder.weightValue = (CustomTextView) v
					.findViewById(R.id.item_swipe_content_weight_value);
			holder.weightUnit = (CustomTextView) v
					.findViewById(R.id.item_swipe_content_weight_unit);
			holder.axugeValue = (CustomTextView) v
					.findViewById(R.id.item_swipe_content_axuge_value);
			holder.axugeUnit = (CustomTextView) v
					.findViewById(R.id.item_swipe_content_axuge_unit);
			holder.headImage = (CircleImageView) v
					.findViewById(R.id.item_swipe_head_image);
			holder.headLayout = (LinearLayout) v.findViewById(R.id.head);
			holder.deleteButton = (ImageView) v
					.findViewById(R.id.item_swipe_delete);
			v.setTag(holder);
		}
		holder.deleteButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Closes the open item without animation, because the row is rebound right after
				// the removal.
				closeOpenedSwipeItemLayout();
				onDelete(position);
			}
		});
		// The record index stored here is what the click listener reports, so list position 3
		// reports 2.
		holder.swipeItemLayout.setTag(position);
		holder.swipeItemLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (onswipeItemClicklisenter!=null){
					onswipeItemClicklisenter.onItemClick(Integer.valueOf(v.getTag().toString()));
				}
			}
		});
		// Keeps at most one item open: opening, or starting to open, closes the others with
		// animation before the new one is recorded.
		holder.swipeItemLayout.setDelegate(new BGASwipeItemLayout.BGASwipeItemLayoutDelegate() {
					@Override
					public void onBGASwipeItemLayoutOpened(
							BGASwipeItemLayout swipeItemLayout) {
						closeOpenedSwipeItemLayoutWithAnim();
						mOpenedSil.add(swipeItemLayout);
					}

					@Override
					public void onBGASwipeItemLayoutClosed(
							BGASwipeItemLayout swipeItemLayout) {
						mOpenedSil.remove(swipeItemLayout);
					}

					@Override
					public void onBGASwipeItemLayoutStartOpen(
							BGASwipeItemLayout swipeItemLayout) {
						closeOpenedSwipeItemLayoutWithAnim();
					}
				});
		
		initValue(position);

		return v;
	}

	public void startAnim() {
		isPlayAnim = true;
	}

	/**
	 * Scales the weight text through 1, 0.8, 1.1 and back to 1 on both axes over 1000 ms, then
	 * clears the flag so it plays once per startAnim.
	 */
	private void lockAnim() {
		if (wHolder != null) {
			ObjectAnimator animX = ObjectAnimator.ofFloat(wHolder.weightValue,
					"scaleX", 1f, 0.8f, 1.1f, 1f);
			ObjectAnimator animY = ObjectAnimator.ofFloat(wHolder.weightValue,
					"scaleY", 1f, 0.8f, 1.1f, 1f);
			AnimatorSet animSet = new AnimatorSet();
			animSet.play(animX).with(animY);
			animSet.setDuration(1000);
			animSet.start();
			isPlayAnim = false;
		}
	}

	/**
	 * Looks up the stored copy by role and time, and stops if none is found. Past the age limit it
	 * only shows a toast. Otherwise it removes the index from both lists. A record with id 0 is
	 * removed from the database; any other is kept with isdelete set to 1. DataEngine is then
	 * informed, headers are recomputed and the listener is notified.
	 */
	private void onDelete(int position) {
		deleteDataInfo = mWeightEntities.get(position);
		if (deleteDataInfo != null) {
			deleteDataInfo = RoleDataDBUtil.getInstance(context)
					.findRoleDataByRoleIdAndTime(deleteDataInfo.getRole_id(),
							deleteDataInfo.getWeight_time());
		}
		if (deleteDataInfo == null)
			return;
		String curTime = TimeUtil.getCurrentTime("yyyy-MM-dd HH:mm:ss");
		// The refusal applies only above 7 days, so a record exactly 7 days old can still be
		// deleted.
		if (TimeUtil.getGapDays(curTime, deleteDataInfo.getWeight_time()) > 7) {
			Toast.makeText(context, R.string.reportUnDelete, Toast.LENGTH_SHORT)
					.show();
		} else {
			dataItems.remove(position);
			mWeightEntities.remove(position);
			if (deleteDataInfo.getId() == 0) {
				RoleDataDBUtil.getInstance(context)
						.removeRoleData(deleteDataInfo.getRole_id(),
								deleteDataInfo.getWeight_time());
			} else {
				deleteDataInfo.setIsdelete(1);
				RoleDataDBUtil.getInstance(context).modifyRoleDataByTime(
						deleteDataInfo);
			}

			mDataEngine.parseDeleteRoleData(deleteDataInfo);
			onSwipeDataItems(dataItems);
			notifyDataSetChanged();
			if (changedListener != null)
				changedListener.OnChanged(null, CHANGE_DELETE_STATE);
		}
	}

	public WeightEntity getDeleteRoleData() {
		return deleteDataInfo;
	}

	/**
	 * headLine is made invisible rather than gone for the first record, so it still takes up
	 * space. The default avatar is set before ImageBusiness loads the icon, so a recycled row does
	 * not keep the previous row's image.
	 */
	private void initValue(int position) {
		SwipeDataItem item = dataItems.get(position);
		if (position == 0) {
			holder.headLine.setVisibility(View.INVISIBLE);
		} else {
			holder.headLine.setVisibility(View.VISIBLE);
		}
		if (item.isHasHeadable()) {
			holder.headLayout.setVisibility(View.VISIBLE);
			if (position != 0) {
				holder.headLine.setVisibility(View.VISIBLE);
			}
			holder.headImage.setImageResource(R.mipmap.default_head_image);
			new ImageBusiness(context).setIcon(holder.headImage, item.getImgeUrl(), R.mipmap.default_head_image);
		} else {
			holder.headLayout.setVisibility(View.GONE);
			holder.headLine.setVisibility(View.GONE);
		}

		holder.nickname.setText(item.getNickName() == null ? "" : item
				.getNickName());
		holder.date.setText(item.getDate() == null ? "" : item.getDate());
		holder.time.setText(item.getTime() == null ? "" : item.getTime());
		String weight = mStandardUtil.getWeightExchangeValue(item.getWeight(),
				item.getScaleWeight(), item.getScaleProperty(),
				item.getProductId());

		// A converted weight of "0" is shown as blank.
		holder.weightValue.setText(("0".equals(weight)) ? "" : weight);
		holder.weightUnit.setText(String.format(context.getString(R.string.roleDataWeight), context.getString(mStandardUtil.getWeightExchangeUnit())));

		// Body fat is shown only when it is positive and an account is logged in; otherwise "- -"
		// is shown and the unit is hidden.
		if ((item.getAxunge() <= 0) || !mDataEngine.isAccountLogined()) {
			holder.axugeValue.setText("- -");
			holder.axugeUnit.setVisibility(View.GONE);
		} else {
			holder.axugeValue.setText(item.getAxunge() + "");
			holder.axugeUnit.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * closeWithAnim animates each item shut, while closeOpenedSwipeItemLayout below snaps them
	 * shut; both then empty the tracking list.
	 */
	public void closeOpenedSwipeItemLayoutWithAnim() {
		for (BGASwipeItemLayout sil : mOpenedSil) {
			sil.closeWithAnim();
		}
		mOpenedSil.clear();
	}

	public void closeOpenedSwipeItemLayout() {
		for (BGASwipeItemLayout sil : mOpenedSil) {
			sil.close();
		}
		mOpenedSil.clear();
	}

	/**
	 * Stored as the record row's tag so onRoleData can recognise and reuse the row.
	 */
	private class ViewHolder {
		CircleImageView headImage;
		ImageView deleteButton;
		CustomTextView weightValue;
		CustomTextView weightUnit;
		CustomTextView nickname;
		CustomTextView axugeUnit;
		CustomTextView axugeValue;
		CustomTextView date;
		CustomTextView time;
		TextView headLine;
		LinearLayout headLayout;
		BGASwipeItemLayout swipeItemLayout;
	}

	/**
	 * Holds the summary card's views, and is rebuilt every time the card is inflated.
	 */
	private class WViewHolder {
		CustomTextView goalCompareUnit;
		CustomTextView lastWeekCompareUnit;
		CustomTextView state;
		CustomTextView weightUnit;
		CustomTextView weightValue;
		CustomTextView lastWeekCompareValue;
		CustomTextView goalCompareValue;
		CustomTextView bmi;
		ImageView stateImage;
		ImageView weightAdd;
		TextView matchText;
		LinearLayout stateLayout;
		GifImageView gif;
	}

}
