/*
 * Makes a span of text start AgreementActivity when tapped, passing the span's name as the
 * agreementType extra and using the context given at construction.
 */
package app.common

import android.content.Context
import android.content.Intent
import android.text.style.ClickableSpan
import android.view.View
import com.belrerio.satmap.mine.AgreementActivity

/**
 * A tappable agreement name that opens that agreement's page.
 */
class AgreementSpan(private val name: String, private val context: Context) : ClickableSpan() {
    override fun onClick(widget: View) {
        context.startActivity(Intent(context, AgreementActivity::class.java).putExtra("agreementType", name))
    }
}
