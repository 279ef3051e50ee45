/*
 * Serializable payment response. It holds a trade number, prepay and partner ids, and a nested
 * PayParams set with app id, nonce, timestamp and sign.
 */
package app.bean

import java.io.Serializable

class PayInfo: Serializable {
    var tradeNo: String? = null
    var prepayId: String? = null
    var partnerId: String? = null
    var signature: PayParams? = null

    class PayParams : Serializable{
        var appid: String? = null
        var partnerid: String? = null
        var prepayid: String? = null
        var packageX: String? = null
        var noncestr: String? = null
        var timestamp: Int? = null
        var sign: String? = null
    }
}
