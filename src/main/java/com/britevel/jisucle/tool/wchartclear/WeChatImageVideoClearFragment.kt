/*
 * Shows one category of chat-app files as a grid or list where the user can open, tick and delete
 * them. The category comes in as an int argument, which sets the title, the layout and which entry
 * of the shared view model's wxQq flow fills the adapter. The one-key clear button removes ticked
 * items from the adapter, the media database and storage, then calls the view model's refresh for
 * that category.
 */
package com.britevel.jisucle.tool.wchartclear

import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.britevel.jisucle.R
import com.britevel.jisucle.base.data.FileBean
import com.britevel.jisucle.base.data.FileType
import com.britevel.jisucle.base.data.FileType.AUDIO
import com.britevel.jisucle.base.data.FileType.EMOJI
import com.britevel.jisucle.base.data.FileType.FILE
import com.britevel.jisucle.base.data.FileType.IMAGES
import com.britevel.jisucle.base.data.FileType.SCREENSHOTS
import com.britevel.jisucle.base.data.FileType.VIDEO
import com.britevel.jisucle.base.ext.gone
import com.britevel.jisucle.base.ext.openFile
import com.britevel.jisucle.base.ext.visible
import com.britevel.jisucle.base.util.FileUtil
import com.britevel.jisucle.base.util.UpdateDataBaseUtil
import com.britevel.jisucle.base.view.fragment.BaseBindingFragment
import com.britevel.jisucle.base.widget.GridItemDecoration
import com.britevel.jisucle.databinding.FragmentWechatImageVideoClearBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class WeChatImageVideoClearFragment : BaseBindingFragment<FragmentWechatImageVideoClearBinding>() {
    /**
     * Scoped to the activity, so this fragment shares one view model instance with the other
     * fragments in that activity.
     */
    private val vm by activityViewModels<WxViewModel>()
    private val sdAdapter by lazy { SDListAdapter() }
    override fun initData() {

        binding.titleView.backClick {
            findNavController().navigateUp()
        }
        binding.allSelect.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View) {
                // The button stays unclickable for 200 ms after each toggle.
                binding.allSelect.isClickable = false
                val lists = sdAdapter.list.filter {
                    it.check
                }
                // If any item is unticked, every item is ticked and the label becomes "取消". Only
                // when all items are ticked are they all cleared. With an empty list 0 < 0 is
                // false, so the clear branch runs and the label shows "全选".
                if (lists.size<sdAdapter.list.size){
                    sdAdapter.list.forEach {
                        it.check = true
                    }
                    binding.allSelect.text = "取消"
                }else{
                    sdAdapter.list.forEach {
                        it.check = false
                    }
                    binding.allSelect.text = "全选"
                }
                sdAdapter.notifyDataSetChanged()
                binding.allSelect.postDelayed({
                    binding.allSelect.isClickable = true
                },200)
            }
        })
        // A missing argument falls back to 0. If transformToValue gives null, the title is left
        // unchanged and the list layout is used.
        val typeFlag = arguments?.getInt(typeFlag, 0) ?: 0
        val type = FileType.transformToValue(typeFlag)
        type?.str?.run {
            binding.titleView.setTitle(this)
        }
        val gridItemDecoration = GridItemDecoration(requireContext(), true)
        gridItemDecoration.setHorizontalDivider(
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.img_decoration
            )
        )
        gridItemDecoration.setVerticalDivider(
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.img_decoration
            )
        )
        // Images, video, emoji and screenshots use three columns. Every other type, including
        // null, uses a single column.
        val layoutManager = when (type) {
            IMAGES, VIDEO, EMOJI, SCREENSHOTS -> {
                GridLayoutManager(requireContext(), 3)
            }
            else -> {
                LinearLayoutManager(requireContext())
            }
        }
        binding.rv.apply {
            adapter = sdAdapter
            this.layoutManager = layoutManager
            addItemDecoration(gridItemDecoration)

        }
        sdAdapter.addChildClickViewIds(R.id.select)
        sdAdapter.onItemClick = { view, i, bean ->
            //打开文件
            bean.path.openFile(
                requireContext()
            )
        }
        // Only flips the bean's flag. The all-select label is not recalculated here.
        sdAdapter.onItemChildClick = { _, _, bean ->
            bean.check = !bean.check
        }
        binding.oneKeyClear.setOnClickListener(object:View.OnClickListener{
            override fun onClick(v: View) {
                binding.oneKeyClear.isClickable = false
                // The ticked items are copied into a separate list first, so removing them from
                // sdAdapter.list does not change the collection being iterated.
                val del = sdAdapter.list.filter {
                    it.check
                }
                if (del.isNotEmpty()){
                    del.forEach {
                        sdAdapter.list.remove(it)
                        UpdateDataBaseUtil.deleteVideoDataBase(it.path)
                        FileUtil.delete(it.path)
                    }
                    sdAdapter.notifyDataSetChanged()
                    // Refresh is called with false for five types. Any other type skips the
                    // refresh.
                    when (type) {
                        IMAGES -> vm.refresh(IMAGES, false)
                        VIDEO -> vm.refresh(VIDEO, false)
                        EMOJI -> vm.refresh(EMOJI, false)
                        AUDIO -> vm.refresh(AUDIO, false)
                        FILE -> vm.refresh(FILE, false)
                        else->{}
                    }
                }
                // The clear button stays unclickable for 600 ms after each press, whether or not
                // anything was deleted.
                binding.oneKeyClear.postDelayed({
                    binding.oneKeyClear.isClickable = true
                },600)
            }
        })
        lifecycleScope.launch {
            // collectLatest cancels handling of an older emission when a newer one arrives.
            // Indices 1 to 5 map to IMAGES, VIDEO, AUDIO, EMOJI and FILE. Index 0 is never read
            // here, and other types never fill the list.
            vm.wxQq.collectLatest {
                when (type) {
                    IMAGES ->setData(it[1].lists)
                    VIDEO ->setData(it[2].lists)
                    AUDIO ->setData(it[3].lists)
                    EMOJI ->setData(it[4].lists)
                    FILE ->setData(it[5].lists)
                    else->{

                    }
                }
            }
        }
    }

    /**
     * Non-empty data replaces the adapter contents and hides the empty view. Empty data only shows
     * the empty view and leaves the adapter's previous items in place.
     */
    fun setData(data:MutableList<FileBean>){
        if (data.size>0){
            sdAdapter.setNewData(data)
            binding.emptyView.gone()
        }else{
            binding.emptyView.visible()
        }
    }

    companion object {
        /**
         * Bundle key for the category's int value. launch writes it and initData reads it back.
         */
        const val typeFlag = "typeFlag"
        /**
         * Navigates with the calling fragment's nav controller and passes type.value under
         * typeFlag.
         */
        fun launch(context: Fragment, type: FileType) {
            context.findNavController().navigate(
                R.id.toWeChatImageVideoClearFragment, bundleOf(
                    typeFlag to type.value
                )
            )
        }
    }
}
