/*
 * Shows a wearable dashboard: a header card for the bound device and its connection state,
 * followed by metric cards whose set and order come from WearableDataEngine index beans. onCreate
 * inflates the layout, gets the view model, builds the cards, subscribes to the view-model
 * streams, then launches a BLE permission check whose OK result starts a connection attempt. Card
 * bindings live in CardHolder, so every observer writes fresh data into whichever card binding is
 * current. initCards rebuilds the cards on creation, on some resumes and on each index-change bus
 * event. Sharing builds a separate offscreen layout with copies of the cards, user info and a QR
 * code, renders it to a bitmap and shows a preview dialog.
 */
package com.solbevio.wearable.activity;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.solbevio.code.baseactivity.SimpleActivity;
import com.solbevio.code.engine.DataEngine;
import com.solbevio.code.msgline.LiveDataBus;
import com.solbevio.code.util.LanguageUIUtil;
import com.solbevio.code.util.PrefsUtil;
import com.solbevio.code.util.QRCodeUtil;
import com.solbevio.code.util.ScreenUtils;
import com.solbevio.code.util.ShareUtils;
import com.solbevio.code.util.ShareUtils2;
import com.solbevio.code.util.ViewUtil;
import com.solbevio.mode.RoleInfo;
import com.solbevio.view.dialog.LoadDialog;
import com.solbevio.view.dialog.SharePreviewDialog;
import com.solbevio.wearable.R;
import com.solbevio.wearable.connection.WearableConnectionState;
import com.solbevio.wearable.databinding.BloodOxCardBinding;
import com.solbevio.wearable.databinding.BloodPressureCardBinding;
import com.solbevio.wearable.databinding.BloodSugarCardBinding;
import com.solbevio.wearable.databinding.CaloriesCardBinding;
import com.solbevio.wearable.databinding.HeartRateCardBinding;
import com.solbevio.wearable.databinding.SleepCardBinding;
import com.solbevio.wearable.databinding.SportCardBinding;
import com.solbevio.wearable.databinding.StepCardBinding;
import com.solbevio.wearable.databinding.WearableMainActivityBinding;
import com.solbevio.wearable.databinding.WearableMainCardBinding;
import com.solbevio.wearable.databinding.WearableMainShareBinding;
import com.solbevio.wearable.databinding.WeekReportCardBinding;
import com.solbevio.wearable.dataengine.WearableDataEngine;
import com.solbevio.wearable.model.WearableIndexBean;
import com.solbevio.wearable.utils.CardInfoBindUtils;
import com.solbevio.wearable.viewmodel.WearableMainViewModel;
import com.example.lib_skin.SkinManager;

import java.io.File;
import java.io.IOException;
import java.util.Date;

public class WearableMainActivity extends SimpleActivity {
    /**
     * Matches the result of the permission-detection activity in onActivityResult; any other
     * request code is ignored there.
     */
    private static final int BLE_PERMISSION_CHECK_REQUEST_CODE = 101;

    private WearableMainActivityBinding mBinding;

