/*
 * Gives GlobalUtil the Application as its context at process start, before any activity runs.
 */
package com.britevel.jisucle

import android.app.Application
import com.britevel.jisucle.base.util.GlobalUtil

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        GlobalUtil.context = this
    }
}
