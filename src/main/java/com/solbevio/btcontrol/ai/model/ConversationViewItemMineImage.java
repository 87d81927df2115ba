/*
 * Shows an image the user sent as a conversation bubble. After async inflation, or on bindView,
 * setupViews loads mImageUrl into the image view along with a default drawable resource and makes
 * the whole item open a full-screen preview. setImageUrl replaces the URL; the new value is used
 * from the next bind or tap.
 */
package com.solbevio.btcontrol.ai.model;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.asynclayoutinflater.view.AsyncLayoutInflater;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.activity.imagepre.MultipleImagePrevuewActivity;
import com.solbevio.btcontrol.databinding.AiConversationItemMineImageLayoutBinding;
import com.solbevio.code.util.ImageLoad;

import java.util.ArrayList;

public class ConversationViewItemMineImage extends ConversationViewItem {
    private String mImageUrl;

    public ConversationViewItemMineImage(Object id, String img) {
        super(id);
        this.mImageUrl = img;
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public void setImageUrl(String img) {
        this.mImageUrl = img;
    }

    @Override
    public void onGenItemView(LayoutInflater inflater, ViewGroup container, ConversationItemViewInflateCallback callback) {
        new AsyncLayoutInflater(container.getContext()).inflate(R.layout.ai_conversation_item_mine_image_layout, container, new AsyncLayoutInflater.OnInflateFinishedListener() {
            @Override
            public void onInflateFinished(@NonNull View view, int resid, @Nullable ViewGroup parent) {
                setupViews(view);
                // 布局加载完成监听器
                if (callback != null) {
                    callback.onViewCreated(view);
                }
            }
        });
    }

    private void setupViews(View containerView) {
        if (containerView == null) {
            return;
        }
        AiConversationItemMineImageLayoutBinding binding = AiConversationItemMineImageLayoutBinding.bind(containerView);
        ImageLoad.setFullUrlImager(binding.getRoot().getContext(), binding.image, mImageUrl, R.drawable.default_empty_img_with_size);
        // The lambda reads mImageUrl when tapped, not when bound.
        binding.getRoot().setOnClickListener(v -> toImagePreView());

    }

    private void toImagePreView() {
        // If getActivity returns null, the tap does nothing.
        Activity activity = getActivity();
        if (activity != null) {
            // The preview receives a list holding only this image, opened at index 0.
            ArrayList<String> imgList = new ArrayList<>();
            imgList.add(mImageUrl);
            MultipleImagePrevuewActivity.startImageObserveActivity(activity, imgList, 0, 0);
        }
    }

    @Override
    public void bindView(View containerView) {
        if (containerView == null) {
            return;
        }
        setupViews(containerView);
    }

    @Override
    public void onItemViewRecycled(View convertView) {

    }

}
