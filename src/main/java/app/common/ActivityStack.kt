/*
 * Keeps one process-wide stack of activities so screens can be closed from anywhere, one at a
 * time, by class or all at once. The stack lives in the companion object and is created by the
 * first pushActivity call. Every caller going through the lazily built instance works on that same
 * stack. pushActivity has to run once before finishActivity, finishActivityByClass or
 * finishAllActivities, because they expect the stack to exist.
 */
package app.common

import android.app.Activity
import java.util.Stack

/**
 * 记录所有 Activity
 */
class ActivityStack() {

    fun pushActivity(activity: Activity?) {
        if (activityStack == null) {
            activityStack = Stack()
        }
        activityStack!!.add(activity)
    }

    fun finishTopActivity() {
        if (activityStack.isNullOrEmpty()) {
            return
        }
        finishActivity(activityStack!!.lastElement())
    }

    fun finishActivity(activity: Activity?) {
        if (activity != null) {
            activityStack!!.remove(activity)
            activity.finish()
        }
    }

    fun finishActivityByClass(cls: Class<*>) {
        for (activity in activityStack!!) {
            // Compares the exact runtime class, so subclasses do not match. The break stops the
            // loop right after the matching entry is removed from the stack being iterated.
            if (activity!!.javaClass == cls) {
                finishActivity(activity)
                break
            }
        }
    }

    fun finishAllActivities() {
        val n = activityStack!!.size
        for (i in 0 until n) {
            if (null != activityStack!![i]) {
                activityStack!![i]!!.finish()
            }
        }
        activityStack!!.clear()
    }

    companion object {
        private var activityStack: Stack<Activity?>? = null

        var instance: ActivityStack? = null
            get() {
                if (field == null) {
                    field = ActivityStack()
                }
                return field
            }
            private set
    }
}
