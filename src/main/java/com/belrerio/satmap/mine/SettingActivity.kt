/*
 * Shows the settings screen. The title binding gets the total cache size, and a tap on the right
 * container clears the cache. The subtitle shows the installed version name. Binding uses
 * activity_setting with the empty view model, and a Navigator is bound as the click handler.
 */
package com.belrerio.satmap.mine

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import app.common.CacheUtils
import app.databinding.BaseTitleBinding
import app.home.Navigator
import app.model.BindingConfig
import com.belrerio.satmap.BR
import com.belrerio.satmap.R
import com.belrerio.satmap.base.BaseActivity
import com.belrerio.satmap.viewmoldel.EmptyViewMoldel

/**
 *
 * 应用设置
 */
class SettingActivity : BaseActivity<BaseTitleBinding,EmptyViewMoldel>(){
    override fun initView() {
        val totalCacheSize = CacheUtils.getTotalCacheSize(this)
        binding.setTitle(totalCacheSize)
        binding.rightContainer.setOnClickListener {
            clearCache()
        }
        binding.setSubtitle("版本${getVersionName()}")
    }

    fun clearCache() {
        CacheUtils.clearAppCache(this)
        // Sets the label directly rather than calling getTotalCacheSize again, so the shown size
        // takes for granted that clearAppCache emptied the cache.
        binding.setTitle("0k")
        showLongToast("清除成功")

    }

    /**
     * Returns null when the package lookup throws, and the subtitle template then reads 版本null.
     */
    fun getVersionName(): String? {
        val packageManager: PackageManager = packageManager
        var versionName: String? = null
        try {
            val packageInfo: PackageInfo = packageManager.getPackageInfo(
                packageName,
                0
            )
            versionName = packageInfo.versionName
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return versionName
    }



    override fun getDataBindingConfig(): BindingConfig =
        BindingConfig(R.layout.activity_setting, BR.vmModel, viewModel)
            .addBindingParam(BR.click, Navigator(this))
    override fun getViewModelClass(): Class<EmptyViewMoldel> = EmptyViewMoldel::class.java
}
