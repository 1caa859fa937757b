/*
 * Hosts the wx cleaning screen with a WxViewModel scoped to this activity, and starts the non-QQ
 * scan when data is initialised.
 */
package com.britevel.jisucle.tool.wchartclear

import androidx.activity.viewModels

import com.britevel.jisucle.base.view.activity.BaseBindingActivity
import com.britevel.jisucle.databinding.ActivityWechatBinding

class WechatActivity: BaseBindingActivity<ActivityWechatBinding>() {
    private val vm by viewModels<WxViewModel>()

    override fun initData() {
        vm.loadWxList(false)
    }
}
