package app.home

import android.content.Context
import android.graphics.Color
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseAdapter
import app.bean.GoodsOrder
import app.common.NumberUtils
import app.databinding.FilterBinding

class PriceAdapter(mContext: Context, layoutId: Int) :
    BaseAdapter<GoodsOrder.GoodsItem, FilterBinding>(mContext, layoutId) {
    /**
     * -1 means no row is selected, so every row is drawn with the unselected colours.
     */
    private var selectedPosition = -1

    override fun bindItem(viewHolder: RecyclerView.ViewHolder?, position: Int, item: GoodsOrder.GoodsItem?) {
        getBinding()!!.presenter = item
        // price and actualPrice must be non-null or binding throws; the flags assignment below
        // replaces every other paint flag instead of adding strike-through to them.
        getBinding()!!.sort =
            "原价" + NumberUtils.roundToTwoDecimals(item!!.price!!)
        // 删除线
        getBinding()!!.tvOriginalPrice.paint.flags = 16
        getBinding()!!.keyword =
            NumberUtils.roundToTwoDecimals(item.actualPrice!!).toString()
        getBinding()!!.tag = item.payPercentage.toString() + "%用户购买"

        if (this@PriceAdapter.selectedPosition == position) {
            getBinding()!!.minPrice = Color.parseColor("#512407")
            getBinding()!!.maxRoom = Color.parseColor("#FFC28B")
            getBinding()!!.minRoom = Color.parseColor("#FFEFD8")
            getBinding()!!.count = Color.parseColor("#5D2D0D")
            // Eight-digit colours are AARRGGBB, so the leading byte is alpha, e.g. 80 is about
            // half opaque.
            getBinding()!!.secondaryTextColor = Color.parseColor("#806A3B1B")
            getBinding()!!.accentColor = Color.parseColor("#FF1D43")
            // A colour of 0 is fully transparent.
            getBinding()!!.maxPrice = 0
            getBinding()!!.priceTextColor = Color.parseColor("#5D2D0D")
        } else {
            getBinding()!!.minPrice = Color.parseColor("#B3FFF2DA")
            getBinding()!!.maxRoom = Color.parseColor("#282E39")
            getBinding()!!.minRoom = Color.parseColor("#282E39")
            getBinding()!!.count = Color.parseColor("#99FFDEC1")
            getBinding()!!.secondaryTextColor = Color.parseColor("#4DFFFFFF")
            getBinding()!!.accentColor = Color.parseColor("#99FFFFFF")
            getBinding()!!.maxPrice = Color.parseColor("#80232433")
            getBinding()!!.priceTextColor = Color.parseColor("#99FFDEC1")
        }
    }

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        // Rebinds every row so the previously selected one reverts to the unselected colours.
        notifyDataSetChanged()
    }
}
