/*
 * Exercises the SystemClearActivity file lists against files written to emulated external storage
 * and a stub MediaStore. Each test writes files, opens the screen with the Intent launch builds
 * for one FileType, and waits for the paging list to hold the expected rows. It then taps rows or
 * their select boxes. Helpers read names from the paging adapter's snapshot and paths from the
 * store, so a delete is checked on disk, in the list and in the store. Tapping a row opens a
 * viewer through the FileProvider; for the .bin file, a dialog asks which type to open it as.
 */
package com.britevel.jisucle

import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.britevel.jisucle.base.data.FileType
import com.britevel.jisucle.tool.system.SystemClearActivity
import com.britevel.jisucle.tool.system.SystemClearPagingAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.io.RandomAccessFile

/** The file lists (images, video, audio, APK, big files). */
@RunWith(RobolectricTestRunner::class)
class SystemClearTest {

    @Before
    fun setUp() {
        // The stub provider must be in place before the screen queries the store.
        registerMediaStore()
        // FileProvider caches its roots statically; each test has its own external storage folder
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
    }

    /** Starts the screen with the Intent SystemClearActivity.launch builds. */
    private fun open(type: FileType): SystemClearActivity {
        // A ContextWrapper that records startActivity instead of acting on it, so the Intent is
        // taken exactly as launch built it, extras included.
        var launched: Intent? = null
        SystemClearActivity.launch(object : ContextWrapper(app()) {
            override fun startActivity(intent: Intent) { launched = intent }
        }, type)
        return Robolectric.buildActivity(SystemClearActivity::class.java, launched).setup().get()
    }

    private fun list(activity: SystemClearActivity, rows: Int): RecyclerView {
        val rv = activity.findViewById<RecyclerView>(R.id.rv)!!
        // The list loads in the background, so the row count is polled, with a layout pass at each
        // step.
        waitUntil { layoutOf(rv); rv.adapter!!.itemCount == rows }
        return rv
    }

    /**
     * Names in adapter order, so indexOf gives the position to tap; a null placeholder in the
     * snapshot fails the !!.
     */
    private fun names(rv: RecyclerView) = (rv.adapter as SystemClearPagingAdapter).snapshot().map { it!!.name }

    private fun title(activity: SystemClearActivity) =
        activity.findViewById<TextView>(R.id.tv_title_title)!!.text.toString()

    /**
     * Every _data path in the stub's external files table, used to check that deletes also remove
     * the store entries.
     */
    private fun mediaPaths(): Set<String> =
        app().contentResolver.query(MediaStore.Files.getContentUri("external"), arrayOf("_data"), null, null, null)!!
            .use { c -> generateSequence { if (c.moveToNext()) c.getString(0) else null }.toSet() }

    /**
     * The file is created empty, then setLength gives it the requested size without writing the
     * bytes, so 12 MB costs no real data.
     */
    private fun sparse(relative: String, bytes: Long) =
        externalFile(relative, 0).also { RandomAccessFile(it, "rw").use { f -> f.setLength(bytes) } }

    @Test
    fun imagesGridOpensAndClearsTicked() {
        val a = externalFile("DCIM/a.jpg")
        val b = externalFile("DCIM/b.png")
        val c = externalFile("Pictures/c.jpeg")
        val song = externalFile("Music/song.mp3")
        val activity = open(FileType.IMAGES)
        // Only the three images are listed; the mp3 written beside them is left out.
        val rv = list(activity, 3)
        assertEquals("图片", title(activity))
        assertEquals(3, (rv.layoutManager as GridLayoutManager).spanCount)
        assertEquals(setOf("a.jpg", "b.png", "c.jpeg"), names(rv).toSet())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.emptyView)!!.visibility)

        rv.clickItem(names(rv).indexOf("b.png"))
        val view = shadowOf(app()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        // The viewer gets a FileProvider content Uri under the external root instead of a file
        // path, with the MIME type taken from the extension.
        assertEquals(Uri.parse("content://com.britevel.jisucle.fileProvider/external/DCIM/b.png"), view.data)
        assertEquals("image/png", view.type)

        // Ticking two boxes and pressing clear deletes exactly those two: gone from disk, from the
        // list and from the store, while b.png and the unrelated song remain.
        rv.clickItem(names(rv).indexOf("a.jpg"), R.id.select)
        rv.clickItem(names(rv).indexOf("c.jpeg"), R.id.select)
        activity.findViewById<View>(R.id.oneKeyClear)!!.performClick()
        waitUntil { layoutOf(rv); names(rv) == listOf("b.png") }
        assertFalse(a.exists() || c.exists())
        assertTrue(b.exists())
        assertEquals(setOf(b.path, song.path), mediaPaths())

        idleFor(700) // the button takes taps again after 600 ms
        // Clearing the last file empties the list and brings up the empty view.
        rv.clickItem(0, R.id.select)
        activity.findViewById<View>(R.id.oneKeyClear)!!.performClick()
        waitUntil { layoutOf(rv); rv.adapter!!.itemCount == 0 }
        assertFalse(b.exists())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.emptyView)!!.visibility)
    }

    @Test
    fun eachTypeListsItsOwnFiles() {
        externalFile("DCIM/a.jpg")
        externalFile("Movies/clip.mp4", 1000)
        externalFile("Music/song.mp3", 2048)
        externalFile("Download/tool.apk", 3072)
        sparse("Download/huge.bin", 12L * 1024 * 1024)
        // Each type lists only its own file out of the five written. List rows show name and size,
        // so 2048 B shows as 2 KB and 12 × 1024 × 1024 B as 12 MB. Video is a grid showing the
        // name alone.
        val expected = listOf(
            Triple(FileType.VIDEO, "视频", "clip.mp4"), Triple(FileType.AUDIO, "音频", "song.mp3|2 KB"),
            Triple(FileType.APK, "安装包", "tool.apk|3 KB"), Triple(FileType.BIG_FILE, "大文件", "huge.bin|12 MB")
        )
        for ((type, name, row) in expected) {
            val activity = open(type)
            val rv = list(activity, 1)
            assertEquals(name, title(activity))
            // Only the video list is a grid here; the others use a plain linear layout.
            val grid = type == FileType.VIDEO
            assertEquals(grid, rv.layoutManager is GridLayoutManager)
            val item = rv.findViewHolderForAdapterPosition(0)!!.itemView
            val shown = if (grid) names(rv).single() else
                "${item.findViewById<TextView>(R.id.name)!!.text}|${item.findViewById<TextView>(R.id.size)!!.text}"
            assertEquals(row, shown)
        }
    }

    @Test
    fun unknownTypeAsksWhichTypeToOpenWith() {
        sparse("Download/huge.bin", 12L * 1024 * 1024)
        val rv = list(open(FileType.BIG_FILE), 1)
        rv.clickItem(0)
        assertEquals(null, shadowOf(app()).nextStartedActivity)
        val chooser = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(4, chooser.listView.adapter.count)
        assertEquals("视频", chooser.listView.adapter.getItem(2))
        shadowOf(chooser).clickOnItem(2)
        val view = shadowOf(app()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("video/*", view.type)
        assertEquals(Uri.parse("content://com.britevel.jisucle.fileProvider/external/Download/huge.bin"), view.data)
    }
}
