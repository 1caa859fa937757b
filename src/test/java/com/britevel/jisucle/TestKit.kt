package com.britevel.jisucle

import android.app.Activity
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.mediastore.stub.MediaStoreStubProvider
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/** Runs the main looper, advancing its clock in steps, until cond holds (real threads work meanwhile). */
fun waitUntil(timeoutMs: Long = 20_000, stepMs: Long = 50, cond: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(stepMs))
        if (cond()) return
        check(System.currentTimeMillis() < end) { "condition not met in ${timeoutMs}ms" }
        Thread.sleep(10)
    }
}

/** The pages' fragment manager: the nav host's own, where the navigator keeps them. */
fun MainActivity.pages() = supportFragmentManager.findFragmentById(R.id.fragmentContainerView)!!.childFragmentManager

fun idleFor(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

fun app() = RuntimeEnvironment.getApplication()

fun grant(vararg permissions: String) = shadowOf(app()).grantPermissions(*permissions)

/** The phone's MediaStore, as the stand-in in stubs/. */
fun registerMediaStore() {
    Robolectric.setupContentProvider(MediaStoreStubProvider::class.java, "media")
}

fun externalFile(relative: String, size: Int = 1000): File {
    val file = File(Environment.getExternalStorageDirectory(), relative)
    file.parentFile!!.mkdirs()
    file.writeBytes(ByteArray(size) { (it % 251).toByte() })
    return file
}

/** The activity started next, checked for its class; null intent fails. */
fun Activity.nextStarted(): Intent = shadowOf(this).nextStartedActivity ?: shadowOf(app()).nextStartedActivity!!

fun assertStarted(activity: Activity, cls: Class<*>): Intent {
    val intent = activity.nextStarted()
    assertEquals(cls.name, intent.component?.className)
    return intent
}

/** Lays the list out and taps item position (with the view holder's own click listener). */
fun RecyclerView.clickItem(position: Int, childId: Int = View.NO_ID) {
    waitUntil { layoutOf(this); findViewHolderForAdapterPosition(position) != null }
    val holder = findViewHolderForAdapterPosition(position)!!
    val view = if (childId == View.NO_ID) holder.itemView else holder.itemView.findViewById<View>(childId)!!
    assertTrue(view.performClick())
    idleFor(10)
}

fun layoutOf(view: View, width: Int = 1080, height: Int = 20000) {
    view.measure(
        View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST)
    )
    view.layout(0, 0, view.measuredWidth, view.measuredHeight)
}
