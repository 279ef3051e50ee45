/*
 * Serializable, observable user record whose fields are all nullable and publicly writable.
 * remark, headUrl, city, province, country, alipayId and invitationCode are typed Any?, so readers
 * must check or cast them before use. Dates and timestamps are held as strings. Setters never call
 * notifyPropertyChanged.
 */
package app.bean

import androidx.databinding.BaseObservable
import java.io.Serializable

class UserInfo(): BaseObservable(), Serializable {
    var userId: Int? = null

    var userType: Int? = null

    var appId: String? = null

    var openId: String? = null

    var unionId: String? = null

    var nickName: String? = null

    var remark: Any? = null

    var sex: Int? = null

    var vipGrade: Int? = null

    var vipExpireDate: String? = null

    var headUrl: Any? = null

    var city: Any? = null

    var province: Any? = null

    var country: Any? = null

    var phoneNum: String? = null

    var cashBalance: Int? = null

    var pointBalance: Int? = null

    var alipayId: Any? = null

    var invitationCode: Any? = null

    var createTime: String? = null

    var updateTime: String? = null

    var status: String? = null

    var rank: Int? = null

    var createTimeTimestamp: String? = null

    var token: String? = null

    var signSerialDay: Int? = null
}
