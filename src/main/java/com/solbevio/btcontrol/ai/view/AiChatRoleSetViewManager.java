/*
 * Drives the role-selection screen: a carousel ViewPager of AI roles, the chosen role's name,
 * description and tags below it, and a list of feature rows. The constructor stores its inputs and
 * calls setup. setup builds the feature rows at once but defers all pager setup until the pager's
 * first layout pass, when its width is known. From then on, the initial pick and every page
 * selection update the info area and report the role through Callback.
 */
package com.solbevio.btcontrol.ai.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.viewpager.widget.ViewPager;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.ai.adapter.AiChatRoleSelectPagerAdapter;
import com.solbevio.btcontrol.databinding.AiChatRoleFuncItemLayoutBinding;
import com.solbevio.btcontrol.databinding.AiChatRoleSelectLayoutBinding;
import com.solbevio.btcontrol.databinding.AiChatRoleTagItemLayoutBinding;
import com.solbevio.code.ai.AiManager;
import com.solbevio.code.ai.model.AiRole;
import com.solbevio.code.util.BitmapUtils;
import com.solbevio.code.util.LogUtil;

import java.util.List;

public class AiChatRoleSetViewManager{

    private static String TAG=AiChatRoleSetViewManager.class.getSimpleName();

    private Callback mCallback;
    /**
     * Role to show first, matched by name. May be null, in which case the first role is shown.
     */
    private AiRole mInitRole;
    private AiChatRoleSelectLayoutBinding mBinding;
    private AiChatRoleSelectPagerAdapter mPagerAdapter;

    private List<AiRole> mRoles;

    public AiChatRoleSetViewManager(AiChatRoleSelectLayoutBinding binding,
                                    List<AiRole> metas,
                                    AiRole initRole,
                                    Callback callback){
        mBinding=binding;
        mCallback=callback;
        mRoles = metas;
        mInitRole = initRole;
        setup();
    }

    private void setup() {
        // The listener removes itself on its first call, so padding, adapter and starting page are
        // set exactly once.
        mBinding.rolesPager.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mBinding.rolesPager.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int width=mBinding.rolesPager.getWidth();
                LogUtil.i(TAG,"rolesPager width : "+width);
                // A third of the width as padding on each side leaves each page the middle third.
                // For example, a width of 900px gives 300px per side and a 300px page.
                mBinding.rolesPager.setPadding((int)(width/3f),0,(int)(width/3f),0);

                mPagerAdapter = new AiChatRoleSelectPagerAdapter(mRoles, new AiChatRoleSelectPagerAdapter.Callback() {
                    @Override
                    public void onItemClicked(int position) {
                        // Negative positions are ignored, so only real pages are selected.
                        if(position < 0){
                            return;
                        }
                        mBinding.rolesPager.setCurrentItem(position);
                    }
                });
                mBinding.rolesPager.setPageTransformer(false,new AiRoleGallyPageTransformer(0.6f,1.0f));
                mBinding.rolesPager.setAdapter(mPagerAdapter);
                mBinding.rolesPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        // The role goes to the callback even if null, but a null role leaves the
                        // info area unchanged.
                        AiRole meta = mPagerAdapter.getRole(position);
                        if (mCallback != null) {
                            mCallback.onAiRoleSelected(meta);
                        }
                        updateAiChatRoleInfo(meta);
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
                // The start page is index 0 unless a role has the same name as mInitRole, and the
                // first match wins. For example, names A, B, C with initRole B give showIndex 1.
                int showIndex = 0;
                AiRole showMeta = null;
                if (mRoles != null && !mRoles.isEmpty()) {
                    showMeta = mRoles.get(0);
                    if (mInitRole != null) {
                        for (int i = 0; i < mRoles.size(); i++) {
                            AiRole temp = mRoles.get(i);
                            if (TextUtils.equals(temp.getName(), mInitRole.getName())) {
                                showIndex = i;
                                showMeta = temp;
                                break;
                            }
                        }
                    }
                    // The first role is applied and reported directly rather than through the page
                    // listener, because selecting the already-current page does not trigger it.
                    updateAiChatRoleInfo(showMeta);
                    if (mCallback != null) {
                        mCallback.onAiRoleSelected(showMeta);
                    }
                }
                // This also runs for a null or empty list, which stays at index 0 with no role
                // reported.
                mBinding.rolesPager.setCurrentItem(showIndex);
            }
        });
        updateFunItems();
    }

    private void updateAiChatRoleInfo(AiRole meta) {
        // A null role or binding leaves the current display untouched.
        if(meta == null || mBinding == null){
            return;
        }
        mBinding.nameTv.setText(meta.getName());
        mBinding.descTv.setText(meta.getDesc());
        // Tags are rebuilt on each selection so the previous role's tags don't linger.
        mBinding.tagsFlow.removeAllViews();
        Context context = mBinding.tagsFlow.getContext();
        if(meta.getTags() != null){
            for(String tag : meta.getTags()){
                View itemView = LayoutInflater.from(context).inflate(R.layout.ai_chat_role_tag_item_layout,mBinding.tagsFlow,false);
                AiChatRoleTagItemLayoutBinding itemLayoutBinding = AiChatRoleTagItemLayoutBinding.bind(itemView);
                // The tag layout's root is itself the text view.
                itemLayoutBinding.getRoot().setText(tag);
                mBinding.tagsFlow.addView(itemView);
            }
        }
    }

    private void updateFunItems() {
        // Clearing first keeps repeated calls from duplicating rows.
        mBinding.funcList.removeAllViews();
        Context context = mBinding.funcList.getContext();
        // Row colours cycle through these four by position. The fifth row reuses the first colour.
        int[] colors = new int[]{0xff73c25a,0xffeba956,0xffea7d74,0xff7384ea};
        List<AiRole.Func> funcs = AiManager.getInstance(context).getAiFuncItems(context);
        if (funcs != null) {
            int index = 0;
            for (AiRole.Func item : funcs) {
                int color = colors[index%colors.length];
                index++;
                // The icon is decoded anew for each row and recoloured, so each row gets its own
                // bitmap tinted in the row's colour.
                Bitmap iconBmp = BitmapFactory.decodeResource(context.getResources(), com.solbevio.code.R.mipmap.sel_tag_v4);
                iconBmp = BitmapUtils.replaceBitmapColor(iconBmp,color);
                View itemView = LayoutInflater.from(context).inflate(R.layout.ai_chat_role_func_item_layout,mBinding.funcList,false);
                AiChatRoleFuncItemLayoutBinding itemLayoutBinding = AiChatRoleFuncItemLayoutBinding.bind(itemView);
                itemLayoutBinding.funcIcon.setImageBitmap(iconBmp);
                itemLayoutBinding.titleTv.setText(item.getTitle());
                itemLayoutBinding.titleTv.setTextColor(color);
                itemLayoutBinding.descTv.setText(item.getDesc());
                mBinding.funcList.addView(itemView);
            }
        }
    }

    /**
     * Receives the role being shown, both for the initial pick and for each later page change.
     */
    public interface Callback{
        void onAiRoleSelected(AiRole position);
    }
}
