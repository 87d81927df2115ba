/*
 * Two tappable images pick a role's sex and store it in the static field sex: 1 for the man view
 * and 0 for the women view. Each tap also swaps both backgrounds to show the choice.
 */
package com.solbevio.btcontrol.fragment.role;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.solbevio.btcontrol.R;
import com.solbevio.view.text.CustomTextView;

public class SexFragment extends Fragment implements View.OnClickListener {
    private CustomTextView man;
    private CustomTextView women;
    /**
     * Static so other code can read it without an instance; it starts at 1, the same value a tap
     * on the man view sets, and is not reset when a new view is created.
     */
    public static int sex = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sex, container, false);
        man = (CustomTextView) view.findViewById(R.id.sex_man);
        women = (CustomTextView) view.findViewById(R.id.sex_women);
        man.setOnClickListener(this);
        women.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        if (v == man) {
            sex = 1;
            man.setBackgroundResource(R.mipmap.role_sex_man_on);
            women.setBackgroundResource(R.mipmap.role_sex_women_off);
        } else if (v == women) {
            sex = 0;
            man.setBackgroundResource(R.mipmap.role_sex_man_off);
            women.setBackgroundResource(R.mipmap.role_sex_women_on);
        }
    }
}
