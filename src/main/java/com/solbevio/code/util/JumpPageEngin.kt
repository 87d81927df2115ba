/*
 * Routes in-app link URLs to screens. paserUrl parses the string, and toSelectTypeUrl picks a
 * target activity from the URI host and its "page" query parameter, then starts it from the given
 * Activity. The Boolean tells the caller whether the host was recognised.
 */
package com.solbevio.code.util

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.solbevio.code.WholeClasss

object JumpPageEngin {
    const val WEIGHT = "weight"
    const val COMMON = "common"

    /**
     * A null url returns false. A URL without a host passes null on, which also yields false.
     */
    fun paserUrl(context: Activity, url: String?): Boolean {
        url?.let {
            val uri = Uri.parse(url)
            uri.host.let {
                return toSelectTypeUrl(context, it, uri)
            } ?: return false
        } ?: return false
    }

    private fun toSelectTypeUrl(
        context: Activity,
        host: String?,
        uri: Uri?
    ): Boolean {
        // A known host returns true even when the page matches nothing. Host weight with page=bind
        // opens the bound-device screen, but page=other starts nothing and still returns true.
        return when (host) {
            WEIGHT -> {
                when (uri?.getQueryParameter("page")) {
                    "bind" -> {
                        context.startActivity(
                            Intent(
                                context,
                                WholeClasss.get("BoundDeviceActivity")
                            )
                        )
                    }
                }
                true
            }
            COMMON -> {
                when (uri?.getQueryParameter("page")) {
                    "feedback" ->{
                        context.startActivity(
                            Intent(
                                context,
                                WholeClasss.get("FeedBackActivity")
                            )
                        )
                    }
                }
                true
            }
            else -> false
        }
    }
}