    private WearableMainViewModel mViewModel;
    /**
     * Created eagerly so observers and updateViews always have a holder to read. Its fields start
     * null and are set only when initCards inflates a card of that type.
     */
    private CardHolder mCardHolder = new CardHolder();
    private int mThemeColor;
    /**
     * The one running rotation animator for the connecting icon, or null when idle. Both start and
     * stop cancel any existing instance first, so at most one runs.
     */
    private ValueAnimator mConnectionAnim;
    /**
     * Static launcher; a null activity is ignored and nothing starts.
     */
    public static void toWearableMainActivity(Activity activity) {
        if(null != activity){
            Intent intent = new Intent(activity, WearableMainActivity.class);
            activity.startActivity(intent);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A reload is requested on every resume. New values then reach the cards through the
        // observers registered in observeModels.
        mViewModel.reLoadData();
        // Views are rebuilt only when the engine reports this is not the first click of the week.
        // On first launch this can follow the initViews call already made in onCreate.
        if(!WearableDataEngine.getInstance(this).isThisWeekFirstClick()){
            initViews();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent, and its root becomes the whole content view.
        mBinding = WearableMainActivityBinding.inflate(LayoutInflater.from(this), null, false);
        setContentView(mBinding.getRoot());
        ScreenUtils.setupStatusBarStub(this, R.id.status_bar_stub);

        // Scoped to this activity through ViewModelProvider, so the same model instance outlives
        // configuration changes.
        mViewModel = new ViewModelProvider(this).get(WearableMainViewModel.class);

        // initViews must run before observeModels, because every observer writes into card
        // bindings that initCards creates; otherwise those bindings would still be null when data
        // arrives.
        initViews();
        observeModels();
        // The permission check is launched on every creation of this activity, not only when no
        // device is bound.
        blePermissionCheck();

    }

    private void blePermissionCheck() {
            Intent intent = new Intent();
            // The target is named by a class-name string rather than a class reference and is
            // resolved at runtime inside this package. If no such activity exists,
            // startActivityForResult throws ActivityNotFoundException.
            intent.setClassName(getPackageName(), "com.solbevio.btcontrol.new_device.activity.CommonBlePermissionDetectionActivity");
            startActivityForResult(intent, BLE_PERMISSION_CHECK_REQUEST_CODE);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A connection is attempted only when this request returns RESULT_OK; cancel or any other
        // result leaves the wearable untouched.
        if (requestCode == BLE_PERMISSION_CHECK_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            mViewModel.toConnectWearable();
        }
    }

    private void observeModels() {
        // Connection-state changes update the header card and start or stop the spinner.
        mViewModel.observeWearableConnections(this, new Observer<WearableConnectionState>() {
            @Override
            public void onChanged(WearableConnectionState wearableConnectionState) {
                updateWearableState(wearableConnectionState);
            }
        });
        mViewModel.observeWearableMainData(this, new Observer<WearableMainViewModel.WearableMainData>() {
            @Override
            public void onChanged(WearableMainViewModel.WearableMainData wearableMainData) {
                // The header's connection display is refreshed with the latest state too, so the
                // disconnect view and spinner stay in step with getBoundWearable after main data
                // changes.
                updateWearableState(mViewModel.getWearableConnectionState());
                CardInfoBindUtils.bindWearableMainCardInfo(WearableMainActivity.this, mCardHolder.wearableMainCardBinding, wearableMainData);
            }
        });

        // Each metric observer reads its mCardHolder field when the event fires, so after
        // initCards replaces a binding, later updates reach the new card.
        mViewModel.observeHeartData(this, new Observer<WearableMainViewModel.HeartData>() {
            @Override
            public void onChanged(WearableMainViewModel.HeartData heartData) {
                CardInfoBindUtils.bindHeartRateData(WearableMainActivity.this, mCardHolder.heartRateCardBinding, heartData);
            }
        });

        mViewModel.observeSleepData(this, new Observer<WearableMainViewModel.SleepQualityData>() {
            @Override
            public void onChanged(WearableMainViewModel.SleepQualityData sleepQualityData) {
                CardInfoBindUtils.bindSleepData(WearableMainActivity.this, mCardHolder.sleepCardBinding, sleepQualityData);
            }
        });

        mViewModel.observeSportData(this, new Observer<WearableMainViewModel.SportData>() {
            @Override
            public void onChanged(WearableMainViewModel.SportData sportData) {
                CardInfoBindUtils.bindSportData(WearableMainActivity.this, mCardHolder.sportCardBinding, sportData);
            }
        });

        mViewModel.observeStepData(this, new Observer<WearableMainViewModel.StepData>() {
            @Override
            public void onChanged(WearableMainViewModel.StepData stepData) {
                CardInfoBindUtils.bindStepData(WearableMainActivity.this, mCardHolder.stepCardBinding, stepData);
            }
        });

        mViewModel.observeCaloriesData(this, new Observer<WearableMainViewModel.CaloriesData>() {
            @Override
            public void onChanged(WearableMainViewModel.CaloriesData caloriesData) {
                CardInfoBindUtils.bindCaloriesData(WearableMainActivity.this, mCardHolder.caloriesCardBinding, caloriesData);
            }
        });
        mViewModel.observeBloodOxData(this, new Observer<WearableMainViewModel.BloodOxData>() {
            @Override
            public void onChanged(WearableMainViewModel.BloodOxData bloodOxData) {
                CardInfoBindUtils.bindBloodOxData(WearableMainActivity.this, mCardHolder.bloodOxCardBinding, bloodOxData);
            }
        });
        mViewModel.observeBloodSugarData(this, new Observer<WearableMainViewModel.BloodSugarData>() {
            @Override
            public void onChanged(WearableMainViewModel.BloodSugarData bloodSugarData) {
                CardInfoBindUtils.bindBloodSugarData(WearableMainActivity.this, mCardHolder.bloodSugarCardBinding, bloodSugarData);
            }
        });
        mViewModel.observeBloodPressureData(this, new Observer<WearableMainViewModel.BloodPressureData>() {
            @Override
            public void onChanged(WearableMainViewModel.BloodPressureData bloodPressureData) {
                CardInfoBindUtils.bindBloodPressureData(WearableMainActivity.this, mCardHolder.bloodPressureCardBinding, bloodPressureData);
            }
        });
    }

    /**
     * Three outcomes. With no bound wearable, the disconnect view opens the search flow and the
     * spinner stops. With a bound, connected wearable, the spinner stops. With a bound wearable
     * whose state is null or not connected, the spinner runs.
     */
    private void updateWearableState(WearableConnectionState wearableConnectionState) {
        // The more-arrow is hidden on every update, whatever the state.
        mCardHolder.wearableMainCardBinding.moreArrowIcon.setVisibility(View.GONE);
        CardInfoBindUtils.bindWearableMainCardConnectionState(this, mCardHolder.wearableMainCardBinding, wearableConnectionState,
                mViewModel.getBoundWearable());
        if (mViewModel.getBoundWearable() == null) {
            // Re-set on each update while unbound; a view keeps only one click listener, so the
            // previous one is replaced, not added to.
            mCardHolder.wearableMainCardBinding.disconnectView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Go through the BLE permission check, then on to the search page
                    Intent targetIntent = new Intent(WearableMainActivity.this, WearableSearchActivity.class);
                    Intent intent = new Intent();
                    intent.setClassName(WearableMainActivity.this,
                            "com.solbevio.btcontrol.new_device.activity.CommonBlePermissionDetectionActivity");
                    // Started with startActivity, not for a result, so unlike blePermissionCheck
                    // nothing here reacts when that screen returns.
                    intent.putExtra("source", 0);
                    intent.putExtra("targetIntent", targetIntent);
                    startActivity(intent);
                }
            });
            stopConnectionAnim();
        } else if (wearableConnectionState != null && wearableConnectionState.isConnected()) {
            stopConnectionAnim();
        } else {
            // Restarts from zero on each disconnected update, because startConnectionAnim cancels
            // any running animator before creating a new one.
            startConnectionAnim();
        }
    }

    private void startConnectionAnim() {
        if (mConnectionAnim != null) {
            mConnectionAnim.cancel();
            mConnectionAnim = null;
        }
        // Runs 0 to 360 degrees once per 1000 ms and repeats forever from 0. With ValueAnimator's
        // default accelerate-decelerate interpolator, each turn eases in and out.
        mConnectionAnim = ValueAnimator.ofFloat(0f, 360f);
        mConnectionAnim.setDuration(1000);
        mConnectionAnim.setRepeatCount(ValueAnimator.INFINITE);
        mConnectionAnim.setRepeatMode(ValueAnimator.RESTART);
        mConnectionAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                // The binding is read on every frame, so after initCards swaps the header card the
                // rotation moves to the new icon.
                mCardHolder.wearableMainCardBinding.connectingIcon.setRotation(value);
            }
        });
        mConnectionAnim.start();
    }

    private void stopConnectionAnim() {
        if (mConnectionAnim != null) {
            mConnectionAnim.cancel();
            mConnectionAnim = null;
        }
    }

    @Override
    protected void onDestroy() {
        // The infinite animator is cancelled before super.onDestroy so it stops updating views of
        // a finished activity.
        stopConnectionAnim();
        super.onDestroy();
    }

    private void initViews() {
        mThemeColor = SkinManager.getInstance().getColor("main_color_blue");
        mBinding.backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mBinding.settingIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toSettings();
            }
        });
        mBinding.shareIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toShare();
            }
        });

        // For display languages whose code lacks "zh", the week and watch title views get a fixed
        // 60 dp width. Chinese languages keep the layout's own widths.
        String language = LanguageUIUtil.getInstance(this).getCurDisplayLanguage(this);
        if (!language.contains("zh")) {
            mBinding.weekTitleTv.getLayoutParams().width = ViewUtil.dip2px(this, 60);
            mBinding.watchTitleTv.getLayoutParams().width = ViewUtil.dip2px(this, 60);
        }

        // Opens the weekly report directly. Unlike the week-report card, it does not record the
        // open time in PrefsUtil.
        mBinding.weekLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    WeeklyReportActivity.toWeeklyReportActivity(WearableMainActivity.this);
            }
        });
        mBinding.watchLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WatchPanSettingActivity.Companion.toActivity(WearableMainActivity.this);
            }
        });


        initCards();
        // Each event on this bus key rebuilds all cards. The observer is bound to this activity's
        // lifecycle, so LiveData removes it on destroy.
        LiveDataBus.get().with("WEARABLE_INDEX_CHANGE_ACTION").observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                initCards();
            }
        });
    }

    /**
     * Clears the container, adds the header card first, then adds one card per index bean in the
     * engine's order. Each card type gets a click that opens its analysis screen.
     */
    private void initCards() {
        mBinding.cardContainer.removeAllViews();
        mCardHolder.wearableMainCardBinding = WearableMainCardBinding.inflate(LayoutInflater.from(this), null, false);
        View view = mCardHolder.wearableMainCardBinding.getRoot();
        mBinding.cardContainer.addView(view);
        setCardMargin(view);

        // Called with true here and with false in the share path. The card order on screen is
        // exactly the order of this list.
        for (WearableIndexBean bean : WearableDataEngine.getInstance(this).getWearableIndexBeans(true)) {
            switch (bean.getItemType()) {
                case WEEK_REPORT:
                    mCardHolder.weekReportCardBinding = WeekReportCardBinding.inflate(LayoutInflater.from(this), null, false);
                    view = mCardHolder.weekReportCardBinding.getRoot();
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Stores the open time in whole seconds: 12,345,678 ms divided by 1000
                            // gives 12,345, with the remainder dropped by integer division.
                            PrefsUtil.getInstance(WearableMainActivity.this)
                                    .setOpenWeekReportTime(new Date().getTime() / 1000);
                                WeeklyReportActivity.toWeeklyReportActivity(WearableMainActivity.this);
                        }
                    });
                    break;
                case WEARABLE_SPORT:
                    mCardHolder.sportCardBinding = SportCardBinding.inflate(LayoutInflater.from(this), null, false);
                    view = mCardHolder.sportCardBinding.getRoot();
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SportAnalysisActivity.toSportAnalysisActivity(WearableMainActivity.this);
                        }
                    });
                    break;
                case HEART:
                    mCardHolder.heartRateCardBinding = HeartRateCardBinding.inflate(LayoutInflater.from(this), null, false);
                    view = mCardHolder.heartRateCardBinding.getRoot();
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            HeartRateAnalysisActivity.toHeartRateAnalysisActivity(WearableMainActivity.this);
                        }
                    });
                    break;
                case SLEEP:
                    mCardHolder.sleepCardBinding = SleepCardBinding.inflate(LayoutInflater.from(this), null, false);
                    view = mCardHolder.sleepCardBinding.getRoot();
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SleepAnalysisActivity.toSleepAnalysisActivity(WearableMainActivity.this);
                        }
                    });
                    break;

                case STEP:
                    mCardHolder.stepCardBinding = StepCardBinding.inflate(LayoutInflater.from(this), null, false);
                    view = mCardHolder.stepCardBinding.getRoot();
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            StepAnalysisActivity.toStepAnalysisActivity(WearableMainActivity.this);

                        }
                    });
                    break;

                case CONSUME:
                    mCardHolder.caloriesCardBinding = CaloriesCardBinding.inflate(LayoutInflater.from(this), null, false);
                    view = mCardHolder.caloriesCardBinding.getRoot();
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            CaloriesAnalysisActivity.toCaloriesAnalysisActivity(WearableMainActivity.this);
                        }
                    });
                    break;
                case BLOOD_OXYGEN:
                    mCardHolder.bloodOxCardBinding = BloodOxCardBinding.inflate(LayoutInflater.from(this), null, false);
                    view = mCardHolder.bloodOxCardBinding.getRoot();
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            BloodOxAnalysisActivity.toBloodOxAnalysisActivity(WearableMainActivity.this);
                        }
                    });
                    break;
                case BLOOD_SUGAR:
                    mCardHolder.bloodSugarCardBinding = BloodSugarCardBinding.inflate(LayoutInflater.from(this), null, false);
                    view = mCardHolder.bloodSugarCardBinding.getRoot();
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            BloodSugarAnalysisActivity.toBloodSugarAnalysisActivity(WearableMainActivity.this);
                        }
                    });
                    break;
                case BLOOD_PRESSURE:
                    mCardHolder.bloodPressureCardBinding = BloodPressureCardBinding.inflate(LayoutInflater.from(this), null, false);
                    view = mCardHolder.bloodPressureCardBinding.getRoot();
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            BloodPressureAnalysisActivity.toBloodPressureAnalysisActivity(WearableMainActivity.this);
                        }
                    });
                    break;
                default:
                    view = null;
                    break;
            }
            mBinding.cardContainer.addView(view);
            // Called after addView, so the card's layout params are replaced with the top-margin
            // version set in setCardMargin.
            setCardMargin(view);
        }


        // Binds the current view-model snapshot at once, so new cards show data without waiting
        // for the next observer event.
        updateViews();

    }

    /**
     * Gives a card full width, content height and a 12 dp top gap; at a density of 3 that is about
     * 36 px. A null view is ignored.
     */
    private void setCardMargin(View view) {
        if (view != null) {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setMargins(0, ViewUtil.dip2px(this, 12), 0, 0);
            view.setLayoutParams(lp);
        }
    }

    /**
     * Pushes every getter's current value into its card. Any card type absent from the index list
     * gets whatever its holder field holds.
     */
    private void updateViews() {
        updateTitle();
        CardInfoBindUtils.bindWearableMainCardInfo(this, mCardHolder.wearableMainCardBinding, mViewModel.getWearableMainData());
        // The week-report card is filled from role info rather than a dedicated data getter.
        CardInfoBindUtils.bindWeeklyReportCardInfo(this, mCardHolder.weekReportCardBinding, mViewModel.getRoleInfo());
        CardInfoBindUtils.bindHeartRateData(this, mCardHolder.heartRateCardBinding, mViewModel.getHeartData());
        CardInfoBindUtils.bindSleepData(this, mCardHolder.sleepCardBinding, mViewModel.getSleepData());
        CardInfoBindUtils.bindSportData(this, mCardHolder.sportCardBinding, mViewModel.getSportData());
        CardInfoBindUtils.bindStepData(this, mCardHolder.stepCardBinding, mViewModel.getStepData());
        CardInfoBindUtils.bindCaloriesData(this, mCardHolder.caloriesCardBinding, mViewModel.getCaloriesData());
        CardInfoBindUtils.bindBloodOxData(this, mCardHolder.bloodOxCardBinding, mViewModel.getBloodOxData());
        CardInfoBindUtils.bindBloodSugarData(this, mCardHolder.bloodSugarCardBinding, mViewModel.getBloodSugarData());
        CardInfoBindUtils.bindBloodPressureData(this, mCardHolder.bloodPressureCardBinding, mViewModel.getBloodPressureData());
    }

    private void updateTitle() {
        RoleInfo info = mViewModel.getRoleInfo();
        // Shows the nickname, or an empty title when no role info is loaded.
        mBinding.titleTv.setText(info != null ? info.getNickname() : "");
    }

    /**
     * Shows a loading dialog, then builds an offscreen share layout with the user's name and
     * avatar, a skin header, a QR code and copies of the cards. It measures and lays that layout
     * out at screen size and hands the scroll view to ShareUtils to render. The dialog is
     * dismissed on both success and failure.
     */
    private void toShare() {
        final LoadDialog mDialog = LoadDialog.getShowDialog(this);
        mDialog.show();

        WearableMainShareBinding shareBinding = WearableMainShareBinding.inflate(LayoutInflater.from(this), null, false);

        RoleInfo roleInfo = mViewModel.getRoleInfo();
        shareBinding.userNameTv.setText(roleInfo != null ? roleInfo.getNickname() : "");
        // A failure while loading the avatar is caught here so the share image is still built.
        try {
            DataEngine.setUserLogV2(this, roleInfo != null ? roleInfo.getIcon_image_path() : "",
                    shareBinding.userIcon, roleInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        int color = SkinManager.getInstance().getColor("main_color_blue");
        shareBinding.userIcon.setBorderColor(color);
        shareBinding.userIcon.setBorderWidth(ViewUtil.dip2px(this, 2f));
        // Compares only the RGB bits, dropping alpha. For example, 0xFF649CFD & 0xFFFFFF gives
        // 0x649CFD, which selects the bundled mipmap; any other colour uses the skin drawable.
        if ((color & 0xffffff) == 0x649CFD) {
            shareBinding.skinTopView.setBackgroundResource(R.mipmap.default_top_bg);
        } else {
            shareBinding.skinTopView.setBackground(SkinManager.getInstance().getDrawable("new_set_center_top_bg"));
        }

        try {
            // Fixed file name in the cache dir, so each share overwrites the previous QR image.
            // getCanonicalPath can throw the IOException caught below.
            File bcImageFile = new File(this.getCacheDir(), "okok.png");
            String bcImage = bcImageFile.getCanonicalPath();
            //生成 二维码
            QRCodeUtil.createQRImage(ShareUtils2.SHARE_APP_LINK, 1200, 1200,
                    BitmapFactory.decodeResource(this.getResources(), R.mipmap.logo_v2), bcImage);
            // BitmapFactory.decodeFile returns null when the file can't be decoded, which leaves
            // the QR view with no image.
            shareBinding.appQrcodeImg.setImageBitmap(BitmapFactory.decodeFile(bcImage));
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Cards are added before measuring so the measured height includes them.
        addWearableCardToShare(shareBinding.cardContainer);

        int width = ScreenUtils.getScreenWidth(this);
        int height = ScreenUtils.getScreenHeight(this);
        // The share layout is never attached to a window, so it must be measured and laid out by
        // hand. Both specs are EXACTLY the screen size, and the root is laid out at its measured
        // size from the origin.
        shareBinding.getRoot().measure(
                View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        int actualHeight = shareBinding.getRoot().getMeasuredHeight();
        int actualWidth = shareBinding.getRoot().getMeasuredWidth();
        shareBinding.getRoot().layout(0, 0, actualWidth, actualHeight);
        // Both callback paths dismiss the loading dialog. On success, the preview dialog receives
        // the rendered image's path.
        ShareUtils.generateShareBitmapFromLayout(this, shareBinding.scrollView, new ShareUtils.BitmapGenCallback() {
            @Override
            public void onBitmapGot(String bitmapPath) {
                mDialog.dismiss();
                new SharePreviewDialog(WearableMainActivity.this, bitmapPath, 0).show();
            }

            @Override
            public void onFail() {
                mDialog.dismiss();
            }
        });
    }

    /**
     * Inflates with the container as parent but without attaching, so each card gets the
     * container's layout params before addView. A null container adds nothing.
     */
    private void addWearableCardToShare(LinearLayout cardContainer){
        if (cardContainer != null) {
            LayoutInflater inflater = LayoutInflater.from(this);
            WearableMainCardBinding wearableMainCardBinding = WearableMainCardBinding.inflate(inflater, cardContainer, false);
            // Passes null instead of the live connection state, together with the currently bound
            // wearable.
            CardInfoBindUtils.bindWearableMainCardConnectionState(
                    this, wearableMainCardBinding, null, mViewModel.getBoundWearable());
            
            CardInfoBindUtils.bindWearableMainCardInfo(this, wearableMainCardBinding, mViewModel.getWearableMainData());
            // The disconnect view, more option and battery icon are hidden in the shared image.
            wearableMainCardBinding.disconnectView.setVisibility(View.GONE);
            wearableMainCardBinding.optionMore.setVisibility(View.GONE);
			wearableMainCardBinding.batteryIcon.setVisibility(View.GONE);
            cardContainer.addView(wearableMainCardBinding.getRoot());

			//底部卡片，可自由选择
            for (WearableIndexBean bean : WearableDataEngine.getInstance(this).getWearableIndexBeans(false)) {
                // Reset on each bean; it stays null for types without a case here, such as
                // WEEK_REPORT, so those are skipped at the check below.
                View cardView = null;
                switch (bean.getItemType()) {
                    case WEARABLE_SPORT:
                        SportCardBinding sportCard = SportCardBinding.inflate(inflater, cardContainer, false);
                        CardInfoBindUtils.bindSportData(this, sportCard, mViewModel.getSportData());
                        cardView = sportCard.getRoot();
                        break;
                    case HEART:
                        HeartRateCardBinding heartRateCard = HeartRateCardBinding.inflate(inflater, cardContainer, false);
                        CardInfoBindUtils.bindHeartRateData(this, heartRateCard, mViewModel.getHeartData());
                        cardView = heartRateCard.getRoot();
                        break;
                    case SLEEP:
                        SleepCardBinding sleepCard = SleepCardBinding.inflate(inflater, cardContainer, false);
                        CardInfoBindUtils.bindSleepData(this, sleepCard, mViewModel.getSleepData());
                        cardView = sleepCard.getRoot();
                        break;

                    case STEP:
                        StepCardBinding stepCard = StepCardBinding.inflate(inflater, cardContainer, false);
                        CardInfoBindUtils.bindStepData(this, stepCard, mViewModel.getStepData());
                        cardView = stepCard.getRoot();
                        break;

                    case CONSUME:
                        CaloriesCardBinding caloriesCard = CaloriesCardBinding.inflate(inflater, cardContainer, false);
                        CardInfoBindUtils.bindCaloriesData(this, caloriesCard, mViewModel.getCaloriesData());
                        cardView = caloriesCard.getRoot();
                        break;
                    case BLOOD_OXYGEN:
                        BloodOxCardBinding bloodOxCardBinding = BloodOxCardBinding.inflate(inflater, cardContainer, false);
                        CardInfoBindUtils.bindBloodOxData(this, bloodOxCardBinding, mViewModel.getBloodOxData());
                        cardView = bloodOxCardBinding.getRoot();
                        break;
                    case BLOOD_SUGAR:
                        BloodSugarCardBinding bloodSugarCardBinding = BloodSugarCardBinding.inflate(inflater, cardContainer, false);
                        CardInfoBindUtils.bindBloodSugarData(this, bloodSugarCardBinding, mViewModel.getBloodSugarData());
                        cardView = bloodSugarCardBinding.getRoot();
                        break;
                    case BLOOD_PRESSURE:
                        BloodPressureCardBinding bloodPressureCardBinding = BloodPressureCardBinding.inflate(inflater, cardContainer, false);
                        CardInfoBindUtils.bindBloodPressureData(this, bloodPressureCardBinding, mViewModel.getBloodPressureData());
                        cardView = bloodPressureCardBinding.getRoot();
                        break;
                    default:
                        break;
                }
                if (cardView != null) {
                    cardContainer.addView(cardView);
                }
            }
        }
    }

    /**
     * Opens the wearable settings screen through the Kotlin companion launcher.
     */
    private void toSettings() {
        WearableSetActivity.Companion.toWearableSetActivity(this);
    }


    /**
     * Holds one binding per card type, so only one card of each type is tracked. If the index list
     * named a type twice, the later inflated card would replace the earlier one here, and only
     * that card would get observer updates.
     */
    static class CardHolder {
        WearableMainCardBinding wearableMainCardBinding;
        StepCardBinding stepCardBinding;
        CaloriesCardBinding caloriesCardBinding;
        HeartRateCardBinding heartRateCardBinding;
        SleepCardBinding sleepCardBinding;
        SportCardBinding sportCardBinding;
        WeekReportCardBinding weekReportCardBinding;
        BloodOxCardBinding bloodOxCardBinding;
        BloodSugarCardBinding bloodSugarCardBinding;
        BloodPressureCardBinding bloodPressureCardBinding;
    }
}
