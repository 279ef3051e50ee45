/*
 * Loads the goods order and the payment info for one good through MemberRepository. Each result's
 * data is posted into a lazily created LiveData, which the fetch method returns before the request
 * completes.
 */
package com.belrerio.satmap.viewmoldel

import androidx.lifecycle.LiveData
import app.bean.GoodsOrder
import app.bean.PayInfo
import app.repository.MemberRepository
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.belrerio.satmap.mvvm.BaseViewModel

class MemberViewMoldel : BaseViewModel() {
	private val repository by lazy { MemberRepository() }
	private val goodsLiveData by lazy { MutableLiveData<GoodsOrder>() }
	private val wecharInfoLiveData by lazy { MutableLiveData<PayInfo>() }
	val goodsList:ObservableField<List<GoodsOrder.GoodsItem>> = ObservableField()
	fun fetchGoods(): LiveData<GoodsOrder> {
		launchUI {
			// No parameters are sent; the map stays empty.
			val map: HashMap<String, Int> = HashMap()
			val goods = repository.getGoods(map)
			goodsLiveData.postValue(goods.data)
		}
		return goodsLiveData
	}
	
	fun fetchWecharInfo(goodId: String): LiveData<PayInfo> {
		launchUI {
			val map: HashMap<String, String> = HashMap()
			// The id is sent under the key "goodId".
			map["goodId"] = goodId
			val wechar = repository.weicharPayInfo(map)
			// postValue lets the result be set from a background thread, and observers receive it
			// on the main thread.
			wecharInfoLiveData.postValue(wechar.data)
		}
		return wecharInfoLiveData
	}
}
