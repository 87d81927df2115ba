package com.solbevio.btlib.lefu

import com.solbevio.btlib.protocal.solbevioBroadcastFrame

/**
 * 雷弗秤数据帧
 */
class LeFuBroadcastFrame
/**
 * @param firstR      水阻值
 * @param encryptionR 加密数据
 */(var firstR: Float = 0f, var encryptionR: Float = 0f) : solbevioBroadcastFrame() {

}
