package com.solbevio.view.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.solbevio.code.WholeClasss;
import com.solbevio.view.R;
import com.solbevio.view.databinding.TokenViewLayoutBinding;

/**
 * Screen shown when the server reports that the login has expired. Its confirm button opens the
 * login screen and closes this one. Started through TokenActivity.Companion.toTokenActivity, the
 * shape a Kotlin companion object has from Java.
 */
public class TokenActivity extends Activity {

    public static final Companion Companion = new Companion();

    public static final class Companion {

        private Companion() {
        }

        /**
         * Opens the screen; a context that is not an Activity starts it in a new task.
         */
        public void toTokenActivity(Context context) {
            if (context == null) {
                return;
            }
            Intent intent = new Intent(context, TokenActivity.class);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TokenViewLayoutBinding binding = TokenViewLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.tipSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Class<?> clazz = WholeClasss.get("NewLoginActivity");
                if (clazz != null) {
                    startActivity(new Intent(TokenActivity.this, clazz));
                    overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                }
                finish();
            }
        });
    }
}
