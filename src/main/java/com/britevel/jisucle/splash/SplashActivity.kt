/*
 * Full-screen launch screen that leads to MainActivity. initData starts a coroutine that calls
 * GlobalUtil.isPrivacyPolicy, and the block passed to it requests phone state and storage write
 * permissions through XXPermissions. Both the granted and the denied callbacks call toMain, so
 * refusing permissions does not block entry. toMain waits 100 ms, opens MainActivity and finishes
 * this screen so that going back does not return here.
 */
package com.britevel.jisucle.splash

import android.os.Handler
import android.os.Looper
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.britevel.jisucle.MainActivity
import com.britevel.jisucle.base.ext.launch
import com.britevel.jisucle.base.util.GlobalUtil
import com.britevel.jisucle.base.view.activity.BaseBindingActivity
import com.britevel.jisucle.databinding.ActivitySplashBinding
import kotlinx.coroutines.launch

class SplashActivity : BaseBindingActivity<ActivitySplashBinding>() {

    override fun initData() {
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        lifecycleScope.launch {
            GlobalUtil.isPrivacyPolicy(this@SplashActivity) {
                XXPermissions.with(this@SplashActivity)
                    .permission(
                        Permission.READ_PHONE_STATE,
                        Permission.WRITE_EXTERNAL_STORAGE
                    )
                    .request(object : OnPermissionCallback {

                        override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                            toMain()
                        }

                        // This also proceeds when a permission is permanently refused, that is,
                        // when never is true.
                        override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                            toMain()
                        }
                    })
            }
        }
    }

    private fun toMain() {
        // The Handler is bound to the main looper, so the launch and finish run on the UI thread
        // whichever thread the permission callback arrived on.
        Handler(Looper.getMainLooper()).postDelayed({
            launch(this@SplashActivity, MainActivity::class.java)
            finish()
        }, 100)
    }
}
