/*
 * Screen that shows the app's privacy policy page: during data setup it makes the status bar white
 * and light, stretches the WebView to the screen width and loads the policy page.
 */
package com.britevel.jisucle.privacy

import androidx.core.content.ContextCompat
import com.britevel.jisucle.R
import com.britevel.jisucle.base.util.GlobalUtil
import com.britevel.jisucle.base.util.StatusBarKt
import com.britevel.jisucle.base.util.getScreenWidth
import com.britevel.jisucle.base.view.activity.BaseBindingActivity
import com.britevel.jisucle.databinding.ActivityPrivacyPolicyBinding

class PrivacyPolicyActivity : BaseBindingActivity<ActivityPrivacyPolicyBinding>() {

    override fun initData() {
        StatusBarKt.lightStatusBar(this, true)
        window.statusBarColor = ContextCompat.getColor(this, R.color.white)
        binding.webview.layoutParams.width = getScreenWidth()
        // The path segment comes from GlobalUtil.appName, so each app name is served its own
        // index.html.
        binding.webview.loadUrl("https://privacy.policyhost.example/" + GlobalUtil.appName + "/index.html")
    }

}
