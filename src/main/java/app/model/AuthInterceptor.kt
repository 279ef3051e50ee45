/*
 * OkHttp interceptor that copies each outgoing request, stamps it with device, user, channel and
 * app headers, then passes it down the chain. The token and user id are read from the
 * shared-preference store on every call. A login that saves new values therefore affects the next
 * request without rebuilding the client.
 */
package app.model

import android.content.Context
import app.common.DeviceUtil
import app.common.getSpUtil
import com.belrerio.satmap.util.net.Utils
import channel.ChannelReader
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

class AuthInterceptor : Interceptor {
    //获取渠道名称
    fun getChannel(context: Context?): String? {
        // A null context throws here; a null channel falls back to "dev", otherwise ChannelReader
        // is queried a second time for the returned value.
        val channel = ChannelReader.getChannel(context!!)
        return if (channel == null) {
            return "dev"
        } else
            ChannelReader.getChannel(context)
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        //token
        val token = getSpUtil().getString("token", "")
        // Missing values default to an empty token and user id 0, so requests made before login
        // still carry both headers.
        val userId = getSpUtil().getInt("userId", 0)
        val builder = chain.request().newBuilder()
        //deviceId 设备Id
        builder.addHeader("deviceId", DeviceUtil.getDeviceId(Utils.getAppContext()))
        //phoneModel 手机型号
        builder.addHeader("phoneModel", DeviceUtil.getPhoneModel())
        //phoneOs 平台标识
        builder.addHeader("phoneOs", "android")
        //userId 用户id
        builder.addHeader("userId", userId.toString())
        //token token
        builder.addHeader("token", token)
        //渠道
        val channel = getChannel(Utils.getAppContext())
        //channel
        builder.addHeader("channel", channel!!)
        //packageName 包名
        builder.addHeader("packageName", Utils.getAppContext().packageName)
        //packageVersion 版本名
        builder.addHeader("packageVersion", "1.0.3")
        return chain.proceed(builder.build())
    }
}
