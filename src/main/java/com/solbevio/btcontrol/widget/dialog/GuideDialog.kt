/*
 * Shows a full-screen onboarding hint over the app inside a BottomDialog, points it at a target
 * view and moves through a sequence of guide steps. The constructor inflates the layout, wires
 * both clickable views to onClick and tags them with the starting step. The host registers an
 * OnNextViewListener and calls setOnNextView with a target view and a step name. That call places
 * the skip text right away, then posts a runnable that fills in the hint's content and positions
 * it from the target's measured size and window location. A click reads the current step back from
 * the view tag, and saveAndToNextStep saves progress for the chosen flowId and either dismisses or
 * hands the next step name to the listener, which is expected to call setOnNextView again.
 */
package com.solbevio.btcontrol.widget.dialog

import android.content.Context
import android.graphics.Rect
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.solbevio.btcontrol.R
import com.solbevio.btcontrol.databinding.ActivityGuideLayoutBinding
import com.solbevio.btcontrol.logic.MainPageCardManager
import com.solbevio.btcontrol.utils.GuideUtils
import com.solbevio.code.bean.CardType
import com.solbevio.code.util.LogUtil
import com.solbevio.code.util.PrefsUtil
import com.solbevio.code.util.ViewUtil
import com.solbevio.view.dialog.BottomDialog

/**
 * guideType is the starting step name and becomes the first tag on both clickable views.
 * guideFlowId picks the branch in saveAndToNextStep: 0 is the main page chain, 4 is the food
 * chain, 1, 2 and 3 save a done flag and dismiss on the first click, and any other value only
 * dismisses.
 */
