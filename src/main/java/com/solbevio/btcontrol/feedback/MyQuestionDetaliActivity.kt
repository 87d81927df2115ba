/*
 * Shows one feedback thread as a chat-style list, with the user's own question first and the
 * replies after it. The question's text, time, pictures and id come from intent extras, and the
 * replies come as a parcelable list. Everything goes to MyQuestionDetailAdapter. A tip is shown
 * only until an ADMIN-typed entry is present. While the activity is active, replies posted on the
 * "FEED_MYSEALF" LiveDataBus channel are appended and scrolled into view. The right-hand text
 * button opens FeedBackActivity so the user can reply.
 */
package com.solbevio.btcontrol.feedback

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.solbevio.btcontrol.R
import com.solbevio.btcontrol.activity.CommonWhiteActivity
import com.solbevio.btcontrol.activity.setting.FeedBackActivity
import com.solbevio.btcontrol.activity.setting.myquestion.MyQuestionDetailAdapter
import com.solbevio.btcontrol.databinding.MyquestionDetaliLayoutBinding
import com.solbevio.code.bean.myquestion.FeedbackReplyEntity
import com.solbevio.code.msgline.LiveDataBus
import com.example.lib_skin.SkinManager

/**
 * 反馈详情
 */
class MyQuestionDetaliActivity : CommonWhiteActivity() {

    /**
     * Set in onCreate before any view access; every later view lookup goes through it.
     */
    private lateinit var bing: MyquestionDetaliLayoutBinding
    /**
     * Question id read from "MY_QUESTION_ID", 0 when absent; kept so onRightTextClick can forward
     * it.
     */
    private var id: Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with contentLayout as the parent but not attached; its root is then passed to
        // setContentSubView.
        bing = MyquestionDetaliLayoutBinding.inflate(
            layoutInflater,
            contentLayout as ViewGroup?,
            false
        )
        setContentSubView(bing.root, getString(R.string.details), R.string.reply)
        rightText.setTextColor(
            SkinManager.getInstance()
                .getColor("main_color_blue")
        )
        val content = intent.getStringExtra("MY_QUESTION_CONTENT")
        val ts = intent.getLongExtra("MY_QUESTION_TS", 0)
        val pics = intent.getStringExtra("MY_QUESTION_PICS")
        val list = intent.getParcelableArrayListExtra<FeedbackReplyEntity>("MY_QUESTION_DATA")
        id = intent.getLongExtra("MY_QUESTION_ID", 0)
        // The user's own entry is added first so it sits at the top, and the replies keep their
        // intent order after it.
        val data: MutableList<FeedbackReplyEntity> = ArrayList()
        //自己的反馈
        val myquest = FeedbackReplyEntity()
        myquest.content = (content)
        myquest.ts = (ts)
        myquest.replyImage = (pics)
        // Typed CLINET so the ADMIN check below never matches the user's own entry.
        myquest.rtype = MyQuestionDetailAdapter.CLINET
        data.add(myquest)
        if (list != null) {
            for (replyEntity in list) {
            data.add(replyEntity!!)
            }
        }
        // 有管理员回复时隐藏提示
        run {
            // return@run leaves the block at the first ADMIN entry and skips the VISIBLE line. For
            // example, [own, ADMIN] hides the tip, while [own] alone shows it.
            for (feedbackReplyEntity in data) {
                if (feedbackReplyEntity.rtype == MyQuestionDetailAdapter.ADMIN) {
                    bing.copyThatTipsTv.visibility = View.GONE
                    return@run
                }
            }
            bing.copyThatTipsTv.visibility = View.VISIBLE
        }
        val manager = LinearLayoutManager(this)
        // Anchors the items to the bottom, so a short thread sits at the bottom and the newest
        // entry stays in view.
        manager.stackFromEnd = true
        bing.contentList.layoutManager = manager
        val adapter = MyQuestionDetailAdapter(data, this)
        bing.contentList.adapter = adapter
        //有回复
        LiveDataBus.get().with("FEED_MYSEALF").observe(this) {
            adapter.update(it as FeedbackReplyEntity)
            manager.scrollToPositionWithOffset(adapter.itemCount - 1, Int.MIN_VALUE)
        }
    }

    /**
     * Passes the stored question id as "FEED_TYPE_ID" so the reply screen knows which thread it
     * belongs to.
     */
    override fun onRightTextClick() {
        super.onRightTextClick()
        val intent = Intent(this, FeedBackActivity::class.java)
        intent.putExtra("FEED_TYPE_ID", id)
        startActivity(intent)
    }

}
