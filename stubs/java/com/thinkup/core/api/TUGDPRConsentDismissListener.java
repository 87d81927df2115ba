/*
 * Stand-in for the ThinkUp ad SDK, which no registry serves: only the members this app calls. Told when the consent dialog closes.
 */
package com.thinkup.core.api;

public interface TUGDPRConsentDismissListener {

    void onDismiss(ConsentDismissInfo consentDismissInfo);

    /** How the dialog closed. */
    class ConsentDismissInfo {

        private final boolean shown;

        ConsentDismissInfo(boolean shown) {
            this.shown = shown;
        }

        @Override
        public String toString() {
            return "ConsentDismissInfo{shown=" + shown + "}";
        }
    }
}
