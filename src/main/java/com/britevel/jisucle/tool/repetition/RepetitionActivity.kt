/*
 * Shows groups of duplicate files in a four-column grid and deletes the files the user has ticked.
 * initData reads the type from the launch intent and asks the view model to load groups for that
 * type. For type 1003 it flattens each group into a header row followed by one row per
 * comma-separated path. Row clicks either toggle a row's tick or open its file. The delete button
 * removes the ticked content rows on the IO dispatcher.
 */
package com.britevel.jisucle.tool.repetition

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.britevel.jisucle.R
import com.britevel.jisucle.base.data.Repetition
import com.britevel.jisucle.base.ext.getNameFromFilepath
import com.britevel.jisucle.base.ext.openFile
import com.britevel.jisucle.base.util.FileUtil
import com.britevel.jisucle.base.util.UpdateDataBaseUtil
import com.britevel.jisucle.base.view.activity.BaseBindingActivity
import com.britevel.jisucle.databinding.ActivityRepetitionBinding
import com.britevel.jisucle.db.CacheDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class RepetitionActivity : BaseBindingActivity<ActivityRepetitionBinding>() {
    companion object {
        /**
         * The type is stored under typeFlag, and initData reads it back from there.
         */
        fun launch(context: Context, type: Int) {
            val intent = Intent(context, RepetitionActivity::class.java)
            intent.putExtra(typeFlag, type)
            context.startActivity(intent)
        }

        private const val typeFlag = "typeFlag"
    }

    val vm: RepetitionViewModel by viewModels {
        RepetitionViewModel.RepetitionViewModelFactory()
    }


    private val contentAdapter = RepetitionAdapter()

    override fun initData() {
        // 1003 is used when the extra is missing. Only the 1003 branch below collects anything, so
        // other types start loading but nothing is shown.
        val type = intent.getIntExtra(typeFlag, 1003)

        binding.rv.layoutManager = GridLayoutManager(this, 4)
        binding.rv.adapter = contentAdapter

        vm.repetitionsByType(type)
        lifecycleScope.launch {
            when (type) {
                1003 -> vm.image.collectLatest {
                    // Emissions that are still loading are skipped, so the list is replaced only
                    // once data arrives. Null data gives an empty list.
                    if (!it.showLoading) {

                        val list = arrayListOf<Repetition>()

                        for (bean in (it.data ?: listOf())) {
                            list.add(
                                Repetition(
                                    size = bean.size, contentType = Repetition.TYPE_HEADER, name = "头"
                                )
                            )
                            // Index 0 stays unticked, so the first copy in each group is kept by
                            // default. For example, "a,b,c" gives a unticked and b and c ticked.
                            for ((index, path) in bean.path.split(",").withIndex()) {
                                list.add(
                                    Repetition(
                                        path = path,
                                        name = path.getNameFromFilepath(),
                                        size = bean.size,
                                        contentType = Repetition.TYPE_CONTENT,
                                        check = index != 0
                                    )
                                )
                            }
                            // The group header takes the name of the group's last file
                            list[list.size - bean.path.split(",").size - 1].name =
                                list[list.size - 1].name
                        }

                        contentAdapter.submitList(list)
                    }
                }
            }
        }

        contentAdapter.onItemClick = { view, position, item ->
            if (view.id == R.id.select) {
                // Flips the flag on the shared item object, which the delete handler later reads
                // back through currentList.
                item.check = !item.check
            } else {
                if (item.contentType == Repetition.TYPE_CONTENT) {
                    // Header rows ignore clicks outside the select view.
                    item.path.openFile(this@RepetitionActivity)
                }
            }
        }

        binding.del.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Blocks repeated taps. The button is re-enabled after 600 ms on the main thread,
                // whether or not deletion has finished.
                binding.del.isClickable = false
                lifecycleScope.launch(Dispatchers.IO) {
                    val db = CacheDatabase.getDatabase().repetitionDao()

                    // Header rows are excluded, so only ticked file rows in the list at the time
                    // of the tap are deleted.
                    for (repetition in contentAdapter.currentList.filter { it.contentType == Repetition.TYPE_CONTENT && it.check }) {
                        // Each file has its own try, so one failure is printed and the remaining
                        // files are still processed.
                        try {
                            db.deleteFileBean(repetition.path)
                            UpdateDataBaseUtil.deleteVideoDataBase(repetition.path)
                            FileUtil.delete(repetition.path)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }

                binding.del.postDelayed({
                    binding.del.isClickable = true
                }, 600)
            }
        })
    }
}
