/*
 * Drives the safety-check and anti-fraud screens end to end. A plain host activity calls
 * SafeCheckActivity.launch, and the test builds the check screen from the recorded Intent. It
 * watches the six-row list tick off item by item until the screen finishes itself, then builds the
 * success screen from the next Intent. runCheck holds this shared flow and takes a per-mode check
 * of the header. checkSections reads every success row's visible texts, matching the counting rows
 * by regex and locating dividers by intercepting drawing. The two tests differ only in the flag
 * passed to launch and the expected header, statistics and items.
 */
package com.britevel.jisucle

import android.app.Activity
import android.graphics.Canvas
import android.graphics.Paint
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.britevel.jisucle.tool.check.SafeCheckActivity
import com.britevel.jisucle.tool.check.SafeCheckSuccessActivity
import com.britevel.jisucle.tool.check.SafeCheckSuccessDecoration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Safety check and anti-fraud, from SafeCheckActivity.launch to SafeCheckSuccessActivity. */
@RunWith(RobolectricTestRunner::class)
class SafeCheckTest {

    /**
     * Row labels in their expected order; when the run ends, each is expected with the same status
     * word appended.
     */
    private val checks = listOf("检测网络设置", "检测网络连通性", "检测信号强度", "优化系统漏洞", "检测支付环境", "检测病毒木马")

    /**
     * Lays the list out first so the view holder for position i exists; the !! fails the test if
     * that row is not bound.
     */
    private fun RecyclerView.row(i: Int): View {
        layoutOf(this)
        return findViewHolderForAdapterPosition(i)!!.itemView
    }

    private fun View.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    /** Runs the check screen of one mode to its end; returns the success screen it opens. */
    private fun runCheck(isSafeCheck: Boolean, header: (Activity) -> Unit): Activity {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        SafeCheckActivity.launch(host, isSafeCheck)
        // The check screen is built from the Intent the host recorded, so the mode flag launch put
        // into it reaches the screen.
        val check = Robolectric.buildActivity(SafeCheckActivity::class.java, host.nextStarted()).setup().get()
        header(check)
        val rv = check.findViewById<RecyclerView>(R.id.rv)!!

        // Catches the moment the first row is done but the second is still running: first row's
        // bar hidden and tick shown, second row plain with its bar visible, and the screen not yet
        // finishing.
        waitUntil { rv.adapter!!.itemCount == 6 && rv.row(0).text(R.id.tv) == "检测网络设置 安全" }
        assertEquals(View.GONE, rv.row(0).findViewById<View>(R.id.pb)!!.visibility)
        assertEquals(View.VISIBLE, rv.row(0).findViewById<View>(R.id.success)!!.visibility)
        assertEquals("检测网络连通性", rv.row(1).text(R.id.tv))
        assertEquals(View.VISIBLE, rv.row(1).findViewById<View>(R.id.pb)!!.visibility)
        assertFalse(check.isFinishing)

        // The screen finishes itself after the last row; by then every row carries the status word
        // and its tick.
        waitUntil { check.isFinishing }
        assertEquals(checks.map { "$it 安全" }, (0 until 6).map { rv.row(it).text(R.id.tv) })
        assertTrue((0 until 6).all { rv.row(it).findViewById<View>(R.id.success)!!.visibility == View.VISIBLE })

        val next = assertStarted(check, SafeCheckSuccessActivity::class.java)
        // The default is the opposite of the mode, so this passes only if the success Intent
        // really carries the flag.
        assertEquals(isSafeCheck, next.getBooleanExtra("isSafeCheckFlag", !isSafeCheck))
        return Robolectric.buildActivity(SafeCheckSuccessActivity::class.java, next).setup().get()
    }

