/*
 * Wraps ActivityCompat permission calls as FragmentActivity extensions: checking a permission's
 * grant status, asking whether to show a rationale, and requesting permissions whose result comes
 * back with the given request code.
 */
package com.britevel.jisucle.base.ext

import androidx.core.app.ActivityCompat
import androidx.fragment.app.FragmentActivity

fun FragmentActivity.checkSelfPermissionCompat(permission: String): Int {
    return ActivityCompat.checkSelfPermission(this, permission)
}

fun FragmentActivity.shouldShowRequestPermissionRationaleCompat(permission: String): Boolean {
    return ActivityCompat.shouldShowRequestPermissionRationale(this, permission)
}

fun FragmentActivity.requestPermissionsCompat(permissionsArray: Array<String>, requestCode: Int) {
    ActivityCompat.requestPermissions(this, permissionsArray, requestCode)
}
