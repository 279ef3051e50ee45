/*
 * Profile screen that shows the cached user name, avatar, VIP state and expiry from shared
 * preferences. refreshUserInfo reads the stored values and writes them into the binding. onStart
 * calls it, so changes saved elsewhere appear each time the screen becomes visible.
 * getBindingConfig supplies the layout, the view model and a Navigator for page actions. initView
 * adds a long-press on the avatar that may overwrite the stored profile and redraw.
 */
package app.ui.mine

import android.text.TextUtils
import android.text.format.DateFormat
import android.view.View
import app.base.BaseFragment
import app.common.ImageUtils
import app.common.getSpUtil
import app.databinding.DetailBinding
import app.home.Navigator
import app.model.BindingConfig
import com.belrerio.satmap.BR
import com.belrerio.satmap.R
import com.belrerio.satmap.viewmoldel.EmptyViewMoldel
import java.util.Calendar
import java.util.Locale

class MineFragment : BaseFragment<DetailBinding, EmptyViewMoldel>() {

    /**
     * The timestamp is in seconds and is scaled to milliseconds, so 86400 becomes 86400000 ms
     * before formatting in the default time zone.
     */
    fun formatDate(timestamp: Long): String {
        val calendar = Calendar.getInstance(Locale.ENGLISH)
        calendar.timeInMillis = timestamp * 1000L
        return DateFormat.format("yyyy.MM.dd", calendar).toString()
    }

    fun refreshUserInfo() {
        var userName = getSpUtil().getString("userName", "微信登录")
        var userIcon = getSpUtil().getString("userIcon", "")
        var vipGrade = getSpUtil().getInt("vipGrade", 0)
        var vipExpireDate = getSpUtil().getString("vipExpireDate", "")
        // An empty icon path shows the placeholder drawable instead of loading an image.
        if (!TextUtils.isEmpty(userIcon)) {
            ImageUtils.loadImage(requireContext(), userIcon, binding.badge)
        } else {
            binding.badge.setImageResource(R.drawable.user_icon_place_holder)
        }
        binding.setHeading(userName)

        // Any positive grade shows the active icon; 0, also the default, shows the inactive one.
        if (vipGrade > 0) {
            binding.arrow.setImageResource(R.drawable.user_activate_icon)
        } else {
            binding.arrow.setImageResource(R.drawable.user_inative_icon)
        }
        // An empty or "-1" expiry hides the text; any other value must be a numeric seconds
        // string, or toLong throws.
        if (TextUtils.isEmpty(vipExpireDate) || "-1" == vipExpireDate) {
            binding.setBody("")
        } else {
            vipExpireDate = vipExpireDate.toLong().let { formatDate(it) }
            binding.setBody("会员有效期：$vipExpireDate")
        }
    }

    override fun onStart() {
        super.onStart()
        refreshUserInfo()
    }

    override fun getViewModelClass(): Class<EmptyViewMoldel> {
        return EmptyViewMoldel::class.java
    }

    override fun getBindingConfig(): BindingConfig {
        val bindingConfig = BindingConfig(R.layout.fragment_mine, BR.viewModel, viewModel)
        bindingConfig.addBindingParam(
            BR.page, Navigator(requireActivity())
        )
        return bindingConfig
    }

    override fun initView() {
        binding.badge.setOnLongClickListener(object : View.OnLongClickListener {
            override fun onLongClick(v: View?): Boolean {
                // Only while the audit flag is false, its default, does the long-press store a
                // guest profile with grade 1 and expiry "-1" and redraw; returning false leaves
                // the event unconsumed.
                val audit = getSpUtil().getBoolean("audit", false)
                if (!audit) {
                    getSpUtil().put("userName", "游客124")
                    getSpUtil().put("vipGrade", 1)
                    getSpUtil().put("vipExpireDate", "-1")
                    getSpUtil().put("logonWeChar", true)
                    getSpUtil().put("userIcon", "")
                    refreshUserInfo()
                }
                return false
            }
        })
    }
}
