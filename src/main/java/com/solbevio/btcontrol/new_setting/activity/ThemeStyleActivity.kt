/*
 * Lets the user preview and apply one of four color themes, indexed 0 to 3 (blue default, green,
 * purple, pink). onCreate picks the starting index from the saved skin name and path. Flings on
 * the preview step through the themes, and tapping a swatch applies one at once. themeType holds
 * the index being previewed and currentThemeType the one applied; onPause applies the previewed
 * theme if the two differ. Non-default themes are applied by copying a skin package out of the
 * "skin" assets folder and handing the copy's path to SkinManager.
 */
package com.solbevio.btcontrol.new_setting.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

import androidx.core.view.GestureDetectorCompat

import com.solbevio.btcontrol.R
import com.solbevio.btcontrol.activity.CommonWhiteActivity
import com.solbevio.btcontrol.databinding.ActivityThemeStyleBinding
import com.solbevio.code.util.SkinFileUtil
import com.solbevio.code.util.ToastUtil
import com.solbevio.view.dialog.LoadDialog
import com.example.lib_skin.SkinManager
import com.example.lib_skin.SkinSharedPreferences
import com.example.lib_skin.callback.SkinStateListener

class ThemeStyleActivity : CommonWhiteActivity(), SkinStateListener {

    /**
     * Kept within 0..3 by onTabScroll's clamping, and set again by toUpdateUi to whichever theme
     * it draws.
     */
    private var themeType = 0 //当前预览的主题，随左右滑动变化

    private var currentThemeType = 0 //数字意义是第几个主题
    private lateinit var bind: ActivityThemeStyleBinding
    private lateinit var activity: Activity
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        bind = ActivityThemeStyleBinding.inflate(
            layoutInflater, contentLayout, false
        )
        setContentSubView(bind.root, getString(R.string.theme_style))

        // A negative velocityX is a leftward fling and moves to the next theme: from 1 (green), a
        // left fling previews 2 (purple).
        mDetector = GestureDetectorCompat(this, object : GestureDetector.SimpleOnGestureListener() {
            override fun onFling(
                e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float
            ): Boolean {
                onTabScroll(velocityX < 0) //滑动方向
                return true
            }

        })

        mDialog = LoadDialog.getShowDialog(this)
        bind.blueStyleFl.setOnClickListener(this)
        bind.greenStyleFl.setOnClickListener(this)
        bind.purpleStyleFl.setOnClickListener(this)
        bind.pinkStyleFl.setOnClickListener(this)

        bind.themePreview.setOnTouchListener { _, event ->
            mDetector.onTouchEvent(event)
        }

        // Kept so the skin callback below can pass the activity, since inside that anonymous
        // listener `this` is the listener object.
        activity = this
        val skinName = SkinSharedPreferences.getInstance().getSkinName()
        val skinPath = SkinSharedPreferences.getInstance().getSkinPath()
        // A skin counts as loaded only if the saved name is exactly "SKIN" and the path is
        // non-empty; otherwise the default 0 is used. The path is matched by substring: "green"
        // gives 1, "purple" gives 2, and any other path gives 3. Each branch also draws its theme,
        // so themeType and currentThemeType start equal and onPause applies nothing unless the
        // user swipes.
        val type = if (TextUtils.isEmpty(skinPath) ||
            TextUtils.isEmpty(skinName) ||
            "SKIN" != skinName
        ) {
            toUpdateUi(0)
            0
        } else {
            when {
                skinPath.contains("green") -> {
                    toUpdateUi(1)
                    1
                }
                skinPath.contains("purple") -> {
                    toUpdateUi(2)
                    2
                }
                else -> {
                    toUpdateUi(3)
                    3
                }
            }
        }

