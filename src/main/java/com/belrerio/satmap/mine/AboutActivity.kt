/*
 * About screen whose behaviour lives entirely in its layout. The view model is the main variable
 * and a Navigator for this activity is bound as action, so initView has nothing to do.
 */
package com.belrerio.satmap.mine

import app.databinding.ImageTextBinding
import app.home.Navigator
import app.model.BindingConfig
import com.belrerio.satmap.BR
import com.belrerio.satmap.R
import com.belrerio.satmap.base.BaseActivity
import com.belrerio.satmap.viewmoldel.EmptyViewMoldel

/**
 * About page; its label's click reaches Navigator.sendDebugPaymentEvent.
 */
class AboutActivity : BaseActivity<ImageTextBinding, EmptyViewMoldel>() {
    override fun initView() {}

    override fun getDataBindingConfig(): BindingConfig =
        BindingConfig(R.layout.activity_about, BR.viewModel, viewModel)
            .addBindingParam(BR.action, Navigator(this))

    override fun getViewModelClass(): Class<EmptyViewMoldel> = EmptyViewMoldel::class.java
}
