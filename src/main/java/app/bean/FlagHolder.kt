/*
 * Holds a single nullable boolean flag that starts as false, not null.
 */
package app.bean

class FlagHolder {
    var flag: Boolean? = false
}
