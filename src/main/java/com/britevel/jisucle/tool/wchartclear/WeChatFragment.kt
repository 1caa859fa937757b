/*
 * Shows WeChat junk categories with a combined size, lets the user toggle the first row for
 * one-tap clearing or open a detail screen from the other rows, and deletes the chosen files.
 * Lists flow from the activity-scoped WxViewModel's wxQq flow into the adapter and the size
 * labels. The clear button collects cache and junk paths from that view model, deletes them,
 * refreshes it and then navigates to the success screen.
 */
package com.britevel.jisucle.tool.wchartclear

import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.britevel.jisucle.R
import com.britevel.jisucle.base.data.FileType
import com.britevel.jisucle.base.ext.showToast
import com.britevel.jisucle.base.ext.transformToSize
import com.britevel.jisucle.base.ext.transformToUnit
import com.britevel.jisucle.base.util.FileUtil
import com.britevel.jisucle.base.view.fragment.BaseBindingFragment
import com.britevel.jisucle.databinding.FragmentWxclearBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class WeChatFragment : BaseBindingFragment<FragmentWxclearBinding>(){

    /**
     * Scoped to the activity, so other fragments in the same activity share this state.
     */
    private val vm by activityViewModels<WxViewModel>()

    private val wxAdapter by lazy{
        WeChatAdapter()
    }

    override fun initData() {
        binding.rv.adapter = wxAdapter

        wxAdapter.setOnItemClickListener { adapter, view, i ->
            if (i == 0){
                wxAdapter.data[i].select = !wxAdapter.data[i].select
                wxAdapter.notifyItemChanged(i)
            }else{
                // Rows 1 to 5 each map to a file type, and any other index falls back to IMAGES.
                val type = when(i){
                    1 -> FileType.IMAGES
                    2 -> FileType.VIDEO
                    3 -> FileType.AUDIO
                    4 -> FileType.EMOJI
                    5 -> FileType.FILE
                    else -> FileType.IMAGES
                }
                WeChatImageVideoClearFragment.launch(this, type)
            }
        }


        viewLifecycleOwner.lifecycleScope.launch{
            // collectLatest cancels unfinished work for an older list when a newer one arrives.
            vm.wxQq.collectLatest{
                wxAdapter.setNewInstance(it.toMutableList())
                // Sums every item's size, so items of 300 and 700 give 1000, shown as separate
                // number and unit labels.
                var long = 0L
                it.onEach { long+= it.size }
                binding.totalSize.text = long.transformToSize()
                binding.unit.text = long.transformToUnit()
            }
        }

        val oneKeyClear = binding.oneKeyClear
        oneKeyClear.setOnClickListener(object  : View.OnClickListener{
            override fun onClick(v: View?) {
                // Block repeated clicks until the delay has passed
                oneKeyClear.isClickable = false
                if (wxAdapter.data[0].select) {
                    // Both view-model calls append into this one list before any deletion starts.
                    val list = mutableListOf<String>()
                    vm.allCachePath(list, false)
                    vm.allLajiPath(list, false)
                    list.forEach {
                        FileUtil.delete(it)
                    }
                    vm.refresh(FileType.CACHE, false)
                    findNavController().navigate(R.id.toWxClearSuccessFragment)
                } else {
                    "请选择".showToast()
                }
                // Re-enables the button after 600 ms on both branches.
                oneKeyClear.postDelayed({
                    oneKeyClear.isClickable = true
                }, 600)
            }
        })
    }

}
