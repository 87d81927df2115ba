/*
 * Wraps Google Sign-In for one activity and hands the signed-in account to a callback. onCreate
 * builds the client, and it must run before signIn, signOut or revokeAccess, because they use the
 * lateinit client. signIn either reuses a cached account or launches the sign-in screen. The
 * hosting activity must forward its result to onResult, which turns the returned intent into an
 * account. Both paths end in handleSignInResult, which logs the profile fields and calls the
 * callback.
 */
package com.solbevio.btcontrol.new_account.google_login

import android.content.Intent
import android.util.Log

import androidx.fragment.app.FragmentActivity

import com.solbevio.btcontrol.R
import com.solbevio.code.presenter.IPresenter
import com.solbevio.code.util.ToastUtil
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException

class GoogleLoginManager(private val activity: FragmentActivity, private val onGoogleLoginCallBack: OnGoogleLoginCallBack) : IPresenter {
    /**
     * Request code that tags the sign-in launch; onResult ignores results carrying any other code.
     */
    private val CODE_SIGN_IN = 1
    private val TAG = "GoogleLoginManager"

    /**
     * Assigned only in onCreate; touching it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var mGoogleSignInClient: GoogleSignInClient
    override fun onCreate() {
        val mGso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")// 请求获取用户邮箱
            .requestEmail()
            .build()
        mGoogleSignInClient = GoogleSignIn.getClient(activity, mGso)
    }

    override fun onResume() {
    }

    override fun onPause() {
    }

    override fun onStart() {
    }

    override fun onStop() {
    }

    override fun onDestroy() {
    }

    fun signIn() {
        // A cached account from an earlier sign-in skips the UI, so the callback can fire
        // synchronously inside signIn.
        val lastSignedInAccount = GoogleSignIn.getLastSignedInAccount(activity)
        if (lastSignedInAccount == null) {
            val signInIntent = mGoogleSignInClient.signInIntent
            activity.startActivityForResult(signInIntent, CODE_SIGN_IN)
        } else {
            handleSignInResult(lastSignedInAccount)
        }
    }

    fun signOut() {
        mGoogleSignInClient.signOut().addOnCompleteListener(activity) {
            Log.i(TAG, "用户已退出登录")
        }
    }

    fun revokeAccess() {
        mGoogleSignInClient.revokeAccess().addOnCompleteListener(activity) {
            Log.i(TAG, "用户已解除帐号关联")
        }
    }

    /**
     * Must be called from the host activity's onActivityResult, passing its request code and data
     * intent.
     */
    fun onResult(requestCode: Int, data: Intent?) {
        if (requestCode == CODE_SIGN_IN) {
            // getResult(ApiException::class.java) rethrows a failed sign-in task as ApiException,
            // so failures land in the catch below.
            try {
                //完成登录
                val result =
                    GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException::class.java)
                handleSignInResult(result)
            } catch (e: ApiException) {
                // On failure it only logs the status and shows a generic error toast; the callback
                // is not called.
                Log.i(
                    TAG,
                    "用户登录异常:" + e.statusCode + ",异常状态:" + e.status + ",异常信息:" + e.statusMessage
                )
                ToastUtil.shortShow(activity.getString(R.string.error_msg_302_303_304_305_310_314))
            }
        }
    }

    private fun handleSignInResult(account: GoogleSignInAccount) {
        val photoUrl = account.photoUrl
        val userId = account.id
        val email = account.email
        val displayName = account.displayName
        val familyName = account.familyName
        val givenName = account.givenName
        Log.i(TAG,"用户登录信息,photoUrl:$photoUrl,userId:$userId,email:$email,displayNam:$displayName,familyName:$familyName,givenName:$givenName")
        onGoogleLoginCallBack.onCallBack(account)
    }

    /**
     * Invoked only with a successful account, never on failure.
     */
    interface OnGoogleLoginCallBack {
        fun onCallBack(account: GoogleSignInAccount)
    }
}
