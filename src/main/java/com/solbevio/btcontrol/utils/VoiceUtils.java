/*
 * Plays a short sound on the alarm stream through one shared single-stream SoundPool, which is
 * loaded on the first call and dropped by release.
 */
package com.solbevio.btcontrol.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Handler;

import com.solbevio.code.util.LogUtil;

public class VoiceUtils {
    private static final String TAG = "VoiceUtils";
    private static SoundPool soundPool;
    private static int soundID;

    public static void playVoice(Context context, int rawId) {
        LogUtil.i(TAG, "playVoice");
        // The pool and sound are loaded only once, so later calls replay the first rawId until
        // release resets the pool.
        if (soundPool == null) {
            soundPool = new SoundPool(1, AudioManager.STREAM_ALARM, 0);
            soundID = soundPool.load(context, rawId, 1);
        }
        // new Handler() binds to the calling thread's looper, so playVoice must be called from a
        // thread that has a looper.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                play(soundPool);
            }
        }, 20);
    }

    public static void play(SoundPool soundPool) {
        soundPool.play(soundID, 0.1f, 0.5f, 0, 0, 1);
    }

    public static void release() {
        if (soundPool != null) {
            soundPool.stop(soundID);
        }
        soundPool = null;
    }

}
