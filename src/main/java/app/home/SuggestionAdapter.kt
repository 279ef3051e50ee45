/*
 * Shows the key of each map search suggestion as its row title.
 */
package app.home

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseAdapter
import app.databinding.TitleBinding
import com.baidu.mapapi.search.sug.SuggestionResult

class SuggestionAdapter(mContext: Context, layoutId: Int) :
    BaseAdapter<SuggestionResult.SuggestionInfo, TitleBinding>(mContext, layoutId) {
    override fun bindItem(
        viewHolder: RecyclerView.ViewHolder?,
        position: Int,
        item: SuggestionResult.SuggestionInfo?
    ) {
        // item!! throws for a null item, and a null key is rendered by the template as "null".
        getBinding()!!.setTitle("${item!!.key}")
    }
}
