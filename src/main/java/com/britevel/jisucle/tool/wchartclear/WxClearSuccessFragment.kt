/*
 * Plays the clear GIF once, then hides it and shows a success dialog whose callback finishes the
 * activity.
 */
package com.britevel.jisucle.tool.wchartclear

import com.bumptech.glide.Glide
import com.britevel.jisucle.R
import com.britevel.jisucle.base.ext.gone
import com.britevel.jisucle.base.util.DialogUtils
import com.britevel.jisucle.base.util.GlideUtil
import com.britevel.jisucle.base.view.fragment.BaseBindingFragment
import com.britevel.jisucle.databinding.FragmentWxClearSuccessBinding

class WxClearSuccessFragment : BaseBindingFragment<FragmentWxClearSuccessBinding>() {
    override fun initData() {
        Glide
            .with(this)
            .asGif()
            .load(R.drawable.clear)
            .into(binding.lottie)
        // The listener fires once the GIF has played through; getInstance can return null, and
        // then no dialog appears and the activity stays open.
        GlideUtil.loadOneTimeGif(requireContext(), R.drawable.clear, binding.lottie, object : GlideUtil.GifListener {
            override fun gifPlayComplete() {
                binding.lottie.gone()
                DialogUtils.getInstance()?.showSuccess(requireActivity()) {
                    requireActivity().finish()
                }
            }
        })
    }
}
