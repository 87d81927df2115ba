/*
 * One worker thread plays the GIF for each start. startAnimation interrupts any earlier worker and
 * takes a snapshot of the bytes and repeat count. The worker decodes them with Movie, draws each
 * 40 ms time step into a new bitmap, and hands the result to the UI thread through post. Only an
 * interrupt stops playback, sent by the next start or on detach.
 */
package com.solbevio.view.gif;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView that plays a GIF given as bytes. startAnimation decodes the frames on a background
 * thread and plays the animation repeatCount times (0 = until stopped by a new start or by
 * detaching). Each frame goes to the OnFrameAvailable listener, on that background thread, and
 * the bitmap it returns is shown; without a listener the frame itself is shown.
 */
public class GifImageView extends ImageView {

    public interface OnFrameAvailable {
        Bitmap onFrameAvailable(Bitmap bitmap);
    }

    private static final int FRAME_DELAY_MS = 40;

    private byte[] mBytes;
    private int mRepeatCount;
    /**
     * Volatile because the worker reads it on every frame while the UI thread may replace it. A
     * change takes effect from the next frame.
     */
    private volatile OnFrameAvailable mOnFrameAvailable;
    private Thread mThread;

    public GifImageView(Context context) {
        super(context);
    }

    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBytes(byte[] bytes) {
        mBytes = bytes;
    }

    public void setRepeatCount(int repeatCount) {
        mRepeatCount = repeatCount;
    }

    public void setOnFrameAvailable(OnFrameAvailable listener) {
        mOnFrameAvailable = listener;
    }

    public void startAnimation() {
        stopThread();
        // Because of the snapshot, later calls to setBytes or setRepeatCount only affect the next
        // start.
        final byte[] bytes = mBytes;
        if (bytes == null || bytes.length == 0) {
            return;
        }
        final int repeat = mRepeatCount;
        mThread = new Thread(new Runnable() {
            @Override
            public void run() {
                play(bytes, repeat);
            }
        }, "GifImageView");
        mThread.start();
    }

    @SuppressWarnings("deprecation")
    private void play(byte[] bytes, int repeat) {
        Movie movie = Movie.decodeByteArray(bytes, 0, bytes.length);
        if (movie == null || movie.width() <= 0 || movie.height() <= 0) {
            return;
        }
        // The duration is at least one 40 ms step, so a GIF that reports 0 ms still draws frames
        // at t = 0 and t = 40 on each pass.
        int duration = Math.max(movie.duration(), FRAME_DELAY_MS);
        int played = 0;
        while (!Thread.currentThread().isInterrupted() && (repeat <= 0 || played < repeat)) {
            // For a 100 ms GIF, t takes the values 0, 40 and 80. The next value, 120, is past the
            // duration, so the pass ends and played goes up by one.
            for (int t = 0; t <= duration && !Thread.currentThread().isInterrupted(); t += FRAME_DELAY_MS) {
                movie.setTime(Math.min(t, duration));
                // Each frame gets a new bitmap, because the previous one may still be on screen or
                // held by the listener.
                Bitmap frame = Bitmap.createBitmap(movie.width(), movie.height(), Bitmap.Config.ARGB_8888);
                movie.draw(new Canvas(frame), 0, 0);
                OnFrameAvailable listener = mOnFrameAvailable;
                final Bitmap shown = listener != null ? listener.onFrameAvailable(frame) : frame;
                // When the listener returns null, nothing is shown for that step.
                if (shown != null) {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            setImageBitmap(shown);
                        }
                    });
                }
                try {
                    Thread.sleep(FRAME_DELAY_MS);
                } catch (InterruptedException e) {
                    return;
                }
            }
            played++;
        }
    }

    private void stopThread() {
        if (mThread != null) {
            mThread.interrupt();
            mThread = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stopping the worker on detach keeps it from posting frames to a view that is no longer
        // attached.
        stopThread();
        super.onDetachedFromWindow();
    }
}
