/*
 * Holds the user id for analytics and sends payment events that carry the amount and that id.
 */
package app.common

import com.belrerio.satmap.util.net.Utils
import com.tendcloud.tenddata.TalkingDataSDK

/**
 * Analytics: the user the events belong to, and the payment event.
 */
object AnalyticsConfig {
    /**
     * Stays 0 until init runs, so events sent earlier report user 0.
     */
    private var userId = 0

    fun init(userId: Int) {
        this.userId = userId
    }

    fun sendPaymentEvent(name: String, amount: Int) {
        TalkingDataSDK.onEvent(Utils.getAppContext(), name, mapOf<String, Any>("amount" to amount, "userId" to userId))
    }
}
