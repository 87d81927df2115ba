/*
 * Plays the drink reminder sound only when the voice setting in WaterDrinkDataEngine is on. One
 * SoundPool and its sample id are created on the first enabled call, kept in this object and
 * reused, and each play is posted 20 ms later through a Handler.
 */
package com.solbevio.waterdrink.utils

import android.content.Context
import android.media.AudioManager
import android.media.SoundPool
import android.os.Handler
import com.solbevio.code.MyAplication
import com.solbevio.code.util.LogUtil
import com.solbevio.waterdrink.R
import com.solbevio.waterdrink.dataengine.WaterDrinkDataEngine

/**
 * 喝水提醒提示音
 */
object DrinkTipsVoiceUtil {
    private const val TAG = "VoiceUtils"
    private var soundPool: SoundPool? = null
    private var soundID = 0

    fun playVoice() {
        if(WaterDrinkDataEngine.getInstance(MyAplication.context).voiceStatus){
            initPlayVoice(
                MyAplication.context,
                R.raw.drink_voice)
        }
    }

    private fun initPlayVoice(
        mContext: Context,
        voiceId: Int
    ) {
        LogUtil.i(TAG, "playVoice")
        if (soundPool == null) {
            soundPool = SoundPool(1, AudioManager.STREAM_SYSTEM, 0)
            // SoundPool.load returns at once while decoding goes on in the background; the
            // returned id is kept and used by every later play.
            soundID = soundPool!!.load(mContext, voiceId, 1)
        }
        Handler().postDelayed(
            { play(soundPool!!) }, 20
        )
    }

    /**
     * 播放
     */
    private fun play(soundPool: SoundPool) {
        // Left volume 0.1, right volume 0.5, priority 0, no loop, normal rate.
        soundPool.play(
            soundID,
            0.1f,
            0.5f,
            0,
            0,
            1f
        )
    }

    /**
     * 释放资源
     */
    private fun release() {
        if (soundPool != null) {
            soundPool!!.stop(soundID)
        }
        soundPool = null
    }
}
