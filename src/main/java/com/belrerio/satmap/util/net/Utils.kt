/*
 * Keeps the Application handed over once by App.onCreate and returns it, or its application
 * context, to callers without a Context; because app is lateinit, reading it before init throws.
 */
package com.belrerio.satmap.util.net

import android.app.Application
import android.content.Context

/**
 * Holds the running Application, set by App.onCreate.
 */
object Utils {
    private lateinit var app: Application

    fun init(application: Application) {
        app = application
    }

    fun getApp(): Application = app

    fun getAppContext(): Context = app.applicationContext
}
