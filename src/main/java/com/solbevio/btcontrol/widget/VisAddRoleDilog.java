/*
 * Dialog that inflates the visitor role form and exposes its views as public fields. It sets no
 * listeners or values itself, so the caller wires up all behavior after construction.
 */
package com.solbevio.btcontrol.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solbevio.btcontrol.R;
import com.solbevio.view.text.CustomTextView;

public class VisAddRoleDilog extends Dialog{

    public ImageView manIv,womanIv,visLogo;
    public LinearLayout heightLl, birthdayLl, visRootLl;
    public FrameLayout sexFl;
    public CustomTextView birthdayCtv,heigthCtv;
    public TextView skipTv,okTv;

    public VisAddRoleDilog(Context context) {
        super(context, R.style.mydialog);
        // Inflated without a parent, so the inflater does not apply the root view's layout
        // parameters from XML.
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.visitor_add_role_layout, null);
        // The fields are filled before the view becomes the content, so they are ready as soon as
        // the constructor returns.
        initView(contentView);
        setContentView(contentView);
    }

    private void initView(View view) {
        visLogo = view.findViewById(R.id.vis_logo_iv);
        sexFl = view.findViewById(R.id.sex_fl);
        manIv = view.findViewById(R.id.man_iv);
        womanIv = view.findViewById(R.id.woman_iv);
        birthdayCtv = view.findViewById(R.id.age_ctv);
        heigthCtv = view.findViewById(R.id.height_ctv);
        okTv = view.findViewById(R.id.ok_ctv);
        skipTv = view.findViewById(R.id.skip_tv);
        visRootLl = view.findViewById(R.id.vis_root_ll);

        birthdayLl = view.findViewById(R.id.brithday_ll);
        heightLl = view.findViewById(R.id.height_ll);
    }
}
