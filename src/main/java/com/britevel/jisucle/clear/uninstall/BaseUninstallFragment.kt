/*
 * Lists either installed apps or APK files found on storage, depending on the integer argument set
 * by getInstance, and lets the user remove one row at a time. initData asks UninstallViewModel to
 * load the list, sorts each list it posts and hands it to UninstallAdapter. An uninstall finishes
 * on its own schedule, so a package-removed receiver is registered for the life of the view and
 * removes the row only when the broadcast arrives.
 */
package com.britevel.jisucle.clear.uninstall

import android.os.Bundle
import android.content.Intent
import android.content.IntentFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.britevel.jisucle.R
import com.britevel.jisucle.base.util.AppUtil
import com.britevel.jisucle.base.util.FileUtil
import com.britevel.jisucle.base.util.UpdateDataBaseUtil
import com.britevel.jisucle.base.view.fragment.BaseBindingFragment
import com.britevel.jisucle.databinding.FragmentUnistallBinding

class BaseUninstallFragment : BaseBindingFragment<FragmentUnistallBinding>() {
    private val vm by lazy { ViewModelProvider(this)[UninstallViewModel::class.java] }
    lateinit var unadapter: UninstallAdapter
    private val mUninstallReceiver = UnInstallReceiver(this)
    /**
     * Row whose uninstall was last started. UnInstallReceiver removes this row when the removal
     * broadcast for its package arrives; -1 means none.
     */
    var unInstallIndex = -1

    override fun initData() {
        // Argument 0 selects installed apps. Any other value, or missing arguments (null compared
        // with 0 is false), selects APK files.
        val key = arguments?.getInt(key) == 0
        unadapter = UninstallAdapter()

        if (key) vm.loadApp() else vm.loadApk()
        vm.apps.observe(this) {
            // Sorts the posted list in place, largest appBytes first; lists of zero or one item
            // are left as they are.
            if (it.size > 1) {
                it.sortByDescending { item ->
                    item.appBytes
                }
            }
            unadapter.setNewInstance(it)
        }
        binding.rv.adapter = unadapter
        unadapter.addChildClickViewIds(R.id.select)
        unadapter.setOnItemChildClickListener { _, _, position ->
            if (key) {
                // The row is not removed here, since the user can cancel the uninstall; the index
                // is only recorded so UnInstallReceiver can check it against the removed package.
                unInstallIndex = position
                AppUtil.uninstallApp(unadapter.data[position].packagerName)
            } else {
                // The file, its database entry and the row are all addressed by the same position
                // before removeAt shifts the later rows.
                FileUtil.delete(unadapter.data[position].path)
                UpdateDataBaseUtil.deleteVideoDataBase(unadapter.data[position].path)
                unadapter.removeAt(position)
            }
        }
    }

    companion object {
        const val key = "key"
        fun getInstance(type: Int): BaseUninstallFragment {
            val fragment = BaseUninstallFragment()
            val bundle = Bundle()
            bundle.putInt(key, type)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        try {
            // 为了接收卸载结果的广播
            val filter = IntentFilter()
            filter.addAction(Intent.ACTION_PACKAGE_REMOVED)
            filter.addDataScheme("package")
            // This registration is paired with the unregister in onDestroyView; failures in either
            // are ignored.
            requireActivity().registerReceiver(mUninstallReceiver, filter)
        } catch (e: Exception) {
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        try {
            // 注销广播
            requireActivity().unregisterReceiver(mUninstallReceiver)
        } catch (e: Exception) {
        }
    }
}
