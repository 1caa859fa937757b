/*
 * Hosts two ViewPager2 tabs, one for installed-app uninstall and one for APK package management.
 * The tab titles and the page count both come from tabStr, so the two always match.
 */
package com.britevel.jisucle.clear.uninstall

import com.google.android.material.tabs.TabLayoutMediator
import com.britevel.jisucle.base.view.activity.BaseBindingActivity
import com.britevel.jisucle.databinding.ActivityUninstallBinding

/**
 * 应用卸载
 */
class UninstallActivity : BaseBindingActivity<ActivityUninstallBinding>() {
    private val tabStr = arrayOf("应用卸载", "安装包管理")

    override fun initData() {
        binding.viewpager.apply {
            adapter = UninstallFragmentAdapter(this@UninstallActivity, tabStr)
        }
        TabLayoutMediator(binding.tabLayout, binding.viewpager) { tab, position ->
            tab.text = tabStr[position]
        }.attach()
    }

}
