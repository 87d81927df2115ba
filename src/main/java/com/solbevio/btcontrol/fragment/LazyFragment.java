package com.solbevio.btcontrol.fragment;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

/**
 * Base of the main screen's tab fragments (home, trend, devices, family, about me). The main
 * screen adds them all once and shows or hides them; each inflates its root view into
 * mParentView in onCreateView and loads its data there and in onResume.
 */
public abstract class LazyFragment extends Fragment {

    /**
     * The activity the fragment is attached to (the main screen for the tabs), set from
     * onAttach on, so it can be used from onCreate.
     */
    protected Activity instance;

    /**
     * The root view the fragment inflated in onCreateView.
     */
    protected View mParentView;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            instance = (Activity) context;
        }
    }
}
