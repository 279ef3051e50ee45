/*
 * Serializable profile with a required userId and a nullable headUrl and nickName.
 */
package app.bean

import java.io.Serializable

class UserProfile(var headUrl: String?, var userId: Int, var nickName: String?): Serializable {
}
