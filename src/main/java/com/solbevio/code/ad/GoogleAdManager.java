/*
 * Decides whether the current role should see a banner and, if so, hands display to TopOnAdManager
 * using the water-page scenario. The manager is registered as a lifecycle observer of the
 * activity; when ads are skipped, the container is hidden instead.
 */
package com.solbevio.code.ad;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.solbevio.code.bean.AdManager;
import com.solbevio.code.presenter.Presenter;
import com.solbevio.code.util.LogUtil;
import com.solbevio.mode.RoleInfo;

public class GoogleAdManager {
    private static final String TAG = "GoogleAdManager";

    private View applovinAdView;

    private FrameLayout applovinAdViewContainer;

    private String applovinAdUnitId;

    private Context mCtx;

    private RoleInfo mRoleInfo;


    public GoogleAdManager(FrameLayout applovinAdViewContainer, String applovinAdUnitId, Context mCtx, RoleInfo mRoleInfo) {
        this.applovinAdViewContainer = applovinAdViewContainer;
        this.applovinAdUnitId = applovinAdUnitId;
        this.mCtx = mCtx;
        this.mRoleInfo = mRoleInfo;
    }

    public void checkAndLoadAd(FragmentActivity activity) {
        // Returns without touching the container when the context, container or role is missing,
        // so the container keeps whatever visibility it had.
        if (mCtx == null || applovinAdViewContainer == null || mRoleInfo == null) return;
        // A true result means ads are skipped for this role, which leads to the GONE branch.
        boolean skipAd = new AdManager().getAdConfig(mCtx, mRoleInfo, 2);
        LogUtil.i(TAG, "adConfig : " + skipAd);
        if (!skipAd) {

            // The callbacks are deliberately empty, so load failures, dismissals and rewards are
            // ignored on this screen.
            TopOnAdManager topOnAdManager = new TopOnAdManager(new TopOnAdManager.AdLoadResult() {
                @Override
                public void onLoadSuccess() {}
                @Override
                public void onLoadFail() {}
                @Override
                public void onAdDismiss() {}
                @Override
                public void onAdReward() {}
            });

            topOnAdManager.showBannerAd(activity,applovinAdViewContainer, TopOnAdManager.BannerAdType.DRINK_PAGE);

            // Wraps the manager in a Presenter so the activity's lifecycle events reach it; only
            // its onDestroy does any work.
            activity.getLifecycle().addObserver(new Presenter(topOnAdManager));
        } else {
            applovinAdViewContainer.setVisibility(View.GONE);
        }
    }

    public void destroyAdView() {
    }
}
