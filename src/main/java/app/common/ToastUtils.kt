/*
 * Shows toasts through one stored Toast built on the application context. showToast falls back to
 * logging the message when no toast exists.
 */
package app.common

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.widget.Toast

object ToastUtils {

    private var toast: Toast? = null

    @SuppressLint("ShowToast")
    fun getToast(context: Context?): Toast? {
        // A null context returns the last built toast, which stays null until a non-null context
        // has been passed. Otherwise a fresh toast replaces the stored one.
        if (context == null) return toast
        toast = Toast.makeText(context.applicationContext, "", Toast.LENGTH_SHORT)
        return toast
    }


    /**
     * 显示Toast
     *
     * @param msg      要显示的信息
     * @param duration 显示时长
     */
    fun showToast(context: Context?, msg: String, duration: Int) {
        val mToast = getToast(context)
        if (mToast != null) {
            mToast.setDuration(duration)
            mToast.setText(msg)

            mToast.show()
        } else {
            Log.i("TToast", "toast msg: $msg")
        }
    }
}
