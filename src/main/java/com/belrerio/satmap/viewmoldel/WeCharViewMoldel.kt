package com.belrerio.satmap.viewmoldel

import app.bean.UserInfo
import app.repository.WeCharRepository
import b.q.v
import com.belrerio.satmap.mvvm.BaseViewModel
import d.e.a.b_2

class WeCharViewMoldel : BaseViewModel() {
	init {
		// Instance is created but never kept
		b_2<Any>()
	}
	private val repository by lazy { WeCharRepository() }
	
	private val userMsgLiveData by lazy { v<UserInfo>() }
	
	/**
	 * The declared return type is v rather than LiveData, so callers see v's full API. code is
	 * sent under the key "code".
	 */
	fun fetchUserMsg(code:String): v<UserInfo> {
		launchUI {
			val map:HashMap<String,String> = HashMap()
			map["code"] = code
			val responseBean = repository.weCharLoginInfo(map)
			userMsgLiveData.m(responseBean.data)
		}
		return userMsgLiveData
	}
}
