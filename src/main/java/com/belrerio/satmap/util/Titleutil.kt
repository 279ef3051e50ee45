/*
 * Custom RelativeLayout row that reads the HeadText attributes text, badge_count and
 * text_color_RT. It inflates title_item_layout into itself through data binding and pushes the
 * label, color, badge count and a Navigator action into that binding. The binding and textView
 * fields are filled during construction, so they are set once the view exists.
 */
package com.belrerio.satmap.util

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.databinding.BaseItemBinding
import app.home.Navigator
import com.belrerio.satmap.R

class Titleutil (context: Context,attributeSet: AttributeSet):
    RelativeLayout(context,attributeSet){
    var textView : TextView?=null //标题
    var titleName : String?=null //标题
    var binding : BaseItemBinding?=null

    init {
        initView(context,attributeSet)
    }

    @SuppressLint("ResourceAsColor")
    fun initView(context: Context?,attributeSet: AttributeSet?){
        val layoutInflater=context!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val array=context.obtainStyledAttributes(attributeSet,R.styleable.HeadText)
        titleName=array.getString(R.styleable.HeadText_text)
        // Defaults to 1 when badge_count is absent, which shows the right-arrow icon.
        var badgecount=array.getInt(R.styleable.HeadText_badge_count,1)
        val textcolor=array.getColor(R.styleable.HeadText_text_color_RT,Color.WHITE)
        array.recycle()

         binding=  DataBindingUtil.inflate(
            layoutInflater,
            R.layout.title_item_layout, this, true
        )
        textView=binding!!.titleText
        binding!!.setBadgeCount(badgecount)
        // A count of 0 hides the icon, and 1 shows it with ic_right_24dp. Any other count, such as
        // 3, shows it with whatever image the layout gives it.
        when (badgecount){
            0 -> {
                binding!!.icon.visibility= View.GONE
            }
            1 ->{//一个箭头
                binding!!.icon.visibility= View.VISIBLE
                binding!!.icon.setImageResource(R.drawable.ic_right_24dp)
            }
            else ->{
                binding!!.icon.visibility= View.VISIBLE
            }
        }
        binding!!.setLabel(titleName)
        binding!!.setTextColor(textcolor)
        // The cast needs the view to be inflated with an Activity context; any other context
        // throws ClassCastException here.
        binding!!.setAction(Navigator(context as Activity))

    }
}
