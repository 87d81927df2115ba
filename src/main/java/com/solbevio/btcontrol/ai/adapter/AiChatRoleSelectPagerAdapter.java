/*
 * Shows a pager of AI roles, where each page displays the role's icon and a tap reports the page
 * position through Callback. Page views are not thrown away when ViewPager destroys a page: they
 * are pushed onto a stack and popped again in instantiateItem, so at most the views that were ever
 * on screen are inflated. Because getItemPosition always answers POSITION_NONE,
 * notifyDataSetChanged makes ViewPager destroy and re-instantiate every page, which rebinds each
 * reused view to its current role.
 */
package com.solbevio.btcontrol.ai.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.databinding.AiChatRolePagerItemBinding;
import com.solbevio.code.ai.model.AiRole;

import java.util.List;
import java.util.Stack;

public class AiChatRoleSelectPagerAdapter extends PagerAdapter {
    private static final String TAG = "AiChatRoleSelectPagerAdapter";
    private Callback mCallback;
    private List<AiRole> mRoles;
    /**
     * Pool of page views released by destroyItem; instantiateItem pops from it before inflating a
     * new one.
     */
    private Stack<View> mViews = new Stack<>();

    public AiChatRoleSelectPagerAdapter(List<AiRole> roles, Callback callback) {
        mCallback = callback;
        mRoles = roles;
    }

    @Override
    public int getCount() {
        if (mRoles != null) {
            return mRoles.size();
        } else {
            return 0;
        }
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Assumes mRoles is non-null here, since ViewPager only asks for positions below getCount,
        // which is 0 for a null list.
        AiRole role = mRoles.get(position);
        View itemView;
        if (mViews.empty()) {
            itemView = LayoutInflater.from(container.getContext()).inflate(R.layout.ai_chat_role_pager_item, container, false);
        } else {
            itemView = mViews.pop();
        }
        bindData(container.getContext(), itemView, role, position);
        // The view carries its role as its tag, so the role can be read straight off a page view.
        itemView.setTag(role);
        container.addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        if (object instanceof View) {
            View view = (View) object;
            container.removeView(view);
            // The removed view is kept for reuse instead of being discarded; its old tag and click
            // listener stay until bindData and setTag overwrite them.
            mViews.push(view);
        }
    }

    public void bindData(Context ctx, View root, AiRole role, int position) {
        AiChatRolePagerItemBinding binding = AiChatRolePagerItemBinding.bind(root);
        // Icon ids of 0 or below mean no icon, so the drawable is cleared to avoid showing a
        // recycled page's old image.
        if (role.getIcon() > 0) {
            binding.roleIcon.setImageResource(role.getIcon());
        } else {
            binding.roleIcon.setImageDrawable(null);
        }
        // The listener captures the position it was bound with, so a reused view reports its new
        // page only after it has been rebound.
        binding.getRoot().setOnClickListener(v -> {
            if (mCallback != null) {
                mCallback.onItemClicked(position);
            }
        });
    }

    public AiRole getRole(int position) {
        if (mRoles != null && position >= 0 && position < mRoles.size()) {
            return mRoles.get(position);
        }
        return null;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    public interface Callback {
        void onItemClicked(int position);
    }
}
