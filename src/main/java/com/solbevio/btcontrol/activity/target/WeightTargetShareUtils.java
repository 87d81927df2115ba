/*
 * Builds a shareable image of a user's weight goal. getShareBitMap inflates the share layout
 * off-screen and fills in the name, avatar, a QR code and the goal details. It then forces a
 * measure and layout at screen size and hands the ScrollView to
 * ShareUtils.generateShareBitmapFromLayout together with the callback. updateTargetInfo shows
 * either a completed-goal summary or an in-progress view, depending on whether the goal has an end
 * time. Failures loading the avatar or the QR code are printed and skipped, so the image is still
 * produced.
 */
package com.solbevio.btcontrol.activity.target;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.utils.QRCodeUtil;
import com.solbevio.btcontrol.utils.ShareUtils;
import com.solbevio.btcontrol.widget.WeightPlanProgressView;
import com.solbevio.code.engine.DataEngine;
import com.solbevio.code.goal.WeightGoalInfo;
import com.solbevio.code.goal.WeightTargetUtils;
import com.solbevio.code.util.ScreenUtils;
import com.solbevio.code.util.ShareUtils2;
import com.solbevio.code.util.StandardUtil;
import com.solbevio.code.util.TimeUtil;
import com.solbevio.code.view.CircleImageView;
import com.solbevio.mode.RoleInfo;
import com.solbevio.mode.WeightEntity;
import com.example.lib_skin.SkinManager;

import java.io.File;
import java.io.IOException;
import java.util.Date;

public class WeightTargetShareUtils {

