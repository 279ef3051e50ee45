/*
 * Repository for login by uuid, user lookup by id and product flag lookup. Each method pairs a URL
 * from ApiUrls with the shared service and runs it through BaseRepository.request. Non-success
 * codes are only logged there, so callers must inspect code themselves.
 */
package app.repository

import app.common.ApiUrls
import app.main.ApiClient
import app.model.ApiResponse
import app.model.BaseRepository
import app.bean.FlagHolder
import app.bean.UserInfo

class EmptyRepository  : BaseRepository() {
    //根据uuid进行身份鉴权
    suspend fun uuidLogin(body: Map<String, String>): ApiResponse<UserInfo> {
        return request { ApiClient.service.uuidLogin(ApiUrls.loginUrl, body) }
    }
    //根据用户id查询用户信息
    suspend fun selectUserMsg(body: Map<String, Int>): ApiResponse<UserInfo> {
        return request { ApiClient.service.selectUserMsg(ApiUrls.userInfoUrl, body) }
    }

    //获取商品信息
    suspend fun productInfo(body: Map<String, String>): ApiResponse<FlagHolder> {
        return request { ApiClient.service.productInfo(ApiUrls.productInfoUrl, body) }
    }
}
