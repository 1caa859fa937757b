/*
 * Shows a paged list of files of one FileType, lets the user tick items and deletes the ticked
 * ones in one tap. launch stores the type's int value in the intent, and initData reads it back.
 * It then picks a three-column grid for images, video and small files, or a single column
 * otherwise, and collects the view model's paging flow into the adapter. Ticks live in the view
 * model's selectMap, keyed by adapter position, which the clear button filters, deletes from,
 * empties and follows with a refresh.
 */
package com.britevel.jisucle.tool.system

import android.content.Context
import android.content.Intent

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.britevel.jisucle.R
import com.britevel.jisucle.base.data.FileType
import com.britevel.jisucle.base.ext.openFile
import com.britevel.jisucle.base.ext.gone
import com.britevel.jisucle.base.ext.visible
import com.britevel.jisucle.base.view.activity.BaseBindingActivity
import com.britevel.jisucle.base.widget.GridItemDecoration
import com.britevel.jisucle.base.util.FileUtil
import com.britevel.jisucle.base.util.UpdateDataBaseUtil
import com.britevel.jisucle.databinding.ActivitySystemImageVideoClearBinding

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class SystemClearActivity: BaseBindingActivity<ActivitySystemImageVideoClearBinding>() {

    private val fileClearAdapter by lazy {
        SystemClearPagingAdapter()
    }

    private val systemClearPagingViewModel by lazy {
        ViewModelProvider(this)[SystemClearPagingViewModel::class.java]
    }

    override fun initData() {
        // When the extra is absent, the IMAGES value is used.
        val typeFlag = intent.getIntExtra(typeFlag, FileType.IMAGES.value)
        // fileType can be null here; in that case the title is left as is, a single-column list is
        // used and no data is loaded.
        val fileType = FileType.transformToValue(typeFlag)
        fileType?.str?.let {
            binding.titleView.setTitle(it)
        }
        val itemDecoration = GridItemDecoration(this, true).apply {
            setHorizontalDivider(ContextCompat.getDrawable(this@SystemClearActivity,
                R.drawable.img_decoration))
            setVerticalDivider(ContextCompat.getDrawable(this@SystemClearActivity,
                R.drawable.img_decoration))
        }
        val layoutManager = when(fileType) {
            FileType.IMAGES, FileType.VIDEO, FileType.SMALL_FILE -> {
                GridLayoutManager(this, 3)
            }
            else -> {
                LinearLayoutManager(this)
            }
        }

        binding.rv.apply {
            this.layoutManager = layoutManager
            adapter = fileClearAdapter
            addItemDecoration(itemDecoration)
        }

        fileClearAdapter.onItemClick = { view, position, data ->
            data.path.openFile(this)
        }
        // Unticking keeps the entry in selectMap with check set to false, so the clear button must
        // filter on check rather than delete every entry.
        fileClearAdapter.onItemChildClick = { view, position, data ->
            data.check = !data.check
            systemClearPagingViewModel.selectMap[position] = data
        }

        binding.oneKeyClear.apply {
            this.setOnClickListener {
                // The button is disabled while deleting and re-enabled 600 ms later by
                // postDelayed, which blocks repeated taps.
                isClickable = false
                val filterMap = systemClearPagingViewModel.selectMap.filter {
                    it.value.check
                }
                filterMap.forEach {
                    // For each ticked entry, the database record for the path is removed first,
                    // then the file itself.
                    UpdateDataBaseUtil.deleteVideoDataBase(it.value.path)
                    FileUtil.delete(it.value.path)
                }
                // The map is emptied before the refresh because its keys are positions, which
                // would no longer match the reloaded items.
                systemClearPagingViewModel.selectMap.clear()
                fileClearAdapter.refresh()
                postDelayed({
                    isClickable = true
                }, 600)
            }
        }

        fileClearAdapter.addChildClickViewIds(R.id.select)

        fileClearAdapter.addLoadStateListener {
            // This runs on every load-state change, so the empty view follows the item count after
            // each load and refresh.
            if (fileClearAdapter.itemCount > 0) {
                binding.emptyView.gone()
            } else {
                binding.emptyView.visible()
            }
        }

        fileType?.run {
            lifecycleScope.launch {
                systemClearPagingViewModel.loadFiles(this@run).collect {
                    fileClearAdapter.submitData(it)
                }
            }
        }
    }

    companion object {
        private const val typeFlag = "typeFlag"
        fun launch(context: Context, type: FileType) {
            val intent = Intent(context, SystemClearActivity::class.java)
            intent.putExtra(typeFlag, type.value)
            context.startActivity(intent)
        }
    }
}
