/*
 * Shows a one-line summary of the route guidance in progress, read once from the route guide
 * manager when the screen is set up; it does not update afterwards.
 */
package com.belrerio.satmap.home

import android.widget.TextView
import app.databinding.MapBinding
import app.model.BindingConfig
import com.baidu.navisdk.adapter.BaiduNaviManagerFactory
import com.belrerio.satmap.BR
import com.belrerio.satmap.R
import com.belrerio.satmap.base.BaseActivity
import com.belrerio.satmap.viewmoldel.EmptyViewMoldel

/**
 * Guidance along the route the navigation engine planned last.
 */
class DemoGuideActivity : BaseActivity<MapBinding, EmptyViewMoldel>() {
    override fun initView() {
        val guide = BaiduNaviManagerFactory.getRouteGuideManager()
        // Converts metres to kilometres with one decimal and seconds to whole minutes: 12345 and
        // 125 show as 12.3 and 2.
        findViewById<TextView>(R.id.footer_text_view).text = String.format(
            "前往%s  剩余%.1f公里  约%d分钟",
            guide.destinationName, guide.remainDistance / 1000.0, guide.remainTime / 60
        )
    }

    override fun getDataBindingConfig(): BindingConfig =
        BindingConfig(R.layout.activity_guide, BR.viewModel, viewModel)

    override fun getViewModelClass(): Class<EmptyViewMoldel> = EmptyViewMoldel::class.java
}
