package com.solbevio.code.ad;

import android.app.Activity;
import android.content.Context;

/**
 * Privacy (GDPR) consent for the ads. The app offers a "privacy options" entry in the settings only
 * when a consent platform says the user must be able to change consent, and then shows that
 * platform's form.
 * This build ships no consent platform (the ad SDKs are stand-ins that never load an ad), so no
 * consent is gathered, privacy options are never required, and asking for the form reports a
 * FormError through the listener.
 */
public class GoogleMobileAdsConsentManager {

    private static GoogleMobileAdsConsentManager instance;

    private GoogleMobileAdsConsentManager() {
    }

    /**
     * The one manager of the app; context is not kept (there is no platform to hand it to).
     */
    public static synchronized GoogleMobileAdsConsentManager getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleMobileAdsConsentManager();
        }
        return instance;
    }

    /**
     * Whether the settings must offer the privacy options entry: only when a consent platform
     * gathered a consent that needs it, which never happens without one.
     */
    public boolean isPrivacyOptionsRequired() {
        return false;
    }

    /**
     * Shows the privacy options form; listener gets null once the form is closed, or the error
     * that kept it from showing.
     */
    public void showPrivacyOptionsForm(Activity activity, OnConsentFormDismissedListener listener) {
        if (listener == null) {
            return;
        }
        listener.onConsentFormDismissed(new FormError("No privacy options form: no consent platform in this build"));
    }

    public interface OnConsentFormDismissedListener {
        /**
         * formError is null when the form was shown and closed.
         */
        void onConsentFormDismissed(FormError formError);
    }

    public static class FormError {
        private final String message;

        public FormError(String message) {
            this.message = message;
        }

        public String getMessage() {
            return message;
        }
    }
}
