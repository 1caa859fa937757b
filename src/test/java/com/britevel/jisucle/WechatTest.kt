/*
 * Checks WeChat cleaning end to end on a fixed set of files under the CommonPath folders. Setup
 * wipes those folders, grants storage, registers the stub MediaStore and writes one or two files
 * per category, each with a distinct size so row totals can be summed. The shown page is whichever
 * fragment the nav host marks primary. rows waits for its six categories to finish scanning, and
 * rowText reads a row's size label. Tests clear from the main page, toggle its cache row, or open
 * a category page, tick files and delete them, then check disk, lists and the main page's
 * refreshed sizes.
 */
package com.britevel.jisucle

import android.Manifest
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.airbnb.lottie.LottieAnimationView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.britevel.jisucle.base.CommonPath
import com.britevel.jisucle.tool.wchartclear.SDListAdapter
import com.britevel.jisucle.tool.wchartclear.WeChatAdapter
import com.britevel.jisucle.tool.wchartclear.WeChatFragment
import com.britevel.jisucle.tool.wchartclear.WeChatImageVideoClearFragment
import com.britevel.jisucle.tool.wchartclear.WechatActivity
import com.britevel.jisucle.tool.wchartclear.WxClearSuccessFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/** WeChat clean (WechatActivity and its nav graph). */
@RunWith(RobolectricTestRunner::class)
class WechatTest {
    /**
     * The property that makes Robolectric mark windows visible; it is set before each test and
     * cleared after, so it does not leak into other test classes.
     */
    private val VISIBLE = "robolectric.areWindowsMarkedVisible"
    /**
     * An account folder under the data path; the voice and emoji files are written inside it.
     */
    private val account = CommonPath.wx_android_data_path + "0123456789abcdef0123456789abcdef"
    private val cache = File(CommonPath.wx_android_data_cache, "c.tmp")
    /**
     * Junk in two of the laj folders; together with the cache file, these are what one-key clear
     * is expected to remove.
     */
    private val junk = listOf(File(CommonPath.laj1, "a.log"), File(CommonPath.laj7, "b.xlog"))
    private val picture = File(CommonPath.wx_pictures_wx, "p.jpg")
    private val voice = File("$account/voice2/v.amr")

    /**
     * Zero-filled; only the length matters for the sizes shown.
     */
    private fun make(file: File, size: Int) {
        file.parentFile!!.mkdirs()
        file.writeBytes(ByteArray(size))
    }

    @Before
    fun files() {
        // on a phone a shown dialog's window is visible, so its Lottie plays; Robolectric marks none so
        System.setProperty(VISIBLE, "true")
        // Starts from empty folders so files left by another test cannot change the sums.
        listOf(CommonPath.wx_android_data, CommonPath.wx_pictures_wx, CommonPath.wx_download_wx)
            .forEach { File(it).deleteRecursively() }
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        registerMediaStore()
        make(cache, 1000)
        make(junk[0], 200)
        make(junk[1], 300)
        make(picture, 2000)
        make(File(CommonPath.wx_pictures_wx, "m.mp4"), 8000)
        make(File(CommonPath.wx_android_data_download, "f.zip"), 5000)
        make(File(CommonPath.wx_download_wx, "d.pdf"), 4000)
        make(voice, 600)
        make(File("$account/emoji/e.gif"), 700)
    }

    @After
    fun windows() {
        System.clearProperty(VISIBLE)
    }

    /**
     * The nav host's primary navigation fragment, so this follows navigation from page to page.
     */
    private fun WechatActivity.page(): Fragment =
        supportFragmentManager.findFragmentById(R.id.navHostFragment)!!.childFragmentManager.primaryNavigationFragment!!

    private fun WechatActivity.rows(): WeChatAdapter {
        val adapter = (page().requireView().findViewById<RecyclerView>(R.id.rv)!!).adapter as WeChatAdapter
        // The test takes status 1 on all six rows as the end of scanning; waiting for it avoids
        // reading partial sizes.
        waitUntil { adapter.data.size == 6 && adapter.data.all { it.status == 1 } }
        return adapter
    }

