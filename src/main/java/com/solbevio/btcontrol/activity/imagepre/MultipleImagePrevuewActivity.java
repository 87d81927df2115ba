/*
 * Pages through full-screen images whose URLs arrive in the intent, with a counter such as "3/5"
 * that follows the selected page. The save button starts an ImageLoad task to cache the current
 * image. Its result comes back in onSuccess, which resizes the image and saves it to the gallery.
 * If storage permissions are missing, it first shows a dialog that explains them. startAnim
 * toggles the top and bottom bars by sliding them offscreen and back.
 */
package com.solbevio.btcontrol.activity.imagepre;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.activity.CommonWhiteActivity;
import com.solbevio.btcontrol.adapter.TrendViewPagerAdapter;
import com.solbevio.btcontrol.utils.ImagerCompressUtils;
import com.solbevio.code.engine.HttpsEngine;
import com.solbevio.code.util.FileUtil;
import com.solbevio.code.util.ImageLoad;
import com.solbevio.code.util.LogUtil;
import com.solbevio.code.util.PermissionUtils;
import com.solbevio.code.util.ScreenUtils;
import com.solbevio.view.dialog.PermissionDescriptionDialog;

import java.util.ArrayList;
import java.util.List;

public class MultipleImagePrevuewActivity extends CommonWhiteActivity implements ViewPager.OnPageChangeListener , HttpsEngine.HttpsCallback {

    private static final String TAG = "MultipleImagePrevuewActivity";
    public static final String URLS = "URLS";
    public static final String CURR_NUMBER = "CURR_NUMBER";
    public static final int REQUEST_CODE = 111;
    public static final String EDIT_STATE = "EDIT_STATE";
    /**
     * Zero-based index of the image on screen; the counter shows it plus one.
     */
    int currNumber;
    int editState;
    ArrayList<String>  urls;
    PreviewViewPager viewPager ;
    private LinearLayout bottomLayout;
    private LinearLayout barLayout;
    private TextView numberText;
    TrendViewPagerAdapter adapter;
    private List<Fragment> fragments;
    private TextView editText;
    /**
     * The bars start out visible, so the first startAnim call hides them.
     */
    boolean isShow = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentSubView(R.layout.activity_image_observe,"");
        setTitleLayoutVisibility(View.GONE);
        // The URL list must be present, because initViewPage and the counter call size on it.
        urls = getIntent().getStringArrayListExtra(URLS);
        currNumber = getIntent().getIntExtra(CURR_NUMBER , 0);
        editState = getIntent().getIntExtra(EDIT_STATE , 0);
        initWeiget();//初始化控件;
        initViewPage();
    }
    /**
     * 初始化ViewPage
     */
    private void initViewPage() {
        fragments = new ArrayList<Fragment>();
        for (int i = 0; i < urls.size(); i++) {
            // One fragment per URL, in the same order, so the page index matches the urls index.
            fragments.add(PhoteViewFragment.newInstance(urls.get(i)));
        }
        adapter = new TrendViewPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(this);
        viewPager.setCurrentItem(currNumber);
        // Called directly because setCurrentItem on the page that is already current does not fire
        // onPageSelected, for example when opening at index 0.
        refreshNumberText();
    }

    private void initWeiget() {
        barLayout = (LinearLayout) findViewById(R.id.barLayout);
        bottomLayout = (LinearLayout) findViewById(R.id.bottomLayout);
        numberText = (TextView) findViewById(R.id.numberText);
        editText = (TextView) findViewById(R.id.editText);
        viewPager =(PreviewViewPager) findViewById(R.id.viewPager);
        // The top padding equals the status bar height, so the bar's content sits below the status
        // bar.
        barLayout.setPadding(0 ,ScreenUtils.getStatusBarHeight(this) , 0 , 6);
        editText.setVisibility(View.VISIBLE);
        editText.setText(R.string.save);
        // Clicks are handled in onOtherClick, which compares the clicked view against editText.
        editText.setOnClickListener(this);
    }

    public static void startImageObserveActivity(Context context, ArrayList<String> urls, int currNumber, int editState) {
        Intent intent = new Intent(context , MultipleImagePrevuewActivity.class);
        intent.putExtra(URLS,urls);
        intent.putExtra(CURR_NUMBER, currNumber);
        intent.putExtra(EDIT_STATE, editState);
        context.startActivity(intent);
    }

    public void refreshNumberText() {
        // For example, currNumber 2 with 5 URLs shows "3/5".
        numberText.setText((currNumber+1)+"/"+urls.size());
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        currNumber = position;
        refreshNumberText();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    protected void onOtherClick(View v) {
        super.onOtherClick(v);
        if (v == editText) {
            //缓存当前图片，结果在 onSuccess 中保存到相册
            new ImageLoad.getImageCacheAsyncTask(this , this).execute(urls.get(currNumber));
        }
    }


    /**
     * 开始动画
     */
    public void startAnim() {
        isShow = !isShow;
        if (isShow) {
           inAnim();
        } else {
            outAnim();
        }
    }

    public void outAnim() {
        // Uses measured heights, so it only works once layout has run; the top bar slides up by
        // its own height and the bottom bar slides down by its own.
        int barAnim = barLayout.getMeasuredHeight();
        int bottomAnim = bottomLayout.getMeasuredHeight();
        AnimUtils.translationYAnim(barLayout , -barAnim);
        AnimUtils.translationYAnim(bottomLayout , bottomAnim);
    }

    public void inAnim() {
        int barAnim = barLayout.getMeasuredHeight();
        int bottomAnim = bottomLayout.getMeasuredHeight();
        // Starts each bar one full height offscreen and moves it back to 0, reversing outAnim.
        float[] barAnims = {-barAnim , 0};
        float[] bootomAnims = {bottomAnim , 0};
        AnimUtils.translationYAnim(barLayout ,barAnims);
        AnimUtils.translationYAnim(bottomLayout ,bootomAnims);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onSuccess(Object o) {

        try {
            // The task's result is taken to be the cached file path; any other type throws and
            // ends in the catch below.
            String filePath = (String) o;
            LogUtil.i(TAG, "cachePath:" + filePath);
            //将图片调整大小后添加到相册中
            Bitmap bitmap = ImagerCompressUtils.adjustImage(MultipleImagePrevuewActivity.this, filePath);
            // Both storage permissions are needed to save at once. Otherwise the dialog's confirm
            // button saves the already resized bitmap, and cancel does nothing.
            if (PermissionUtils.hasSelfPermissions(this,"android.permission.READ_EXTERNAL_STORAGE","android.permission.WRITE_EXTERNAL_STORAGE")){
                FileUtil.saveImageToGallery(this, bitmap);
            }else {
                PermissionDescriptionDialog.showPermissionDescDialog(this, getString(R.string.open_storage_permissions_title), getString(R.string.open_storage_permissions_desc), new PermissionDescriptionDialog.PermissionOpenCallback() {
                    @Override
                    public void onSure() {
                        FileUtil.saveImageToGallery(MultipleImagePrevuewActivity.this, bitmap);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
            }
        } catch (Exception e) {
            // Failures are printed and the user is told that the image was not saved.
            e.printStackTrace();
            Toast.makeText(this, R.string.pic_save_failed, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(String code, int type) {

    }
}
