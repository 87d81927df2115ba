/*
 * Turns an ImageView into a two-state sex selector: setChecked swaps between two frame images, and
 * setSex records the current value. A click is reported to the listener as the opposite choice.
 * setChecked does not update sex, so callers must call setSex themselves to keep the image and the
 * reported value consistent.
 */
package com.solbevio.view.text;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.solbevio.view.R;

public class SwitchTextView extends ImageView implements View.OnClickListener {  
    private Context context;  
    private int sex;
    private AdapterView.OnItemClickListener listener;
    
    public SwitchTextView(Context context) {  
        super(context);  
        this.context = context;  
        init();  
    }  

    public SwitchTextView(Context context, AttributeSet attrs) {  
        super(context, attrs);  
        this.context = context;  
        init();  
    }  

    public SwitchTextView(Context context, AttributeSet attrs, int defStyle) {  
        super(context, attrs, defStyle);  
        this.context = context;  
        init();  
    }  
  
    /**
     * All constructors route clicks to this view's own onClick.
     */
    public void init() {  
    	setOnClickListener(this);
    }  
  
    @Override 
    protected void onDraw(Canvas canvas) {  
        super.onDraw(canvas);  
    }  
  
    public void setOnChangedListener(AdapterView.OnItemClickListener listener) {  
        this.listener = listener;  
    }  
  
    
    public void setChecked(boolean isChecked) {  

    	if (isChecked) {
			setImageResource(R.mipmap.sex_frame_m);
		} else {
			setImageResource(R.mipmap.sex_frame_f);
		}
    }  

    
    public void setSex(int sex){
    	this.sex = sex;
    }
    
	@Override
	public void onClick(View view) {
		if (listener != null) {
			// Reports position 0 when sex is 1 and position 1 for any other value; the parent is
			// null and the id is 1.
			listener.onItemClick(null, this, sex == 1 ? 0 : 1, 1);
		}
	}  
  
}