    private fun WechatActivity.rowText(i: Int): String {
        val rv = page().requireView().findViewById<RecyclerView>(R.id.rv)!!
        layoutOf(rv)
        return rv.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<TextView>(R.id.topCleanSize)!!.text.toString()
    }

    private fun WechatActivity.text(id: Int) = page().requireView().findViewById<TextView>(id)!!.text.toString()

    @Test
    fun rowsShowSizesAndOneKeyClearDeletesCacheAndJunk() {
        val activity = Robolectric.buildActivity(WechatActivity::class.java).setup().get()
        val rows = activity.rows()
        // The first row is cache plus junk: 1000 + 200 + 300 = 1500 B, shown as 1.5 KB in units of
        // 1024.
        waitUntil { activity.rowText(0) == "1.5 KB" }
        // images: the image files under the WeChat folders; video: .mp4; files: both download folders
        assertEquals(
            listOf("1.5 KB", "2.6 KB", "7.8 KB", "600 B", "700 B", "8.8 KB"),
            (0..5).map { activity.rowText(it) }
        )
        // The total sums the rows: 1500 + 2700 + 8000 + 600 + 700 + 9000 = 22500 B, about 21.97
        // KB, shown rounded as 22 with the unit apart. The 700-byte GIF counts in both the image
        // row and row 4.
        assertEquals("22" to "KB", activity.text(R.id.totalSize) to activity.text(R.id.unit))
        // The cache row starts ticked, which is what one-key clear acts on.
        assertTrue(rows.data[0].select)

        activity.page().requireView().findViewById<View>(R.id.oneKeyClear)!!.performClick()
        idleFor(10)
        // Clear removes the cache file, both junk files and the cache folder itself, but leaves
        // the picture and voice files, then navigates to the success page.
        assertFalse(cache.exists() || junk.any { it.exists() } || File(CommonPath.wx_android_data_cache).exists())
        assertTrue(picture.exists() && voice.exists())
        assertTrue(activity.page() is WxClearSuccessFragment)
        waitUntil { activity.isFinishing }
        // the GIF played once and hid itself; then the success dialog (Lottie) came, ended and closed the activity
        assertEquals(View.GONE, activity.page().requireView().findViewById<View>(R.id.lottie)!!.visibility)
        val dialog = ShadowDialog.getLatestDialog()
        // Progress 1 shows the dialog's animation ran to its end before the dialog was dismissed.
        assertEquals(1f, dialog.findViewById<LottieAnimationView>(R.id.lottie)!!.progress)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun cacheRowTogglesAndClearWithoutItOnlyToasts() {
        val activity = Robolectric.buildActivity(WechatActivity::class.java).setup().get()
        val rows = activity.rows()
        val rv = activity.page().requireView().findViewById<RecyclerView>(R.id.rv)!!
        // Tapping the cache row unticks it. With nothing ticked, clear only toasts, deletes
        // nothing and stays on the main page. A second tap ticks the row again.
        rv.clickItem(0)
        assertFalse(rows.data[0].select)
        activity.page().requireView().findViewById<View>(R.id.oneKeyClear)!!.performClick()
        idleFor(10)
        assertEquals("请选择", ShadowToast.getTextOfLatestToast())
        assertTrue(cache.exists() && junk.all { it.exists() })
        assertTrue(activity.page() is WeChatFragment)
        rv.clickItem(0)
        assertTrue(rows.data[0].select)
    }

    @Test
    fun typedListsSelectOpenAndDeleteTickedFiles() {
        val activity = Robolectric.buildActivity(WechatActivity::class.java).setup().get()
        activity.rows()
        // Row 1 opens the image page, a three-column grid of the picture and the GIF from the
        // emoji folder.
        activity.page().requireView().findViewById<RecyclerView>(R.id.rv)!!.clickItem(1)
        var page = activity.page() as WeChatImageVideoClearFragment
        assertEquals("图片", page.binding.titleView.findViewById<TextView>(R.id.tv_title_title)!!.text.toString())
        var rv = page.binding.rv
        assertEquals(3, (rv.layoutManager as GridLayoutManager).spanCount)
        val list = (rv.adapter as SDListAdapter).list
        assertEquals(setOf("p.jpg", "e.gif"), list.map { File(it.path).name }.toSet())

        // Select-all ticks every file and relabels itself; after a 300 ms idle, a second tap
        // unticks them all and restores the label.
        page.binding.allSelect.performClick()
        assertEquals("取消" to true, page.binding.allSelect.text.toString() to list.all { it.check })
        idleFor(300)
        page.binding.allSelect.performClick()
        assertEquals("全选" to true, page.binding.allSelect.text.toString() to list.none { it.check })

        // A tap on the row body opens the file with ACTION_VIEW and image/jpeg, while the select
        // box is a separate target that only ticks it.
        val at = list.indexOfFirst { it.path == picture.absolutePath }
        rv.clickItem(at)
        val open = shadowOf(app()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to "image/jpeg", open.action to open.type)
        assertTrue(open.data.toString().endsWith("/Pictures/WeiXin/p.jpg"))

        rv.clickItem(at, R.id.select)
        // Delete acts at once: the picture is gone and only the GIF is left in the list.
        page.binding.oneKeyClear.performClick()
        assertFalse(picture.exists())
        assertEquals(1, (rv.adapter as SDListAdapter).itemCount)

        page.binding.titleView.findViewById<View>(R.id.iv_title_back)!!.performClick()
        idleFor(10)
        assertTrue(activity.page() is WeChatFragment)
        // Back on the main page, the image row drops to the GIF's 700 B once the sizes are
        // recounted.
        waitUntil { activity.rowText(1) == "700 B" }

        // voice is a plain list: name and size per row; deleting its only file leaves the empty view
        activity.page().requireView().findViewById<RecyclerView>(R.id.rv)!!.clickItem(3)
        page = activity.page() as WeChatImageVideoClearFragment
        rv = page.binding.rv
        // The voice page uses a linear list instead of the grid.
        assertFalse(rv.layoutManager is GridLayoutManager)
        waitUntil { layoutOf(rv); rv.findViewHolderForAdapterPosition(0) != null }
        val row = rv.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("v.amr" to "600 B", row.findViewById<TextView>(R.id.name)!!.text.toString() to row.findViewById<TextView>(R.id.size)!!.text.toString())
        rv.clickItem(0, R.id.select)
        page.binding.oneKeyClear.performClick()
        assertFalse(voice.exists())
        // Deleting the only file empties the adapter and brings up the empty view.
        waitUntil { page.binding.emptyView.visibility == View.VISIBLE }
        assertEquals(0, rv.adapter!!.itemCount)
    }

    @Test
    fun deletingFromTheFilesListUpdatesItsRow() {
        val activity = Robolectric.buildActivity(WechatActivity::class.java).setup().get()
        activity.rows()
        // Row 5 opens the files page, listing both download folders. Deleting the 4000-byte PDF
        // leaves the 5000-byte zip, which the main row shows as 4.9 KB after going back.
        activity.page().requireView().findViewById<RecyclerView>(R.id.rv)!!.clickItem(5)
        val page = activity.page() as WeChatImageVideoClearFragment
        val list = (page.binding.rv.adapter as SDListAdapter).list
        page.binding.rv.clickItem(list.indexOfFirst { it.path.endsWith("d.pdf") }, R.id.select)
        page.binding.oneKeyClear.performClick()
        page.binding.titleView.findViewById<View>(R.id.iv_title_back)!!.performClick()
        idleFor(10)
        waitUntil { activity.rowText(5) == "4.9 KB" }
    }
}
