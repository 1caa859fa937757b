/*
 * Sets up a dashboard screen whose header buttons open in-app activities or system settings, and
 * whose four three-column grids list entries supplied by ToolViewModel. Each grid's adapter is
 * filled by observing one ViewModel stream, and item taps are dispatched by list position to
 * launches or permission requests. The permission results go to callback objects that receive this
 * fragment. Two helper methods switch the screen from automatic to manual brightness and then
 * write a brightness value, with the mode switch always done first.
 */
package com.britevel.jisucle.clear

import android.Manifest
import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.util.Log
import android.view.View.OnClickListener
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.hjq.permissions.XXPermissions
import com.britevel.jisucle.base.ext.launch
import com.britevel.jisucle.base.ext.observe
import com.britevel.jisucle.base.util.dp2px
import com.britevel.jisucle.base.view.fragment.BaseBindingFragment
import com.britevel.jisucle.base.widget.GridSpaceItemDecoration
import com.britevel.jisucle.clear.space.SpaceClearActivity
import com.britevel.jisucle.clear.uninstall.UninstallActivity
import com.britevel.jisucle.databinding.FragmentClearBinding
import com.britevel.jisucle.privacy.PrivacyPolicyActivity
import com.britevel.jisucle.tool.ToolAdapter
import com.britevel.jisucle.tool.ToolViewModel
import com.britevel.jisucle.tool.check.SafeCheckActivity
import com.britevel.jisucle.tool.load.LoadActivity
import com.britevel.jisucle.tool.load.LoadViewModel

class ClearFragment: BaseBindingFragment<FragmentClearBinding>() {

    /**
     * Scoped to this fragment through ViewModelProvider(this), so it lives as long as the fragment
     * and is shared by all four grids.
     */
    private val toolViewModel: ToolViewModel by lazy { ViewModelProvider(this)[ToolViewModel::class.java] }
    private val toolAdapter: ToolAdapter by lazy(ToolAdapterFactory)
    private val safeAdapter: ToolAdapter by lazy(ToolAdapterFactory)
    private val optimizeAdapter: ToolAdapter by lazy(ToolAdapterFactory)
    /**
     * Built directly, unlike the other three grids, which go through ToolAdapterFactory.
     */
    private val clearAdapter: ToolAdapter by lazy { ToolAdapter() }

