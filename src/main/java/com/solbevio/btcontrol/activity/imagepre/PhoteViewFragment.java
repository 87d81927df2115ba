/*
 * Shows one image, given by a path or URL in its arguments, in a zoomable PhotoView. A tap on the
 * image calls startAnim on a hosting MultipleImagePrevuewActivity. Create it with newInstance so
 * that onCreate finds the path under INTENT_FLAG. onCreateView then inflates the layout, and
 * initView loads the image with a default drawable as placeholder.
 */
package com.solbevio.btcontrol.activity.imagepre;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.solbevio.btcontrol.R;
import com.solbevio.code.util.ImageLoad;
import com.solbevio.code.util.LogUtil;

public class PhoteViewFragment extends Fragment {

    public final static String INTENT_FLAG = "imagerPath";

    private String url;
    private PhotoView photoView;

    private static final String TAG = "PhoteViewFragment";

    protected View mParentView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is only set when the fragment is built through newInstance; a fragment
        // created any other way has no arguments here.
        url = getArguments().getString(INTENT_FLAG);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mParentView = inflater.inflate(R.layout.zoom_imge_layout, container, false);
        initView();
        return mParentView;
    }

    private void initView() {
        photoView = mParentView.findViewById(R.id.photoView);
        LogUtil.i(TAG, "url:" + url);
        ImageLoad.setFullUrlImager(getActivity(), photoView, url, R.drawable.sticker_defualt_d);
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps do nothing unless the host is a MultipleImagePrevuewActivity.
                if (getActivity() instanceof MultipleImagePrevuewActivity) {
                    MultipleImagePrevuewActivity activity = (MultipleImagePrevuewActivity) getActivity();
                    if (activity != null) {
                        activity.startAnim();
                    }
                }
            }
        });
    }

    public static PhoteViewFragment newInstance(String path) {
        final PhoteViewFragment fragment = new PhoteViewFragment();
        final Bundle args = new Bundle();
        args.putString(INTENT_FLAG, path);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Loads straight into photoView, so it expects onCreateView to have run first.
     */
    public void setUrl(String url) {
        this.url = url;
        ImageLoad.setFullUrlImager(getActivity(), photoView, url, R.drawable.sticker_defualt_d);
    }

}
