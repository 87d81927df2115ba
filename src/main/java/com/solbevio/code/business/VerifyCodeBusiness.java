/*
 * Runs a countdown on a verification-code TextView. startTimer schedules one task on a Timer
 * thread; the task sleeps one second per step and posts the remaining count to a Handler, which
 * writes it into the view. When the count reaches zero or the activity is finishing, the Handler
 * restores the get-code text and makes the view clickable again, and cancelTask stops the Timer.
 */
package com.solbevio.code.business;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import com.solbevio.code.R;

import java.util.Timer;
import java.util.TimerTask;

public class VerifyCodeBusiness {
    private static final int TIME_SEND = 0;
    private static final int TIME_END = 1;

    /**
     * Owned by this instance, so cancelTask cancels only the timer this instance created.
     */
    private Timer mTimer;
    private TextView mTextView;
    private Activity mContext;

    public VerifyCodeBusiness(Activity context, TextView textView) {
        mContext = context;
        mTextView = textView;
        mTimer = new Timer();
    }

    public void cancelTask() {
        if (null != mTimer) {
            mTimer.cancel();
        }
    }

    public void startTimer() {
        // The task starts after 100 ms and runs the whole countdown inside one run() call, keeping
        // the Timer's thread busy for up to about 180 seconds.
        mTimer.schedule(new TimerTask() {
            // Example: the count starts at 180 and is decremented before each post, so the view
            // shows 179 down to 0, then TIME_END.
            int sum = 180;

            @Override
            public void run() {

                while (true) {
                    // Checking isFinishing on each step ends the loop within about a second of the
                    // activity finishing; TIME_END is still posted afterwards.
                    if (sum <= 0 || mContext.isFinishing()) {
                        break;
                    }
                    try {
                        Thread.sleep(1000);
                        sum = sum - 1;
                        Message msg = new Message();
                        msg.what = TIME_SEND;
                        msg.arg1 = sum;
                        timeHandler.sendMessage(msg);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                timeHandler.sendEmptyMessage(TIME_END);
            }
        }, 100);
    }

    /**
     * Built with the no-argument constructor, so it binds to the Looper of the thread that
     * constructs this object; construct it on the main thread so the TextView updates run there.
     */
    Handler timeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case TIME_SEND:
                    mTextView.setText(msg.arg1 + "");
                    break;
                case TIME_END:
                    mTextView.setText(R.string.get_verify_code);
                    mTextView.setClickable(true);
                    break;
            }
        }
    };

}
