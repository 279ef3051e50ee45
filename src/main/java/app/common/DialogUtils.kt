/*
 * Builds the app's modal BoxDialogs: account deletion or logout, rating, membership offer and the
 * first-launch user agreement. Each show method inflates a layout, binds it and shows a centered
 * dialog that cannot be cancelled. It wires the two buttons to private handlers that act and then
 * dismiss. The agreement flow keeps its checkbox state in the shared agreementChecked field.
 * Agreeing runs initSdks, which starts several libraries in a fixed order.
 */
package app.common

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import app.main.ActivityHelper
import app.base.BoxDialog
import app.databinding.HeaderBinding
import app.databinding.InfoBinding
import app.databinding.TitleIconBinding
import app.databinding.TitleIconLayoutBinding
import app.protocol.ProtocolOpener
import channel.ChannelReader
import com.belrerio.satmap.MainActivity
import com.belrerio.satmap.R
import com.belrerio.satmap.mine.MemberActivity
import com.belrerio.satmap.mine.SettingActivity
import com.tendcloud.tenddata.TalkingDataSDK
import me.jessyan.autosize.AutoSizeConfig
import me.jessyan.autosize.unit.Subunits

object DialogUtils {
    /**
     * This is object-level state, so it lasts across dialog showings within the process. A
     * reopened agreement dialog starts from whatever value the previous one left.
     */
    private var agreementChecked = true // 为 false 时表示已勾选同意用户协议和隐私政策
    interface AgreeCallback {
        fun onAgree(isFirstOpenApp: Boolean)
    }

    /**
     * type 0 sets the dialog text for account deletion; any other value sets it for logout. Both
     * confirm through onLogoutConfirm, which performs the same local sign-out.
     */
    fun showLogoutDialog(context: Context?, type: Int) {
        val contentView = LayoutInflater.from(context).inflate(R.layout.cancellation_item, null, false)
        val binding = InfoBinding.inflate(contentView)
        val dialog = BoxDialog(context, binding.root, BoxDialog.Gravity.CENTER)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()

        if (type == 0) {
            binding.subtitleView.text = "注销账号将会删除所有数据，且不可恢复"
            binding.titleView.text = "立即注销"
        } else {
            binding.subtitleView.text = "是否退出账号？"
            binding.titleView.text = "退出账号"
        }

        binding.titleView.setOnClickListener { v -> onLogoutConfirm(context, dialog, v) }
        binding.iconView.setOnClickListener { v -> onCancelLogout(dialog, v) }
    }

    private fun onLogoutConfirm(context: Context?, dialog: BoxDialog, v: View) {
        // Clears the login flag that ActivityJumper checks, then the cached profile and membership
        // keys, so later guarded jumps go to LoginActivity.
        SpUtils.getInstance().put("logonWeChar", false)
        SpUtils.getInstance().remove("userName")
        SpUtils.getInstance().remove("userIcon")
        SpUtils.getInstance().remove("vipGrade")
        SpUtils.getInstance().remove("vipType")
        SpUtils.getInstance().remove("userPhone")
        SpUtils.getInstance().remove("vipExpireDate")
        // 退出登录后回到主页
        val intent = Intent(context, MainActivity::class.java)
        // Starts MainActivity first. Then SettingActivity is removed from the shared ActivityStack
        // and finished, if it was pushed there.
        context!!.startActivity(intent)
        // 关闭设置页面
        ActivityStack.instance!!.finishActivityByClass(SettingActivity::class.java)
        dialog.dismiss()
    }

    private fun onCancelLogout(dialog: BoxDialog, v: View) {
        dialog.dismiss()
    }

    fun showPraiseDialog(activity: Activity?) {
        val contentView = LayoutInflater.from(activity).inflate(R.layout.give_praise, null, false)
        val binding = TitleIconBinding.inflate(contentView)
        val dialog = BoxDialog(activity, binding.root, BoxDialog.Gravity.CENTER)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()

        binding.title.setOnClickListener { v -> onPraiseConfirm(activity, dialog, v) }
        binding.icon.setOnClickListener { v -> onCancelPraise(dialog, v) }
    }

    private fun onPraiseConfirm(activity: Activity?, dialog: BoxDialog, v: View) {
        val launcher = MarketHelper()
        // Hands the activity to a new MarketHelper's openMarket before closing the dialog.
        launcher.openMarket(activity!!)
        dialog.dismiss()
    }

    private fun onCancelPraise(dialog: BoxDialog, v: View) {
        dialog.dismiss()
    }

