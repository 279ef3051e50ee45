/*
 * Base view model whose launchUI runs a suspend block in viewModelScope, so the block is cancelled
 * when the view model is cleared.
 */
package com.belrerio.satmap.mvvm

import android.util.Log
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

/**
 * ViewModel基类
 */
open class BaseViewModel:ViewModel(),LifecycleObserver{


    /**
     * 异步处理返回
     */
    fun launchUI(block: suspend CoroutineScope.() -> Unit): Job {
        return viewModelScope.launch {
            try {
                // A block still running after 15000 ms throws TimeoutCancellationException. The
                // catch below logs it like any other exception, and callers see only the returned
                // Job.
                withTimeout(15000){
                    block()

                }

            }catch (e: Exception){
                Log.e("AppLog","launchUI: "+e.message)
            }
        }
    }
}
