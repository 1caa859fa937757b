/*
 * Activity bound to ActivityNetBinding through BaseBindingActivity; its initData override adds no
 * setup of its own.
 */
package com.britevel.jisucle.clear.net

import com.britevel.jisucle.base.view.activity.BaseBindingActivity
import com.britevel.jisucle.databinding.ActivityNetBinding

class NetActivity : BaseBindingActivity<ActivityNetBinding>() {
    override fun initData() {

    }
}
