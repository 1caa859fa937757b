/*
 * Describes one installed app by name, package, icon, byte sizes and first install time; it is
 * Serializable.
 */
package com.britevel.jisucle.base.data

import android.graphics.drawable.Drawable
import java.io.Serializable

data class AppEntity(
    val appName: String = "",
    val packagerName: String = "",
    val appIcon: Drawable? = null,
    var check: Boolean = false,
    val appBytes: Long = 0,
    val dataBytes: Long = 0,
    val cacheBytes: Long = 0,
    val firstInstallTime: Long = 0,
    var path: String = "",
    var isUninstall: Boolean = false
) : Serializable
