/*
 * Starts activities from any Context: a browser view of a URL in a new task, or a given
 * AppCompatActivity class, with launchWith for Java callers.
 */
package com.britevel.jisucle.base.ext

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity

fun Context.jumpBrowser(url: String) {
    val uri = Uri.parse(url)
    startActivity(Intent(Intent.ACTION_VIEW, uri).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}

fun Context.launch(cls: Class<out AppCompatActivity>) {
    startActivity(Intent(this, cls))
}

@JvmName("launchWith")
fun launch(context: Context, cls: Class<out AppCompatActivity>) {
    context.launch(cls)
}
