/*
 * Fills the price list from fetchGoods and records the tapped item in selectedGoods. A tap on the
 * panel asks the view model to place an order for that item. The order's signature comes back to
 * payObserver, which builds a WeChat PayReq and sends it through ProtocolOpener's API. Payment
 * results do not come back to this screen: a message on the shared payHandler closes every open
 * VIP page through ActivityStack.
 */
package com.belrerio.satmap.mine

import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.lifecycle.Observer
import app.base.BaseAdapter
import app.bean.GoodsOrder
import app.bean.PayInfo
import app.common.ActivityStack
import app.databinding.MemberBinding
import app.home.Navigator
import app.home.PriceAdapter
import app.model.BindingConfig
import app.protocol.ProtocolOpener
import com.belrerio.satmap.BR
import com.belrerio.satmap.R
import com.belrerio.satmap.base.BaseActivity
import com.belrerio.satmap.viewmoldel.MemberViewMoldel
import com.tencent.mm.opensdk.modelpay.PayReq

/**
 * VIP page: lists the goods, keeps the one tapped, and pays for it with WeChat. "showCancel" (1 or
 * 2) shows the close icon.
 */
class MemberActivity : BaseActivity<MemberBinding, MemberViewMoldel>() {
    /**
     * Told by WXPayEntryActivity of a paid order (message 0): the VIP page closes.
     */
    val handler: Handler
        get() = payHandler
    /**
     * Lazy, and first built by getDataBindingConfig during onCreate, before initView adds the
     * click listener.
     */
    private val priceAdapter by lazy { PriceAdapter(this, R.layout.goods_item_layout) }
    /**
     * Stays null until an item is tapped; buy refuses to place an order until then.
     */
    private var selectedGoods: GoodsOrder.GoodsItem? = null
    /**
     * One observer object is reused for every order placed.
     */
    private val payObserver = Observer<PayInfo> { pay(it) }

    override fun initView() {
        // The binding reads unset colours as transparent: gold title and subtitle, white label, dim terms,
        // and a brown header fading into the dark page.
        binding.setTitle("开通会员")
        binding.setTotal(Color.parseColor("#FFC28B"))
        binding.setEnd(Color.WHITE)
        binding.setCount(Color.parseColor("#99FFFFFF"))
        binding.setStart(Color.parseColor("#5D2D0D"))
        binding.setPage(Color.parseColor("#1E2230"))
        // Any positive showCancel shows the close icon, such as 1 from the guide or 2 from the
        // mine tab; 0 or no extra hides it.
        binding.icon.visibility = if (intent.getIntExtra("showCancel", 0) > 0) View.VISIBLE else View.GONE
        priceAdapter.setOnItemClickListener(object : BaseAdapter.OnItemClickListener {
            override fun onItemClick(v: View, position: Int) {
                priceAdapter.setSelectedPosition(position)
                selectedGoods = priceAdapter.getItem(position)
            }
        })
        binding.panel.setOnClickListener { buy() }
        // A null answer sets the list to null.
        viewModel.fetchGoods().observe(this) { viewModel.goodsList.set(it?.goods) }
    }

    private fun buy() {
        val goods = selectedGoods
        if (goods == null) {
            showLongToast("请选择会员套餐")
            return
        }
        viewModel.fetchWecharInfo(goods.id.toString()).observe(this, payObserver)
    }

    private fun pay(payInfo: PayInfo?) {
        // A null answer, or one without a signature, counts as a failed order.
        val params = payInfo?.signature
        if (params == null) {
            showLongToast("下单失败，请稍后再试")
            return
        }
        val api = ProtocolOpener.api(this)
        if (!api.isWXAppInstalled) {
            showLongToast("支付失败，检查到您手机没有安装微信")
            return
        }
        val req = PayReq()
        req.appId = params.appid
        req.partnerId = params.partnerid
        req.prepayId = params.prepayid
        req.packageValue = params.packageX
        req.nonceStr = params.noncestr
        // PayReq carries the timestamp as a string.
        req.timeStamp = params.timestamp.toString()
        req.sign = params.sign
        api.sendReq(req)
    }

    override fun getDataBindingConfig(): BindingConfig =
        BindingConfig(R.layout.activity_member, BR.memberViewModel, viewModel)
            .addBindingParam(BR.item, priceAdapter)
            .addBindingParam(BR.action, Navigator(this))

    override fun getViewModelClass(): Class<MemberViewMoldel> = MemberViewMoldel::class.java

    companion object {
        /**
         * Lives on the main looper, so finishing runs on the UI thread whichever thread sends the
         * message; every message is consumed, but only what 0 acts.
         */
        private val payHandler = Handler(Looper.getMainLooper()) {
            if (it.what == 0) {
                ActivityStack.instance!!.finishActivityByClass(MemberActivity::class.java)
            }
            true
        }
    }
}
