/*
 * Generic envelope for every API reply, holding a status code, message text, typed payload and
 * signature.
 */
package app.model

import java.io.Serializable

class ApiResponse<T> : Serializable {
    var code: Int? = null
    var content: String? = null
    var data: T? = null
    var sign: String? = null
}
