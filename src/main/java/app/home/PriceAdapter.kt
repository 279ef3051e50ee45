/*
 * Draws a list of goods price options: the original price with strikethrough, the actual price,
 * and a purchase-share tag. The row at selectedPosition uses one color set and every other row
 * uses another. setSelectedPosition stores the choice and rebinds every row so the highlight
 * moves. All drawing goes through the shared binding from getBinding().
 */
package app.home

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseAdapter
import app.bean.GoodsOrder
import app.common.NumberUtils
import app.databinding.FilterBinding

class PriceAdapter(mContext: Context, layoutId: Int) :
    BaseAdapter<GoodsOrder.GoodsItem, FilterBinding>(mContext, layoutId) {
    /**
     * -1 means nothing is selected, because no row position is -1.
     */
    private var selectedPosition = -1

    override fun bindItem(viewHolder: RecyclerView.ViewHolder?, position: Int, item: GoodsOrder.GoodsItem?) {
        getBinding()!!.setPresenter(item)
        // price and actualPrice must be non-null or binding throws.
        getBinding()!!.setSort(
            "原价" + NumberUtils.roundToTwoDecimals(item!!.price!!))
        // 删除线
        getBinding()!!.resultText.paint.flags = getBinding()!!.resultText.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
        getBinding()!!.setKeyword(
            NumberUtils.roundToTwoDecimals(item.actualPrice!!).toString())
        // With payPercentage 35 the tag reads "35%用户购买".
        getBinding()!!.setTag(item.payPercentage.toString() + "%用户购买")

        // Chooses the highlighted palette only for the row whose position equals selectedPosition.
        if (this@PriceAdapter.selectedPosition == position) {
            getBinding()!!.setMinPrice(Color.parseColor("#512407"))
            getBinding()!!.setMaxRoom(Color.parseColor("#FFC28B"))
            getBinding()!!.setMinRoom(Color.parseColor("#FFEFD8"))
            getBinding()!!.setCount(Color.parseColor("#5D2D0D"))
            getBinding()!!.setMinArea(Color.parseColor("#806A3B1B"))
            getBinding()!!.setMaxArea(Color.parseColor("#FF1D43"))
            // 0 is a fully transparent color int.
            getBinding()!!.setMaxPrice(0)
            getBinding()!!.setPage(Color.parseColor("#5D2D0D"))
        } else {
            getBinding()!!.setMinPrice(Color.parseColor("#B3FFF2DA"))
            getBinding()!!.setMaxRoom(Color.parseColor("#282E39"))
            getBinding()!!.setMinRoom(Color.parseColor("#282E39"))
            getBinding()!!.setCount(Color.parseColor("#99FFDEC1"))
            getBinding()!!.setMinArea(Color.parseColor("#4DFFFFFF"))
            getBinding()!!.setMaxArea(Color.parseColor("#99FFFFFF"))
            getBinding()!!.setMaxPrice(Color.parseColor("#80232433"))
            getBinding()!!.setPage(Color.parseColor("#99FFDEC1"))
        }
    }

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        // Rebinds all rows, so the previously selected row returns to the normal palette.
        notifyDataSetChanged()
    }
}
