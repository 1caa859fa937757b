/*
 * Robolectric tests for RubbishActivity. Files are placed under external storage and
 * registerMediaStore runs, then the activity shows them as groups in an ExpandableListView with
 * group and file sizes. Helpers find a laid-out row by its name text, expand a group by clicking
 * its row, and list every _data path in MediaStore. The tests tick groups and files, read the
 * clear button's total, clear, and check which files and MediaStore rows remain. They also check
 * that the success dialog finishes the activity once its window is shown.
 */
package com.britevel.jisucle

import android.content.ContextWrapper
import android.provider.MediaStore
import android.view.View
import android.view.Window
import android.widget.ExpandableListView
import android.widget.TextView
import com.britevel.jisucle.base.util.DialogUtils
import com.britevel.jisucle.tool.rubbish.RubbishActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.io.RandomAccessFile

/** Junk clean from MediaStore groups. */
@RunWith(RobolectricTestRunner::class)
class RubbishTest {

    @Before
    fun freshSuccessDialog() {
        // DialogUtils keeps one shared instance (and its dialog) across tests
        DialogUtils::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    /** Robolectric never reports a window visible, so its Lottie stays hidden and paused; a phone does. */
    private fun showWindow(window: Window) {
        idleFor(20)
        // getViewRootImpl and dispatchAppVisibility are hidden framework methods, so they are
        // reached through reflection.
        val root = View::class.java.getMethod("getViewRootImpl").invoke(window.decorView)!!
        root.javaClass.getMethod("dispatchAppVisibility", Boolean::class.javaPrimitiveType).invoke(root, true)
        idleFor(20)
    }

    /**
     * Only children currently laid out are searched, and first throws when none has the name, so a
     * group must be expanded before its files can be found.
     */
    private fun row(list: ExpandableListView, name: String): View {
        layoutOf(list)
        return (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.name)!!.text == name }
    }

    private fun size(list: ExpandableListView, name: String) = row(list, name).findViewById<TextView>(R.id.size)!!

    private fun expand(list: ExpandableListView, group: String) {
        val view = row(list, group)
        // Clicks the row at its flat position, as a tap on a group header would.
        list.performItemClick(view, list.getPositionForView(view), 0)
    }

    private fun mediaPaths(): Set<String> =
        app().contentResolver.query(MediaStore.Files.getContentUri("external"), arrayOf("_data"), null, null, null)!!
            .use { c -> generateSequence { if (c.moveToNext()) c.getString(0) else null }.toSet() }

    @Test
    fun groupsFillSelectionSumsAndClearDeletesChecked() {
        val log = externalFile("Android/data/com.x/cache/app.log", 2000)
        val dir = externalFile("Android/data/com.x/cache/index.dir", 3000)
        val apk = externalFile("Download/old.apk", 4096)
        val tmp = externalFile("tmp/a.tmp", 1024)
        val temp = externalFile("tmp/b.temp", 2048)
        val cache = externalFile("cache/c.cache", 5120)
        // setLength makes the file 11 shl 20 bytes, 11 MiB, without writing data, which the
        // large-file group shows as 11 MB.
        val big = externalFile("Movies/big.bin", 0).also { f -> RandomAccessFile(f, "rw").use { it.setLength(11L shl 20) } }
        registerMediaStore()

        val activity = Robolectric.buildActivity(RubbishActivity::class.java).setup().get()
        val list = activity.findViewById<ExpandableListView>(R.id.rv)!!
        val clear = activity.findViewById<TextView>(R.id.clearBtn)!!
        // The large-file group's size becoming visible is taken as the end of the scan.
        waitUntil { size(list, "较大文件(谨慎删除)").visibility == View.VISIBLE }
        expand(list, "系统日志文件")
        assertEquals("2 KB", size(list, "app.log").text.toString())
        // 7.9 KB matches index.dir plus c.cache, 3000 + 5120 = 8120 bytes; the temp group is 1024
        // + 2048 = 3072 bytes, 3 KB.
        val groups = mapOf("系统缓存" to "7.9 KB", "无用安装包" to "4 KB", "系统临时文件" to "3 KB",
            "系统日志文件" to "2 KB", "较大文件(谨慎删除)" to "11 MB")
        groups.forEach { (name, text) ->
            assertEquals(name, text, size(list, name).text.toString())
            assertEquals(View.GONE, row(list, name).findViewById<View>(R.id.pb)!!.visibility)
        }
        // the background-process group starts ticked
        assertEquals("清理 ${size(list, "后台程序").text}", clear.text.toString())

        // Trace: unticking background gives 0, ticking the temp group gives 3 KB, and adding
        // old.apk gives 7 KB. Unticking a.tmp takes off 1 KB, leaving 6 KB: old.apk plus b.temp.
        size(list, "后台程序").performClick()
        assertEquals("清理 0", clear.text.toString())
        size(list, "系统临时文件").performClick()
        assertEquals("清理 3 KB", clear.text.toString())
        expand(list, "无用安装包")
        size(list, "old.apk").performClick()
        assertEquals("清理 7 KB", clear.text.toString())
        expand(list, "系统临时文件")
        size(list, "a.tmp").performClick()
        assertEquals("清理 6 KB", clear.text.toString())

        clear.performClick()
        // Only the two files still ticked are deleted, and their MediaStore rows with them; every
        // other file and row stays.
        listOf(apk, temp).forEach { assertTrue(it.path, !it.exists()) }
        listOf(log, dir, tmp, cache, big).forEach { assertTrue(it.path, it.exists()) }
        assertEquals(setOf(log, dir, tmp, cache, big).map { it.path }.toSet(), mediaPaths())
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // The activity is expected to finish only after the dialog's window is shown.
        showWindow(dialog.window!!)
        waitUntil { activity.isFinishing }
        assertTrue(!dialog.isShowing)
    }

    @Test
    fun successDialogClosedWithBackIsBuiltAfreshForTheNextScreen() {
        externalFile("tmp/a.tmp", 1024)
        registerMediaStore()
        fun cleared(): RubbishActivity {
            val activity = Robolectric.buildActivity(RubbishActivity::class.java).setup().get()
            val list = activity.findViewById<ExpandableListView>(R.id.rv)!!
            waitUntil { size(list, "较大文件(谨慎删除)").visibility == View.VISIBLE }
            activity.findViewById<View>(R.id.clearBtn)!!.performClick()
            return activity
        }
        val first = cleared()
        val stale = ShadowDialog.getLatestDialog()
        // The first dialog is closed with back and its activity finished before the second screen
        // clears.
        stale.onBackPressed()
        idleFor(10)
        first.finish()

        val second = cleared()
        val dialog = ShadowDialog.getLatestDialog()
        // The second clear must bring a new dialog whose base context is the second activity, not
        // a reuse of the first activity's dialog.
        assertNotSame(stale, dialog)
        assertSame(second, (dialog.context as ContextWrapper).baseContext)
        showWindow(dialog.window!!)
        waitUntil { second.isFinishing }
    }
}
