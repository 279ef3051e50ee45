/*
 * Handles WeChat payment results. initView creates this page's own API object, dispatches the
 * launching intent, and closes the page if the checked package is not installed. A successful
 * payment sets the recharge and VIP flags. It then either returns to the main screen or, when the
 * one-tap login flag is set, first fetches and saves the user profile.
 */
package com.belrerio.satmap.wxapi

import android.content.Context
import android.content.Intent

import androidx.lifecycle.Observer

import com.belrerio.satmap.BR
import com.belrerio.satmap.MainActivity
import com.belrerio.satmap.R
import com.belrerio.satmap.base.BaseActivity
import com.belrerio.satmap.mine.MemberActivity
import com.belrerio.satmap.viewmoldel.EmptyViewMoldel
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import app.bean.UserInfo
import app.databinding.BaseEmptyStateBinding
import app.common.ActivityStack
import app.common.SpUtils
import app.model.BindingConfig

class WXPayEntryActivity : BaseActivity<BaseEmptyStateBinding, EmptyViewMoldel>(), IWXAPIEventHandler {
    /**
     * Assigned in initView; onNewIntent depends on that having already run.
     */
    var wxApi: IWXAPI? = null
    override fun initView() {
        wxApi = WXAPIFactory.createWXAPI(this,"YOUR_WECHAT_APP_ID")
        wxApi!!.handleIntent(intent, this)
        // handleIntent is called before this check, so the install test only decides whether the
        // page stays open.
        if (!isWeChatInstalled(this)) {
            showLongToast("支付失败，检查到您手机没有安装微信")
            finish()
        }
    }

    /**
     * The observer is bound to this activity's lifecycle, and each value it receives goes to
     * onPaySuccess.
     */
    fun observeUserInfo(){
        viewModel.fetchUserMsg().observe(this, Observer {
            onPaySuccess(it)
        })
    }

    private fun onPaySuccess(userInfo: UserInfo?) {
        showLongToast("支付成功")
        // A null profile makes the !! throw. Otherwise each field is copied under its own SpUtils
        // key before navigation.
        SpUtils.getInstance().put("userName", userInfo!!.nickName)
        SpUtils.getInstance().put("userIcon", userInfo.headUrl)
        SpUtils.getInstance().put("token", userInfo.token)
        SpUtils.getInstance().put("userId", userInfo.userId)
        SpUtils.getInstance().put("vipGrade", userInfo.vipGrade)
        SpUtils.getInstance().put("vipType", userInfo.rank)
        SpUtils.getInstance().put("userPhone", userInfo.phoneNum)
        SpUtils.getInstance().put("openId", userInfo.openId)
        //跳到主页
        startActivity(Intent(this, MainActivity::class.java))
        ActivityStack.instance!!.finishActivityByClass(MemberActivity::class.java)
        ActivityStack.instance!!.finishTopActivity()
    }


    override fun getDataBindingConfig(): BindingConfig {
      return BindingConfig(R.layout.activity_wxpay_entry, BR.empty, viewModel)
    }

    override fun getViewModelClass(): Class<EmptyViewMoldel> {
        return EmptyViewMoldel::class.java
    }
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        wxApi!!.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq?) {}
    override fun onResp(resp: BaseResp?) {
        // Responses of any other type skip every branch and reach only the finish() at the end.
        if (resp!!.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                SpUtils.getInstance().put("recharge", 1)     //    微信支付
                MemberActivity().handler.sendEmptyMessage(0) //    Msg.what
                SpUtils.getInstance().put("isOppnVip", true)
                // The "logonWeChar" flag (false when absent) chooses between going straight to the
                // main screen and fetching the user profile first.
                if(!SpUtils.getInstance().getBoolean("logonWeChar",false)){
                    startActivity(Intent(this, MainActivity::class.java))
                    ActivityStack.instance!!.finishActivityByClass(MemberActivity::class.java)
                }else{      //   微信支付一键登录
                    observeUserInfo()
                    return // onPaySuccess closes this page once the user info is saved
                }
            } else {
                // Any result other than ERR_OK, including a user cancel, shows a failure toast.
                showLongToast("支付失败")
                finish()
            }
        }
        finish()
    }

    companion object {
        /**
         * Scans every installed package for an exact package-name match. It returns false when
         * nothing matches, for example when the list is empty.
         */
        fun isWeChatInstalled(context: Context): Boolean {
            //获取以安装在手机的安装包信息
            val packageInfoList = context.packageManager.getInstalledPackages(0)
            for (i in packageInfoList.indices) {
                val pn = packageInfoList[i].packageName
                if (pn == "com.tencent.mm") {
                    return true
                }
            }
            return false
        }
    }
}