class GuideDialog(context: Context, guideType: String, guideFlowId: Int) :
    BottomDialog(context), View.OnClickListener {

    /**
     * Nullable. Without a listener, clicks still save progress and may dismiss, but no next step
     * is ever requested.
     */
    private var onNextViewListener: OnNextViewListener? = null
    private val TAG = "GuideDialog"
    /**
     * Holds only the constructor's step and is read only by onInitNextView. Later steps live in
     * the view tags, not here.
     */
    private var type: String
    private var bind: ActivityGuideLayoutBinding
    /**
     * Fixed for the dialog's lifetime, so a dialog instance always walks a single flow.
     */
    private var flowId: Int;
    private var nextView: View? = null;

    init {

        type = guideType;
        flowId = guideFlowId;

        // Inflated with no parent and not attached; the root is handed to the dialog through
        // addView below.
        bind = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.activity_guide_layout,
            null,
            false
        )
        // Both the hint container and the skip text go through the same onClick path, so either
        // one advances the guide.
        bind.itemGuidLl.setOnClickListener(this)
        bind.jumpToNextTv.setOnClickListener(this)
        // Touches outside the content do not cancel the dialog. The user has to tap the hint or
        // the skip text.
        setCanceledOnTouchOutside(false)
        // Measures the display so its pixel height can be passed to addView together with the
        // root.
        val outMetrics = DisplayMetrics()
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        wm.defaultDisplay.getMetrics(outMetrics)

        addView(bind.root, 0, 0, outMetrics.heightPixels)
        // onClick casts the tag to String, so both tags must hold a step name before the first
        // click. setOnNextView replaces them later.
        bind.itemGuidLl.tag = type
        bind.jumpToNextTv.tag = type
    }

    /**
     * Must be set before the first click or before onInitNextView, or those results are dropped.
     */
    fun setOnListener(onNextViewListener: OnNextViewListener) {
        this.onNextViewListener = onNextViewListener
    }

    /**
     * guideTyep is matched against GuideTyep constant names. An empty value returns before
     * anything changes. A non-empty unknown name still moves the skip text and retags both views,
     * but neither when block changes the hint.
     */
    fun setOnNextView(nextView: View, guideTyep: String) {
        if (TextUtils.isEmpty(guideTyep)) return;


        // The cast requires jumpToNextTv to sit directly in a FrameLayout in
        // activity_guide_layout.
        val layoutParams = bind.jumpToNextTv.layoutParams as FrameLayout.LayoutParams
        // The four food steps put the skip text top-end, 50dp down. Every other step puts it
        // bottom-end, 30dp from the end and 40dp from the bottom. ADD_DEVICE overrides this later
        // inside the runnable.
        if (guideTyep.equals(GuideTyep.FOOD_BREAKFAST.name)
            || guideTyep.equals(GuideTyep.FOOD_LUNCH.name)
            || guideTyep.equals(GuideTyep.FOOD_DINNER.name)
            || guideTyep.equals(GuideTyep.FOOD_SNACKS.name)
        ) {
            layoutParams.gravity = Gravity.END or Gravity.TOP;
            layoutParams.setMargins(0, ViewUtil.dip2px(context, 50f), 0, 0)
        } else {
            layoutParams.gravity = Gravity.BOTTOM or Gravity.END;
            layoutParams.setMargins(
                0,
                0,
                ViewUtil.dip2px(context, 30f),
                ViewUtil.dip2px(context, 40f)
            )
        }
        bind.jumpToNextTv.layoutParams = layoutParams

        this.nextView = nextView;
        // A status bar height of 0 falls back to 24dp converted to pixels, so the vertical offsets
        // below still subtract something.
        var statusBarHeight = ViewUtil.getStatusBarHeight(context)
        if (statusBarHeight == 0) {
            statusBarHeight = ViewUtil.dip2px(context, 24f)
        }

        LogUtil.i(TAG, "%%%%statusBarHeight:$statusBarHeight")


        // Positions the guide once the target view has been laid out
        nextView.post(Runnable {

            // Placeholders only. Both are overwritten from the target after the content branch has
            // run.
            var viewHeight = 0;
            var viewWidth = 0;
            // The same binding is reused for every step, and each branch sets only the views it
            // needs. Any visibility, text size or image not set here carries over from the
            // previous step. For example, ADD_DEVICE hides bottumTv and WEIGHT_HISTORY makes it
            // visible again.
            when (guideTyep) {
                GuideTyep.USER_INFO.name -> {
                    // USER_INFO shows only the icon and the two-line text under it. The card image
                    // is hidden.
                    bind.itemGuidCardView.visibility = View.GONE
                    bind.itemGuidIconIv.setImageResource(R.mipmap.guid_user_icon)
                    bind.bottumTv.text =
                        context.getString(R.string.click_here) + "\n" + context.getString(R.string.change_role);

                }
                // The card image is built as a bitmap by GuideUtils at this point, and a fixed
                // indicator line is drawn under it.
                GuideTyep.WEIGHT_REAND.name -> {
                    bind.itemGuidCardView.visibility = View.VISIBLE
                    bind.itemGuidCardView.setImageBitmap(
                        GuideUtils.getWeightTrendGuideImg(
                            context
                        )
                    )
                    bind.itemGuidIconIv.setImageResource(R.mipmap.guide_indicator_line)
                    bind.bottumTv.text =
                        context.getString(R.string.click_here) + "\n" + context.getString(R.string.show_data_trend)

                }
                // ADD_DEVICE puts its text in topTv instead of bottumTv and uses a GuideUtils
                // bitmap as the icon.
                GuideTyep.ADD_DEVICE.name -> {
                    bind.itemGuidCardView.visibility = View.GONE
                    bind.itemGuidIconIv.setImageBitmap(GuideUtils.getMainBottomAddButtonGuideImg(context))
                    bind.bottumTv.visibility = View.GONE
                    bind.topTv.visibility = View.VISIBLE
                    bind.topTv.text =
                        context.getString(R.string.click_here)+"\n" +context.getString(R.string.quickly_add_device);
                }
                GuideTyep.WEIGHT_HISTORY.name -> {
                    bind.itemGuidCardView.visibility = View.VISIBLE
                    bind.itemGuidCardView.setImageBitmap(
                        GuideUtils.getWeightHisGuideImg(
                            context
                        )
                    )
                    bind.itemGuidIconIv.setImageResource(R.mipmap.guide_indicator_line)
                    bind.bottumTv.visibility = View.VISIBLE
                    bind.topTv.visibility = View.GONE;
                    bind.bottumTv.text =
                        context.getString(R.string.click_here) + "\n" + context.getString(R.string.show_all_data)

                }
                GuideTyep.WEIGHT_MSG.name -> {
                    bind.itemGuidCardView.visibility = View.VISIBLE
                    bind.itemGuidCardView.setImageBitmap(
                        GuideUtils.getWeightMsgGuideImg(
                            context
                        )
                    )
                    bind.itemGuidIconIv.setImageResource(R.mipmap.guide_indicator_line)
                    bind.bottumTv.text =
                        context.getString(R.string.click_here) + "\n" + context.getString(R.string.show_cur_data)
                }

                GuideTyep.WEIGHT_RECODE_SET.name -> {
                    bind.itemGuidCardView.visibility = View.GONE
                    bind.itemGuidIconIv.setImageResource(R.mipmap.guid_recode_set_icon)
                    bind.bottumTv.text =
                        context.getString(R.string.click_here) + "\n" + context.getString(R.string.show_set_metrics)
                }

                // UNIT_SET uses topIv as its indicator above the card and hides itemGuidIconIv.
                // This is the opposite of the weight steps.
                GuideTyep.UNIT_SET.name -> {
                    bind.itemGuidCardView.visibility = View.VISIBLE
                    bind.topIv.visibility = View.VISIBLE
                    bind.itemGuidIconIv.visibility = View.GONE;
                    bind.itemGuidCardView.setImageBitmap(GuideUtils.getUnitSetGuideImg(context))
                    bind.topIv.setImageResource(R.mipmap.guide_indicator_line_1)
                    bind.bottumTv.visibility = View.GONE
                    bind.topTv.visibility = View.VISIBLE
                    bind.topTv.text =
                        context.getString(R.string.click_here) + "\n" + context.getString(R.string.set_u_habits)
                }
                GuideTyep.BODY_MEASURE.name -> {
                    bind.itemGuidCardView.visibility = View.GONE
                    bind.itemGuidIconIv.setImageResource(R.mipmap.guid_recode_set_icon)
                    bind.bottumTv.text =
                        context.getString(R.string.click_here) + "\n" + context.getString(R.string.set_order_index)
                }
                // The four food branches differ only in the meal title string. The text is
                // click_add followed directly by the title, with no line break, in a 14sp topTv.
                GuideTyep.FOOD_BREAKFAST.name -> {
                    bind.itemGuidCardView.visibility = View.GONE;
                    bind.itemGuidIconIv.visibility = View.GONE;
                    bind.topIv.visibility = View.VISIBLE;
                    bind.topTv.textSize = 14f;
                    bind.topTv.visibility = View.VISIBLE;
                    bind.bottumTv.visibility = View.GONE;
                    bind.topTv.text =
                        context.getString(R.string.click_add) + context.getString(R.string.diet_breakfast_title);
                }
                GuideTyep.FOOD_LUNCH.name -> {
                    bind.itemGuidCardView.visibility = View.GONE;
                    bind.itemGuidIconIv.visibility = View.GONE;
                    bind.topIv.visibility = View.VISIBLE;
                    bind.topTv.textSize = 14f;
                    bind.topTv.visibility = View.VISIBLE;
                    bind.bottumTv.visibility = View.GONE;
                    bind.topTv.text =
                        context.getString(R.string.click_add) + context.getString(R.string.diet_lunch_title);
                }
                GuideTyep.FOOD_DINNER.name -> {
                    bind.itemGuidCardView.visibility = View.GONE;
                    bind.itemGuidIconIv.visibility = View.GONE;
                    bind.topIv.visibility = View.VISIBLE;
                    bind.topTv.textSize = 14f;
                    bind.topTv.visibility = View.VISIBLE;
                    bind.bottumTv.visibility = View.GONE;
                    bind.topTv.text =
                        context.getString(R.string.click_add) + context.getString(R.string.diet_dinner_title);
                }
                GuideTyep.FOOD_SNACKS.name -> {
                    bind.itemGuidCardView.visibility = View.GONE;
                    bind.itemGuidIconIv.visibility = View.GONE;
                    bind.topIv.visibility = View.VISIBLE;
                    bind.topTv.textSize = 14f;
                    bind.topTv.visibility = View.VISIBLE;
                    bind.bottumTv.visibility = View.GONE;
                    bind.topTv.text =
                        context.getString(R.string.click_add) + context.getString(R.string.diet_add_meal_title);
                }

                GuideTyep.CARD_MANAGER.name -> {
                    bind.itemGuidCardView.visibility = View.GONE
                    bind.itemGuidIconIv.setImageResource(R.mipmap.guid_card_icon)
                    bind.bottumTv.text =
                        context.getString(R.string.click_here) + "\n" + context.getString(R.string.home_management_page)
                }
            }
            // The size is read inside the posted runnable, after the target has been laid out, so
            // it reflects the target's real size.
            viewWidth = nextView.width;
            viewHeight = nextView.height;

            LogUtil.i(TAG, "%%%%viewWidth:" + viewWidth)
            LogUtil.i(TAG, "%%%%viewHeight:" + viewHeight)

            val location = IntArray(2)
            // Uses window coordinates first. If either coordinate is 0, both are replaced from the
            // visible global rect. For example, a target at window (0, 300) takes the fallback
            // even though its y is valid.
            nextView.getLocationInWindow(location)
            var x = location[0]
            var y = location[1]
            if (x == 0 || y == 0) {
                val rect = Rect()
                nextView.getGlobalVisibleRect(rect)
                x = rect.left
                y = rect.top
            }
            LogUtil.i(TAG, "%%%%x:" + x)
            LogUtil.i(TAG, "%%%%y:" + y)
            // Default offsets, used unchanged only in the logs for most steps. With y = 600, a
            // status bar of 72 and a height of 100, resultY is 600 - 72 - 50 = 478, and resultX is
            // x minus the target's width.
            var resultY: Int = y - statusBarHeight - viewHeight / 2
            var resultX: Int = x - viewWidth
            // Places itemGuidLl for each step through FrameLayout gravity and margins. Only some
            // steps derive those margins from the target's position.
            when (guideTyep) {
                GuideTyep.USER_INFO.name -> {
                    // USER_INFO ignores the target's position and always sits top-start with 16dp
                    // and 15dp margins.
                    val guideLayoutParams =
                        bind.itemGuidLl.layoutParams as FrameLayout.LayoutParams
                    guideLayoutParams.gravity = Gravity.START or Gravity.TOP
                    guideLayoutParams.setMargins(
                        ViewUtil.dip2px(context, 16f),
                        ViewUtil.dip2px(context, 15f),
                        0,
                        0
                    )
                    bind.itemGuidLl.layoutParams = guideLayoutParams
                    bind.itemGuidLl.gravity = Gravity.START
                    bind.bottumTv.gravity = Gravity.START;
                }
                // The top margin is the target's top minus the status bar, so the hint's top lines
                // up with the target. For example, y = 800 with a status bar of 72 gives a margin
                // of 728 from x.
                GuideTyep.WEIGHT_REAND.name -> {
                    resultY = y - statusBarHeight
                    val guideLayoutParams =
                        bind.itemGuidLl.layoutParams as FrameLayout.LayoutParams
                    guideLayoutParams.gravity = Gravity.START or Gravity.TOP
                    guideLayoutParams.setMargins(x, resultY, 0, 0)
                    bind.itemGuidLl.layoutParams = guideLayoutParams
                    bind.itemGuidLl.gravity = Gravity.CENTER_HORIZONTAL;
                    bind.bottumTv.gravity = Gravity.CENTER;
                    bind.root.invalidate();
                    resultX = x;
                }
                // ADD_DEVICE replaces the skip text placement set earlier in setOnNextView with
                // bottom-centered and 185dp up. The hint is anchored at the bottom, 10dp up, and
                // does not depend on the target.
                GuideTyep.ADD_DEVICE.name -> {
                    val guideLayoutParams =
                        bind.jumpToNextTv.layoutParams as FrameLayout.LayoutParams
                    guideLayoutParams.gravity = Gravity.BOTTOM or Gravity.CENTER;
                    guideLayoutParams.setMargins(0, 0, 0, ViewUtil.dip2px(context, 185f))
                    bind.jumpToNextTv.layoutParams = guideLayoutParams

                    val itemGuidLlLayoutParams =
                        bind.itemGuidLl.layoutParams as FrameLayout.LayoutParams
                    itemGuidLlLayoutParams.gravity = Gravity.BOTTOM or Gravity.CENTER;
                    itemGuidLlLayoutParams.setMargins(0, 0, 0, ViewUtil.dip2px(context, 10f))
                    bind.itemGuidLl.layoutParams = itemGuidLlLayoutParams
                    bind.itemGuidLl.gravity = Gravity.CENTER_HORIZONTAL;
                    bind.bottumTv.gravity = Gravity.CENTER;
                }
                // Positioned the same way as WEIGHT_REAND: left edge at x, top at the target's top
                // minus the status bar.
                GuideTyep.WEIGHT_MSG.name -> {
                    resultY = y - statusBarHeight
                    val guideLayoutParams =
                        bind.itemGuidLl.layoutParams as FrameLayout.LayoutParams
                    guideLayoutParams.gravity = Gravity.START or Gravity.TOP
                    guideLayoutParams.setMargins(x, resultY, 0, 0)
                    bind.itemGuidLl.layoutParams = guideLayoutParams
                    bind.itemGuidLl.gravity = Gravity.CENTER_HORIZONTAL;
                    bind.bottumTv.gravity = Gravity.CENTER;
                    bind.root.invalidate();
                    resultX = x;
                }
                // Shifts 24dp left of the target and lifts the hint by half the target's height.
                // For example, y = 600, status 72 and height 100 give a top margin of 478.
                GuideTyep.WEIGHT_HISTORY.name -> {
                    resultY = y - statusBarHeight - viewHeight / 2
                    x = x - ViewUtil.dip2px(context, 24f)
                    resultX = x;
                    val guideLayoutParams =
                        bind.itemGuidLl.layoutParams as FrameLayout.LayoutParams
                    guideLayoutParams.gravity = Gravity.START or Gravity.TOP
                    guideLayoutParams.setMargins(x, resultY, 0, 0)
                    bind.itemGuidLl.layoutParams = guideLayoutParams
                    bind.itemGuidLl.gravity = Gravity.CENTER_HORIZONTAL;
                    bind.bottumTv.gravity = Gravity.CENTER;
                    bind.root.invalidate();
                }



                // WEIGHT_RECODE_SET and BODY_MEASURE share this layout: top-end, 48dp from the
                // end, independent of the target.
                GuideTyep.WEIGHT_RECODE_SET.name -> {

                    val guideLayoutParams =
                        bind.itemGuidLl.layoutParams as FrameLayout.LayoutParams
                    guideLayoutParams.gravity = Gravity.END or Gravity.TOP;
                    guideLayoutParams.setMargins(0, 0, ViewUtil.dip2px(context, 48f), 0)
                    bind.itemGuidLl.layoutParams = guideLayoutParams
                    bind.itemGuidLl.gravity = Gravity.END;
                    bind.bottumTv.gravity = Gravity.END;
                }

                GuideTyep.UNIT_SET.name -> {
                    // Places the hint 117dp below the target's top, minus the status bar, with its
                    // left edge at x.
                    resultY = y - statusBarHeight + ViewUtil.dip2px(context, 117f);
                    LogUtil.i(TAG, "bind.topTv.height:" + bind.topTv.getHeight())
                    val guideLayoutParams =
                        bind.itemGuidLl.layoutParams as FrameLayout.LayoutParams
                    guideLayoutParams.gravity = Gravity.START or Gravity.TOP
                    guideLayoutParams.setMargins(x, resultY, 0, 0)
                    bind.itemGuidLl.layoutParams = guideLayoutParams
                    bind.itemGuidLl.gravity = Gravity.CENTER_HORIZONTAL;
                    bind.topTv.gravity = Gravity.CENTER;
                    bind.root.invalidate();
                    resultX = x;
                }
                GuideTyep.BODY_MEASURE.name -> {
                    val guideLayoutParams =
                        bind.itemGuidLl.layoutParams as FrameLayout.LayoutParams
                    guideLayoutParams.gravity = Gravity.END or Gravity.TOP;
                    guideLayoutParams.setMargins(0, 0, ViewUtil.dip2px(context, 48f), 0)
                    bind.itemGuidLl.layoutParams = guideLayoutParams
                    bind.itemGuidLl.gravity = Gravity.END;
                    bind.bottumTv.gravity = Gravity.END;
                }
                // The food steps turn topTv into a padded bubble with a triangle image offset
                // 25dp. They are anchored bottom-start at the target's x, 80dp above the bottom.
                // Only x comes from the target.
                GuideTyep.FOOD_BREAKFAST.name -> {
                    val guideLayoutParams =
                        bind.itemGuidLl.layoutParams as FrameLayout.LayoutParams
                    bind.topTv.setBackgroundResource(R.drawable.hint_bubble_bk);
                    bind.topTv.setPadding(
                        ViewUtil.dip2px(context, 14f),
                        ViewUtil.dip2px(context, 6f),
                        ViewUtil.dip2px(context, 14f),
                        ViewUtil.dip2px(context, 6f)
                    );
                    guideLayoutParams.gravity = Gravity.START or Gravity.BOTTOM;
                    guideLayoutParams.setMargins(
                        x,
                        0,
                        0, ViewUtil.dip2px(context, 80f)
                    )
                    bind.topIv.setImageResource(R.mipmap.hint_trangle)
                    bind.topIv.setPadding(ViewUtil.dip2px(context, 25f), 0, 0, 0)
                    bind.itemGuidLl.layoutParams = guideLayoutParams
                    bind.itemGuidLl.gravity = Gravity.START;
                    bind.bottumTv.gravity = Gravity.END;
                }
                GuideTyep.FOOD_LUNCH.name -> {
                    val guideLayoutParams =
                        bind.itemGuidLl.layoutParams as FrameLayout.LayoutParams
                    bind.topTv.setBackgroundResource(R.drawable.hint_bubble_bk);
                    bind.topTv.setPadding(
                        ViewUtil.dip2px(context, 14f),
                        ViewUtil.dip2px(context, 6f),
                        ViewUtil.dip2px(context, 14f),
                        ViewUtil.dip2px(context, 6f)
                    );
                    guideLayoutParams.gravity = Gravity.START or Gravity.BOTTOM;
                    guideLayoutParams.setMargins(
                        x,
                        0,
                        0, ViewUtil.dip2px(context, 80f)
                    )
                    bind.topIv.setImageResource(R.mipmap.hint_trangle)
                    bind.topIv.setPadding(ViewUtil.dip2px(context, 25f), 0, 0, 0)
                    bind.itemGuidLl.layoutParams = guideLayoutParams
                    bind.itemGuidLl.gravity = Gravity.START;
                    bind.bottumTv.gravity = Gravity.END;
                }
                GuideTyep.FOOD_DINNER.name -> {
                    val guideLayoutParams =
                        bind.itemGuidLl.layoutParams as FrameLayout.LayoutParams
                    bind.topTv.setBackgroundResource(R.drawable.hint_bubble_bk);
                    bind.topTv.setPadding(
                        ViewUtil.dip2px(context, 14f),
                        ViewUtil.dip2px(context, 6f),
                        ViewUtil.dip2px(context, 14f),
                        ViewUtil.dip2px(context, 6f)
                    );
                    guideLayoutParams.gravity = Gravity.START or Gravity.BOTTOM;
                    guideLayoutParams.setMargins(
                        x,
                        0,
                        0, ViewUtil.dip2px(context, 80f)
                    )
                    bind.topIv.setImageResource(R.mipmap.hint_trangle)
                    bind.topIv.setPadding(ViewUtil.dip2px(context, 25f), 0, 0, 0)
                    bind.itemGuidLl.layoutParams = guideLayoutParams
                    bind.itemGuidLl.gravity = Gravity.START;
                    bind.bottumTv.gravity = Gravity.END;
                }
                GuideTyep.FOOD_SNACKS.name -> {
                    val guideLayoutParams =
                        bind.itemGuidLl.layoutParams as FrameLayout.LayoutParams
                    bind.topTv.setBackgroundResource(R.drawable.hint_bubble_bk);
                    bind.topTv.setPadding(
                        ViewUtil.dip2px(context, 14f),
                        ViewUtil.dip2px(context, 6f),
                        ViewUtil.dip2px(context, 14f),
                        ViewUtil.dip2px(context, 6f)
                    );
                    guideLayoutParams.gravity = Gravity.START or Gravity.BOTTOM;
                    guideLayoutParams.setMargins(
                        x,
                        0,
                        0, ViewUtil.dip2px(context, 80f)
                    )
                    bind.topIv.setImageResource(R.mipmap.hint_trangle)
                    bind.topIv.setPadding(ViewUtil.dip2px(context, 25f), 0, 0, 0)
                    bind.itemGuidLl.layoutParams = guideLayoutParams
                    bind.itemGuidLl.gravity = Gravity.START;
                    bind.bottumTv.gravity = Gravity.END;
                }
                // CARD_MANAGER is fixed at top-end with 15dp top and 40dp end margins, whatever
                // the target's position.
                GuideTyep.CARD_MANAGER.name -> {
                    val guideLayoutParams =
                        bind.itemGuidLl.layoutParams as FrameLayout.LayoutParams
                    guideLayoutParams.gravity = Gravity.END or Gravity.TOP;
                    guideLayoutParams.setMargins(
                        0,
                        ViewUtil.dip2px(context, 15f),
                        ViewUtil.dip2px(context, 40f),
                        0
                    )
                    bind.itemGuidLl.layoutParams = guideLayoutParams
                    bind.itemGuidLl.gravity = Gravity.END;
                    bind.bottumTv.gravity = Gravity.END;
                }
            }
            LogUtil.i(TAG, "%%%%resultX:$resultX")
            LogUtil.i(TAG, "%%%%resultY:$resultY")
            // The tags change only when the runnable runs. A click before that still reports the
            // previous step to saveAndToNextStep.
            bind.itemGuidLl.tag = guideTyep
            bind.jumpToNextTv.tag = guideTyep
        })
    }

    /**
     * Sends the constructor's step to the listener so the host can start the first step. It does
     * nothing when no listener is set.
     */
    fun onInitNextView() {
        if (onNextViewListener != null) {
            onNextViewListener!!.onNextView(type)
        }
    }

    /**
     * The value received can be a step name, null (flows 1, 2, 3, other ids, or a finished food
     * flow) or whatever PrefsUtil returns for the main flow.
     */
    interface OnNextViewListener {
        fun onNextView(guideTyep: String?)
    }

    /**
     * Compares by reference, so only the two bound views react. The listener is called even when
     * saveAndToNextStep has already dismissed and returned null.
     */
    override fun onClick(v: View) {
        if (v === bind.itemGuidLl || v === bind.jumpToNextTv) {
            val guideType = v.tag as String
            val nextStep = saveAndToNextStep(guideType);
            if (null != onNextViewListener) {
                onNextViewListener!!.onNextView(nextStep)
            }
        }
    }

    /**
     * Constant names serve as string keys. They are compared with guideTyep and saved through
     * PrefsUtil, so renaming one changes which saved steps match.
     */
    enum class GuideTyep {
        USER_INFO,
        CARD_MANAGER,
        ADD_DEVICE,
        WEIGHT_HISTORY,
        WEIGHT_MSG,
        WEIGHT_REAND,
        WEIGHT_RECODE_SET,
        UNIT_SET,
        BODY_MEASURE,
        FOOD_BREAKFAST,
        FOOD_LUNCH,
        FOOD_DINNER,
        FOOD_SNACKS
    }


    /**
     * Saves progress for flowId and returns the step to show next, or null when the flow ends or
     * has no next step.
     */
    private fun saveAndToNextStep(lastStep: String): String? {
        when (flowId) {
            // Flow 1 has one step: it saves its done flag and dismisses on the first click.
            1 -> {
                PrefsUtil.getInstance(context).setMainGuideRecodeStpe(true)
                dismiss()
            }
            0 -> {
                // Main chain: USER_INFO, CARD_MANAGER, ADD_DEVICE, WEIGHT_HISTORY, WEIGHT_MSG,
                // WEIGHT_REAND, then an empty string. Any unknown step starts again at USER_INFO.
                val next = when(lastStep){
                    GuideTyep.USER_INFO.name->{
                        GuideTyep.CARD_MANAGER.name
                    }
                    GuideTyep.CARD_MANAGER.name->{
                        GuideTyep.ADD_DEVICE.name
                    }
                    GuideTyep.ADD_DEVICE.name->{
                        // When curCardCheck reports the WEIGHT_STATUS card as false, the dialog is
                        // dismissed. WEIGHT_HISTORY is still saved and returned, so the listener
                        // is still called with it.
                        val weightCradIsShow =
                            MainPageCardManager().curCardCheck(context, CardType.WEIGHT_STATUS)
                        LogUtil.i(TAG, "weightCradIsShow : $weightCradIsShow");
                        if (!weightCradIsShow) {
                            dismiss()
                        }
                        GuideTyep.WEIGHT_HISTORY.name
                    }
                    GuideTyep.WEIGHT_HISTORY.name -> {
                        val weightCradIsShow =
                            MainPageCardManager().curCardCheck(context, CardType.WEIGHT_STATUS)
                        if (!weightCradIsShow) {
                            dismiss()
                        }
                        GuideTyep.WEIGHT_MSG.name
                    }
                    GuideTyep.WEIGHT_MSG.name -> {
                        // This step checks CardType.WEIGHT_TREND instead of WEIGHT_STATUS before
                        // moving to WEIGHT_REAND, with the same dismiss-but-still-return behavior.
                        val weightCradIsShow =
                            MainPageCardManager().curCardCheck(context, CardType.WEIGHT_TREND)
                        if (!weightCradIsShow) {
                            dismiss()
                        }
                        GuideTyep.WEIGHT_REAND.name
                    }
                    GuideTyep.WEIGHT_REAND.name -> {
                        // Last main step: it saves the trend flag, dismisses and saves an empty
                        // string as the current step.
                        PrefsUtil.getInstance(context).setMainGuideTreadStpe(true);
                        dismiss()
                        ""
                    }
                    else -> {
                        GuideTyep.USER_INFO.name
                    }
                }
                // Saves the next step, then returns the value read back from PrefsUtil rather than
                // next itself.
                PrefsUtil.getInstance(context).setMainGuideStpe(next)
                return PrefsUtil.getInstance(context).getMainGuideStpe();
            }

            // Flows 2 and 3 work like flow 1, each with its own done flag.
            2 ->{
                PrefsUtil.getInstance(context).setUnitSetGuideRecordStpe(true);
                dismiss()
            }

            3 ->{
                PrefsUtil.getInstance(context).setBodyCircumSettingGuideDone(true)
                dismiss()
            }

            4 ->{
                // Food chain: FOOD_BREAKFAST, FOOD_LUNCH, FOOD_DINNER, then FOOD_SNACKS, which
                // maps to itself. Any other step starts at FOOD_BREAKFAST.
                val next = when(lastStep){
                    GuideTyep.FOOD_BREAKFAST.name -> {
                        GuideTyep.FOOD_LUNCH.name
                    };
                    GuideTyep.FOOD_LUNCH.name->{
                        GuideTyep.FOOD_DINNER.name;
                    };
                    GuideTyep.FOOD_DINNER.name->{
                        GuideTyep.FOOD_SNACKS.name;
                    };
                    GuideTyep.FOOD_SNACKS.name->{
                        GuideTyep.FOOD_SNACKS.name;
                    }
                    else -> {
                        GuideTyep.FOOD_BREAKFAST.name;
                    }
                }

                PrefsUtil.getInstance(context).setFoodGuideStep(next);

                val foodGuideStep = PrefsUtil.getInstance(context).getFoodGuideStep();

                // The food flow ends only when the click came from FOOD_SNACKS and the saved step
                // is FOOD_SNACKS. A click on FOOD_DINNER saves FOOD_SNACKS but returns it, so the
                // snacks hint is still shown once.
                if(foodGuideStep!!.equals(GuideTyep.FOOD_SNACKS.name) && lastStep.equals(GuideTyep.FOOD_SNACKS.name)){
                    PrefsUtil.getInstance(context).setFoodGuideRecordStep(true);
                    dismiss();
                }else{
                    return foodGuideStep;
                }
            }
            else -> dismiss()
        }
        // Reached by flows 1, 2 and 3, unknown flow ids and a finished food flow. Flows 0 and 4
        // otherwise return inside their branches.
        return null;
    }
}
