/*
 * Builds the tools screen from four grids of IconTitle entries, each fed by its own list from
 * ToolViewModel and shown through its own ToolAdapter. Taps are handled by item position, so the
 * order of each list in the view model decides which screen or system action opens. Some actions
 * first ask for a runtime permission through XXPermissions: brightness needs WRITE_SETTINGS and
 * every cleaning entry needs WRITE_EXTERNAL_STORAGE. The brightness helpers write to
 * Settings.System, turning off automatic mode before setting a fixed level.
 */
package com.britevel.jisucle.tool

import android.Manifest
import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.britevel.jisucle.base.data.FileType
import com.britevel.jisucle.base.ext.launch
import com.britevel.jisucle.base.ext.observe
import com.britevel.jisucle.base.ext.showToast
import com.britevel.jisucle.base.util.dp2px
import com.britevel.jisucle.base.view.fragment.BaseBindingFragment
import com.britevel.jisucle.base.widget.GridSpaceItemDecoration
import com.britevel.jisucle.databinding.FragmentToolBinding
import com.britevel.jisucle.privacy.PrivacyPolicyActivity
import com.britevel.jisucle.tool.check.SafeCheckActivity
import com.britevel.jisucle.tool.load.LoadActivity
import com.britevel.jisucle.tool.load.LoadViewModel
import com.britevel.jisucle.tool.repetition.RepetitionActivity
import com.britevel.jisucle.tool.rubbish.RubbishActivity
import com.britevel.jisucle.tool.system.SystemClearActivity
import com.britevel.jisucle.tool.wchartclear.WechatActivity

class ToolFragment : BaseBindingFragment<FragmentToolBinding>() {
    /**
     * Created on first access and scoped to this fragment; it supplies the four lists observed in
     * initData.
     */
    private val toolViewModel by lazy { ViewModelProvider(this).get(ToolViewModel::class.java) }
    /**
     * Each grid gets a separate adapter instance, so each grid keeps its own list and click
     * handler even though all of them share the same row layout.
     */
    private val toolAdapter by lazy { ToolAdapter() }
    private val safeAdapter by lazy { ToolAdapter() }
    private val optimizeAdapter by lazy { ToolAdapter() }
    private val clearAdapter by lazy { ToolAdapter() }

    /*初始化系统设置屏幕亮度为手动调节屏幕亮度(非自动调节模式)*/
    fun setScreenManualMode(context: Context) {
        val contentResolver = context.contentResolver
        try {
            // getInt without a default throws SettingNotFoundException when the key is missing;
            // that case is only logged and nothing is written.
            val mode = Settings.System.getInt(contentResolver,
                Settings.System.SCREEN_BRIGHTNESS_MODE)
            // Only automatic mode is overwritten, so an existing manual setting is left as it is.
            if (mode == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC) {
                // Writing here depends on the WRITE_SETTINGS grant that initData requests before
                // calling these helpers.
                Settings.System.putInt(contentResolver,
                    Settings.System.SCREEN_BRIGHTNESS_MODE,
                    Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL)
            }
        } catch (e: Settings.SettingNotFoundException) {
            e.printStackTrace()
        }
    }

    /*直接设置屏幕亮度 birghtessValue 为保存屏幕亮度的变量*/
    internal fun ModifySettingsScreenBrightness(context: Context, birghtessValue: Int) {
        // (首先将系统自动调节屏幕模式该为手动模式，也就是非自动调节模式，便于更改屏幕亮度)
        setScreenManualMode(context)
        // 直接写入系统变量设置
        Settings.System.putInt(context.contentResolver,
            Settings.System.SCREEN_BRIGHTNESS,
            birghtessValue)
    }

