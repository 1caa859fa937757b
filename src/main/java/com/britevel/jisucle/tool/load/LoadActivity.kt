/*
 * Runs one of three check modes, chosen by a string extra, as a list of check items under a header
 * built for that mode. initData reads the mode, starts vm.load, inflates the matching header and
 * observes three view model streams: vm.camera supplies the item list, vm.index reports the item
 * just processed, and vm.success reports completion. In CPU mode, a battery receiver registered in
 * onResume and unregistered in onPause keeps the latest battery temperature, which the index
 * observer uses to write the item names. Callers start the screen through launch, which sets the
 * extra that initData requires.
 */
package com.britevel.jisucle.tool.load

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.BatteryManager
import android.view.LayoutInflater
import android.view.animation.AnimationUtils
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.britevel.jisucle.R
import com.britevel.jisucle.base.ext.gone
import com.britevel.jisucle.base.ext.observe
import com.britevel.jisucle.base.ext.visible
import com.britevel.jisucle.base.util.TextViewUtil
import com.britevel.jisucle.base.util.UAnim
import com.britevel.jisucle.base.view.activity.BaseBindingActivity
import com.britevel.jisucle.databinding.ActivityLoadBinding
import com.britevel.jisucle.databinding.HeadCameraBinding
import com.britevel.jisucle.databinding.HeadCpuBinding
import com.britevel.jisucle.databinding.HeadGameBinding
import com.britevel.jisucle.tool.check.SafeCheckAdapter
import com.britevel.jisucle.tool.check.SafeCheckDecoration
import com.britevel.jisucle.tool.load.LoadViewModel.Companion.CAMERA_TYPE
import com.britevel.jisucle.tool.load.LoadViewModel.Companion.CPU_TYPE
import com.britevel.jisucle.tool.load.LoadViewModel.Companion.GAME_TYPE

class LoadActivity : BaseBindingActivity<ActivityLoadBinding>() {

    /**
     * Obtained through ViewModelProvider, so the same LoadViewModel instance is returned for this
     * activity across configuration changes; lazy defers creation until initData first uses it.
     */
    private val vm by lazy {
        ViewModelProvider(this).get(LoadViewModel::class.java)
    }

    // CPU_TYPE  CAMERA_TYPE  GAME_TYPE
    var type: String = ""

    private val safeCheckAdapter by lazy { SafeCheckAdapter() }

