/*
 * Shows one stored weight image full screen and lets the user delete it. The id arrives as an
 * intent extra and is handed to WeightImgClipViewModel, which loads the entity off the main thread
 * and publishes it through LiveData. The observer here either decodes the image into the view or
 * closes the screen when the entity becomes null, which covers both a failed lookup and a finished
 * delete.
 */
package com.solbevio.btcontrol.clipimage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.solbevio.btcontrol.databinding.ActivityWeightImgClipBinding;
import com.solbevio.code.weightimg.WeightImgDataEngine;
import com.solbevio.mode.WeightImgEntity;

public class WeightImgClipActivity extends FragmentActivity {

    private WeightImgClipViewModel mViewModel;

    private ActivityWeightImgClipBinding mBinding;

    /**
     * Starts this screen for the image with the given id; a null activity is ignored instead of
     * crashing.
     */
    public static void toActivity(Activity activity, long id) {
        if (activity == null) return;
        Intent intent = new Intent(activity, WeightImgClipActivity.class);
        intent.putExtra("id", id);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityWeightImgClipBinding.inflate(getLayoutInflater(), null, false);
        setContentView(mBinding.getRoot());
        // The view model must exist before getIntentParams, because that method calls setImgId on
        // it; observing comes last, after the lookup has been posted.
        mViewModel = new ViewModelProvider(this).get(WeightImgClipViewModel.class);
        getIntentParams(getIntent());
        initViews();
        observeModels();
    }

    private void getIntentParams(Intent intent) {
        if (intent == null) return;
        // A missing extra falls back to id 0, which is still passed on for lookup; if nothing is
        // found the posted null closes the screen.
        mViewModel.setImgId(intent.getLongExtra("id", 0));
    }

    private void observeModels() {
        mViewModel.observeImgEntity(this, new Observer<WeightImgEntity>() {
            @Override
            public void onChanged(WeightImgEntity weightImgEntity) {
                // A null entity means it was deleted or not found
                if (weightImgEntity == null) {
                    finish();
                    return;
                }
                updateImgPreview(weightImgEntity.getImg());
            }
        });
    }

    private void updateImgPreview(String url) {
        String imgUrl = WeightImgDataEngine.getImgUrl(this, url);
        // decodeFile returns null when the path cannot be decoded, which leaves the image view
        // empty.
        Bitmap bitmap = BitmapFactory.decodeFile(imgUrl);
        mBinding.imgView.setImageBitmap(bitmap);
    }

    private void initViews() {
        mBinding.backImg.setOnClickListener((v) -> {
            finish();
        });
        mBinding.deleteIcon.setOnClickListener((v) -> {
            mViewModel.delete();
        });
    }

}
