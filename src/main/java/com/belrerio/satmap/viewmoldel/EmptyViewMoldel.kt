/*
 * Requests product info, user info and a login by unique id through EmptyRepository, each inside
 * launchUI. Each result's data is posted into its own lazily created LiveData, which the fetch
 * method returns at once, before the request finishes. Repeated calls reuse the same holder, so
 * observers receive every later result.
 */
package com.belrerio.satmap.viewmoldel

import androidx.lifecycle.LiveData
import app.bean.FlagHolder
import app.bean.UserInfo
import app.repository.EmptyRepository
import androidx.lifecycle.MutableLiveData
import com.belrerio.satmap.mvvm.BaseViewModel

class EmptyViewMoldel : BaseViewModel() {
	private val repository by lazy { EmptyRepository() }
	private val userMsgLiveData by lazy { MutableLiveData<UserInfo>() }
	private val uuIdLoginLiveData by lazy { MutableLiveData<UserInfo>() }
	private val productInfoTypeLiveData by lazy { MutableLiveData<FlagHolder>() }
	
	fun fetchProductInfoType():LiveData<FlagHolder>{
		launchUI {
			// The map stays empty, so no parameters are sent.
			val map:HashMap<String,String> = HashMap()
			val responseInfo = repository.productInfo(map)
			productInfoTypeLiveData.postValue(responseInfo.data)
		}
		return productInfoTypeLiveData
	}
	
	fun fetchUserMsg(): LiveData<UserInfo> {
		launchUI {
			val map: HashMap<String, Int> = HashMap()
			val responseBean = repository.selectUserMsg(map)
			userMsgLiveData.postValue(responseBean.data)
		}
		return userMsgLiveData
	}
	
	fun fetchUuIdLoginMsg(uniqueId:String): LiveData<UserInfo> {
		launchUI {
			val map: HashMap<String, String> = HashMap()
			// The id is sent under the key "uniqueId".
			map["uniqueId"] = uniqueId
			val responseBean = repository.uuidLogin(map)
			uuIdLoginLiveData.postValue(responseBean.data)
		}
		return uuIdLoginLiveData
	}
}