    override fun initData() {
        // The !! throws if the activity was started without the extra, so it must be opened
        // through launch, which always sets it.
        type = intent.getStringExtra(typeFlag)!!
        vm.load(type)

        // Only the header binding for the current type is initialized here; the observers below
        // touch only the header of that same type, because any other lateinit header would throw
        // when read. A type matching no branch gets no header.
        when (type) {
            GAME_TYPE -> {
                //游戏模式
                binding.titleView.setTitle("游戏模式")
                headGame = HeadGameBinding.inflate(LayoutInflater.from(this))
                headGame.safe.text = "目前为正常模式"

                UAnim.startDownTranslate(headGame.game1)
                UAnim.startShakeByPropertyAnim(headGame.game2, 1f, 1.1f, 1f, 1000, -1)

                safeCheckAdapter.addHeaderView(headGame.root)

                // While vm.stateRun is true, toggling does not restart the load. Otherwise it
                // reruns the GAME_TYPE load and shows a switching message, and the index observer
                // replaces that message once the last item is reached.
                headGame.sh.setOnCheckedChangeListener { buttonView, isChecked ->
                    if (vm.stateRun.value == true) {
                        return@setOnCheckedChangeListener
                    }
                    vm.load(GAME_TYPE)
                    if (isChecked) {
                        headGame.safe.text = "正在切换游戏模式"
                    } else {
                        headGame.safe.text = "正在切换正常模式"
                    }

                }
            }
            CAMERA_TYPE -> {
                binding.titleView.setTitle("摄像头检测")
                headCamera = HeadCameraBinding.inflate(LayoutInflater.from(this))
                headCamera.cameraBg3.startAnimation(
                    AnimationUtils.loadAnimation(
                        this,
                        R.anim.camera
                    )
                )
                safeCheckAdapter.addHeaderView(headCamera.root)
            }
            CPU_TYPE -> {
                binding.titleView.setTitle("手机降温")
                headCPU = HeadCpuBinding.inflate(LayoutInflater.from(this))

                TextViewUtil.setGradientH(
                    headCPU.temperature,
                    Color.parseColor("#00FFB7"), Color.parseColor("#00AAFF")
                )

                safeCheckAdapter.addHeaderView(headCPU.root)
            }
        }

        //适配器
        val itemDecoration = SafeCheckDecoration(this)
        binding.rv.apply {
            layoutManager = LinearLayoutManager(this@LoadActivity)
            adapter = safeCheckAdapter
            addItemDecoration(itemDecoration)
        }

        //观察
        observe(this, vm.camera) {
            // Replaces the adapter's whole data list; the header view added above is kept
            // separately and is not part of data.
            safeCheckAdapter.setNewInstance(it)
        }

        //更新UI
        observe(this, vm.index) {
            // An index of -1 is skipped. Other indexes are shifted by the header count, e.g. with
            // one header, item 2 is adapter position 3.
            if (it == -1) return@observe
            //位置需加上头部数量
            safeCheckAdapter.notifyItemRangeChanged(
                it + safeCheckAdapter.headerLayoutCount,
                1
            )

            //UI操作
            when (type) {

                GAME_TYPE -> {
                    // The mode text is only settled when the last item finishes, e.g. with 4 items
                    // when index 3 arrives.
                    if (it == safeCheckAdapter.data.size - 1) {
                        if (headGame.sh.isChecked) {
                            headGame.safe.text = "目前为游戏模式"
                        } else {
                            headGame.safe.text = "目前为正常模式"
                        }
                    }

                }
                // The row name is rewritten after the first notify above, so a second notify is
                // needed to redraw it with the new text.
                CPU_TYPE -> {
                    // temperatureTmp is the battery reading in tenths of a degree; with 300, rows
                    // 0 to 3 read 55.0°, 45.0°, 35.0° and 30.0°. Before any broadcast it is 0,
                    // giving 25.0°, 15.0°, 5.0° and 0.0°.
                    when (it) {
                        0 -> {
                            safeCheckAdapter.data[it].name =
                                "CUP温度   " + String.format(
                                    "%.1f°",
                                    (temperatureTmp + 250) / 10.0
                                )
                        }
                        1 -> {
                            safeCheckAdapter.data[it].name =
                                "存储卡温度   " + String.format(
                                    "%.1f°",
                                    (temperatureTmp + 150) / 10.0
                                )
                        }
                        2 -> {
                            safeCheckAdapter.data[it].name =
                                "主板温度   " + String.format(
                                    "%.1f°",
                                    (temperatureTmp + 50) / 10.0
                                )
                        }
                        3 -> {
                            safeCheckAdapter.data[it].name =
                                "电池温度   " + String.format(
                                    "%.1f°",
                                    temperatureTmp / 10.0
                                )
                        }
                    }
                    //位置需加上头部数量
                    safeCheckAdapter.notifyItemRangeChanged(
                        it + safeCheckAdapter.headerLayoutCount,
                        1
                    )
                }
                CAMERA_TYPE -> {
                    // Shows the name of the item that vm.index reports, while the camera check is
                    // still running.
                    headCamera.safeFlag.text = "正在检测：" + (safeCheckAdapter.data[it].name)
                }
            }
        }


        // Only CPU mode reacts on completion, swapping the cpu1 view for cpu2 and copying the last
        // displayed battery temperature into the second text view with a vertical gradient; false
        // values are ignored.
        observe(this, vm.success) {
            if (it) {
                when (type) {
                    CPU_TYPE -> {
                        headCPU.cpu1.gone()
                        headCPU.cpu2.visible()
                        headCPU.temperature2.text = headCPU.temperature.text
                        TextViewUtil.setGradientV(
                            headCPU.temperature2,
                            Color.parseColor("#FF5B02"), Color.parseColor("#FFC000")
                        )
                    }
                    CAMERA_TYPE -> {
                    }
                    GAME_TYPE -> {
                    }
                }
            }
        }


    }

    /**
     * Exactly one of these three is assigned in initData, the one matching type.
     */
    lateinit var headCPU: HeadCpuBinding
    lateinit var headCamera: HeadCameraBinding
    lateinit var headGame: HeadGameBinding


    override fun onResume() {
        super.onResume()
        // A new receiver is registered on each resume. ACTION_BATTERY_CHANGED is a sticky
        // broadcast, so the current battery state is delivered right after registering.
        if (type == CPU_TYPE) {
            batteryBroadcast = BatteryBroadcast()
            val filter = IntentFilter()
            filter.addAction(Intent.ACTION_BATTERY_CHANGED)
            registerReceiver(batteryBroadcast, filter)
        }
    }

    override fun onPause() {
        super.onPause()
        // Unregisters the receiver created in the matching onResume, so no battery updates arrive
        // while the screen is paused.
        if (type == CPU_TYPE && batteryBroadcast != null) {
            unregisterReceiver(batteryBroadcast)
        }
    }

    lateinit var batteryBroadcast: BroadcastReceiver
    /**
     * Last raw battery temperature in tenths of a degree Celsius; stays 0 until the first
     * broadcast.
     */
    var temperatureTmp = 0

    /**
     * An inner class, so it can write temperatureTmp and update headCPU of the enclosing activity.
     */
    inner class BatteryBroadcast : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            if (Intent.ACTION_BATTERY_CHANGED == action) {
                // Falls back to -1 if the extra is missing, which is displayed as -0.1°.
                val temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, -1)
                temperatureTmp = temperature
                // Converts tenths to degrees with one decimal, e.g. 312 becomes 31.2°.
                headCPU.temperature.text = String.format("%.1f°", temperature / 10.0)
            }
        }
    }

    companion object {
        private const val typeFlag = "typeFlag"
        /**
         * Sets the type extra that initData reads with !!, so this is the expected way to start
         * the screen.
         */
        fun launch(context: Context, type: String) {
            val intent = Intent(context, LoadActivity::class.java)
            intent.putExtra(typeFlag, type)
            context.startActivity(intent)
        }
    }
}
