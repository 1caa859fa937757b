/*
 * Shows the result screen of either the safe check or the anti-fraud centre, picked by a boolean
 * intent extra, as one RecyclerView built from stacked vlayout section adapters. initData reads
 * the flag first, because the title, the data loaded by the view model and the header layout from
 * headId all depend on it. The sections are added in display order: header, fixed title, item1
 * list, a fixed single row, a titles list and item3 list. Three of them start empty and are filled
 * when the view model's item1, item2 and item3 streams emit, each replacing that section's whole
 * list.
 */
package com.britevel.jisucle.tool.check

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.Log
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.britevel.jisucle.R
import com.britevel.jisucle.base.ext.observe
import com.britevel.jisucle.base.util.TextViewUtil
import com.britevel.jisucle.base.util.dp2px
import com.britevel.jisucle.base.view.activity.BaseBindingActivity
import com.britevel.jisucle.databinding.ActivitySafeCheckSuccessBinding

class SafeCheckSuccessActivity : BaseBindingActivity<ActivitySafeCheckSuccessBinding>() {

    /**
     * Created lazily on first use, which is the load call in initData, and scoped to this activity
     * through ViewModelProvider.
     */
    private val vm by lazy { ViewModelProvider(this).get(SafeCheckSuccessViewModel::class.java) }

    companion object {
        private const val isSafeCheckFlag = "isSafeCheckFlag"
        /**
         * The only way shown to pass the flag; without it the screen falls back to safe-check
         * mode.
         */
        fun launch(context: Context, isSafeCheck: Boolean) {
            val intent = Intent(context, SafeCheckSuccessActivity::class.java)
            intent.putExtra(isSafeCheckFlag, isSafeCheck)
            context.startActivity(intent)
        }
    }

    val adapters = mutableListOf<DelegateAdapter.Adapter<BaseViewHolder>>()

    private var isSafeCheck = true

    override fun initData() {

        // A missing extra gives true, so the safe-check title and header are used.
        isSafeCheck = intent.getBooleanExtra(isSafeCheckFlag, true)
        if (isSafeCheck) {
            binding.titleView.setTitle("安全检测")
        } else {
            binding.titleView.setTitle("防骗中心")
        }
        Log.i("devuser", "SafeCheckSuccessActivity  isSafeCheck:$isSafeCheck")
        vm.load(isSafeCheck)

        val context = this@SafeCheckSuccessActivity
        val layoutManager = VirtualLayoutManager(context)
        val recycledViewPool = RecyclerView.RecycledViewPool()
        // Keeps at most 10 recycled views for view type 0 in the pool shared by all sections.
        recycledViewPool.setMaxRecycledViews(0, 10)
        // The second argument makes the sub-adapters' own view types be used as they are, so
        // sections that report the same type share view holders.
        val delegateAdapter = DelegateAdapter(layoutManager, true)

        //设置间隔区域
        val safeCheckSuccessDecoration = SafeCheckSuccessDecoration(context)
        safeCheckSuccessDecoration.setParam(R.color.black_content, 1, 20F, 20F)

        binding.rv.apply {
            setRecycledViewPool(recycledViewPool)
            this.layoutManager = layoutManager
            adapter = delegateAdapter
            addItemDecoration(safeCheckSuccessDecoration)
        }

        /**头部Adapter*/
        val safeCheckSuccessAdapter = object : SafeCheckSuccessAdapter<Int>(
            context,
            mutableListOf(1),
            headId(),
            1,
            LinearLayoutHelper()
        ) {
            override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
                super.onBindViewHolder(holder, position)
                // Paints the header's safe text with a horizontal gradient from #00FEB8 to #00ABFE
                // on every bind.
                TextViewUtil.setGradientH(
                    holder.getView<TextView>(R.id.safe),
                    Color.parseColor("#00FEB8"),
                    Color.parseColor("#00ABFE")
                )
            }
        }

        adapters.add(safeCheckSuccessAdapter)
        adapters.add(
            SafeCheckSuccessAdapter(
                context,
                mutableListOf(1),
                R.layout.item_space_title,
                2,
                LinearLayoutHelper()
            )
        )

        // Starts with no rows and gets its rows from vm.item1; the helper adds 20dp left and right
        // margins to the section.
        val item1Adapter = object : SafeCheckSuccessAdapter<SpaceItem1>(
            context,
            mutableListOf(),
            R.layout.item_space_1,
            3,
            LinearLayoutHelper().apply { setMargin(dp2px(20f), 0, dp2px(20f), 0) }) {
            override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
                super.onBindViewHolder(holder, position)
                holder.setText(R.id.title, datas[position].title)
                holder.setText(R.id.subTitle, datas[position].subTitle)
                holder.setText(R.id.size, datas[position].size)
            }
        }

        adapters.add(item1Adapter)


        val item2Adapter = SafeCheckSuccessAdapter(
            context,
            mutableListOf(1),
            R.layout.item_space_2,
            5,
            LinearLayoutHelper()
        )
        adapters.add(item2Adapter)


        // Uses type 2 and item_space_title like the fixed title section, so the two can swap
        // holders; each string from vm.item2 becomes one title row.
        val title2Adapter =
            object : SafeCheckSuccessAdapter<String>(
                context,
                mutableListOf(),
                R.layout.item_space_title,
                2,
                LinearLayoutHelper()
            ) {
                override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
                    super.onBindViewHolder(holder, position)
                    holder.setText(R.id.title, datas[position])
                }
            }

        adapters.add(title2Adapter)

        val item3Adapter = object : SafeCheckSuccessAdapter<SpaceItem1>(
            context,
            mutableListOf(),
            R.layout.item_space_3,
            6,
            LinearLayoutHelper().apply { setMargin(dp2px(20f), 0, dp2px(20f), 0) }) {
            override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
                super.onBindViewHolder(holder, position)
                holder.setText(R.id.tv, datas[position].title)
            }
        }

        adapters.add(item3Adapter)

        // addAdapters takes adapters typed with RecyclerView.ViewHolder, and generic invariance
        // stops a List of BaseViewHolder adapters from passing without this cast.
        @Suppress("UNCHECKED_CAST")
        delegateAdapter.addAdapters(adapters as List<DelegateAdapter.Adapter<RecyclerView.ViewHolder>>)


        /**监听数据是否发生变化*/
        observe(vm.item1) {
            // toMutableList hands the adapter its own copy, so a later setItem on the adapter does
            // not change the list the view model emitted.
            item1Adapter.setData(it.toMutableList())
        }

        observe(vm.item2) {
            title2Adapter.setData(it.toMutableList())
        }
        observe(vm.item3) {
            item3Adapter.setData(it.toMutableList())
        }

    }

    private fun headId(): Int {
        return if (isSafeCheck) R.layout.head_safe_chek_success else R.layout.head_zhapian_success
    }


}