    fun showVipDialog(context: Context?) {
        val contentView = LayoutInflater.from(context).inflate(R.layout.open_vip_layout, null, false)
        val binding = TitleIconLayoutBinding.inflate(contentView)
        val dialog = BoxDialog(context, binding.root, BoxDialog.Gravity.CENTER)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()

        binding.title.setOnClickListener { v -> onMemberClick(context, dialog, v) }
        binding.icon.setOnClickListener { v -> onCancelVip(dialog, v) }
    }

    private fun onMemberClick(context: Context?, dialog: BoxDialog, v: View) {
        val bundle = Bundle()
        // showCancel 2 goes to MemberActivity in the bundle. When the user is not logged in,
        // ActivityJumper opens LoginActivity instead and the bundle is not used.
        bundle.putInt("showCancel", 2)
        ActivityJumper.startActivityWithBundle(context!!, MemberActivity::class.java, bundle)
        dialog.dismiss()
    }

    private fun onCancelVip(dialog: BoxDialog, v: View) {
        dialog.dismiss()
    }

    fun showUserAgreementDialog(activity: Activity?, callback: AgreeCallback) {
        val contentView = LayoutInflater.from(activity).inflate(R.layout.user_agreement_item, null, false)
        val binding = HeaderBinding.inflate(contentView)
        val dialog = BoxDialog(activity, binding.root, BoxDialog.Gravity.CENTER)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()

        // Both texts are read back from the inflated layout and set again with spans. The layout
        // strings must therefore keep the link labels at the fixed offsets AgreementTextHelper
        // uses.
        AgreementTextHelper.applyPolicyLinks(
            activity,
            binding.titleText,
            binding.titleText.text.toString().trim()
        )
        AgreementTextHelper.applyAgreementLinks(
            activity,
            binding.dateText,
            binding.dateText.text.toString().trim()
        )

        binding.container.setOnClickListener { v -> onCheckboxClick(binding, v) }
        binding.subtitle.setOnClickListener { v -> onAgreeClick(callback, activity, dialog, v) }
        binding.durationText.setOnClickListener { v -> onExitAppClick(dialog, v) }
    }

    private fun onCheckboxClick(binding: HeaderBinding, v: View) {
        // true means unticked. The first tap shows the boxok image and stores false, which
        // onAgreeClick treats as consent.
        if (agreementChecked) {
            binding.icon.setImageResource(R.drawable.boxok)
            agreementChecked = false
        } else {
            binding.icon.setImageResource(R.drawable.box)
            agreementChecked = true
        }
    }

    private fun onAgreeClick(callback: AgreeCallback, activity: Activity?, dialog: BoxDialog, v: View) {
        if (!agreementChecked) {
            // Records that the first launch is past and calls the callback with true. Only after
            // that does it run initSdks, so in this flow the libraries start once the box is
            // ticked.
            SpUtils.getInstance().put("firstOpenApp", false)
            callback.onAgree(true)
            initSdks(activity!!)
            dialog.dismiss()
        } else {
            Toast.makeText(activity!!, "请阅读同意《用户协议》和《隐私政策》", Toast.LENGTH_SHORT).show()
        }
    }

    private fun onExitAppClick(dialog: BoxDialog, v: View) {
        // Declining finishes every tracked activity, which closes the visible app.
        ActivityStack.instance!!.finishAllActivities()
        dialog.dismiss()
    }

    /**
     * Initializes in this order: ProtocolOpener, ActivityHelper, KfUtils, TalkingData with the
     * channel from getChannel, AnalyticsConfig with the stored userId (0 when none is stored),
     * then AutoSize with dp and millimetre subunits.
     */
    fun initSdks(context: Activity) {
        ProtocolOpener.open(context)
        ActivityHelper(context).setup()
        KfUtils.init(context)
        TalkingDataSDK.init(context, "YOUR_TALKINGDATA_APP_ID", getChannel(context), "")
        var userId = SpUtils.getInstance().getInt("userId", 0)
        AnalyticsConfig.init(userId)
        AutoSizeConfig.getInstance().unitsManager.setSupportDP(true).setSupportSubunits(Subunits.MM)
    }

    fun getChannel(context: Context?): String {
        // Falls back to "dev" when ChannelReader finds no channel; otherwise it reads the channel
        // a second time and returns it.
        return if (ChannelReader.getChannel(context!!) == null) "dev" else ChannelReader.getChannel(context)
    }
}
