/*
 * Drives UninstallActivity's two tabs against packages registered with the shadow package manager
 * and APK files on external storage. install gives each package a sparse APK of a chosen size and
 * a fixed update time. rows renders each row as name, date, size and button text. removed sends
 * the package-removed broadcast and idles so the screen can react. The test checks the size order
 * of the installed-apps tab, the uninstall Intent and the list's response to removals. It then
 * switches the ViewPager2 to the APK tab and deletes a file there.
 */
package com.britevel.jisucle

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.net.Uri
import android.provider.MediaStore
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.britevel.jisucle.clear.uninstall.BaseUninstallFragment
import com.britevel.jisucle.clear.uninstall.UninstallActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.io.RandomAccessFile

/** App manager, installed apps (tab 0) and APK files (tab 1). */
@RunWith(RobolectricTestRunner::class)
class UninstallTest {

    /**
     * Binary megabyte, so 3 × MB + MB / 2 is shown as 3.5 MB.
     */
    private val MB = 1024L * 1024
    // 2024-05-01 12:00 UTC
    private val installTime = 1_714_564_800_000L

    /**
     * The listed size comes from this APK, which setLength sizes without writing data; sourceDir
     * points the package at it.
     */
    private fun install(name: String, label: String, bytes: Long, flags: Int = 0) {
        val apk = File(app().filesDir, "$name.apk")
        RandomAccessFile(apk, "rw").use { it.setLength(bytes) }
        shadowOf(app().packageManager).installPackage(PackageInfo().apply {
            packageName = name
            lastUpdateTime = installTime
            applicationInfo = ApplicationInfo().apply {
                packageName = name
                sourceDir = apk.path
                nonLocalizedLabel = label
                this.flags = flags
            }
        })
    }

    private fun rv(activity: UninstallActivity, tab: Int): RecyclerView {
        // ViewPager2's FragmentStateAdapter tags each page's fragment "f" plus its item id, so f0
        // and f1 find the two tabs once they have been created.
        val fragment = activity.supportFragmentManager.findFragmentByTag("f$tab") as BaseUninstallFragment
        return fragment.requireView().findViewById(R.id.rv)!!
    }

    /** Each row as "name|date|size|button", laid out first. */
    private fun rows(rv: RecyclerView, icons: Boolean = true): List<String> {
        layoutOf(rv)
        return (0 until rv.adapter!!.itemCount).map {
            val v = rv.findViewHolderForAdapterPosition(it)!!.itemView
            if (icons) assertNotNull(v.findViewById<ImageView>(R.id.iv)!!.drawable)
            listOf(R.id.name, R.id.date, R.id.size, R.id.select)
                .joinToString("|") { id -> v.findViewById<TextView>(id)!!.text }
        }
    }

    private fun removed(name: String, replacing: Boolean) {
        // EXTRA_REPLACING marks an update rather than a real removal; the 100 ms idle lets the
        // receiver run.
        app().sendBroadcast(Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:$name"))
            .putExtra(Intent.EXTRA_REPLACING, replacing))
        idleFor(100)
    }

    @Test
    fun appsLargestFirstUninstallAndApkDelete() {
        // all larger than this app's own APK, which is listed too (it is a user app)
        install("com.small", "Small", 2L * MB)
        install("com.big", "Big", 6L * MB)
        install("com.mid", "Mid", 3L * MB + MB / 2)
        // The FLAG_SYSTEM package is never listed, which leaves four rows: the three installed
        // here plus this app.
        install("com.sys", "Sys", 9L * MB, ApplicationInfo.FLAG_SYSTEM)
        val apk1 = externalFile("Download/one.apk", 2048)
        val apk2 = externalFile("Download/two.apk", 4096)
        val note = externalFile("Download/note.txt", 100)
        registerMediaStore()

        val activity = Robolectric.buildActivity(UninstallActivity::class.java).setup().get()
        waitUntil { activity.supportFragmentManager.findFragmentByTag("f0") != null }
        val apps = rv(activity, 0)
        waitUntil { layoutOf(apps); apps.adapter!!.itemCount == 4 }
        val listed = rows(apps)
        // Largest first: 6, 3.5 and 2 MB; this app's own row comes last, since its APK is the
        // smallest.
        assertEquals(listOf("Big|日期:2024-05-01|大小:6 MB|一键卸载", "Mid|日期:2024-05-01|大小:3.5 MB|一键卸载",
            "Small|日期:2024-05-01|大小:2 MB|一键卸载"), listed.take(3))
        assertTrue(listed[3].startsWith(app().getString(R.string.app_name) + "|"))

        apps.clickItem(1, R.id.select)
        val uninstall = shadowOf(app()).nextStartedActivity
        assertEquals(Intent.ACTION_DELETE, uninstall.action)
        assertEquals("package:com.mid", uninstall.dataString)
        // A replacing removal keeps the row; only the real removal drops it, and the others keep
        // their order.
        removed("com.mid", replacing = true)
        assertEquals(4, rows(apps).size)
        removed("com.mid", replacing = false)
        assertEquals(listOf("Big", "Small"), rows(apps).take(2).map { it.substringBefore('|') })
        assertEquals(3, rows(apps).size)
        // a later removal of another package leaves the rows alone
        removed("com.small", replacing = false)
        assertEquals(listOf("Big", "Small"), rows(apps).take(2).map { it.substringBefore('|') })

        activity.findViewById<ViewPager2>(R.id.viewpager)!!.currentItem = 1
        waitUntil { activity.supportFragmentManager.findFragmentByTag("f1") != null }
        val apks = rv(activity, 1)
        waitUntil { layoutOf(apks); apks.adapter!!.itemCount == 2 }
        // APK rows are sorted largest first as well, with 4096 B shown as 4 KB; note.txt is not
        // listed. The date field is dropped before comparing.
        assertEquals(listOf("two.apk|大小:4 KB|一键删除", "one.apk|大小:2 KB|一键删除"),
            rows(apks, false).map { it.split('|').let { p -> "${p[0]}|${p[2]}|${p[3]}" } })

        apks.clickItem(0, R.id.select)
        // One tap deletes the file, its store entry and its row, while the other APK and the text
        // file stay.
        assertFalse(apk2.exists())
        assertEquals(setOf(apk1.path, note.path), mediaPaths())
        assertEquals(listOf("one.apk"), rows(apks, false).map { it.substringBefore('|') })
    }

    /**
     * All _data paths in the stub's external files table.
     */
    private fun mediaPaths(): Set<String> =
        app().contentResolver.query(MediaStore.Files.getContentUri("external"), arrayOf("_data"), null, null, null)!!
            .use { c -> generateSequence { if (c.moveToNext()) c.getString(0) else null }.toSet() }
}