    override fun initData() {
        // Each header button follows one pattern: turn clicking off, act, then turn it back on 600
        // ms later with postDelayed, so a quick double tap cannot open two screens.
        binding.setting.setOnClickListener (OnClickListener {
            it.isClickable = false
            Log.i("lihua", "===========")
            launch(requireContext(), PrivacyPolicyActivity::class.java)
            it.postDelayed({ it.isClickable = true }, 600)
        })

        // random() on 1..50 gives 1 to 50, and adding 50 gives 51 to 100; for example, 23 shows
        // "73". A new value is drawn each time initData runs.
        binding.score.text = ((1..50).random() + 50).toString()

        // Receives the button, the same 600 ms delay as the other buttons, and this fragment.
        binding.optimize.setOnClickListener(
            OptimizeClickListener(binding.optimize, 600L, this)
        )

        binding.check.setOnClickListener(OnClickListener {
            it.isClickable = false
            // Storage permission is requested first, and the outcome is handled by the callback
            // that holds this fragment.
            XXPermissions.with(this).permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request(SafeCheckPermissionCallback(this)
                )
            it.postDelayed({ it.isClickable = true }, 600)
        })

        binding.app.setOnClickListener(OnClickListener {
            it.isClickable = false
            launch(requireContext(), UninstallActivity::class.java)
            it.postDelayed({ it.isClickable = true }, 600)
        })

        binding.clear.setOnClickListener(OnClickListener {
            it.isClickable = false
            launch(requireContext(), SpaceClearActivity::class.java)
            it.postDelayed({ it.isClickable = true }, 600)
        })

        binding.net.setOnClickListener(OnClickListener {
            it.isClickable = false
            // Opens the system data roaming settings screen instead of an activity inside the app.
            requireContext().startActivity(Intent(Settings.ACTION_DATA_ROAMING_SETTINGS))
            it.postDelayed({ it.isClickable = true }, 600)
        })

        // 20 dp of spacing is converted to pixels, and this decoration is attached only to
        // rvClear.
        val itemDecoration = GridSpaceItemDecoration(requireContext(), true).apply {
            spacingPx = dp2px(20f)
            endFromSize = 0
        }
        binding.rvTool.adapter = toolAdapter
        binding.rvTool.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.rvSafe.adapter = safeAdapter
        binding.rvSafe.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.rvOptimize.adapter = optimizeAdapter
        binding.rvOptimize.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.rvClear.adapter = clearAdapter
        binding.rvClear.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.rvClear.addItemDecoration(itemDecoration)
        // Each list the ViewModel emits replaces the adapter's data, so the positions used in the
        // click handlers below follow the order of that list.
        observe(toolViewModel.tool, toolAdapter::setNewInstance)
        observe(toolViewModel.safe, safeAdapter::setNewInstance)
        observe(toolViewModel.optimize, optimizeAdapter::setNewInstance)
        observe(toolViewModel.clear, clearAdapter::setNewInstance)
        // Only positions 0 to 2 have actions, and any other position does nothing. Position 2 asks
        // for WRITE_SETTINGS before brightness can be changed.
        toolAdapter.setOnItemClickListener { adapter, _, position ->
            when (position) {
                0 -> requireContext().startActivity(Intent(Intent.ACTION_POWER_USAGE_SUMMARY))
                1 -> LoadActivity.launch(requireContext(), LoadViewModel.CPU_TYPE)
                2 -> XXPermissions.with(this).permission(Manifest.permission.WRITE_SETTINGS).request(BrightnessPermissionCallback(this)
                )
            }
        }
        safeAdapter.setOnItemClickListener { adapter, _, position ->
            when (position) {
                0 -> SafeCheckActivity.launch(requireContext(), false)
                1 -> requireContext().startActivity(Intent(Settings.ACTION_SECURITY_SETTINGS))
                2 -> LoadActivity.launch(requireContext(), LoadViewModel.CAMERA_TYPE)
            }
        }
        optimizeAdapter.setOnItemClickListener { adapter, _, position ->
            when (position) {
                0 -> SafeCheckActivity.launch(requireContext(), true)
                1 -> LoadActivity.launch(requireContext(), LoadViewModel.GAME_TYPE)
            }
        }
        // Every tap on a clear item goes through a storage permission request, and the tapped
        // position is passed along with it.
        clearAdapter.setOnItemClickListener { adapter, _, position ->
            permissions(position)
        }
    }

    /**
     * Writes manual mode only when the current mode reads as automatic. If the setting is missing,
     * the exception is printed and the mode stays unchanged.
     */
    fun setScreenManualMode(context: Context) {
        val contentResolver = context.contentResolver
        try { // 切换为手动模式
            val mode = Settings.System.getInt(contentResolver,
                    Settings.System.SCREEN_BRIGHTNESS_MODE)
            if (mode == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC) {
                Settings.System.putInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS_MODE,
                        Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL)
            }
        } catch (e: Settings.SettingNotFoundException) {
            e.printStackTrace()
        }
    }

    /**
     * Switches to manual mode first, so the value is stored as a manual level. The value is
     * written as given, with no clamping.
     */
    internal fun ModifySettingsScreenBrightness(context: Context, birghtessValue: Int) {
        setScreenManualMode(context)
        // 设置值为birghtessValue
        Settings.System.putInt(context.contentResolver, Settings.System.SCREEN_BRIGHTNESS, birghtessValue)
    }

    /**
     * The position is handed to the callback, so the result can be matched to the grid item that
     * was tapped.
     */
    private fun permissions(position: Int) {
        XXPermissions.with(this).permission(Manifest.permission.WRITE_EXTERNAL_STORAGE).request(ClearItemPermissionCallback(position, this)
        )
    }
}
