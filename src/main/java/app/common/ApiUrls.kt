/*
 * Central list of relative API endpoint paths, each starting with a version segment such as v1 or
 * v3. The private setters let other code read these paths but not reassign them.
 */
package app.common

/**
 * @Desc url 管理者
 */
object ApiUrls {
    /**
     * 登 录
     */
    var loginUrl = "v3/user/login/"
        private set

    /**
     * 微信绑定
     */
    var wechatBindingUrl = "v1/account/wechat/binding/"
        private set

    /**
     * 获取用户信息
     */
    var userInfoUrl = "v1/user/info"
        private set

    /**
     * 获取支付所需参数
     */
    var prepayUrl = "v1/wechat/pay/prepay/"
        private set

    /**
     * 获取商品列表
     */
    var productInfoUrl = "v1/product/info/"
        private set

    /**
     * 获取虚拟商品列表
     */
    var virtualGoodUrl = "v2/good/virtual/"
        private set
}
