/*
 * Hosts a two-page pager, map then profile, with a tab group that follows the pager and tab clicks
 * that move it. On each start it fetches the user profile. The result is copied into shared
 * preferences only when LoginActivity has marked a WeChat login. A granted permission for request
 * code 10 is relayed to a single registered PermissionCallback. Leaving the app takes two back
 * presses within 2000 ms.
 */
package com.belrerio.satmap

import android.content.pm.PackageManager
import android.graphics.Color
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import app.home.FragmentsAdapter
import app.bean.UserInfo
import app.model.BindingConfig
import app.databinding.RadioTabBinding
import app.ui.mine.MineFragment
import app.map.MapFragment
import app.common.ActivityStack
import app.common.SpUtils
import com.belrerio.satmap.base.BaseActivity
import com.belrerio.satmap.viewmoldel.EmptyViewMoldel

class MainActivity : BaseActivity<RadioTabBinding, EmptyViewMoldel>(), View.OnClickListener {
    /**
     * Holds at most one listener: setPermissionCallback replaces it, and passing null stops
     * delivery.
     */
    private var permissionCallback: PermissionCallback? = null

    interface PermissionCallback {
        fun onGranted()
    }

    override fun initView() {
        mBinding.secondTab.setOnClickListener(this)
        mBinding.firstTab.setOnClickListener(this)
        setupPager()
    }

    fun setupPager() {
        val fragments: MutableList<Fragment> = ArrayList()
        fragments.add(MapFragment())
        fragments.add(MineFragment())
        mBinding.pager.adapter = FragmentsAdapter(supportFragmentManager, fragments)
        mBinding.pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(i: Int, v: Float, i1: Int) {}
            // Both tab labels are first reset to the same inactive colour, and only the selected
            // one is then highlighted and its radio button checked. Positions other than 0 and 1
            // leave both labels reset.
            override fun onPageSelected(i: Int) {
                mBinding.firstTab.setTextColor(Color.parseColor("#4DFFFFFF"))
                mBinding.secondTab.setTextColor(Color.parseColor("#4DFFFFFF"))
                if (i == 0) {
                    mBinding.tabGroup.check(R.id.rbNavigation)
                    mBinding.firstTab.setTextColor(Color.parseColor("#07D7B1"))
                } else if (i == 1) {
                    mBinding.tabGroup.check(R.id.rbMine)
                    mBinding.secondTab.setTextColor(Color.parseColor("#07D7B1"))
                }
            }

            override fun onPageScrollStateChanged(i: Int) {}
        })
        // A limit equal to the page count, 2 here, keeps both fragments alive instead of
        // destroying the off-screen page.
        mBinding.pager.offscreenPageLimit = fragments.size
    }

    override fun getDataBindingConfig(): BindingConfig {
        // layout id, binding variable id, view model
        return BindingConfig(R.layout.activity_main, 27, viewModel)
    }

    override fun getViewModelClass(): Class<EmptyViewMoldel> {
        return EmptyViewMoldel::class.java
    }

    /**
     * Switches pages without the smooth-scroll animation. A real page change then runs
     * onPageSelected, which updates the tab colours.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.rbNavigation -> mBinding.pager.setCurrentItem(0, false)
            R.id.rbMine -> mBinding.pager.setCurrentItem(1, false)
        }
    }

    fun loadUserInfo() {
        viewModel.fetchUserMsg().observe(this, Observer { userInfo ->
            saveWeChatUserInfo(userInfo)
        })
    }

    override fun onStart() {
        super.onStart()
        loadUserInfo()
    }

    fun setPermissionCallback(callback: PermissionCallback?) {
        permissionCallback = callback
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 10) {
            // Only the first result is checked. For a multi-permission request, the callback fires
            // when the first permission is granted, whatever the rest.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                permissionCallback?.onGranted()
            }
        }
    }

    private var lastBackPressTime = 0L

    override fun onBackPressed() {
        val currentTime = System.currentTimeMillis()
        // lastBackPressTime starts at 0, so the first press always shows the toast. Presses at
        // 5000 and 6500 ms differ by 1500 and exit. Presses at 5000 and 7500 ms differ by 2500, so
        // the new time is stored and the toast shows again.
        if (currentTime - lastBackPressTime < 2000) {
            ActivityStack.instance?.finishAllActivities()
            super.onBackPressed()
        } else {
            lastBackPressTime = currentTime
            showLongToast("再按一次返回键退出应用")
        }
    }

    companion object {
        fun saveWeChatUserInfo(userInfo: UserInfo?) {
            // Profiles are ignored unless logonWeChar is set. When they are written, a null
            // UserInfo throws.
            if (SpUtils.getInstance().getBoolean("logonWeChar", false)) {
                SpUtils.getInstance().put("userName", userInfo!!.nickName)
                SpUtils.getInstance().put("userIcon", userInfo?.headUrl)
                SpUtils.getInstance().put("token", userInfo?.token)
                SpUtils.getInstance().put("userId", userInfo?.userId)
                SpUtils.getInstance().put("vipGrade", userInfo?.vipGrade)
                SpUtils.getInstance().put("vipType", userInfo?.rank)
                SpUtils.getInstance().put("userPhone", userInfo?.phoneNum)
                SpUtils.getInstance().put("openId", userInfo?.openId)
                SpUtils.getInstance().put("vipExpireDate", userInfo?.vipExpireDate)
            }
        }
    }
}
