/*
 * Declares the wrist ball's command surface, split into write commands that report only success or
 * failure through Contract.WriteCallback and read commands that deliver a typed result through
 * Contract.ReadCallback. ReadCommand also carries a LiveData stream for data the device pushes
 * without being asked, separate from the callback replies.
 */
package com.pelvitec.ble.device.wristball

import androidx.lifecycle.MutableLiveData
import com.pelvitec.ble.base.Contract
import com.pelvitec.ble.data.model.wristball.WristBallData
import com.pelvitec.ble.data.model.wristball.WristBallHistory
import java.util.Date

/**
 * WristBallDevice implements both nested interfaces, so a single object serves writes, reads and
 * pushed notifications for one device.
 */
interface ContractWristBall {

    interface SetCommand {

        /**
         * 设置时间
         */
        fun setRTCTime(callback: Contract.WriteCallback)

        /**
         * 设置游戏开始
         */
        fun setGameStart(mode: Int, value: Int, category: Int, subCategory: Int, callback: Contract.WriteCallback)

        /**
         * 设置游戏结束
         */
        fun setGameStop(callback: Contract.WriteCallback)

        /**
         * 登录
         */
        fun login(key: Int, callback: Contract.WriteCallback)

        /**
         * 清除数据
         */
        fun setDataClear(callback: Contract.WriteCallback)
    }


    /**
     * Each read reports exactly one value, or an error, through its callback, while
     * wristBallNotifyData keeps the latest pushed value for observers.
     */
    interface ReadCommand {

        /**
         * 设备通知的数据
         */
        val wristBallNotifyData: MutableLiveData<WristBallData>

        /**
         * 读版本信息
         */
        fun getVersion(callback: Contract.ReadCallback<String>)

        /**
         * 获取时间
         */
        fun getRTCTime(callback: Contract.ReadCallback<Date>)

        /**
         * 获取时间戳和电量,回调返回电量
         */
        fun getPower(callback: Contract.ReadCallback<Int>)

        /**
         * 获取实时运动信息
         */
        fun getMotionState(callback: Contract.ReadCallback<WristBallData>)

        /**
         * 获取认证码
         */
        fun getAuthCode(code: Byte, callback: Contract.ReadCallback<Int>)

        /**
         * 同步历史数据
         */
        fun getSyncHistoryData(callback: Contract.ReadCallback<List<WristBallHistory>>)


    }
}
