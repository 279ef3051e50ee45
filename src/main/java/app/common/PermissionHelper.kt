/*
 * Ensures the fine and coarse location permissions, calling back directly when both are held and
 * asking the system otherwise.
 */
package app.common

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

object PermissionHelper {
    private val permissions = arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    )

    interface PermissionCallback {
        fun onGranted()
    }

    /**
     * Calls back at once when the location permissions are held; otherwise asks for them with
     * request code 10, whose result MainActivity hands to the map tab.
     */
    fun checkPermissions(activity: Activity, callback: PermissionCallback) {
        // Only the missing permissions are requested: with fine granted and coarse denied, just
        // coarse is asked for.
        val missing = permissions.filter {
            ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isEmpty()) {
            callback.onGranted()
        } else {
            // onGranted is not called on this path; the caller must handle the permission result.
            ActivityCompat.requestPermissions(activity, missing.toTypedArray(), 10)
        }
    }
}
