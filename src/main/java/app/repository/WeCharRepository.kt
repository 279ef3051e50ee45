/*
 * Repository with one call that posts WeChat binding data to the binding URL and returns the user
 * info envelope.
 */
package app.repository

import app.bean.UserInfo
import app.common.ApiUrls
import app.main.ApiClient
import app.model.ApiResponse
import app.model.BaseRepository

class WeCharRepository  : BaseRepository() {
    //微信绑定信息
    suspend fun weCharLoginInfo(body: Map<String, String>): ApiResponse<UserInfo> {
        return request { ApiClient.service.weCharLoginInfo(ApiUrls.wechatBindingUrl, body) }
    }

}
