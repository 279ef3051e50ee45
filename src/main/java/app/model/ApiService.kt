/*
 * Retrofit contract for the form-encoded POST calls. Each suspended method gets its full URL at
 * call time through @Url rather than a fixed path. It sends the map entries as form fields and
 * decodes the reply into an ApiResponse with a typed payload.
 */
package app.model

import app.bean.FlagHolder
import app.bean.GoodsOrder
import app.bean.PayInfo
import app.bean.UserInfo
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Url

interface ApiService {
    @FormUrlEncoded
    @POST
    suspend fun uuidLogin(@Url url: String, @FieldMap params: Map<String, String>): ApiResponse<UserInfo>

    @FormUrlEncoded
    @POST
    suspend fun selectUserMsg(@Url url: String, @FieldMap params: Map<String, Int>): ApiResponse<UserInfo>

    @FormUrlEncoded
    @POST
    suspend fun weCharLoginInfo(@Url url: String, @FieldMap params: Map<String, String>): ApiResponse<UserInfo>

    @FormUrlEncoded
    @POST
    suspend fun getGoods(@Url url: String, @FieldMap params: Map<String, Int>): ApiResponse<GoodsOrder>

    @FormUrlEncoded
    @POST
    suspend fun weicharPayInfo(@Url url: String, @FieldMap params: Map<String, String>): ApiResponse<PayInfo>

    @FormUrlEncoded
    @POST
    suspend fun productInfo(@Url url: String, @FieldMap params: Map<String, String>): ApiResponse<FlagHolder>
}
