/*
 * Exposes the circumference parameter ordering to the settings screen by forwarding reads and
 * writes to the BodyCircumferenceDataEngine singleton, fetched with the application context. It
 * holds no state of its own, so every call reaches the engine.
 */
package com.solbevio.btcontrol.activity;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.solbevio.btcontrol.bodycircumference.BodyCircumferenceDataEngine;
import com.solbevio.btcontrol.bodycircumference.BodyCircumferenceParamType;

import java.util.List;

public class BodyCircumferenceSettingViewModel extends AndroidViewModel {
    public BodyCircumferenceSettingViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Fetches the engine's full sorted list on each call.
     */
    public List<BodyCircumferenceParamType> getBodyCircumferenceSortList() {
        return BodyCircumferenceDataEngine.getInstance(getApplication()).getBodyCircumferenceParamsSortListAll();
    }

    public void setBodyCircumferenceSortList(List<BodyCircumferenceParamType> list) {
        BodyCircumferenceDataEngine.getInstance(getApplication()).setBodyCircumferenceParamsSortList(list);
    }
}