    /**
     * Wires the header button, sets up the four grids, subscribes to the view model lists and
     * installs the click handlers, which choose an action by position.
     */
    override fun initData() {
        val setting = binding.head.setting
        // 防止重复点击：点击后禁用 600ms
        setting.setOnClickListener {
            // Clicks stay off until the delayed post turns them back on 600 ms later, so a quick
            // double tap opens PrivacyPolicyActivity only once.
            setting.isClickable = false
            launch(requireContext(), PrivacyPolicyActivity::class.java)
            setting.postDelayed({ setting.isClickable = true }, 600L)
        }
        // A single spacing decoration with a 20 dp gap that includes the edges; it is attached
        // only to the three-column cleaning grid, so the other grids get no spacing.
        val mSpace = GridSpaceItemDecoration(requireContext(), isIncludeEdge = true)
        mSpace.spacingPx = dp2px(20f)
        mSpace.endFromSize = 0
        binding.rvTool.apply {
            adapter = toolAdapter
            layoutManager = GridLayoutManager(requireContext(), 4)
        }

        binding.rvSafe.apply {
            adapter = safeAdapter
            layoutManager = GridLayoutManager(requireContext(), 4)
        }

        binding.rvOptimize.apply {
            adapter = optimizeAdapter
            layoutManager = GridLayoutManager(requireContext(), 4)
        }

        binding.rvClear.apply {
            adapter = clearAdapter
            layoutManager = GridLayoutManager(requireContext(), 3)
            addItemDecoration(mSpace)
        }

        // Each observer replaces the whole data set of its adapter whenever the view model
        // publishes a new list for that grid.
        observe(this, toolViewModel.tool) {
            toolAdapter.setNewInstance(it)
        }

        observe(this, toolViewModel.safe) {
            safeAdapter.setNewInstance(it)
        }

        observe(this, toolViewModel.optimize) {
            optimizeAdapter.setNewInstance(it)
        }

        observe(this, toolViewModel.clear) {
            clearAdapter.setNewInstance(it)
        }

        // Position 0 opens the system battery usage screen, 1 opens LoadActivity in CPU mode and 2
        // changes the brightness; any other position does nothing.
        toolAdapter.setOnItemClickListener { _, _, position ->
            when (position) {
                0 -> {

                    // Implicit intent: if no activity on the device handles it, startActivity
                    // throws ActivityNotFoundException.
                    requireContext().startActivity(Intent(Intent.ACTION_POWER_USAGE_SUMMARY))
                }
                1 -> {
                    LoadActivity.launch(requireContext(), LoadViewModel.CPU_TYPE)
                }
                2 -> {
                    // The result arrives later in the callback below, so the brightness is changed
                    // only inside onGranted.
                    XXPermissions.with(this@ToolFragment)
                        .permission(Manifest.permission.WRITE_SETTINGS)
                        .request(object : OnPermissionCallback {
                            override fun onGranted(
                                permissions: MutableList<String>?,
                                all: Boolean) {
                                setScreenManualMode(requireContext())
                                // Writes a fixed level of 60 on the system's 0 to 255 brightness
                                // scale.
                                ModifySettingsScreenBrightness(requireContext(),60)

                            }

                            override fun onDenied(
                                permissions: MutableList<String>?,
                                never: Boolean) {
                                // On an ordinary denial only a toast is shown, and the next tap
                                // asks again.
                                if (never) {
                                    // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                    XXPermissions.startPermissionActivity(context, permissions)
                                } else {
                                    "需要权限才可以设置".showToast()
                                }
                            }
                        })

                }
            }
        }

        // Position 0 opens SafeCheckActivity with false, 1 opens the system security settings and
        // 2 opens LoadActivity in camera mode.
        safeAdapter.setOnItemClickListener { adapter, view, position ->
            when (position) {
                0 -> {
                    SafeCheckActivity.launch(requireContext(), false)
                }
                1 -> {
                    requireContext().startActivity(Intent(Settings.ACTION_SECURITY_SETTINGS))
                }
                2 -> {
                    LoadActivity.launch(requireContext(), LoadViewModel.CAMERA_TYPE)
                }
            }
        }
        // Position 0 opens SafeCheckActivity with true, where the safe grid passes false; position
        // 1 opens LoadActivity in game mode.
        optimizeAdapter.setOnItemClickListener { adapter, view, position ->
            when (position) {
                0 -> {
                    SafeCheckActivity.launch(requireContext(), true)
                }
                1 -> {
                    LoadActivity.launch(requireContext(), LoadViewModel.GAME_TYPE)
                }
            }
        }
        // Every cleaning entry passes through the storage permission check first; the tapped
        // position is carried into the callback to choose where to go.
        clearAdapter.setOnItemClickListener { adapter, view, position ->
            permissions(position)
        }

    }

    /**
     * Asks for WRITE_EXTERNAL_STORAGE and, once it is granted, opens the cleaning screen that
     * matches the grid position; the launch happens later, inside the callback.
     */
    private fun permissions(position: Int) {

        XXPermissions.with(this@ToolFragment)
            .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .request(object : OnPermissionCallback {

                override fun onGranted(list: MutableList<String>?, all: Boolean) {
                    // Only a full grant continues; with a partial grant the tap has no effect. For
                    // example, position 2 opens SystemClearActivity with FileType.IMAGES, and
                    // positions outside 0 to 5 do nothing.
                    if (all) {
                        when (position) {
                            0 -> launch(requireContext(), RubbishActivity::class.java)
                            1 -> launch(requireContext(), WechatActivity::class.java)
                            2 -> SystemClearActivity.launch(requireContext(), FileType.IMAGES)
                            3 -> SystemClearActivity.launch(requireContext(), FileType.VIDEO)
                            4 -> SystemClearActivity.launch(requireContext(), FileType.AUDIO)
                            5 -> RepetitionActivity.launch(requireContext(), 1003)
                        }
                    }
                }

                override fun onDenied(list: MutableList<String>?, doNotAskAgain: Boolean) {
                    // A permanent denial sends the user to the app's permission settings; an
                    // ordinary denial is ignored with no message, unlike the brightness request,
                    // which shows a toast.
                    if (doNotAskAgain) {
                        XXPermissions.startPermissionActivity(requireContext(), list)
                    }
                }
            })

    }
}
