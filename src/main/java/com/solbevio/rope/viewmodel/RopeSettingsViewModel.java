/*
 * Holds no state or logic; it only hands the application to AndroidViewModel.
 */
package com.solbevio.rope.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

public class RopeSettingsViewModel extends AndroidViewModel {

    public RopeSettingsViewModel(@NonNull Application application) {
        super(application);
    }
}
