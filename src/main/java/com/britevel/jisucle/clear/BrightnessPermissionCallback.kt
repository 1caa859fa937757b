/*
 * Permission callback that switches the fragment's screen brightness to manual mode and then sets
 * it once permission is granted.
 */
package com.britevel.jisucle.clear

import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.britevel.jisucle.base.ext.showToast

class BrightnessPermissionCallback internal constructor(private val fragment: ClearFragment) : OnPermissionCallback {
    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
        fragment.setScreenManualMode(fragment.requireContext())
        fragment.ModifySettingsScreenBrightness(fragment.requireContext(), 60)
    }

    override fun onDenied(permissions: MutableList<String>, never: Boolean) {
        // A permanent denial opens the permission settings page; any other denial only shows a
        // toast.
        if (never) {
            XXPermissions.startPermissionActivity(fragment.context, permissions)
        } else {
            "需要权限才可以设置".showToast()
        }
    }
}
