/*
 * Shows the replies of one feedback thread in a list, and lays out each row as either a user
 * message or a support reply. Rows come from a mutable list that the caller can append to. A
 * reply's text is scanned for web addresses, which are colored and made tappable. A tap opens the
 * in-app browser with the address passed through a URL filter.
 */
package com.solbevio.btcontrol.activity.setting.myquestion

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.solbevio.btcontrol.R
import com.solbevio.btcontrol.activity.WebBrowerActivity
import com.solbevio.btcontrol.databinding.MyquestionDetaliHuidaItemBinding
import com.solbevio.btcontrol.feedback.SetImageEngin
import com.solbevio.code.bean.myquestion.FeedbackReplyEntity
import com.solbevio.code.util.LogUtil
import com.solbevio.code.util.TimeUtil
import com.solbevio.code.util.WebUrlPatternUtils

class MyQuestionDetailAdapter(var entities: MutableList<FeedbackReplyEntity>, var activity: Activity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val TAG = "MyQuestionDetailAdapter"

    companion object {
        val CLINET = "client"
        val ADMIN = "admin"
    }


    /**
     * Appends to the end of the backing list, then redraws every row rather than only the new one.
     */
    fun update(help: FeedbackReplyEntity) {
        entities.add(help)
        notifyDataSetChanged()
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return MyViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.myquestion_detali_huida_item, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val help = (holder as MyViewHolder)
        help.bindItem(entities[position], holder.adapterPosition)
    }


    override fun getItemCount(): Int {
        return entities.size
    }

    inner class MyViewHolder(private val binding: MyquestionDetaliHuidaItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bindItem(data: FeedbackReplyEntity, position: Int) {
            LogUtil.i(TAG,"data:$data")
            // Only an exact "client" type gets the user layout, and any other value, including
            // "admin", gets the reply layout. Each branch hides the other container because a
            // recycled row keeps the visibility set by its last bind.
            if (data.rtype==CLINET){
                binding.clientLl.visibility = View.VISIBLE
                binding.adminLl.visibility = View.GONE
                binding.timeTv.text = TimeUtil.dateTimeChange2(data.ts)
                SetImageEngin.showImags(binding.root.context, data.replyImage, binding.threeImageRecyclerView)
                binding.contentTv.text=data.content
            }else{
                binding.clientLl.visibility = View.GONE
                binding.adminLl.visibility = View.VISIBLE
                binding.huifuTimeTv.text = TimeUtil.dateTimeChange2(data.ts)
                SetImageEngin.showImags(binding.root.context, data.replyImage, binding.itemThreeImageRecyclerView)
                // Empty or null content is set as it is, so the link scan runs only on non-empty
                // text.
                if (TextUtils.isEmpty(data.content)) {
                    binding.huifuContentTv.text = data.content
                } else {
                    val spannableString = SpannableStringBuilder()
                    spannableString.append(data.content)
                    val pat = "((http|ftp|https)://)(([a-zA-Z0-9\\._-]+\\.[a-zA-Z]{2,6})|([0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}))(:[0-9]{1,4})*(/[a-zA-Z0-9\\&%_\\./-~-]*)?".toRegex()
                    val rets = pat.findAll(data.content)
                    for (result in rets){
                        if (!TextUtils.isEmpty(result.value)) {
                            // The end index is range.first plus the match length, one past the
                            // last matched character; in the example above, the match starts at 4
                            // with length 23, so it spans 4 to 27.
                            spannableString.setSpan(ForegroundColorSpan(Color.parseColor("#649CFD")), result.range.first, result.range.first + result.value.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                            spannableString.setSpan(object : ClickableSpan(){
                                override fun onClick(widget: View) {
                                    toViewWebUrl(activity, result.value)
                                }

                            }, result.range.first, result.range.first + result.value.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        }
                    }

                    binding.huifuContentTv.text = spannableString
                    // Without LinkMovementMethod, the ClickableSpan would not receive taps.
                    binding.huifuContentTv.movementMethod = LinkMovementMethod.getInstance()
                }

            }

        }
    }


    /**
     * 查看网页url
     */
    internal fun toViewWebUrl(context: Context, url: String?) {
        val intent = Intent(context, WebBrowerActivity::class.java)
        val url1 = WebUrlPatternUtils.filterHelpUrl(context, url)
        // The extra is a two-element array: the filtered address, then the localized help string.
        intent.putExtra("webUrl", arrayOf(url1, activity.getString(R.string.help)))
        context.startActivity(intent)
    }

}
