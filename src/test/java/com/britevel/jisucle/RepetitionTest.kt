/*
 * Robolectric tests for the duplicate-file scan of type 1003, images, and the repository behind
 * it. Before each test the CacheDatabase singleton is cleared through reflection and
 * registerMediaStore runs. The first test launches RepetitionActivity over a tree of images and
 * non-images. It checks the stored Room paths and the adapter's header-then-row layout, then opens
 * one image and deletes it. The second test checks that two repository scans of different types
 * each store their own paths.
 */
package com.britevel.jisucle

import android.app.Activity
import android.content.Intent
import android.provider.MediaStore
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.britevel.jisucle.base.data.Repetition
import com.britevel.jisucle.db.CacheDatabase
import com.britevel.jisucle.tool.repetition.RepetitionActivity
import com.britevel.jisucle.tool.repetition.RepetitionAdapter
import com.britevel.jisucle.tool.repetition.RepetitionDataRepository
import com.britevel.jisucle.tool.repetition.RepetitionDataSource
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Duplicate files, images (1003). */
@RunWith(RobolectricTestRunner::class)
class RepetitionTest {

    @Before
    fun freshDatabase() {
        // Nulling the private static INSTANCE before each test means no database instance held by
        // an earlier test carries over.
        CacheDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
        registerMediaStore()
    }

    /**
     * Takes the first emission of the type's flow and reduces it to a set of paths, so order does
     * not matter.
     */
    private fun roomPaths(type: Int = 1003) =
        runBlocking { CacheDatabase.getDatabase().repetitionDao().queryForType(type).first() }.map { it.path }.toSet()

    /**
     * Counts MediaStore rows whose _data equals the path; use closes the cursor.
     */
    private fun mediaHas(path: String) = app().contentResolver.query(
        MediaStore.Files.getContentUri("external"), arrayOf("_data"), "_data = ?", arrayOf(path), null
    )!!.use { it.count > 0 }

    @Test
    fun scanListsImagesAndDeleteRemovesTheTickedOne() {
        val top = externalFile("a.jpg", 900)
        val mid = externalFile("DCIM/b.png", 2048)
        val third = externalFile("Pictures/x/d.gif", 500)
        val deep = externalFile("Pictures/x/y/c.jpg", 3000)
        externalFile("Download/n.txt")
        externalFile("Music/s.mp3")

        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        RepetitionActivity.launch(caller, 1003)
        val intent = shadowOf(caller).nextStartedActivity
        val activity = Robolectric.buildActivity(RepetitionActivity::class.java, intent).setup().get()
        val rv = activity.findViewById<RecyclerView>(R.id.rv)!!
        val adapter = rv.adapter as RepetitionAdapter
        // Eight entries means four images, each a header plus its row; the txt and mp3 files are
        // not listed.
        waitUntil { adapter.currentList.size == 8 }

        assertEquals(setOf(top, mid, third, deep).map { it.absolutePath }.toSet(), roomPaths())
        // the first three levels are walked in turn, what lies below by worker threads;
        // each image: a header with its name and size, the image row under it
        layoutOf(rv)
        for (file in listOf(top, mid, third, deep)) {
            val at = adapter.currentList.indexOfFirst { it.path == file.absolutePath }
            // An image's header sits directly before it, at at - 1.
            val header = rv.findViewHolderForAdapterPosition(at - 1)!!.itemView
            assertEquals(Repetition.TYPE_HEADER, adapter.currentList[at - 1].contentType)
            assertEquals(file.name, header.findViewById<TextView>(R.id.name)!!.text.toString())
            // 900 and 500 bytes stay in B, 2048 bytes is 2 KB, and 3000 / 1024 ≈ 2.93 is shown as
            // 2.9 KB.
            assertEquals(
                mapOf(top to "900 B", mid to "2 KB", third to "500 B", deep to "2.9 KB")[file],
                header.findViewById<TextView>(R.id.size)!!.text.toString()
            )
        }

        val at = adapter.currentList.indexOfFirst { it.path == deep.absolutePath }
        rv.clickItem(at)
        // The row click is recorded on the application, not the activity, as an ACTION_VIEW with
        // the jpeg type.
        val open = shadowOf(app()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to "image/jpeg", open.action to open.type)

        // Ticks the select view inside the row rather than clicking the row itself.
        rv.clickItem(at, R.id.select)
        assertTrue(mediaHas(deep.absolutePath))
        activity.findViewById<TextView>(R.id.del)!!.performClick()
        // Deleting removes the file and its header and row (8 entries down to 6), plus its
        // MediaStore and Room rows; unticked images stay.
        waitUntil { !deep.exists() && adapter.currentList.size == 6 }
        assertFalse(mediaHas(deep.absolutePath))
        assertEquals(setOf(top, mid, third).map { it.absolutePath }.toSet(), roomPaths())
        assertTrue(top.exists() && mid.exists() && mediaHas(top.absolutePath))
    }

    @Test
    fun scansAskedInTurnEachKeepTheirType() {
        val image = externalFile("a.jpg")
        val video = externalFile("Movies/m.mp4")
        val repository = RepetitionDataRepository(RepetitionDataSource())
        // Both flows are created before either is collected. When collected in turn, each must
        // still store only its own type's paths.
        val images = repository.repetitionsFile(1003)
        val videos = repository.repetitionsFile(1002)
        runBlocking { images.first() }
        assertEquals(setOf(image.absolutePath), roomPaths(1003))
        runBlocking { videos.first() }
        assertEquals(setOf(video.absolutePath), roomPaths(1002))
    }
}
