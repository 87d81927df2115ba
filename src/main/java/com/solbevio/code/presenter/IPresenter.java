package com.solbevio.code.presenter;

/**
 * Page lifecycle callbacks forwarded by Presenter from the owner's Lifecycle.
 */
public interface IPresenter {
    void onCreate();

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();
}
