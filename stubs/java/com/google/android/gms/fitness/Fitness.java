/*
 * Stand-in for Google Fit (play-services-fitness), which no registry serves: only the members this
 * app calls. Entry point handing out the history and config clients for an account.
 */
package com.google.android.gms.fitness;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public final class Fitness {

    private Fitness() {
    }

    public static HistoryClient getHistoryClient(Context context, GoogleSignInAccount account) {
        if (context == null) {
            throw new NullPointerException("context");
        }
        return new HistoryClient(account);
    }

    public static ConfigClient getConfigClient(Context context, GoogleSignInAccount account) {
        if (context == null) {
            throw new NullPointerException("context");
        }
        return new ConfigClient();
    }
}
