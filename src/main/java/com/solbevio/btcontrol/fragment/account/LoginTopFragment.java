/*
 * Builds the header of the login screen: it inflates the shared login/register top layout and sets
 * the title to the login string. When the UI language check in isRu() holds, it also changes the
 * title size.
 */
package com.solbevio.btcontrol.fragment.account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.solbevio.btcontrol.R;
import com.solbevio.code.util.LanguageUIUtil;
import com.solbevio.view.text.CustomTextView;

public class LoginTopFragment extends Fragment {
    CustomTextView titleText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.login_or_rigister_top_fragment, container, false);
        titleText = rootView.findViewById(R.id.titleText);
        titleText.setText(R.string.login);
        // setTextSize(float) is in sp, so the Russian title is drawn at 40sp.
        if (LanguageUIUtil.getInstance(getActivity()).isRu()) {
            titleText.setTextSize(40);
        }

        return rootView;
    }
}
