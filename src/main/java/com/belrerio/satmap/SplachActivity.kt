/*
 * Chooses the first screen after launch from a server flag and stored state. initView requests the
 * product-info flag. onAuditResult stores it under "audit" and passes it to handleLaunch. On first
 * open, handleLaunch shows the agreement dialog leading to GuideSpActivity; otherwise it calls
 * navigateNext. Both routes wait 1000 ms on the shared handler, whose queued work onDestroy drops,
 * and each route finishes every other activity after starting the next one.
 */
package com.belrerio.satmap

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import app.bean.FlagHolder
import app.model.BindingConfig
import app.databinding.BaseEmptyViewBinding
import app.common.ActivityStack
import app.common.DialogUtils
import app.common.SpUtils
import com.belrerio.satmap.base.BaseActivity
import com.belrerio.satmap.mine.MemberActivity
import com.belrerio.satmap.viewmoldel.EmptyViewMoldel

class SplachActivity : BaseActivity<BaseEmptyViewBinding, EmptyViewMoldel>() {
    /**
     * Shared by both delayed routes, so onDestroy can cancel either with one call.
     */
    val handler = Handler()
    override fun initView() {
        loadAuditStatus()
    }

    override fun getDataBindingConfig(): BindingConfig {
        // layout id, binding variable id, view model
        return BindingConfig(R.layout.activity_splach, 41, viewModel)
    }

    override fun getViewModelClass(): Class<EmptyViewMoldel> {
        return EmptyViewMoldel::class.java
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onDestroy() {
        // A delayed navigation still queued is dropped with the screen.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    fun loadAuditStatus() {
        viewModel.fetchProductInfoType().observe(this) { flag ->
            onAuditResult(this, flag)
        }
    }

    fun handleLaunch(isMember: Boolean) {
        // isFirstOppnApp defaults to true and is cleared by GuideSpActivity. isOppnVip and
        // vipGrade are written by LoginActivity.onLoginSuccess, and vipGrade also by
        // MainActivity.saveWeChatUserInfo.
        val isFirst: Boolean = SpUtils.getInstance().getBoolean("isFirstOppnApp", true)
        val isOppnVip = SpUtils.getInstance().getBoolean("isOppnVip", false)
        val vipGrade = SpUtils.getInstance().getInt("vipGrade", 0)
        // The stored values are read once, before the delay, so writes made during the 1000 ms
        // wait are not seen.
        if (isFirst) {
            DialogUtils.showUserAgreementDialog(
                this,
                object : DialogUtils.AgreeCallback {
                    // The value of isFirstOpenApp is not read. Either answer leads to the guide after
                    // 1000 ms.
                    override fun onAgree(isFirstOpenApp: Boolean) {
                        handler.postDelayed({
                            startActivity(Intent(this@SplachActivity, GuideSpActivity::class.java))
                            ActivityStack.instance!!.finishAllActivities()
                        }, 1000)
                    }
                }
            )
        } else {
            handler.postDelayed({
                navigateNext(
                    isOppnVip,
                    this,
                    isMember,
                    vipGrade
                )
            } , 1000)
        }
    }

    companion object {
        fun onAuditResult(activity: SplachActivity, flag: FlagHolder?) {
            // The flag is stored under "audit" before branching. A null FlagHolder throws, and a
            // null flag is stored but no navigation follows.
            SpUtils.getInstance().put("audit", flag!!.flag)
            val isMember = flag.flag
            isMember?.let {
                activity.handleLaunch(isMember)
            }
        }

        fun navigateNext(
            isOppnVip: Boolean,
            activity: SplachActivity,
            isMember: Boolean,
            vipGrade: Int
        ) {
            // isOppnVip outranks everything else. MemberActivity with showCancel 1 opens only when
            // isOppnVip is false, isMember is true and vipGrade is 0. For example, false, true, 3
            // and false, false, 0 both open MainActivity.
            if (isOppnVip) {
                activity.startActivity(Intent(activity, MainActivity::class.java))
                ActivityStack.instance!!.finishAllActivities()
            }else if (isMember) {
                if (vipGrade == 0) {
                    val intent = Intent(
                        activity, MemberActivity::class.java
                    )
                    val bundle = Bundle()
                    bundle.putInt("showCancel", 1)
                    intent.putExtras(bundle)
                    activity.startActivity(intent)
                    ActivityStack.instance!!.finishAllActivities()
                } else {
                    activity.startActivity(Intent(activity, MainActivity::class.java))
                    ActivityStack.instance!!.finishAllActivities()
                }
            } else {
                activity.startActivity(Intent(activity, MainActivity::class.java))
                ActivityStack.instance!!.finishAllActivities()
            }
        }
    }
}
