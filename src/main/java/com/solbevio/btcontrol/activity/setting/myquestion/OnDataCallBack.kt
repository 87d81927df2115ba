/*
 * Callback that receives the list of feedback entries once they are fetched and saved.
 */
package com.solbevio.btcontrol.activity.setting.myquestion

import com.solbevio.code.bean.myquestion.FeedbackEntity

public interface OnDataCallBack {
    fun onData(entities: List<FeedbackEntity>)
}
