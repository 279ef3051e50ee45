/*
 * Repository for membership purchase. It fetches goods order data and creates an order that
 * returns WeChat payment parameters. Both calls go through BaseRepository.request on the IO
 * dispatcher, and callers check the returned code.
 */
package app.repository

import app.bean.GoodsOrder
import app.bean.PayInfo
import app.common.ApiUrls
import app.main.ApiClient
import app.model.ApiResponse
import app.model.BaseRepository

class MemberRepository  : BaseRepository() {

    //获取商品信息
    suspend fun getGoods(body: Map<String, Int>): ApiResponse<GoodsOrder> {
        return request { ApiClient.service.getGoods(ApiUrls.virtualGoodUrl, body) }
    }

    //创建订单，获取微信支付所需参数
    suspend fun weicharPayInfo(body: Map<String, String>): ApiResponse<PayInfo> {
        return request { ApiClient.service.weicharPayInfo(ApiUrls.prepayUrl, body) }
    }
}
