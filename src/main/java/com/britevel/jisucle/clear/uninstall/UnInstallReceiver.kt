/*
 * Handles the package-removed broadcasts that BaseUninstallFragment registers for, and removes the
 * matching row from its adapter. The package name comes from the data URI's scheme-specific part;
 * failing that, it comes from the data string with its "package:" prefix stripped. Removals
 * flagged as replacing, as during an update, are skipped.
 */
package com.britevel.jisucle.clear.uninstall

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.text.TextUtils

/**
 * Acts only on the row at unInstallIndex, and only when the removed package is that row's; the
 * index is then reset.
 */
class UnInstallReceiver(private val uninstallFragment: BaseUninstallFragment) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action
        if (TextUtils.isEmpty(action)) {
            return
        }
        if (Intent.ACTION_PACKAGE_REMOVED == action) {
            // 获取包名
            var packageName = intent.data?.schemeSpecificPart
            if (TextUtils.isEmpty(packageName)) {
                packageName = intent.dataString
                if (!TextUtils.isEmpty(packageName) && packageName!!.contains("package:")) {
                    packageName = packageName.replace("package:", "")
                }
            }
            // 是否是替换，替换就不作处理了
            val isUpdate = intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)
            if (!TextUtils.isEmpty(packageName) && !isUpdate) {
                // 应用卸载成功，刷新界面
                val index = uninstallFragment.unInstallIndex
                // The bounds check covers an index still at -1 or a list that has shrunk since.
                // notifyItemRemoved updates only that row rather than rebinding the whole list.
                if (index in uninstallFragment.unadapter.data.indices && uninstallFragment.unadapter.data[index].packagerName == packageName) {
                    uninstallFragment.unadapter.data.removeAt(index)
                    uninstallFragment.unadapter.notifyItemRemoved(index)
                    uninstallFragment.unInstallIndex = -1
                }
            }
        }
    }
}
