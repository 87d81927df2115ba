/*
 * A tip dialog with a title, a content text and one confirm button, added to the inherited dialog
 * at the width and height the caller gives. Clicking confirm calls l with that button when l is
 * set, and then closes the dialog.
 */
package com.solbevio.view.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solbevio.view.R;

public class TokenDialog extends BaseDialog implements View.OnClickListener {

    private TextView sure,connet,title;

    public TokenDialog(Context context, int width, int height) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.item_token_view, null);
        dialog.addContentView(view, new LinearLayout.LayoutParams(width, height));

        sure = (TextView) view.findViewById(R.id.tip_sure);
        title = (TextView) view.findViewById(R.id.title_tv);
        connet = (TextView) view.findViewById(R.id.content_tv);
        sure.setOnClickListener(this);
    }

    /**
     * Only sure is registered with this handler, so every click here ends in dismiss.
     */
    @Override
    public void onClick(View v) {
        if (v == sure) {
            if (l != null) {
                l.onClick(sure);
            }
        }
        dismiss();
    }


    /**
     * Null or empty text is ignored and the layout's title stays. setConnet follows the same rule
     * for the content text.
     */
    public void setTitle(String title){
        if (!TextUtils.isEmpty(title)){
            this.title.setText(title);
        }
    }

    public void setConnet(String cont){
        if (!TextUtils.isEmpty(cont)){
            this.connet.setText(cont);
        }
    }
}
