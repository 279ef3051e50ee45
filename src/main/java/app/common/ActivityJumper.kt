/*
 * Routes navigation through a login check. Both methods read the "logonWeChar" flag from SpUtils
 * and open the requested screen only when it is true. Otherwise they open LoginActivity, and the
 * target class and any bundle are dropped.
 */
package app.common

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.belrerio.satmap.LoginActivity

object ActivityJumper {
    fun startActivityIfLoggedIn(mContext: Context, cls: Class<*>) {
        if (SpUtils.getInstance().getBoolean("logonWeChar", false)) {
            val intent = Intent(mContext, cls)
            // The target's fully qualified class name travels as the "className" extra.
            intent.putExtra("className", cls.name)
            mContext.startActivity(intent)
        } else {
            val intent = Intent(mContext, LoginActivity::class.java)
            mContext.startActivity(intent)
        }
    }

    fun startActivityWithBundle(mContext: Context, cls: Class<*>?, bundle: Bundle?) {
        if (SpUtils.getInstance().getBoolean("logonWeChar", false)) {
            val intent = Intent(mContext, cls)
            intent.putExtras(bundle!!)
            mContext.startActivity(intent)
        } else {
            val intent = Intent(mContext, LoginActivity::class.java)
            mContext.startActivity(intent)
        }
    }
}
