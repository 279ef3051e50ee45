/*
 * Opens this app's market details page, first checking that an installed app handles the link.
 */
package app.common

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.Toast

class MarketHelper {
    /**
     * Opens this app's page in an app market, or says that no market is installed.
     */
    fun openMarket(activity: Activity) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.packageName))
        // resolveActivity returns null when no activity handles the link, a case in which
        // startActivity would throw ActivityNotFoundException.
        if (intent.resolveActivity(activity.packageManager) != null) {
            activity.startActivity(intent)
        } else {
            ToastUtils.showToast(activity, "未找到应用市场", Toast.LENGTH_SHORT)
        }
    }
}
