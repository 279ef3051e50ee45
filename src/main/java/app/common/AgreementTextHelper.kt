/*
 * Turns fixed character ranges of an agreement text into clickable AgreementSpan regions, each
 * built with a label and the context. It then sets LinkMovementMethod so taps reach those spans.
 * The two methods differ only in where the ranges sit.
 */
package app.common

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.widget.TextView

object AgreementTextHelper {

    /**
     * 给《用户协议》《隐私政策》增加点击事件 ，还有不同的颜色显示
     */
    fun applyAgreementLinks(context: Context?,textView: TextView, fullText: String?) {
        val ss = SpannableString(fullText)
        // Span ends are exclusive, so 9 to 15 covers the six characters at indices 9 through 14,
        // and 16 to 22 covers the next six. fullText therefore needs at least 22 characters for
        // these calls.
        ss.setSpan (AgreementSpan("用户协议",context!!), 9, 15, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ss.setSpan (AgreementSpan("隐私政策",context), 16, 22, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        textView.text = ss;
        textView.movementMethod = LinkMovementMethod.getInstance();
    }

    /**
     * 隐私政策点击事件高亮
     */
    fun applyPolicyLinks(context: Context?,textView: TextView, fullText: String?){
        val ss = SpannableString(fullText)
        ss.setSpan (AgreementSpan("用户协议",context!!), 19, 25, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ss.setSpan (AgreementSpan("隐私政策",context), 26, 32, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        textView.text = ss;
        textView.movementMethod = LinkMovementMethod.getInstance();
    }
}
