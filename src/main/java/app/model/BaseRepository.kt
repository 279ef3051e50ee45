/*
 * Base for repositories: request runs a suspended API call on the IO dispatcher, logs the payload
 * and returns the envelope unchanged.
 */
package app.model

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

open class BaseRepository {

    //处理一个网络请求，异步处理返回结果
    suspend fun <T> request(call: suspend () -> ApiResponse<T>): ApiResponse<T> {
        val result = withContext(Dispatchers.IO) {
            call.invoke()
        }
        Log.e("ApiLog", "接口返回数据---------->," + result?.data)
        // Only 0 and 200 count as success; other codes, null included, just log content.
        if (result.code != 0 && result.code != 200) {
            Log.e("ApiLog", "request: " + result.content)
        }
        return result
    }
}
