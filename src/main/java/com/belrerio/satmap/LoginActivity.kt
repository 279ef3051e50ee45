package com.belrerio.satmap

import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import client.common.app.bean.UserInfoBean
import client.common.app.config.DataBindingConfig
import client.common.app.databinding.ActivityLoginBinding
import client.common.app.utils.AppActivityManager
import client.common.app.utils.ImageLoader
import client.common.app.utils.PolicyTextHelper
import app.common.SpUtils
import client.common.app.utils.UserIdUtils
import client.common.app.wechat.WeChatLogin
import com.belrerio.satmap.base.BaseActivity
import com.belrerio.satmap.mine.MemberActivity
import com.belrerio.satmap.viewmoldel.WeCharViewMoldel

class LoginActivity : BaseActivity<ActivityLoginBinding, WeCharViewMoldel>(), View.OnClickListener {
    // true until the agreement box has been ticked
    private var agreedPolicy = true
    override fun initView() {
        mBinding.gitClisckCommit.setOnClickListener(this)
        mBinding.btnlogin.setOnClickListener(this)
        PolicyTextHelper.bindText(this, mBinding.userTipsTv, mBinding.userTipsTv.text.toString().trim())
        ImageLoader.loadImage(this, 2131558400, mBinding.bgIv, 0)
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        // layout id, binding variable id, view model
        return DataBindingConfig(2131492898, 26, viewModel)
    }

    override fun getViewModelClass(): Class<WeCharViewMoldel> {
        return WeCharViewMoldel::class.java
    }

    fun loginWithCode(code: String) {
        viewModel.loginWeChar(code)
            .observe(this, Observer { userInfo ->
                onLoginSuccess(
                    this@LoginActivity,
                    userInfo
                )
            })
    }

    override fun onClick(view: View?) {
        when (view!!.id) {
            // Login starts only while agreedPolicy is false, which the toggle below sets once the
            // box is ticked. Otherwise a toast asks the user to agree first.
            R.id.btnlogin -> if (!agreedPolicy) {
                WeChatLogin.login(this)
            } else {
                showLongToast("请阅读同意《用户协议》和《隐私政策》")
            }
            // Each tap flips the flag and swaps the checkbox image, so the image and the flag
            // always change together.
            R.id.git_clisck_commit -> if (agreedPolicy) {
                mBinding.agreeIv.setImageResource(2131558411)
                agreedPolicy = false
            } else {
                mBinding.agreeIv.setImageResource(2131558410)
                agreedPolicy = true
            }
            else -> {
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // A non-empty "wxcode" means a code is waiting to be exchanged. It is checked on every
        // onStart, so the code is picked up whenever this screen returns to the foreground.
        val wxcode = SpUtils.getInstance().getString("wxcode", "")
        if (!TextUtils.isEmpty(wxcode)) {
            showLoading()
            loginWithCode(wxcode)
        }
    }

    companion object {
        fun onLoginSuccess(this_: LoginActivity, userInfo: UserInfoBean?) {
            this_.hideLoading()
            SpUtils.getInstance().put("logonWeChar", true)
            // A null userInfo throws here, after "logonWeChar" has already been set to true.
            SpUtils.getInstance().put("userName", userInfo!!.getNickName())
            SpUtils.getInstance().put("userIcon", userInfo?.headUrl)
            SpUtils.getInstance().put("token", userInfo?.token)
            SpUtils.getInstance().put("userId", userInfo?.getUserId())
            SpUtils.getInstance().put("vipGrade", userInfo?.vipGrade)
            SpUtils.getInstance().put("vipExpireDate", userInfo?.vipExpireDate)
            SpUtils.getInstance().put("vipType", userInfo?.getRank())
            SpUtils.getInstance().put("userPhone", userInfo?.phoneNum)
            SpUtils.getInstance().put("openId", userInfo?.getOpenId())
            SpUtils.getInstance().put("isTelephoneDialog", true)
            SpUtils.getInstance().put("isVipUser", false)
            // The code is removed after the login data is saved, so the next onStart does not log
            // in again with the same code.
            SpUtils.getInstance().remove("wxcode")
            UserIdUtils.bindUserId(userInfo?.getUserId()!!)
            // Any grade other than 0, including a null grade, opens MainActivity and sets
            // "isOppnVip", which SplachActivity later uses to go straight to the main screen.
            // Grade 0 opens MemberActivity.
            if (userInfo?.vipGrade?.toInt() != 0) {
                this_.startActivity(Intent(this_, MainActivity().javaClass))
                SpUtils.getInstance().put("isOppnVip", true)
            } else {
                this_.startActivity(Intent(this_, MemberActivity().javaClass))
            }
            // This runs only after the next screen has been started.
            AppActivityManager.getInstance()!!.finishAllActivity()
        }
    }
}
