/*
 * Defines an abstract full-screen popup that inflates a shared frame with a close icon, title,
 * confirm text and content container, then inflates the subclass's layout into that container.
 * Taps on the top view or close icon dismiss it. Confirm calls sure(), and any other click routed
 * here goes to onOtherClick.
 */
package com.solbevio.view.dialog

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.LifecycleOwner
import com.solbevio.view.R

abstract class BaseButoomDilog(
    context: Activity,
    private val childViewId: Int,
    var mVm: Any?,
    var lifecycleOwner: LifecycleOwner?
) : BasePopudialog(context),
    View.OnClickListener {
    var context: Activity
    var closeIv: ImageView? = null
    var title: TextView? = null
    var titleIv: ImageView? = null
    var sure: TextView? = null
    var titleLl: LinearLayout? = null
    private var contentLayout: LinearLayout? = null
    private var topView: View? = null

    constructor(context: Activity, childViewId: Int) : this(context, childViewId, null, null)

    /**
     * This runs in the base constructor, so getChildView executes before any subclass property
     * initialisers, and subclasses must not rely on their own fields there.
     */
    init {
        this.context = context
        val popView = LayoutInflater.from(context).inflate(
            R.layout.dilog_base_buttom_layout,
            null
        )
        setOutsideTouchables(false)
        initView(popView)
        setContentView(popView)
        // The popup fills the window and outside touches are off, so closing by tapping above the
        // content works only through the top_view click listener.
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
        setAnimationStyle(R.style.popwindow_anim_style)
    }

    private fun initView(view: View) {
        topView = view.findViewById(R.id.top_view)
        closeIv = view.findViewById(R.id.close_iv)
        title = view.findViewById(R.id.title_tv)
        sure = view.findViewById(R.id.sure_tv)
        contentLayout = view.findViewById(R.id.content_ll)
        topView?.setOnClickListener(this)
        closeIv?.setOnClickListener(this)
        sure?.setOnClickListener(this)
        titleLl?.setOnClickListener(this)
        // The subclass gets the inflated child through getChildView before it is added to
        // content_ll, so it can look up views and attach listeners first.
        val childView =
            LayoutInflater.from(context).inflate(childViewId, null)
        getChildView(childView)
        contentLayout?.addView(childView)
    }

    /**
     * The branch compares view identity. sure() does not dismiss, so each subclass decides whether
     * to close after confirming.
     */
    override fun onClick(v: View?) {
        if (v === topView || v === closeIv || v === sure) {
            if (v === sure) {
                sure()
            } else {
                dismiss()
            }
        } else {
            onOtherClick(v)
        }
    }

    abstract fun getChildView(childView: View?)
    abstract fun onOtherClick(view: View?)
    abstract fun sure()
    fun showToast(msg: String, duration: Int = Toast.LENGTH_SHORT) {
        Toast.makeText(context, msg, duration).show()
    }
}
