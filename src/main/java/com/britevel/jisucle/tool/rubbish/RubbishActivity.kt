/*
 * Shows the cleanup screen: it starts the scan in RubbishViewModel, feeds each list the view model
 * posts into RubbishAdapter, and keeps the clear button's label at the total size of the checked
 * items. The adapter calls back into invoke whenever a check changes. Once the scan has finished,
 * pressing the button deletes the file and video-database entry of every checked item, then closes
 * the screen after the success dialog.
 */
package com.britevel.jisucle.tool.rubbish

import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.britevel.jisucle.base.ext.transformUnit
import com.britevel.jisucle.base.util.DialogUtils
import com.britevel.jisucle.base.util.FileUtil
import com.britevel.jisucle.base.util.UpdateDataBaseUtil
import com.britevel.jisucle.base.view.activity.BaseBindingActivity
import com.britevel.jisucle.databinding.ActivityRubbishBinding

class RubbishActivity : BaseBindingActivity<ActivityRubbishBinding>(),
    Function2<View, Int, Unit> {

    private lateinit var vm: RubbishViewModel
    /**
     * Set to false by a clear while group 0 is checked. From then on, each posted list has group 0
     * and its first item zeroed and unchecked, which needs group 0 to hold at least one item.
     */
    var first = true

    /**
     * Adapter callback after any check toggles; the position is ignored.
     */
    override fun invoke(v: View, pos: Int) {
        displayClear()
    }

    override fun initData() {
        vm = ViewModelProvider(this).get(RubbishViewModel::class.java)
        vm.optimize()

        vm.all.observe(this) {
            if (!first) {
                it[0].size = 0
                it[0].check = false
                it[0].rubbishItemList[0].check = false
                it[0].rubbishItemList[0].size = 0
            }
            try {
                optimizeAdapter.lists = it
                displayClear()
                optimizeAdapter.notifyDataSetChanged()
            } catch (e: Exception) {

            }
        }

        binding.rv.setAdapter(optimizeAdapter)
        binding.rv.setOnGroupClickListener { parent, v, groupPosition, id ->
            if (parent.isGroupExpanded(groupPosition)) {
                binding.rv.collapseGroup(groupPosition)
            } else {
                binding.rv.expandGroup(groupPosition)
            }
            optimizeAdapter.notifyDataSetChanged()
            true
        }

        binding.clearBtn.setOnClickListener {
            binding.clearBtn.isClickable = false
            // Acts only on the final list, where load has set state to 1; before that, a press
            // only disables the button and then re-enables it.
            if (optimizeAdapter.lists.getOrNull(1)?.state == 1) {
                if (optimizeAdapter.lists[0].check)
                    first = false

                optimizeAdapter.lists.forEach {
                    it.rubbishItemList.filter { it.check }.forEach {
                        FileUtil.delete(it.path)
                        UpdateDataBaseUtil.deleteVideoDataBase(it.path)
                    }
                }

                DialogUtils.getInstance()?.showSuccess(this@RubbishActivity) {
                    finish()
                }
            }
            binding.clearBtn.postDelayed({
                binding.clearBtn.isClickable = true
            }, 600L)
        }
    }

    internal val optimizeAdapter by lazy {
        RubbishAdapter(this, ArrayList(), this)
    }

    private fun displayClear() {
        var totalSize = 0L
        vm.all.value?.forEach {
            // Example: checked items of 2_000_000 and 500 give 2_000_500, which transformUnit
            // formats for the label.
            totalSize += it.rubbishItemList.filter { it.check }.map { it.size }.sum()
        }
        binding.clearBtn.text = "清理 ${totalSize.transformUnit()}"
    }
}
