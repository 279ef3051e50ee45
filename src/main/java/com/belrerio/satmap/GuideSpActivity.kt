/*
 * Shows a four-page first-run guide and, each time the screen starts, fetches login details keyed
 * by the device ID. initView clears the first-open flag that SplachActivity reads, then hands page
 * indices 0 to 3 to a pager adapter that builds one GuideFragment per index. The fetched login
 * result goes to shared preferences through saveLoginInfo.
 */
package com.belrerio.satmap

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Observer
import app.main.GuideFragment
import app.bean.UserInfo
import app.model.BindingConfig
import app.databinding.PagerBinding
import app.common.SpUtils
import app.common.DeviceUtil
import com.belrerio.satmap.base.BaseActivity
import com.belrerio.satmap.viewmoldel.EmptyViewMoldel

/**
 * 新手引导
 */
class GuideSpActivity : BaseActivity<PagerBinding, EmptyViewMoldel>() {

    override fun initView() {
        // Written before the pager is built, so leaving partway through the guide still sends the
        // next launch down the non-first path.
        SpUtils.getInstance().put("isFirstOppnApp", false)
        val list: MutableList<Int> = ArrayList()
        for (i in 0..3) {
            list.add(i)
        }
        setupPager(list)
    }

    fun setupPager(list: List<Int>) {
        mBinding.pager.adapter = GuidePagerAdapter(list, supportFragmentManager)
    }

    private inner class GuidePagerAdapter(private val list: List<Int>, fm: FragmentManager) :
        FragmentPagerAdapter(fm) {
        override fun getCount(): Int {
            return list.size
        }

        /**
         * Each page gets its index under "indexPosition". FragmentPagerAdapter calls this only for
         * positions it has not already created, so position 2 yields one GuideFragment with
         * indexPosition 2.
         */
        override fun getItem(i: Int): Fragment {
            val fragment = GuideFragment()
            val bundle = Bundle()
            bundle.putInt("indexPosition", i)
            fragment.arguments = bundle
            return fragment
        }
    }

    fun requestUserInfo() {
        val uuid = DeviceUtil.getDeviceId(this)
        viewModel.fetchUuIdLoginMsg(uuid).observe(this, Observer { userInfo ->
            saveLoginInfo(userInfo)
        })
    }

    /**
     * Runs on every start, so the token and user ID are refreshed each time the guide returns to
     * the foreground.
     */
    override fun onStart() {
        super.onStart()
        requestUserInfo()
    }

    override fun getDataBindingConfig(): BindingConfig {
        // layout id, binding variable id, view model
        return BindingConfig(R.layout.activity_guide_sp, 23, viewModel)
    }

    override fun getViewModelClass(): Class<EmptyViewMoldel> {
        return EmptyViewMoldel::class.java
    }

    companion object {
        /**
         * A null UserInfo throws before anything is stored. Otherwise only token and userId are
         * written, overwriting any earlier values.
         */
        fun saveLoginInfo(userInfo: UserInfo?) {
            SpUtils.getInstance().put("token", userInfo!!.token)
            SpUtils.getInstance().put("userId", userInfo!!.userId)
        }
    }

}
