package com.britevel.jisucle

import android.os.Environment
import android.view.View
import android.view.Window
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.britevel.jisucle.clear.space.SpaceClearActivity
import com.britevel.jisucle.clear.uninstall.UninstallActivity
import com.britevel.jisucle.tool.repetition.RepetitionActivity
import com.britevel.jisucle.tool.system.SystemClearActivity
import com.britevel.jisucle.tool.wchartclear.WechatActivity
import me.zhouzhuo.zzhorizontalprogressbar.ZzHorizontalProgressBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowStatFs

/** Space clean header, junk figure and the grid of clean screens. */
@RunWith(RobolectricTestRunner::class)
class SpaceClearTest {

    /** Robolectric never reports a window visible, so its Lottie stays hidden and paused; a phone does. */
    private fun showWindow(window: Window) {
        idleFor(20)
        val root = View::class.java.getMethod("getViewRootImpl").invoke(window.decorView)!!
        root.javaClass.getMethod("dispatchAppVisibility", Boolean::class.javaPrimitiveType).invoke(root, true)
        idleFor(20)
    }

    @Test
    fun headerShowsStorageClearRunsToZeroAndEntriesOpenTheirScreens() {
        // 4 GB in all, 1 GB available (blocks of 4096 bytes)
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1_048_576, 300_000, 262_144)
        val activity = Robolectric.buildActivity(SpaceClearActivity::class.java).setup().get()
        val rv = activity.findViewById<RecyclerView>(R.id.rv)!!
        waitUntil { layoutOf(rv); rv.adapter!!.itemCount == 11 }
        // the list's worker thread ends once the list is made
        waitUntil(2000) { Thread.getAllStackTraces().keys.none { it.name == "SpaceClearViewModel" } }
        val header = activity.spaceAdapter.headerLayout!!
        assertEquals("1 GB可用/4 GB", header.findViewById<TextView>(R.id.sizePb)!!.text.toString())
        assertEquals(75, header.findViewById<ZzHorizontalProgressBar>(R.id.pb)!!.progress)

        val size = header.findViewById<TextView>(R.id.size)!!
        assertNotEquals("0", size.text.toString())
        // Robolectric caps the endless loop at two rounds and would play them at once: frames
        // follow the looper clock instead, so "clear" comes while it loops, as on a phone
        ShadowChoreographer.setPaused(true)
        showWindow(activity.window)
        val lottie = header.findViewById<LottieAnimationView>(R.id.lottie)!!
        waitUntil { lottie.isAnimating } // its composition loads in the background
        header.findViewById<TextView>(R.id.clear)!!.performClick()
        idleFor(1100) // "clear" ends the loop with the round under way (999 ms)
        assertEquals("0", size.text.toString())
        assertEquals(true, activity.isClear)

        val entries = listOf(
            Triple("微信专清", WechatActivity::class.java, null), Triple("应用清理", UninstallActivity::class.java, null),
            Triple("图片清理", SystemClearActivity::class.java, 0), Triple("视频清理", SystemClearActivity::class.java, 1),
            Triple("音频清理", SystemClearActivity::class.java, 2), Triple("安装包清理", SystemClearActivity::class.java, 4),
            Triple("大文件", SystemClearActivity::class.java, 8), Triple("重复文件", RepetitionActivity::class.java, 1003)
        )
        for ((label, target, typeFlag) in entries) {
            val position = activity.spaceAdapter.data.indexOfFirst { it.title == label } + 1 // after the header
            rv.clickItem(position)
            val item = rv.findViewHolderForAdapterPosition(position)!!.itemView
            assertEquals(label, (item.findViewById<TextView>(R.id.tv) ?: item.findViewById(R.id.name))!!.text)
            val intent = assertStarted(activity, target)
            typeFlag?.let { assertEquals(it, intent.getIntExtra("typeFlag", -1)) }
        }
    }
}
