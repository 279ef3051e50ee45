/*
 * Wraps one private SharedPreferences file named satmap behind a single shared instance, with
 * typed reads and a put that chooses the stored type from the value.
 */
package app.common

import android.content.Context
import android.content.SharedPreferences
import com.belrerio.satmap.util.net.Utils

/**
 * The app's stored settings and login data, kept in one SharedPreferences file.
 */
class SpUtils private constructor() {
    /**
     * Fetched from the app context on each access; Android hands back the same cached object for
     * the same name.
     */
    private val sp: SharedPreferences
        get() = Utils.getAppContext().getSharedPreferences("satmap", Context.MODE_PRIVATE)

    /**
     * Stores a Boolean, Int, Long or Float as itself and anything else as its text; null removes
     * the key.
     */
    fun put(key: String, value: Any?) {
        val editor = sp.edit()
        when (value) {
            null -> editor.remove(key)
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            else -> editor.putString(key, value.toString())
        }
        // apply writes to disk asynchronously, but later reads through sp see the new value at
        // once.
        editor.apply()
    }

    /**
     * A read must use the type the value was stored with; a Double put as text and then read with
     * getInt throws ClassCastException.
     */
    fun getString(key: String, defValue: String): String = sp.getString(key, defValue) ?: defValue

    fun getInt(key: String, defValue: Int): Int = sp.getInt(key, defValue)

    fun getBoolean(key: String, defValue: Boolean): Boolean = sp.getBoolean(key, defValue)

    fun remove(key: String) {
        sp.edit().remove(key).apply()
    }

    companion object {
        private val instance = SpUtils()

        @JvmStatic
        fun getInstance(): SpUtils = instance
    }
}

fun getSpUtil(): SpUtils = SpUtils.getInstance()
