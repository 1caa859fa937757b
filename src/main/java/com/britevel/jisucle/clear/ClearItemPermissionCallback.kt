/*
 * Permission callback that, once every requested permission is granted, opens the tool screen
 * chosen by position.
 */
package com.britevel.jisucle.clear

import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.britevel.jisucle.base.data.FileType
import com.britevel.jisucle.base.ext.launch
import com.britevel.jisucle.tool.repetition.RepetitionActivity
import com.britevel.jisucle.tool.rubbish.RubbishActivity
import com.britevel.jisucle.tool.system.SystemClearActivity
import com.britevel.jisucle.tool.wchartclear.WechatActivity

class ClearItemPermissionCallback internal constructor(
    private val position: Int,
    private val fragment: ClearFragment
) : OnPermissionCallback {
    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
        // A partial grant opens nothing.
        if (all) {
            // 0 and 1 open their own activities, 2 to 4 open SystemClearActivity for images, video
            // and audio, and 5 opens RepetitionActivity; any other position does nothing.
            when (position) {
                0 -> {
                    fragment.requireContext().launch(RubbishActivity::class.java)

                }
                1 -> {
                    fragment.requireContext().launch(WechatActivity::class.java)
                }
                2 -> {
                    SystemClearActivity.launch(fragment.requireContext(), FileType.IMAGES)
                }
                3 -> {
                    SystemClearActivity.launch(fragment.requireContext(), FileType.VIDEO)
                }
                4 -> {
                    SystemClearActivity.launch(fragment.requireContext(), FileType.AUDIO)
                }
                5 -> {
                    RepetitionActivity.launch(fragment.requireContext(), 1003)
                }
                else -> {

                }
            }
        }
    }

    override fun onDenied(permissions: MutableList<String>, never: Boolean) {
        // Only a permanent denial reacts, by opening the permission settings page; a plain denial
        // leaves the user on the current screen.
        if (never) {
            XXPermissions.startPermissionActivity(fragment.requireContext(), permissions)
        }
    }
}
