/*
 * Handles WeChat login behind an agreement checkbox, then stores the returned profile and routes
 * by membership. Clicking the checkbox toggles agreedPolicy, and the login button starts
 * WeChatLogin only while that flag is false. On each onStart a stored "wxcode" triggers
 * loginWithCode, whose observed result goes to onLoginSuccess. That method writes the profile to
 * shared preferences and removes "wxcode", so the next start does not repeat the request. It then
 * opens MainActivity or MemberActivity before closing every other activity.
 */
package com.belrerio.satmap

import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import app.bean.UserInfo
import app.model.BindingConfig
import app.databinding.ImageRowBinding
import app.common.ActivityStack
import app.common.ImageUtils
import app.common.AgreementTextHelper
import app.common.SpUtils
import app.common.AnalyticsConfig
import client.common.app.wechat.WeChatLogin
import com.belrerio.satmap.base.BaseActivity
import com.belrerio.satmap.mine.MemberActivity
import com.belrerio.satmap.viewmoldel.WeCharViewMoldel

class LoginActivity : BaseActivity<ImageRowBinding, WeCharViewMoldel>(), View.OnClickListener {
    // true until the agreement box has been ticked
    private var agreedPolicy = true
    override fun initView() {
        mBinding.leftLayout.setOnClickListener(this)
        mBinding.rightLayout.setOnClickListener(this)
        AgreementTextHelper.applyAgreementLinks(this, mBinding.label, mBinding.label.text.toString().trim())
        ImageUtils.loadRoundedImage(this, R.mipmap.login_bg, mBinding.rightImage, 0)
    }

    override fun getDataBindingConfig(): BindingConfig {
        // layout id, binding variable id, view model
        return BindingConfig(R.layout.activity_login, 26, viewModel)
    }

    override fun getViewModelClass(): Class<WeCharViewMoldel> {
        return WeCharViewMoldel::class.java
    }

    fun loginWithCode(code: String) {
        viewModel.fetchUserMsg(code)
            .observe(this, Observer { userInfo ->
                onLoginSuccess(
                    this@LoginActivity,
                    userInfo
                )
            })
    }

    override fun onClick(view: View?) {
        when (view!!.id) {
            // The flag is inverted: login proceeds only after a tick has set agreedPolicy to
            // false. Otherwise a toast asks the user to accept the terms.
            R.id.btnlogin -> if (!agreedPolicy) {
                WeChatLogin.login(this)
            } else {
                showLongToast("请阅读同意《用户协议》和《隐私政策》")
            }
            // Each tap flips the flag and swaps the check image, so two taps return to the
            // unticked state.
            R.id.git_clisck_commit -> if (agreedPolicy) {
                mBinding.leftImage.setImageResource(R.mipmap.agree_on)
                agreedPolicy = false
            } else {
                mBinding.leftImage.setImageResource(R.mipmap.agree_off)
                agreedPolicy = true
            }
            else -> {
            }
        }
    }

    override fun onStart() {
        super.onStart()
        val wxcode = SpUtils.getInstance().getString("wxcode", "")
        // With no stored code, neither the loading indicator nor the request happens.
        if (!TextUtils.isEmpty(wxcode)) {
            showLoading()
            loginWithCode(wxcode)
        }
    }

    companion object {
        /**
         * Sets logonWeChar to true, which MainActivity.saveWeChatUserInfo requires before it
         * refreshes these same keys. A null UserInfo throws, and so does a null userId when
         * analytics is initialised. In the latter case the preferences and the "wxcode" removal
         * are already done.
         */
        fun onLoginSuccess(activity: LoginActivity, userInfo: UserInfo?) {
            activity.hideLoading()
            SpUtils.getInstance().put("logonWeChar", true)
            SpUtils.getInstance().put("userName", userInfo!!.nickName)
            SpUtils.getInstance().put("userIcon", userInfo?.headUrl)
            SpUtils.getInstance().put("token", userInfo?.token)
            SpUtils.getInstance().put("userId", userInfo?.userId)
            SpUtils.getInstance().put("vipGrade", userInfo?.vipGrade)
            SpUtils.getInstance().put("vipExpireDate", userInfo?.vipExpireDate)
            SpUtils.getInstance().put("vipType", userInfo?.rank)
            SpUtils.getInstance().put("userPhone", userInfo?.phoneNum)
            SpUtils.getInstance().put("openId", userInfo?.openId)
            SpUtils.getInstance().put("isTelephoneDialog", true)
            SpUtils.getInstance().put("isVipUser", false)
            SpUtils.getInstance().remove("wxcode")
            AnalyticsConfig.init(userInfo?.userId!!)
            // Any non-zero vipGrade, e.g. 1, opens MainActivity and stores isOppnVip, so
            // SplachActivity later goes straight to MainActivity. A grade of 0 opens
            // MemberActivity.
            if (userInfo?.vipGrade != 0) {
                activity.startActivity(Intent(activity, MainActivity::class.java))
                SpUtils.getInstance().put("isOppnVip", true)
            } else {
                activity.startActivity(Intent(activity, MemberActivity::class.java))
            }
            // Runs after the next activity is started, clearing the login screen and anything
            // beneath it.
            ActivityStack.instance!!.finishAllActivities()
        }
    }
}