    public static void getShareBitMap(Context context, RoleInfo roleInfo, WeightGoalInfo goalInfo, WeightEntity weightEntity, ShareUtils.BitmapGenCallback callback){
        // The view is inflated without a parent and never attached to a window, so it needs the
        // manual measure and layout below before it can be drawn.
        View shareView = LayoutInflater.from(context).inflate(R.layout.weight_target_share,null,false);
        // The background color comes from the current skin rather than from the layout.
        shareView.findViewById(R.id.bk_view).setBackgroundColor(SkinManager.getInstance().getColor("main_color_blue"));
        ScrollView scrollView = shareView.findViewById(R.id.root_view);
        TextView userNameTv = scrollView.findViewById(R.id.user_name_tv);
        CircleImageView userIcon = scrollView.findViewById(R.id.user_icon);
        ImageView qrCodeImg = scrollView.findViewById(R.id.app_qrcode_img);
        View progressView = scrollView.findViewById(R.id.target_progress_view);
        View completeView = scrollView.findViewById(R.id.target_complete_view);

        // A null roleInfo gives an empty name and an empty icon path. roleInfo itself is still
        // passed on to setUserLogV2.
        userNameTv.setText(roleInfo!=null?roleInfo.getNickname():"");
        // Any exception from loading the avatar is only printed, so the rest of the image is still
        // built.
        try {
            DataEngine.setUserLogV2(context, roleInfo!=null?roleInfo.getIcon_image_path():"", userIcon, roleInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // The QR code goes through a file in the app cache directory that is then read back
            // into the ImageView. Every call uses this same path.
            File file = new File(context.getCacheDir(), "okok.png");
            String canonicalPath = file.getCanonicalPath();
            // The app share link is encoded at 1200 by 1200 pixels, and the logo_v2 bitmap is
            // passed along with it.
            QRCodeUtil.createQRImage(ShareUtils2.SHARE_APP_LINK,1200,1200,
                    BitmapFactory.decodeResource(context.getResources(), R.mipmap.logo_v2),canonicalPath);
            // decodeFile returns null when the file cannot be decoded, which leaves the ImageView
            // empty.
            qrCodeImg.setImageBitmap(BitmapFactory.decodeFile(canonicalPath));
        } catch (IOException e) {
            e.printStackTrace();
        }

        updateTargetInfo(context,progressView,completeView,goalInfo,weightEntity);
        int screenWidth = ScreenUtils.getScreenWidth(context);
        int screenHeight = ScreenUtils.getScreenHeight(context);
        // Both dimensions are fixed to the screen with EXACTLY, so contentHeight here equals the
        // screen height, and the layout call sizes the view to one screen.
        scrollView.measure(View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(screenHeight, View.MeasureSpec.EXACTLY));
        int contentHeight = scrollView.getMeasuredHeight();
        scrollView.layout(0, 0, scrollView.getMeasuredWidth(), contentHeight);
        // This method returns nothing, so any bitmap reaches the caller only through callback.
        ShareUtils.generateShareBitmapFromLayout(context,scrollView,callback);
    }

    /**
     * Fills the goal part of the share view. A null goal hides both sections, a positive end time
     * shows the completed summary, and anything else shows the progress view.
     */
    private static void updateTargetInfo(Context context, View progressView, View completeView, WeightGoalInfo goalInfo, WeightEntity weightEntity) {
        if (goalInfo == null) {
            progressView.setVisibility(View.GONE);
            completeView.setVisibility(View.GONE);
            return;
        }
        long endTime = goalInfo.getEndTime();

        // An end time above zero marks the goal as finished. Zero or a negative value means it is
        // still in progress.
        if (endTime > 0) {
            //完成目标视图
            progressView.setVisibility(View.GONE);
            completeView.setVisibility(View.VISIBLE);

            TextView beforeValueTv = completeView.findViewById(R.id.before_value_tv);
            TextView afterValueTv = completeView.findViewById(R.id.after_value_tv);
            TextView goalValueTv = completeView.findViewById(R.id.goal_value_tv);
            TextView goalUnitTv = completeView.findViewById(R.id.goal_unit_tv);
            TextView planDaysTv = completeView.findViewById(R.id.plan_days_tv);
            TextView weightLoseValueTv = completeView.findViewById(R.id.weight_lose_value_tv);
            TextView weightLoseUnitTv = completeView.findViewById(R.id.weight_lose_unit_tv);
            TextView finishAvgWeightTv = completeView.findViewById(R.id.finish_avg_weight_tv);
            TextView finishInitWeightTv = completeView.findViewById(R.id.finish_init_weight_tv);
            TextView tvTv = completeView.findViewById(R.id.finish_target_weight_tv);
            TextView startDateTv = completeView.findViewById(R.id.finish_start_date_tv);
            TextView endDateTv = completeView.findViewById(R.id.finish_end_date_tv);
            // The user's weight unit label is resolved once here and appended to several of the
            // values below.
            String unit = context.getString(StandardUtil.getWeightExchangeUnit(context));
            beforeValueTv.setText(goalInfo != null ? StandardUtil.getWeightExchangeValue(context,goalInfo.getInitWeight(),"",(byte)1) : "--");
            afterValueTv.setText(goalInfo != null ? StandardUtil.getWeightExchangeValue(context,goalInfo.getEndWeight(),"",(byte)1) : "--");
            goalValueTv.setText(goalInfo != null ? StandardUtil.getWeightExchangeValue(context,goalInfo.getGoalWeight(), "",(byte)1) : "--");
            goalUnitTv.setText(context.getString(R.string.goal_unit,unit));
            //目标中的天数
            int daysOfTarget = WeightTargetUtils.calDaysOfTarget(goalInfo);
            planDaysTv.setText(String.valueOf(daysOfTarget));

            float weightLose = 0;
            if(goalInfo!=null){
                // This is the signed change from start to end. An end weight of 68 against a start
                // of 72 gives -4, which is shown as 4 with the lose-weight label, while zero
                // counts as a gain.
                weightLose = goalInfo.getEndWeight() - goalInfo.getInitWeight();
            }
            weightLoseValueTv.setText(WeightTargetUtils.getWeightChangeValueAbs(context,weightLose));
            weightLoseUnitTv.setText(weightLose >= 0 ? R.string.gain_weight : R.string.lose_weight);

            // This is the average change per day, and with zero days the whole change is shown.
            // For example, -4 over 20 days gives -0.2.
            float avgWeightChange = daysOfTarget > 0 ? weightLose / daysOfTarget : weightLose;
            finishAvgWeightTv.setText(WeightTargetUtils.getWeightChangeValueStr(context,avgWeightChange));
            finishInitWeightTv.setText(goalInfo != null ? StandardUtil.getWeightExchangeValue(context, goalInfo.getInitWeight(), "",(byte)1) + unit : "--");
            tvTv.setText(goalInfo != null ? StandardUtil.getWeightExchangeValue(context, goalInfo.getGoalWeight(), "",(byte)1) + unit : "--");
            // Start and end dates are formatted from the goal's millisecond timestamps using
            // TIME_FORMAT3.
            startDateTv.setText(goalInfo != null ? TimeUtil.formatDateTime(new Date(goalInfo.getStartTime()),TimeUtil.TIME_FORMAT3) : "--");
            endDateTv.setText(goalInfo != null ? TimeUtil.formatDateTime(new Date(goalInfo.getEndTime()),TimeUtil.TIME_FORMAT3) : "--");

        } else {
            //进度视图
            progressView.setVisibility(View.VISIBLE);
            completeView.setVisibility(View.GONE);
            TextView completeTargetBt = progressView.findViewById(R.id.complete_target_bt);
            TextView goalPercentValueTv = progressView.findViewById(R.id.goal_percent_value_tv);
            TextView barStartWeightTv = progressView.findViewById(R.id.bar_start_weight_tv);
            TextView barEndWeightTv = progressView.findViewById(R.id.bar_end_weight_tv);
            WeightPlanProgressView goalProgressBar = progressView.findViewById(R.id.goal_progress_bar);
            TextView initWeightTv = progressView.findViewById(R.id.init_weight_tv);
            TextView startDateTv = progressView.findViewById(R.id.start_date_tv);
            TextView currentWeightTv = progressView.findViewById(R.id.current_weight_tv);
            TextView tvTv = progressView.findViewById(R.id.target_tv);
            TextView changeTv = progressView.findViewById(R.id.change_tv);
            TextView targetOffsetTv = progressView.findViewById(R.id.target_offset_tv);
            ImageView targetOffsetIcon = progressView.findViewById(R.id.target_offset_icon);

            String unit = context.getString(StandardUtil.getWeightExchangeUnit(context));

            //目标进度
            int targetProcess = (int) WeightTargetUtils.calTargetProcess(goalInfo, weightEntity);
            goalPercentValueTv.setText(String.valueOf(targetProcess));
            barStartWeightTv.setText(goalInfo != null ? StandardUtil.getWeightExchangeValue(context, goalInfo.getInitWeight(), "",(byte)1) + unit : "--");
            barEndWeightTv.setText(goalInfo != null ? StandardUtil.getWeightExchangeValue(context, goalInfo.getGoalWeight(), "",(byte)1) + unit : "--");
            //进度条
            goalProgressBar.setPercent(targetProcess);

            initWeightTv.setText(goalInfo != null ? StandardUtil.getWeightExchangeValue(context, goalInfo.getInitWeight(), "",(byte)1) + unit : "--");
            startDateTv.setText(goalInfo != null ? TimeUtil.formatDateTime(new Date(goalInfo.getStartTime()),TimeUtil.TIME_FORMAT3) : "--");
            // The current weight is converted using the measurement's own scale weight and scale
            // property, rather than the fixed arguments used for the goal weights.
            currentWeightTv.setText(weightEntity != null ? StandardUtil.getWeightExchangeValue(context
                    , weightEntity.getWeight(), weightEntity.getScaleWeight(), weightEntity.getScaleProperty()) + unit : "--");
            tvTv.setText(goalInfo != null ? StandardUtil.getWeightExchangeValue(context, goalInfo.getGoalWeight(), "",(byte)1) + unit : "--");
            //已减重
            changeTv.setText(WeightTargetUtils.getWeightChangeValueStr(context,goalInfo != null && weightEntity != null ? weightEntity.getWeight() - goalInfo.getInitWeight() : 0));
            //距目标
            float cet =  (goalInfo != null && weightEntity != null ? goalInfo.getGoalWeight() - weightEntity.getWeight() : 0);
            targetOffsetTv.setText(WeightTargetUtils.getWeightChangeValueStr(context,cet));
            //距目标 ICON
            targetOffsetIcon.setImageResource(cet > 0 ? R.mipmap.target_up : R.mipmap.target_lose);

            //完成减肥目标
            if(completeTargetBt!=null){
                completeTargetBt.setVisibility(targetProcess >= 100 ? View.VISIBLE : View.GONE);
            }

        }
    }

}
