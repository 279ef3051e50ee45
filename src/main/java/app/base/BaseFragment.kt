/*
 * A base fragment that builds its ViewModel and data binding in onCreateView from two settings the
 * subclass provides. First, a ViewModel scoped to this fragment is made from getViewModelClass.
 * Next, the layout from getBindingConfig is inflated and bound, and its main variable and extra
 * variables are set. Only then is mBinding assigned and initView called, so initView can use
 * binding. setUserVisibleHint calls onUserVisible only once that binding exists.
 */
package app.base

import android.content.Context
import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.model.BindingConfig

abstract class BaseFragment<T : ViewDataBinding, VM : ViewModel> : Fragment() {

    lateinit var mBinding : T // 直接暴露自定义的binding，可调用：xxBinding.setVariable(variableId,value)方法，达到更新UI目的。
     /**
      * Stays uninitialized when getViewModelClass returns null, and reading it then throws
      * UninitializedPropertyAccessException.
      */
     lateinit var viewModel: VM
    val binding: T
        get() = mBinding

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the host context is not an AppCompatActivity.
        val activity = context as AppCompatActivity
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // 初始化ViewModel部分
        val vm = getViewModelClass()
        if (vm != null) {
            // Scoped to this fragment, so the same instance returns while the fragment's scope
            // lives.
            viewModel = ViewModelProvider(this).get(vm)
        }
        // 初始化Binding部分
        val bindingConfig: BindingConfig = getBindingConfig()
        val inflate: View = inflater.inflate(
            bindingConfig.getLayoutRes(),
            container,
            false
        )
        // The !! throws if the layout is not a data-binding layout.
        var dataBinding : ViewDataBinding = DataBindingUtil.bind<ViewDataBinding>(inflate)!!
        // Lets LiveData used in the layout update only while this fragment's lifecycle is active.
        dataBinding.setLifecycleOwner(this)
        dataBinding.setVariable(bindingConfig.getVariableId(), bindingConfig.getVariableValue())
        // 设置其它绑定（如事件，即bind layout文件中的data集合标签中非vm、view标签的内容）
        val bindingParams: SparseArray<Any?> = bindingConfig.extraBindings
        // Walks indices from last to first. These are set after the main variable, so an extra
        // using the same id as the main variable replaces it.
        for (i in bindingParams.size() - 1 downTo 0) {
            dataBinding.setVariable(bindingParams.keyAt(i), bindingParams.valueAt(i))
        }
        // Unchecked cast to the subclass's binding type, which must match the layout in the
        // config.
        mBinding = dataBinding as T
        initView()
        return dataBinding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }




    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // 懒加载功能：binding初始化后才回调
        if (isVisibleToUser && this::mBinding.isInitialized) {
            onUserVisible()
        }
    }

    /**
     * No-op by default. Subclasses override it to load data when the page becomes visible.
     */
    open fun onUserVisible() {}

    /**
     * Fragment的绑定Config类，整合了ViewLayout、variableId、variableValue以及extraBindings内容。
     */
    protected abstract fun getBindingConfig(): BindingConfig

    /**
     * 要使用DataBinding绑定的ViewModelClass对象
     */
    protected abstract fun getViewModelClass(): Class<VM>?

    /**
     * 初始化（用户自定义）一些其它操作
     */
    protected abstract fun initView()

}
