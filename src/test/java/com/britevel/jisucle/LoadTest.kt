/*
 * Robolectric tests for LoadActivity in its three modes: cool down, camera check and game mode.
 * Each test starts it through LoadActivity.launch from a plain host activity, so the real launch
 * intent is used. The rows helper lays out the list and reads each row after the header as its
 * text and whether it is ticked. Tests poll the ticked count with waitUntil as rows finish one by
 * one, then compare row texts and header views. LoadViewModel.stateRun turning false marks the end
 * of a run.
 */
package com.britevel.jisucle

import android.app.Activity
import android.content.Intent
import android.os.BatteryManager
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.britevel.jisucle.tool.load.LoadActivity
import com.britevel.jisucle.tool.load.LoadViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Cool down, camera check and game mode (LoadActivity). */
@RunWith(RobolectricTestRunner::class)
class LoadTest {

    private fun launch(type: String): LoadActivity {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        LoadActivity.launch(host, type)
        // host.nextStarted() supplies the intent launch built, so the type extra reaches
        // LoadActivity as it does in the app.
        return Robolectric.buildActivity(LoadActivity::class.java, host.nextStarted()).setup().get()
    }

    /** The rows under the header: text, and whether the tick shows (and the spinner is gone). */
    private fun LoadActivity.rows(): List<Pair<String, Boolean>> {
        val rv = findViewById<RecyclerView>(R.id.rv)!!
        layoutOf(rv)
        return (1 until rv.adapter!!.itemCount).map {
            val v = rv.findViewHolderForAdapterPosition(it)!!.itemView
            val ticked = v.findViewById<View>(R.id.success)!!.visibility == View.VISIBLE
            // Fails for any row that shows both the tick and the spinner, or neither.
            assertEquals(ticked, v.findViewById<View>(R.id.pb)!!.visibility == View.GONE)
            v.findViewById<TextView>(R.id.tv)!!.text.toString() to ticked
        }
    }

    private fun LoadActivity.ticked() = rows().count { it.second }

    @Test
    @Suppress("DEPRECATION")
    fun coolDownShowsBatteryTemperatureAndDerivedRows() {
        // sticky, as on a phone: the receiver LoadActivity registers in onResume gets it at once
        app().sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_TEMPERATURE, 312))
        val a = launch(LoadViewModel.CPU_TYPE)
        idleFor(10)
        assertEquals("31.2°", a.headCPU.temperature.text.toString())

        waitUntil { a.ticked() == 1 }
        // After one tick the first row is done and the second still spins.
        assertEquals(listOf("CUP温度   56.2° 安全" to true, "存储卡温度" to false), a.rows().take(2))
        waitUntil { a.ticked() == 4 }
        // Against the 31.2 reading the rows are +25 (56.2), +15 (46.2) and +5 (36.2) degrees, and
        // the battery row equals the reading.
        assertEquals(
            listOf("CUP温度   56.2° 安全", "存储卡温度   46.2° 安全", "主板温度   36.2° 安全", "电池温度   31.2° 安全"),
            a.rows().map { it.first }
        )
        // When the run ends the header swaps views: temperature hides, temperature2 shows the same
        // reading, and stateRun is false.
        waitUntil { a.headCPU.cpu2.visibility == View.VISIBLE }
        a.rows() // lays the header out: the groups apply their visibility
        assertEquals(View.GONE, a.headCPU.temperature.visibility)
        assertEquals(View.VISIBLE, a.headCPU.temperature2.visibility)
        assertEquals("31.2°", a.headCPU.temperature2.text.toString())
        assertEquals(false, ViewModelProvider(a).get(LoadViewModel::class.java).stateRun.value)
    }

    @Test
    fun cameraCheckNamesTheRowBeingChecked() {
        val a = launch(LoadViewModel.CAMERA_TYPE)
        // safeFlag names the row being checked: after one tick it names the first row, after all
        // five the last.
        waitUntil { a.ticked() == 1 }
        assertEquals("正在检测：检测到可疑摄像头", a.headCamera.safeFlag.text.toString())
        assertEquals("检测网络摄像头" to false, a.rows()[1])
        waitUntil { a.ticked() == 5 }
        assertEquals("正在检测：检测摄像头后台进程", a.headCamera.safeFlag.text.toString())
        assertEquals(
            listOf("检测到可疑摄像头", "检测网络摄像头", "检测联网设备", "检测针孔摄像头", "检测摄像头后台进程").map { "$it 安全" },
            a.rows().map { it.first }
        )
    }

    @Test
    fun gameModeFollowsTheSwitchOnlyBetweenRuns() {
        val a = launch(LoadViewModel.GAME_TYPE)
        val vm = ViewModelProvider(a).get(LoadViewModel::class.java)
        val safe = a.headGame.safe
        assertEquals("目前为正常模式", safe.text.toString())
        waitUntil { a.ticked() == 1 }

        // Switching on during a run neither starts a run nor changes the text. The mode text only
        // changes after the current run ends.
        a.headGame.sh.isChecked = true // while running: no new run
        assertEquals("目前为正常模式", safe.text.toString())
        waitUntil { vm.stateRun.value == false }
        assertEquals(5, a.ticked())
        assertEquals("目前为游戏模式", safe.text.toString())

        // After a run, switching off shows the switching text and resets all rows to unticked
        // before a new run ticks all five.
        a.headGame.sh.isChecked = false // after the run: a new one
        assertEquals("正在切换正常模式", safe.text.toString())
        waitUntil { a.ticked() == 0 }
        waitUntil { vm.stateRun.value == false }
        assertEquals(
            listOf("分配CPU", "分配内存", "优化网络", "优化显示帧数", "优化垂直同步").map { "$it 安全" to true },
            a.rows()
        )
        assertEquals("目前为正常模式", safe.text.toString())
    }
}
