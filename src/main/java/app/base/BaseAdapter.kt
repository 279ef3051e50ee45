/*
 * A generic RecyclerView adapter that inflates one layout for every row, attaches data binding to
 * it, and leaves drawing each row to the subclass's bindItem. The backing list is replaced through
 * setItems. onBindViewHolder passes each row's item to bindItem and sends clicks and long clicks
 * to the listeners. The binding field is shared: each onCreateViewHolder call overwrites it, and
 * subclasses read it through getBinding().
 */
package app.base

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * layoutId is inflated for every row, so all rows share one layout whatever their view type.
 */
abstract class BaseAdapter<T, B : ViewDataBinding>(val mContext: Context, private val layoutId: Int) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var itemClickListener: OnItemClickListener? = null
    private var itemLongClickListener: OnItemLongClickListener? = null

    /**
     * Holds the binding made by the latest onCreateViewHolder call, not one binding per holder.
     */
    private var binding: B? = null
    private val items = java.util.ArrayList<T>()

    /**
     * Returns the live list, not a copy, so changes made through it reach the screen only after a
     * notify call.
     */
    fun getItems(): MutableList<T> {
        return items
    }

    fun getBinding(): B? {
        return binding
    }

    // 越界时返回null
    fun getItem(position: Int): T? {
        // With 3 items, positions 0 to 2 return an item, and -1 or 3 return null.
        if (position > -1 && position <= items.size - 1) {
            return items[position]
        }
        return null
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun setItems(mItems: List<T>?) {
        // A null list leaves the data and the display as they are, while an empty list clears them
        // and notifies.
        if (mItems != null) {
            if (items.size > 0) {
                items.clear()
            }
            items.addAll(mItems)
            notifyDataSetChanged()
        }
    }

    inner class BindingViewHolder(mBinding: ViewDataBinding) : RecyclerView.ViewHolder(mBinding.root)

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.itemClickListener = listener
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // Non-recyclable holders are not returned to the pool for reuse.
        viewHolder.setIsRecyclable(false)
        bindItem(viewHolder, position, getItem(position))
        // The listener is read when the click happens, so one set after binding still fires, but
        // position is the value captured at bind time.
        viewHolder.itemView.setOnClickListener { v ->
            if (itemClickListener != null) {
                itemClickListener!!.onItemClick(v, position)
            }
        }
        viewHolder.itemView.setOnLongClickListener { v ->
            if (itemLongClickListener != null) {
                itemLongClickListener!!.onItemLongClick(v, position)
            }
            // Returning false reports the long press as not consumed.
            false /*不分发*/
        }
    }


    /**
     * The view-type argument i is ignored, and attachToRoot is false because RecyclerView adds the
     * view itself.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
        var view = LayoutInflater.from(mContext).inflate(layoutId, viewGroup, false)
        // bind returns null for a layout without data binding, and the !! then throws.
        binding = DataBindingUtil.bind(view)
        return BindingViewHolder(binding!!)
    }

    /**
     * item is null when position is outside the list.
     */
    abstract fun bindItem(viewHolder: RecyclerView.ViewHolder?, position: Int, item: T?)


    interface OnItemClickListener {
        fun onItemClick(v: View, position: Int)
    }

    interface OnItemLongClickListener {
        fun onItemLongClick(v: View, position: Int)
    }

}
