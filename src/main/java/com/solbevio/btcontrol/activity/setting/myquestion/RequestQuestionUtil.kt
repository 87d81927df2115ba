/*
 * Fetches the user's feedback threads as soon as it is constructed, merges them with locally
 * stored state, and hands the result to the callback. On success the raw response is reparsed,
 * sorted newest first, tagged with the current account and saved to the local feedback and reply
 * stores before the callback runs.
 */
package com.solbevio.btcontrol.activity.setting.myquestion

import android.content.Context
import com.solbevio.btcontrol.activity.setting.myquestion.bean.DataBean
import com.solbevio.code.db.FeedbackDB
import com.solbevio.code.db.FeedbackReplyDB
import com.solbevio.code.listener.ApiImplListener
import com.solbevio.code.util.PrefsUtil
import com.solbevio.view.utils.HttpsBusiness
import com.google.gson.Gson
import java.lang.reflect.Type

class  RequestQuestionUtil(private val context: Context,private val onDataCallBack: OnDataCallBack) {
    init {
        val business = HttpsBusiness(context)
        business.getFeedback(null)
        business.setApiImplListener(object :ApiImplListener{
            override fun onSuccess(data: Any, dataType: Type) {
                changeData(data)
            }

            override fun onFailure(msg: String, code: Int) {
            }

        })
    }

    private fun changeData(data: Any) {
        val gson = Gson()
        // The response is turned back into JSON and wrapped under a "data" key so that Gson can
        // read it as a DataBean.
        val bean = gson.fromJson<DataBean>("{data:"+gson.toJson(data)+"}", DataBean::class.java)
        bean?.run {
            this.data!!.run {
                // 按时间倒序
                sortWith(Comparator { t1, t2 ->  t2.ts.compareTo(t1.ts)})
                val account = PrefsUtil.getInstance(context).accountInfo
                for (i in indices) {
                    this[i].account_id = account.id
                    val entity = FeedbackDB.getInstance(context).find(account.id, this[i].id)
                    entity?.let {
                        this[i].reply = it.reply
                    }
                    // 本地回复数少于服务器回复数时标记有新回复
                    val results = FeedbackReplyDB.getInstance(context).findAll(account.id, this[i].id)
                    // The count is compared before the replies are saved below, so it reflects
                    // what was stored before this fetch; for example, 2 stored replies against 3
                    // from the server sets reply to 1.
                    if (results.size < this[i].replies.size) {
                        this[i].reply=1
                    }
                    FeedbackReplyDB.getInstance(context).create(this[i].replies)

                }
                FeedbackDB.getInstance(context).create(this)
                onDataCallBack.onData(this)
            }
        }
    }

}
