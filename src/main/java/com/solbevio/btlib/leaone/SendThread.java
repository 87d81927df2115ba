/*
 * Runs a background loop that takes SendMessage objects from a queue and writes each one, after
 * SendDataUtil.encrypt, to the scale's write characteristic through CsBtUtil_v11. Producers call
 * addSendMsg from any thread, and queue access is synchronized on the thread object. The loop
 * wakes every 500 ms and sends at most one message per pass, and only after setBleState has
 * recorded a connected state. setSendThreadRunFlag(false) ends the loop and drops the queue.
 */
package com.solbevio.btlib.leaone;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.os.SystemClock;

import com.solbevio.btlib.model.BtGattAttr;
import com.solbevio.btlib.util.CsBtUtil_v11;
import com.solbevio.btlib.util.LogUtil;

import java.util.LinkedList;
import java.util.Queue;
import java.util.UUID;

/**
 * 循环往蓝牙发送同步数据包的线程
 */
public class SendThread extends Thread {

    private static final String TAG = "SendThread";
    /**
     * 发送线程
     */
	private volatile boolean sendThreadRunFlag = true;
    /**
     * 停止线程并清空消息队列
     */
	public synchronized void setSendThreadRunFlag(boolean sendThreadRunFlag) {
		this.sendThreadRunFlag = sendThreadRunFlag;
        // With the queue nulled, later addSendMsg calls return false and pollSendMsg returns null,
        // even if the flag is set back to true.
        sendMessagesBufferQueue = null;
	}

    private int bleState ;

    /**
     * Starts at 0 and is read by the run loop on each pass.
     */
    public void setBleState(int bleState) {
        this.bleState = bleState;
    }

    /**
     * 待发送的消息队列
     */
	private Queue<SendMessage> sendMessagesBufferQueue = new LinkedList<>();


    public SendThread(CsBtUtil_v11 csBtUtil_v11) {
        this.csBtUtil_v11 = csBtUtil_v11;
        // The service and write characteristic are looked up only once, here, so the GATT's
        // services must already be available when the thread is built.
        mBluetoothGattService = csBtUtil_v11.getmBtGatt().getService(UUID.fromString(BtGattAttr.LEAONE_SERVICE_UUID));
        alertLevel = mBluetoothGattService
                .getCharacteristic(UUID.fromString(BtGattAttr.LEAONE_SCALE_WRITE_UUID));
    }

    private CsBtUtil_v11 csBtUtil_v11;
    /**
	 * 往蓝牙写入同步汇总字段
	 */
	private final BluetoothGattCharacteristic alertLevel;
	private BluetoothGattService mBluetoothGattService;

    /**
	 * 将待发送的消息入队
	 */
	public synchronized boolean addSendMsg(SendMessage message) {
		// Once the queue has been dropped, this returns false and the message is discarded.
		if (sendMessagesBufferQueue != null) {
			return sendMessagesBufferQueue.add(message);
		} else {
			return false;
		}

	}

    private synchronized SendMessage pollSendMsg() {
        // Returns null when the queue is dropped or empty; otherwise messages leave in FIFO order.
        if (sendMessagesBufferQueue != null && sendMessagesBufferQueue.size() > 0) {
            return sendMessagesBufferQueue.poll();
        }
        return null;
    }

    @Override
    public void run() {
        super.run();
        while (sendThreadRunFlag) {
            // Sends only while bleState is STATE_CONNECTED; otherwise messages wait in the queue.
            if(bleState==CsBtUtil_v11.STATE_CONNECTED) {
                // One message per pass, so four queued messages take about two seconds to go out.
                SendMessage sm = pollSendMsg();
                if (sm != null) {
                    if (sm != null && sm.datas != null && sm.datas.length > 0) {
                        // encrypt changes sm.datas in place. Every message is written with the
                        // Sync_UserInfo instruction type, and a failed write is only logged, not
                        // put back in the queue.
                        boolean r = csBtUtil_v11.writeCharacteristic(alertLevel, SendDataUtil.encrypt(sm.datas),
                                CsBtUtil_v11.Down_Instruction_Type.Sync_UserInfo);//发送秤信息
                        if (r) {
                            LogUtil.i(TAG, "发送成功");
                        } else {
                            LogUtil.i(TAG, "发送失败");
                        }
                    }
                }
            }
            SystemClock.sleep(500);// 每0.5秒检查一次是否有消息需要发送

        }

    }

}
