/*
 * Titles the page with the agreementType extra and loads the matching HTML string resource into
 * the web view.
 */
package com.belrerio.satmap.mine

import app.databinding.WebTitleBinding
import app.model.BindingConfig
import com.belrerio.satmap.BR
import com.belrerio.satmap.R
import com.belrerio.satmap.base.BaseActivity
import com.belrerio.satmap.viewmoldel.EmptyViewMoldel

/**
 * Shows the user agreement when "agreementType" is 用户协议, otherwise the privacy agreement.
 */
class AgreementActivity : BaseActivity<WebTitleBinding, EmptyViewMoldel>() {
    override fun initView() {
        val agreementType = intent.getStringExtra("agreementType")
        binding.titleTop.binding!!.setLabel(agreementType)
        // A missing extra is null, which is not 用户协议, so the privacy text loads under a null
        // label.
        val text = getString(if (agreementType == "用户协议") R.string.user_agreement else R.string.privacy_agreement)
        // With a null base URL the HTML is shown as it is, and relative links in it have nothing
        // to resolve against.
        binding.webView.loadDataWithBaseURL(null, text, "text/html", "utf-8", null)
    }

    override fun getDataBindingConfig(): BindingConfig =
        BindingConfig(R.layout.activity_agreement, BR.viewModel, viewModel)

    override fun getViewModelClass(): Class<EmptyViewMoldel> = EmptyViewMoldel::class.java
}
