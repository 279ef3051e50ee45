package com.belrerio.satmap.viewmoldel

import app.bean.UserInfo
import app.repository.WeCharRepository
import androidx.lifecycle.MutableLiveData
import com.belrerio.satmap.mvvm.BaseViewModel

class WeCharViewMoldel : BaseViewModel() {
	private val repository by lazy { WeCharRepository() }
	
	private val userMsgLiveData by lazy { MutableLiveData<UserInfo>() }
	
	/**
	 * The declared return type is MutableLiveData rather than LiveData, so callers see its full API. code is
	 * sent under the key "code".
	 */
	fun fetchUserMsg(code:String): MutableLiveData<UserInfo> {
		launchUI {
			val map:HashMap<String,String> = HashMap()
			map["code"] = code
			val responseBean = repository.weCharLoginInfo(map)
			userMsgLiveData.postValue(responseBean.data)
		}
		return userMsgLiveData
	}
}
