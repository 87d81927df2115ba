/*
 * Asks for a scale nickname in a dialog, caps its length while typing, and rejects empty or
 * already used names on confirm. The text watcher trims and measures the text on every change and
 * cuts it back once its weighted length passes 40. The confirm button checks the name against
 * every ScaleInfo in ScaleInfoDB. A name that passes both checks goes to l and the dialog closes;
 * otherwise a toast shows and the dialog stays open.
 */
package com.solbevio.view.dialog;

import android.app.Activity;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.solbevio.code.db.ScaleInfoDB;
import com.solbevio.code.util.CustomToast;
import com.solbevio.mode.ScaleInfo;
import com.solbevio.view.R;
import com.example.lib_skin.SkinManager;

import java.util.List;

public class ScaleNickNameDialog extends BaseDialog1 implements View.OnClickListener {
    private TextView sureBto;
    private String title;
    private String nickName;
    private EditText editText;

    public ScaleNickNameDialog(Activity activity) {
        super(activity);
        findView();
    }

    public ScaleNickNameDialog(Activity activity, String title) {
        super(activity);
        this.title = title;
        findView();
    }

    private void findView() {
        View rootView = LayoutInflater.from(context).inflate(
                R.layout.scale_nickname_dialog, null);
        addView(rootView);
        editText = rootView.findViewById(R.id.editText);
        sureBto = rootView.findViewById(R.id.sureBto);
        sureBto.setOnClickListener(this);

        // The confirm background is fetched from the skin manager by name, so it follows the
        // active skin.
        sureBto.setBackground(SkinManager.getInstance().getDrawable("new_login_layout_register_bg"));

        editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Editable editable = editText.getText();

                String str = editable.toString().trim();

                int len = 0;
                //获取光标位置
                int selection = Selection.getSelectionEnd(editable);
                for (int i = 0; i < str.length(); i++) {
                    char c = str.charAt(i);
                    // Characters below space or above 'z' count as 2 and the rest as 1. For
                    // example, 20 such characters reach 40, and a 21st makes 42, which cuts the
                    // text back to the first 20.
                    if (c < ' ' || c > 'z') {
                        len += 2;
                    } else {
                        len++;
                    }
                    //限制输入文本的长度
                    if (len > 40) {
                        // The text written back is the trimmed string, so leading and trailing
                        // spaces are also dropped. This setText fires the watcher again, but the
                        // shorter text no longer passes 40.
                        editText.setText(str.substring(0, i));
                        editable = editText.getText();
                        int newSelection = editable.length();
                        // The cursor keeps its place unless that place now lies past the end of
                        // the text.
                        if (selection > newSelection) {
                            selection = newSelection;
                        }
                        Selection.setSelection(editable, selection);
                        Toast.makeText(context, context.getString(R.string.andkey_device_name_lenth), Toast.LENGTH_SHORT).show();
                        break;
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    public String getNickName() {
        return nickName;
    }

    @Override
    public void onClick(View v) {
        if (v == sureBto) {
            // 判断名称是否已重名
            boolean flag = false;

            // nickName is stored before validation, so getNickName returns the last entered text
            // even when it was rejected.
            nickName = editText.getText().toString();
            List<ScaleInfo> scaleInfos = ScaleInfoDB.getInstance(context).findALL();
            for (int i = 0; i < scaleInfos.size(); i++) {
                // The comparison is exact and case-sensitive against the untrimmed input.
                if (scaleInfos.get(i).getName().equals(nickName))
                    flag = true;
            }

            if (TextUtils.isEmpty(nickName)) {
                CustomToast.showToast(context, R.string.p_input_scalename, 1);
                return;
            } else if (flag) {
                CustomToast.showToast(context, R.string.andkey_is_have_device, 1);
                return;
            } else if (l != null) {
                l.onClick(sureBto);
            }
        }
        dismiss();
    }
}