        currentThemeType = type
    }

    private lateinit var mDetector: GestureDetectorCompat

    /**
     * Example: at 3 a left fling makes 4, which is clamped back to 3, so pink is redrawn
     * unchanged.
     */
    private fun onTabScroll(next: Boolean) {
        if (next) themeType++ else themeType--
        if (themeType < 0) themeType = 0
        if (themeType > 3) themeType = 3
        toUpdateUi(themeType)
    }

    /**
     * Values outside 0..3 match no branch, leaving both the UI and themeType as they were.
     */
    private fun toUpdateUi(type: Int) {
        when (type) {
            0 -> {
                bind.styleImg.setImageResource(R.mipmap.them_style_blue_img)
                bind.blueStyleIv.visibility = View.VISIBLE
                bind.greenStyleIv.visibility = View.GONE
                bind.purpleStyleIv.visibility = View.GONE
                bind.pinkStyleIv.visibility = View.GONE
                bind.styleTypeTv.text = getString(R.string.default_key)
                themeType = 0
            }
            1 -> {
                bind.styleImg.setImageResource(R.mipmap.them_style_green_img)
                bind.blueStyleIv.visibility = View.GONE
                bind.greenStyleIv.visibility = View.VISIBLE
                bind.purpleStyleIv.visibility = View.GONE
                bind.pinkStyleIv.visibility = View.GONE
                bind.styleTypeTv.text = getString(R.string.style_1)
                themeType = 1
            }
            2 -> {
                bind.styleImg.setImageResource(R.mipmap.them_style_purple_img)
                bind.blueStyleIv.visibility = View.GONE
                bind.greenStyleIv.visibility = View.GONE
                bind.purpleStyleIv.visibility = View.VISIBLE
                bind.pinkStyleIv.visibility = View.GONE
                bind.styleTypeTv.text = getString(R.string.style_2)
                themeType = 2
            }
            3 -> {
                bind.styleImg.setImageResource(R.mipmap.them_style_pink_img)
                bind.blueStyleIv.visibility = View.GONE
                bind.greenStyleIv.visibility = View.GONE
                bind.purpleStyleIv.visibility = View.GONE
                bind.pinkStyleIv.visibility = View.VISIBLE
                bind.styleTypeTv.text = getString(R.string.style_3)
                themeType = 3
            }
        }
    }

    /**
     * Leaving the screen commits a theme reached only by swiping. For example, if 0 is applied and
     * the user swiped to 2, the purple swatch is passed to onOtherClick, which applies it and sets
     * currentThemeType to 2.
     */
    override fun onPause() {
        super.onPause()
        if (themeType != currentThemeType) {
            val view = when (themeType) {
                0 -> bind.blueStyleFl
                1 -> bind.greenStyleFl
                2 -> bind.purpleStyleFl
                3 -> bind.pinkStyleFl
                else -> bind.blueStyleFl
            }
            onOtherClick(view)
        }
    }

    /**
     * Handles swatch taps, and also serves onPause. A view matching no swatch keeps type 0 and
     * resets to the default theme.
     */
    override fun onOtherClick(v: View) {
        super.onOtherClick(v)
        var type = 0
        var skinPackageName = ""
        if (v == bind.blueStyleFl) {
            type = 0
            skinPackageName = "" //默认主题不需要皮肤包
        } else if (v == bind.greenStyleFl) {
            type = 1
            skinPackageName = "green_skin_pack_V1.0.3_release.apk" //皮肤包名称
        } else if (v == bind.purpleStyleFl) {
            type = 2
            skinPackageName = "purple_skin_pack_V1.0.3_release.apk" //皮肤包名称
        } else if (v == bind.pinkStyleFl) {
            type = 3
            skinPackageName = "pink_skin_pack_V1.0.3_release.apk"  //皮肤包名称
        }

        // Only the default theme is reset directly. Any other theme is loaded in onSuccess, using
        // the path returned by the asset copy.
        if (type == 0) {
            SkinManager.getInstance().reset(this) //默认样式
        } else {
            SkinFileUtil.skinFileFromAssetsToLocal(
                this, "skin", skinPackageName, object : SkinFileUtil.OnFileSaveListener {
                    override fun onSuccess(filePath: String?) {
                        dismissLoadDialog()
                        SkinManager.getInstance()
                            .loadSkin(filePath, activity) //加载已复制到本地的皮肤包
                    }

                    // SkinFileUtil asks for the loading dialog through this callback. Both
                    // onSuccess and onFaille dismiss it.
                    override fun isShowDialog() {
                        showLoadDialog()
                    }

                    override fun onFaille() {
                        dismissLoadDialog()
                        ToastUtil.shortShow("主题切换失败")
                    }
                })
        }

        // Runs right after the skin request is issued, whatever its outcome, so the selection and
        // currentThemeType follow the tapped swatch.
        toUpdateUi(type)
        currentThemeType = type
    }

    override fun skinStateResultCallBack(state: SkinManager.State?) {

    }

    companion object {
        /**
         * A null context makes this do nothing.
         */
        fun toThemeStyleActivity(context: Context?) {
            if (context != null) {
                val intent = Intent(context, ThemeStyleActivity::class.java)
                context.startActivity(intent)
            }
        }
    }
}
