/*
 * Groups navigation actions around one Activity. Each method hands off to a helper in app.common,
 * starts an activity, or closes the top entry of ActivityStack. About, input-address and settings
 * go through startActivityIfLoggedIn, while member and agreement pages go through
 * startActivityWithBundle with their extras.
 */
package app.home

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.common.ActivityJumper
import app.common.ActivityStack
import app.common.AnalyticsConfig
import app.common.DialogUtils
import app.common.KfUtils
import app.common.SpUtils
import com.belrerio.satmap.LoginActivity
import com.belrerio.satmap.home.InputAddressActivity
import com.belrerio.satmap.mine.AboutActivity
import com.belrerio.satmap.mine.AgreementActivity
import com.belrerio.satmap.mine.MemberActivity
import com.belrerio.satmap.mine.SettingActivity

class Navigator {
    /**
     * The context for every action here.
     */
    var activity: Activity

    constructor(context: Activity) {
        this.activity = context
    }


    fun openCustomerService() {
        KfUtils.openChat(activity)
    }


    fun openAbout() {
        ActivityJumper.startActivityIfLoggedIn(activity, AboutActivity::class.java)
    }

    fun showLogoutDialog(type: Int) {
        DialogUtils.showLogoutDialog(activity, type)
    }


    fun openHome() {
        // The !! throws if ActivityStack has no instance, and the activity closed is the top of
        // that stack, which need not be activity.
        ActivityStack.instance!!.finishTopActivity()
    }

    fun showPraiseDialog() {
        DialogUtils.showPraiseDialog(activity)
    }

    fun sendDebugPaymentEvent() {
        // Sends a payment event with fixed arguments.
        AnalyticsConfig.sendPaymentEvent("联调", 0)
    }

    fun openInputAddress() {
        ActivityJumper.startActivityIfLoggedIn(activity, InputAddressActivity::class.java)
    }

    fun openSettings() {
        ActivityJumper.startActivityIfLoggedIn(activity, SettingActivity::class.java)
    }


    /**
     * 已通过微信登录则关闭当前页面，否则先打开登录页面再关闭当前页面
     */
    fun openMemberOrLogin() {
        // A missing "logonWeChar" key reads as false, so it takes the login branch.
        val weChar = SpUtils.getInstance().getBoolean("logonWeChar", false)
        if (weChar) {
            ActivityStack.instance!!.finishTopActivity()
        } else {
            val intent = Intent(activity, LoginActivity::class.java)
            // The login page is started before the top activity is finished, so login opens as the
            // current page closes.
            activity.startActivity(intent)
            ActivityStack.instance!!.finishTopActivity()
        }
    }

    /**
     * 打开会员页面
     */
    fun openMember() {
        var bundle = Bundle()
        // Passes the int 2 under key "showCancel" to MemberActivity.
        bundle.putInt("showCancel", 2)
        ActivityJumper.startActivityWithBundle(
            activity,
            MemberActivity::class.java, bundle
        )
    }

    /**
     * 用户协议和隐私协议
     */
    fun openAgreement(position: Int) {
        var bundle = Bundle()
        // Position 0 opens the user agreement, and any other value, negatives included, opens the
        // privacy agreement.
        if (position == 0) {
            bundle.putString("agreementType", "用户协议")
        } else {
            bundle.putString("agreementType", "隐私协议")
        }
        ActivityJumper.startActivityWithBundle(
            activity,
            AgreementActivity::class.java, bundle
        )
    }


}
