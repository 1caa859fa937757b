/*
 * Permission callback that opens SafeCheckActivity, passing true, only when all requested
 * permissions are granted.
 */
package com.britevel.jisucle.clear

import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.britevel.jisucle.tool.check.SafeCheckActivity

class SafeCheckPermissionCallback internal constructor(private val fragment: ClearFragment) : OnPermissionCallback {
    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
        if (all) {
            SafeCheckActivity.launch(fragment.requireContext(), true)
        }
    }

    override fun onDenied(permissions: MutableList<String>, never: Boolean) {
        // A permanent denial opens the permission settings page; other denials do nothing.
        if (never) {
            XXPermissions.startPermissionActivity(fragment.requireContext(), permissions)
        }
    }

}
