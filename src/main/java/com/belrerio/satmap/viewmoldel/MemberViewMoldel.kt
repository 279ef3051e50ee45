package com.belrerio.satmap.viewmoldel

import androidx.lifecycle.LiveData
import app.bean.GoodsOrder
import app.bean.PayInfo
import app.repository.MemberRepository
import b.m.h_2
import b.q.v
import com.belrerio.satmap.mvvm.BaseViewModel

class MemberViewMoldel : BaseViewModel() {
	init {
		// Instance is created but never kept
		v<Any>()
	}
	private val repository by lazy { MemberRepository() }
	private val goodsLiveData by lazy { v<GoodsOrder>() }
	private val wecharInfoLiveData by lazy { v<PayInfo>() }
	/**
	 * No method in this class fills this list. fetchGoods delivers its result into goodsLiveData
	 * instead.
	 */
	val goodsList:h_2<List<GoodsOrder.GoodsItem>> = h_2()
	fun fetchGoods(): LiveData<GoodsOrder> {
		launchUI {
			val map: HashMap<String, Int> = HashMap()
			val goods = repository.getGoods(map)
			goodsLiveData.m(goods.data)
		}
		return goodsLiveData
	}
	
	/**
	 * goodId is the only entry sent. Every call returns the same holder, so calls for different
	 * goods share it.
	 */
	fun fetchWecharInfo(goodId: String): LiveData<PayInfo> {
		launchUI {
			val map: HashMap<String, String> = HashMap()
			map["goodId"] = goodId
			val wechar = repository.weicharPayInfo(map)
			wecharInfoLiveData.m(wechar.data)
		}
		return wecharInfoLiveData
	}
}
