/*
 * Base class for full-window popups that share one frame layout with a top area, a close icon, a
 * title and a confirm text. The constructor inflates that frame and wires its clicks. It then
 * inflates the subclass layout from childViewId, passes it to getChildView and adds it to the
 * content container. Taps on the top area or the close icon dismiss the popup. The confirm text
 * calls sure(), and any other view routed here goes to onOtherClick.
 */
package com.solbevio.waterdrink.dialog

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.lifecycle.LifecycleOwner

import com.solbevio.view.dialog.BasePopudialog
import com.solbevio.waterdrink.R

abstract class BaseButoomDilog : BasePopudialog, View.OnClickListener {

    var titleIv : ImageView? = null
    var titleLl: LinearLayout? = null
    var closeIv : ImageView? = null

    var title : TextView? = null
    var sure : TextView? = null

    lateinit var context: Activity
    private var topView: View?=null
    /**
     * mVm and lifecycleOwner are only stored for subclasses; this class never reads them, and the
     * two-argument constructor leaves both null.
     */
    var mVm : Any? = null
    var lifecycleOwner: LifecycleOwner? = null
    private val childViewId : Int
    private var contentLayout: LinearLayout?=null
    constructor(context: Activity, childViewId: Int, vm: Any?, lifecycleOwner: LifecycleOwner?) : super(context) {
        this.context = context
        mVm = vm
        this.lifecycleOwner = lifecycleOwner
        this.childViewId = childViewId
        var contentView = LayoutInflater.from(context).inflate(R.layout.dilog_base_buttom_layout, null)
        setOutsideTouchables(false)
        // Views are looked up on contentView before setContentView runs, so every listener is in
        // place when the window shows.
        initView(contentView)
        setContentView(contentView)
        // The window fills the screen both ways, so top_view can cover the area outside the panel
        // and dismiss the popup when tapped.
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
        animationStyle = R.style.popwindow_anim_style
    }

    constructor(context: Activity, childViewId: Int) : this(context, childViewId, null, null)

    fun showToast(msg : String,during : Int = Toast.LENGTH_SHORT){
        Toast.makeText(context, msg, during).show()
    }

    private fun initView(contentView: View){
        topView = contentView.findViewById(R.id.top_view)

        closeIv = contentView.findViewById(R.id.close_iv) as ImageView?
        title = contentView.findViewById(R.id.title_tv) as TextView?
        sure = contentView.findViewById(R.id.sure_tv) as TextView?

        contentLayout = contentView.findViewById(R.id.content_ll)
        topView?.setOnClickListener(this)
        closeIv?.setOnClickListener(this)
        sure?.setOnClickListener(this)
        titleLl?.setOnClickListener(this)

        // getChildView runs inside the base constructor, before the subclass's own property
        // initializers, so a subclass must not rely on its initialized fields there.
        var childView = LayoutInflater.from(context).inflate(childViewId, null)
        getChildView(childView)
        contentLayout?.addView(childView)
    }
    abstract fun getChildView(childView: View)

    override fun onClick(v: View?) {
        // Dismissing and confirming are handled here; any other registered view falls through to
        // onOtherClick.
        if(v==topView||v==closeIv||v==sure){
            if(v==sure){
                sure()
            }else{
                dismiss()
            }
        }else{
            onOtherClick(v)
        }
    }
    abstract fun onOtherClick(v : View?)
    abstract fun sure()

}
