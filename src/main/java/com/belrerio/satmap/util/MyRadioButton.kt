/*
 * Radio button that reads an icon drawable from its XML attributes and shows it above the text at
 * a fixed size of 90 by 90 pixels.
 */
package com.belrerio.satmap.util

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRadioButton
import com.belrerio.satmap.R

class MyRadioButton@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatRadioButton(context, attrs, defStyleAttr) {


    init {
        val typedArray=context.obtainStyledAttributes(attrs, R.styleable.MyRadioButton)
       val iconWidth=typedArray.getDimensionPixelSize(R.styleable.MyRadioButton_icon_width,24)
        val drawable=typedArray.getDrawable(R.styleable.MyRadioButton_icon_drawable)
        typedArray.recycle()
        //设置
        setCompoundDrawablesWithIntrinsicBounds(null,drawable,null,null)


    }

    /**
     * super sets the intrinsic bounds first. The top drawable's bounds are then overwritten to
     * 90x90 px, and setCompoundDrawables applies them as given, so any top icon passed here,
     * including ones set later by callers, ends up that size.
     */
    override fun setCompoundDrawablesWithIntrinsicBounds(
        left: Drawable?,
        top: Drawable?,
        right: Drawable?,
        bottom: Drawable?
    ) {
        super.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom)
        top?.setBounds(0, 0, 90, 90);

        //对应的位置进行赋值
        setCompoundDrawables(left, top, right, bottom)
    }
}
