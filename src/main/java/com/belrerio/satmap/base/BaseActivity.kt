/*
 * Sets up every screen in onCreate in a fixed order. It registers the screen on ActivityStack,
 * observes network state for its lifecycle and creates the view model. It then inflates the layout
 * from the subclass's BindingConfig and sets its variables, and only after that calls initView.
 * Subclasses supply the layout and variables, the view model class and their own view setup, and
 * onDestroy takes the screen off the stack.
 */
package com.belrerio.satmap.base

import android.os.Bundle
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.common.ActivityStack
import app.common.ToastUtils
import app.databinding.FrameTextBinding
import app.model.BindingConfig
import com.belrerio.satmap.R
import com.belrerio.satmap.util.net.NetworkStateManager

/**
 * Base of the app's screens, as BaseFragment is of its fragments: view model, layout binding with
 * its variables, the loading view, and the screen's place on ActivityStack.
 */
abstract class BaseActivity<B : ViewDataBinding, VM : ViewModel> : AppCompatActivity() {

    lateinit var mBinding: B
    val binding: B
        get() = mBinding
    lateinit var viewModel: VM
    private var loading: FrameTextBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityStack.instance!!.pushActivity(this)
        lifecycle.addObserver(NetworkStateManager.instance)
        // Runs before getDataBindingConfig because subclasses pass viewModel into their config,
        // and reading the lateinit before this point would throw.
        viewModel = ViewModelProvider(this).get(getViewModelClass())
        val bindingConfig: BindingConfig = getDataBindingConfig()
        val dataBinding: B = DataBindingUtil.setContentView(this, bindingConfig.layoutRes)
        // Lets LiveData read by the layout update the views while this screen is active.
        dataBinding.lifecycleOwner = this
        dataBinding.setVariable(bindingConfig.variableId, bindingConfig.variableValue)
        val bindingParams: SparseArray<Any?> = bindingConfig.extraBindings
        // Walks the keys in sorted order, highest first: for MemberActivity, item (21) is set
        // before action (12).
        for (i in bindingParams.size() - 1 downTo 0) {
            dataBinding.setVariable(bindingParams.keyAt(i), bindingParams.valueAt(i))
        }
        // Assigned only after every variable is set, so binding cannot be read inside
        // getDataBindingConfig, but it is ready for initView.
        mBinding = dataBinding
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        ActivityStack.instance!!.finishActivity(this)
    }

    fun showLongToast(msg: String) {
        ToastUtils.showToast(this, msg, Toast.LENGTH_LONG)
    }

    fun showLoading() {
        if (loading == null) {
            val content = findViewById<ViewGroup>(android.R.id.content)
            // The loading view is inflated once and attached to the content frame; later calls
            // only make it visible again.
            loading = DataBindingUtil.inflate(layoutInflater, R.layout.layout_global_center_loading, content, true)
            loading!!.setText("加载中…")
        }
        loading!!.root.visibility = View.VISIBLE
    }

    fun hideLoading() {
        // Does nothing before the first showLoading.
        loading?.root?.visibility = View.GONE
    }

    protected abstract fun getDataBindingConfig(): BindingConfig

    protected abstract fun getViewModelClass(): Class<VM>

    protected abstract fun initView()
}
