/*
 * Makes the status bar transparent with content drawn beneath it, then paints a colored
 * placeholder of status-bar height onto either the decor view or the content frame.
 * applyStatusBarColor runs these two steps in that order. setLightStatusBar separately toggles
 * dark status-bar icons on API 23 and up. The placeholder is found again by its tag, so repeated
 * calls recolor one view rather than stacking new ones.
 */
package app.common

import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity

/**
 * SystemBar工具类
 */
class StatusBarUtils private constructor() {
    /**
     * Any instantiation fails here, so the companion functions are the only usable surface.
     */
    init {
        // u can't instantiate me..
        throw UnsupportedOperationException("u can't instantiate me...")
    }

    companion object {
        /**
         * 添加状态栏占位视图
         *
         * @param activity 需要被处理的Activity
         * @param color    状态栏颜色值
         * @param isDecor  是否显示在顶部
         * @return 状态栏占位用的View
         */
        fun addStatusBarView(activity: AppCompatActivity, color: Int, isDecor: Boolean): View {
            // When isDecor is true, the parent is the window's decor view, which spans the whole
            // window. Otherwise it is android.R.id.content, which holds the activity layout.
            val parent: ViewGroup = if (isDecor) activity.window.decorView as ViewGroup else activity
                .findViewById<View>(android.R.id.content) as ViewGroup
            var fakeStatusBarView = parent.findViewWithTag<View>(TAG_STATUS_BAR)
            // On the reuse path, a GONE placeholder is made visible again and recolored; any other
            // visibility is left as it is.
            if (fakeStatusBarView != null) {
                if (fakeStatusBarView.visibility == View.GONE) {
                    fakeStatusBarView.visibility = View.VISIBLE
                }
                fakeStatusBarView.setBackgroundColor(color)
            } else {
                fakeStatusBarView = createStatusBarView(activity, color)
                // addView without an index appends the placeholder as the parent's last child.
                parent.addView(fakeStatusBarView)
            }
            return fakeStatusBarView
        }

        /**
         * 创建状态栏占位视图
         *
         * @param activity 需要被处理的Activity
         * @param color    状态栏颜色值
         * @return 状态栏占位用的View
         */
        private fun createStatusBarView(activity: AppCompatActivity, color: Int): View {
            val statusBarView = View(activity)
            // The height comes from the system dimen, so the placeholder matches the area the
            // transparent bar draws over.
            val lp = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                getStatusBarHeight()
            )
            statusBarView.layoutParams = lp
            statusBarView.setBackgroundColor(color)
            statusBarView.tag = TAG_STATUS_BAR
            return statusBarView
        }

        /**
         * 获取状态栏高度
         */
        private fun getStatusBarHeight(): Int {
            val resources: Resources = Resources.getSystem()
            // Looks the height up by name in the framework package. An id of 0 means no such dimen
            // exists, and getDimensionPixelSize then throws Resources.NotFoundException.
            val resourceId: Int = resources.getIdentifier("status_bar_height", "dimen", "android")
            return resources.getDimensionPixelSize(resourceId)
        }

        /**
         * 设置状态栏颜色
         * 输入为颜色值
         *
         * @param activity 需要被处理的Activity
         * @param color    状态栏颜色值
         * @return 状态栏占位用的View
         */
        fun setStatusBarColor(activity: AppCompatActivity, color: Int): View? {
            return applyStatusBarColor(activity, color, false)
        }

        /**
         * 设置状态栏颜色
         * 输入为颜色值
         *
         * @param activity 需要被处理的Activity
         * @param color    状态栏颜色值
         * @param isDecor  是否显示在顶部
         * @return 状态栏占位用的View
         */
        fun applyStatusBarColor(activity: AppCompatActivity, color: Int, isDecor: Boolean): View? {
            // Below KitKat nothing is changed and null is returned, so callers have to handle a
            // missing placeholder.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) return null
            setTranslucentStatusBar(activity)
            return addStatusBarView(activity, color, isDecor)
        }

        /**
         * 状态栏字体颜色-黑色 全局仅使用这一个即可,不支持所有安卓机 有兼容代码 只有23才全面支持
         *
         * @param window           Window
         * @param isLightStatusBar true:灰色；false:白色
         */
        fun setLightStatusBar(window: Window, isLightStatusBar: Boolean) {
            // 只有6.0 以上
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val decorView = window.decorView
                val systemUiVisibility = decorView.systemUiVisibility
                // Only the light-status-bar bit changes. For example, flags 0x0500 become 0x2500
                // when it is set, clearing it gives 0x0500 again, and other bits stay as they
                // were.
                var flags = systemUiVisibility
                //如果是灰色 调用这个
                flags = if (isLightStatusBar) {
                    //API大于23，Android提供了设置状态栏字色的接口
                    //设置黑色的字
                    flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                } else {
                    //如果是白色 调用这个
                    flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
                }
                decorView.systemUiVisibility = flags
            }
        }

        /**
         * 状态栏字体颜色-黑色 全局仅使用这一个即可,不支持所有安卓机 有兼容代码 只有23才全面支持
         *
         * @param activity         AppCompatActivity
         * @param isLightStatusBar true:灰色；false:白色
         */
        fun setActivityLightStatusBar(activity: AppCompatActivity, isLightStatusBar: Boolean) {
            val window = activity.window
            setLightStatusBar(window, isLightStatusBar)
        }

        /**
         * Make the status bar transparent and let the content draw under it
         */
        fun setTranslucentStatusBar(activity: AppCompatActivity) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) return
            val window = activity.window
            // Lollipop and later let the window draw the bar background, so the bar color can be
            // set to transparent. KitKat only offers the translucent flag.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    //设置全屏布局，保留状态栏文字颜色
                    val oldUi = activity.window.decorView.systemUiVisibility
                    // From the old flags only the light-status-bar bit survives, so dark icons
                    // chosen earlier stay. Fullscreen layout and stable insets are added. On
                    // Lollipop the flags are replaced outright.
                    val newUi = (oldUi and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) or
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    window.decorView.systemUiVisibility = newUi
                } else {
                    window.decorView.systemUiVisibility =
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                }
                window.statusBarColor = Color.TRANSPARENT
            } else {
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            }
        }

        // 标记状态栏view
        private const val TAG_STATUS_BAR = "TAG_STATUS_BAR"
    }
}
