/*
 * Runs either the safety check or the anti-fraud center, depending on a boolean passed in the
 * launching Intent. initData loads the matching data into SafeCheckViewModel, sets the title and
 * animation for that mode, and wires the list to SafeCheckAdapter and SafeCheckDecoration. The
 * activity then observes the view model. Each list update redraws the rows, and a true success
 * value replaces this screen with SafeCheckSuccessActivity in the same mode.
 */
package com.britevel.jisucle.tool.check

import android.content.Context
import android.content.Intent
import android.view.animation.AnimationUtils

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.airbnb.lottie.LottieDrawable
import com.britevel.jisucle.R
import com.britevel.jisucle.base.ext.invisible
import com.britevel.jisucle.base.ext.observe
import com.britevel.jisucle.base.ext.visible
import com.britevel.jisucle.base.view.activity.BaseBindingActivity
import com.britevel.jisucle.databinding.ActivitySafeCheckBinding

/**
 * 安全检测 / 防骗中心
 */
class SafeCheckActivity : BaseBindingActivity<ActivitySafeCheckBinding>() {

    companion object {
        private const val isSafeCheckFlag = "isSafeCheckFlag"

        /**
         * true opens the safety check mode and false opens the anti-fraud center. The flag is
         * carried under the companion key.
         */
        fun launch(context: Context, isSafeCheck: Boolean) {
            val intent = Intent(context, SafeCheckActivity::class.java)
            intent.putExtra(isSafeCheckFlag, isSafeCheck)
            context.startActivity(intent)
        }
    }

    private val vm by lazy {
        ViewModelProvider(this).get(SafeCheckViewModel::class.java)
    }

    private val safeCheckAdapter by lazy { SafeCheckAdapter() }

    private var isSafeCheck = true

    override fun initData() {
        // A missing extra falls back to true, so an Intent built without launch opens the safety
        // check.
        isSafeCheck = intent.getBooleanExtra(isSafeCheckFlag, true)
        // load runs before the observers below are attached. LiveData hands a newly attached
        // observer its latest value, so results set in between are still seen.
        vm.load(isSafeCheck)
        if (isSafeCheck) {
            binding.titleView.setTitle("安全检测")
            binding.lottie.setAnimation("check/data.json")
            // INFINITE keeps the check animation looping until the activity is closed.
            binding.lottie.repeatCount = LottieDrawable.INFINITE
            binding.lottie.playAnimation()
        } else {
            binding.titleView.setTitle("防骗中心")
            binding.lottie.invisible()
            binding.zhapian.visible()
            binding.zhapianTop2.startAnimation(
                AnimationUtils.loadAnimation(
                    this,
                    R.anim.zhapian
                )
            )
        }
        val context = this
        val decoration = SafeCheckDecoration(context)
        binding.rv.layoutManager = LinearLayoutManager(context)
        binding.rv.adapter = safeCheckAdapter
        binding.rv.addItemDecoration(decoration)
        // Each emission replaces the adapter data with a copy. A full redraw also reruns the
        // decoration, which reads item status.
        observe(vm.check) {
            safeCheckAdapter.setNewInstance(it.toMutableList())
            safeCheckAdapter.notifyDataSetChanged()
        }
        observe(vm.success) {
            // The screen is finished after the success screen starts, so Back does not return to
            // the check.
            if (it) {
                SafeCheckSuccessActivity.launch(this, isSafeCheck)
                finish()
            }
        }

    }

}
