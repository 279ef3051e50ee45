/*
 * Serializable, data-binding observable order made of a list of goods items. Every field except
 * isChecked has a private setter, so outside code can read values but not assign them. Neither
 * class calls notifyPropertyChanged.
 */
package app.bean

import androidx.databinding.BaseObservable
import java.io.Serializable

class GoodsOrder: BaseObservable(), Serializable {
    var goods: List<GoodsItem>? = null
        private set

    class GoodsItem: BaseObservable(), Serializable {
        var id: Int? = null
            private set

        var description: String? = null
            private set

        var desc: String? = null
            private set

        var amountPerDay: Double? = null
            private set

        var duration: Int? = null
            private set

        var payPercentage: Int? = null
            private set

        var price: Long? = null
            private set

        var actualPrice: Long? = null
            private set

        var isRecommendation: Int? = null
            private set

        /**
         * This is the only field outside code can write, so callers can mark an item as selected.
         */
        var isChecked: Boolean = false

        var gIdx: Int? = null
            private set

        var productId: String? = null
            private set
    }
}