    /** Checks the success list's sections (one text line per row) and the dividers under the statistics rows. */
    private fun checkSections(success: Activity, head: String, stats: List<String>, items: List<String>) {
        val rv = success.findViewById<RecyclerView>(R.id.rv)!!
        // Four fixed rows plus the statistics and item rows: the safety mode gives 4 + 3 + 5 = 12
        // and anti-fraud 4 + 2 + 3 = 9.
        val count = 4 + stats.size + items.size
        waitUntil { rv.adapter!!.itemCount == count }
        layoutOf(rv)
        val views = (0 until count).map { rv.findViewHolderForAdapterPosition(it)!!.itemView }
        // Each row becomes the texts of whichever of the five views it contains, joined with |, so
        // rows of different layouts compare as single strings.
        val rows = views.map { v ->
            listOf(R.id.safe, R.id.title, R.id.subTitle, R.id.size, R.id.tv)
                .mapNotNull { v.findViewById<TextView>(it)?.text?.toString() }.joinToString("|")
        }
        assertEquals(head, rows[0])
        val statRows = rows.subList(2, 2 + stats.size)
        // Statistics rows show counts, so they are matched as regular expressions; the row text is
        // the failure message.
        stats.zip(statRows).forEach { (re, row) -> assertTrue(row, Regex(re).matches(row)) }
        assertEquals(listOf("安全防护数据") + items, rows.takeLast(items.size + 1))

        assertTrue(rv.getItemDecorationAt(0) is SafeCheckSuccessDecoration)
        val dividers = mutableListOf<Float>()
        val color = app().getColor(R.color.black_content)
        // A Canvas subclass records every drawRect exactly 1 px tall in the content colour, by its
        // top edge, which picks out the decoration's dividers.
        rv.draw(object : Canvas() {
            override fun drawRect(l: Float, t: Float, r: Float, b: Float, paint: Paint) {
                if (b - t == 1f && paint.color == color) dividers += t
            }
        })
        // Exactly one divider per statistics row, each at that row's bottom edge, and none
        // anywhere else.
        assertEquals(views.subList(2, 2 + stats.size).map { it.bottom.toFloat() }, dividers)
    }

    @Test
    fun safetyCheckTicksOffAndShowsItsSections() {
        val success = runCheck(true) { check ->
            val lottie = check.findViewById<LottieAnimationView>(R.id.lottie)!!
            // In safety mode the Lottie is shown and must actually advance, while the anti-fraud
            // view stays hidden.
            assertEquals(View.VISIBLE, lottie.visibility)
            waitUntil { lottie.composition != null }
            lottie.onVisibilityAggregated(true) // Robolectric's windows stay GONE; a shown window does this
            val start = lottie.progress
            idleFor(100)
            assertTrue(lottie.progress > start) // it played (Robolectric cuts infinite repeats short)
            assertEquals(View.GONE, check.findViewById<View>(R.id.zhapian)!!.visibility)
            assertEquals("安全检测", check.findViewById<TextView>(R.id.tv_title_title)!!.text.toString())
        }
        checkSections(
            success, "手机很安全",
            listOf("累计检测应用\\|已处理风险应用 \\d+ 个\\|\\d+ 次", "累计检测网址\\|共拦截恶意网址 \\d+ 个\\|\\d+ 次", "保护支付环境\\|支付环境保护中\\|\\d+ 次"),
            listOf("网络环境", "系统漏洞", "支付环境", "病毒木马", "仿冒应用")
        )
    }

    @Test
    fun antiFraudCheckTicksOffAndShowsItsSections() {
        val success = runCheck(false) { check ->
            assertEquals(View.INVISIBLE, check.findViewById<View>(R.id.lottie)!!.visibility)
            assertEquals(View.VISIBLE, check.findViewById<View>(R.id.zhapian)!!.visibility)
            assertTrue(check.findViewById<View>(R.id.zhapianTop2)!!.animation!!.hasStarted())
            assertEquals("防骗中心", check.findViewById<TextView>(R.id.tv_title_title)!!.text.toString())
        }
        checkSections(
            success, "未发现诈骗风险",
            listOf("累计检测应用\\|已处理风险应用 \\d+ 个\\|\\d+ 次", "保护支付环境\\|支付环境保护中\\|\\d+ 次"),
            listOf("网络环境", "系统漏洞", "病毒木马")
        )
    }
}
