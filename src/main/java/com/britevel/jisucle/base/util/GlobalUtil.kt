package com.britevel.jisucle.base.util

import android.annotation.SuppressLint
import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.britevel.jisucle.base.CommonPath
import com.britevel.jisucle.base.ext.privacyPolicyDialog

/**
 * Application-wide context and the privacy policy gate; App sets context when the process starts.
 */
@SuppressLint("StaticFieldLeak")
object GlobalUtil {
    lateinit var context: Context

    val appName: String
        get() = context.applicationInfo.loadLabel(context.packageManager).toString()

    fun getString(resId: Int): String = context.getString(resId)

    /**
     * Runs block once the policy is agreed: the first time through the dialog, which remembers the
     * answer; cancelling closes the activity instead.
     */
    suspend fun isPrivacyPolicy(activity: AppCompatActivity, block: () -> Unit) {
        val sp = context.getSharedPreferences("global", Context.MODE_PRIVATE)
        if (!sp.getBoolean(CommonPath.first, true)) {
            block()
        } else if (activity.privacyPolicyDialog()) {
            sp.edit().putBoolean(CommonPath.first, false).apply()
            block()
        } else {
            activity.finish()
        }
    }
}
