/*
 * Shows a full-screen cache-cleaning animation in which four dots light up one at a time. It then
 * shows a finished tip and an OK icon, and closes itself. start schedules CleanTask on a
 * java.util.Timer thread every 300 ms. Each tick sends the next dot index to a Handler, which
 * repaints the dots on the thread whose looper created it. After the last tick, message 1001
 * switches to the finished state, and a dismiss follows 300 ms later. Any dismissal cancels the
 * timer.
 */
package com.solbevio.view.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.solbevio.view.R;
import com.solbevio.view.text.CustomTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class CacheCleanDialog extends PopupWindow {

    private Context mContext;
    /**
     * A cancelled Timer accepts no new tasks, so start only works before the first dismiss or
     * stop.
     */
    private Timer timer = new Timer();
    private List<View> pointList;
    /**
     * Static, so it is shared by every instance. start resets it to 5 before each run.
     */
    private static int max = 5;
    private int index = 0;
    private ImageView ok;
    private CustomTextView tip;
    private LinearLayout pointLayout;


    public CacheCleanDialog(final Context context) {
        super(context);
        this.mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.item_clean_dialog, null);
        this.setContentView(view);
        this.setWidth(WindowManager.LayoutParams.FILL_PARENT);
        this.setHeight(WindowManager.LayoutParams.FILL_PARENT);
        // Color value 0 is fully transparent, so only the inflated layout is visible.
        this.setBackgroundDrawable(new ColorDrawable(0x0000));
        this.setOutsideTouchable(true);
        this.setFocusable(true);
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                timer.cancel();
            }
        });

        pointList = new ArrayList<>();
        ok = (ImageView) view.findViewById(R.id.clean_ok);
        tip = (CustomTextView) view.findViewById(R.id.clean_tip);
        pointLayout = (LinearLayout) view.findViewById(R.id.clean_point_layout);
        pointList.add(view.findViewById(R.id.clean_point1));
        pointList.add(view.findViewById(R.id.clean_point2));
        pointList.add(view.findViewById(R.id.clean_point3));
        pointList.add(view.findViewById(R.id.clean_point4));

        tip.setText(R.string.cleaning_cache_tips);


    }

    public void start() {
        index = 0;
        max = 5;
        // Dot 0 is lit by hand because the first tick already moves on to dot 1.
        pointList.get(0).setBackgroundResource(R.drawable.clean_round_box_on);
        pointLayout.setVisibility(View.VISIBLE);
        ok.setVisibility(View.GONE);
        timer.schedule(new CleanTask(), 300);
    }

    /**
     * Created in a field initializer, so it binds to the looper of the thread that constructs the
     * dialog. 1001 cannot collide with the dot indices 0–3.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // 1001 marks the end of the cleaning animation
            if (msg.what == 1001) {
                if (pointLayout != null) {
                    pointLayout.setVisibility(View.GONE);
                }
                if (ok != null) {
                    ok.setVisibility(View.VISIBLE);
                }
                if (tip != null) {
                    tip.setText(R.string.finish_clean_cache_tips);
                }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismiss();
                    }
                },300l);

                return true;
            }
            for (int i = 0; i < pointList.size(); i++) {
                if (i == msg.what) {
                    pointList.get(i).setBackgroundResource(R.drawable.clean_round_box_on);
                } else {
                    pointList.get(i).setBackgroundResource(R.drawable.clean_round_box_off);
                }
            }
            return true;
        }
    });

    class CleanTask extends TimerTask {
        @Override
        public void run() {
            // Index wraps after the last dot. Starting from max 5, the ticks send 1, 2, 3, 0, 1,
            // 2, and the sixth tick drops max to -1 and sends 1001 instead of rescheduling.
            if (index >= pointList.size() - 1) {
                index = -1;
            }
            index++;
            handler.sendEmptyMessage(index);
            max--;
            if (max >= 0) {
                timer.schedule(new CleanTask(), 300);
            } else {
                handler.sendEmptyMessage(1001);
            }
        }
    }

    public void stop() {
        if (timer != null) {
            timer.cancel();
        }
        dismiss();
    }
}
