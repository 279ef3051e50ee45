/*
 * Converts a Long amount in fen to yuan by dividing by 100, so 1999 gives 19.99.
 */
package app.common

import java.math.BigDecimal
import java.math.RoundingMode

object NumberUtils {
    /** 分  转 元 保留俩位小数 */
   fun roundToTwoDecimals(value: Long): Double {
        val result = value.toDouble() / 100
        BigDecimal(result).setScale(2, RoundingMode.HALF_UP).toDouble()
        return result
    }
}
