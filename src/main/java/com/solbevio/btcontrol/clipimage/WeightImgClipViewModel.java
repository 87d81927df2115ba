/*
 * Loads and deletes one weight image entity on a private background thread and publishes the
 * result to observers. Every data engine call runs on the single HandlerThread, so a load and a
 * later delete run in the order they were posted. Results go back through postValue, which hands
 * them to the main thread.
 */
package com.solbevio.btcontrol.clipimage;

import android.app.Application;
import android.os.Handler;
import android.os.HandlerThread;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.solbevio.code.weightimg.WeightImgDataEngine;
import com.solbevio.mode.WeightImgEntity;

public class WeightImgClipViewModel extends AndroidViewModel {

    private static final String TAG = "WeightImgClipViewModel";

    private MutableLiveData<WeightImgEntity> mImgEntity = new MutableLiveData<>();

    private HandlerThread mAsyncThread;

    private Handler mAsyncHandler;

    private WeightImgDataEngine mWeightImgDataEngine;

    public WeightImgClipViewModel(@NonNull Application application) {
        super(application);
        mAsyncThread = new HandlerThread("WeightImgClipViewModel-Async");
        mAsyncThread.start();
        mAsyncHandler = new Handler(mAsyncThread.getLooper());

        mWeightImgDataEngine = WeightImgDataEngine.getInstance(getApplication());
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        mAsyncThread.quitSafely();
    }

    /**
     * Reads the current entity on the caller's thread; if the load has not finished, the value is
     * null and the delete is skipped. After deleting, null is posted so the observer closes the
     * screen.
     */
    public void delete() {
        final WeightImgEntity weightImgEntity = mImgEntity.getValue();
        if (weightImgEntity == null) return;
        mAsyncHandler.post(() -> {
            mWeightImgDataEngine.delete(weightImgEntity);
            mImgEntity.postValue(null);
        });
    }

    public void setImgId(long id) {
        mAsyncHandler.post(() -> {
            WeightImgEntity weightImgEntity = mWeightImgDataEngine.getWeightImgById(id);
            mImgEntity.postValue(weightImgEntity);
        });
    }

    public void observeImgEntity(LifecycleOwner lifecycleOwner, Observer<WeightImgEntity> observer) {
        mImgEntity.observe(lifecycleOwner, observer);
    }

}
