/*
 * Supplies a device id that persists across launches, and the phone's model name.
 */
package app.common

import android.content.Context
import android.os.Build
import android.provider.Settings
import java.util.UUID

object DeviceUtil {
    /**
     * The device's ANDROID_ID, or a random id when it has none; kept, so it stays the same.
     */
    fun getDeviceId(context: Context): String {
        var id = SpUtils.getInstance().getString("deviceId", "")
        // An empty stored value means no id has been saved yet; after the first call the id is
        // read back from preferences.
        if (id.isEmpty()) {
            id = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
                ?: UUID.randomUUID().toString()
            SpUtils.getInstance().put("deviceId", id)
        }
        return id
    }

    fun getPhoneModel(): String = Build.MODEL
}
