/*
 * Builds the cleanup groups off the main thread and publishes them twice through all: first as
 * copies right after the six groups are set up, then as the scanned originals once every search
 * has run. optimize must be called to start this, and nothing is posted before it. The first
 * group's single item gets a random size. SystemClearUtil.searchFile is handed the other five
 * groups, with two file types going to the temporary-file group and two to the cache group.
 */
package com.britevel.jisucle.tool.rubbish

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.britevel.jisucle.base.data.FileType
import com.britevel.jisucle.base.system.SystemClearUtil
import com.britevel.jisucle.data.Rubbish
import com.britevel.jisucle.data.RubbishItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RubbishViewModel : ViewModel() {

    private val _all = MutableLiveData<List<Rubbish>>()

    /**
     * Exposes the same MutableLiveData object rather than a read-only view, so observers receive
     * the very Rubbish objects that load posted.
     */
    val all = _all

    fun optimize() {
        // load runs blocking file searches, so it runs on the IO dispatcher and has to publish
        // with postValue rather than setValue.
        viewModelScope.launch(Dispatchers.IO) {
            load()
        }
    }

    private fun load() {
        val list = ArrayList<Rubbish>()

        //进程
        val processRubbish = Rubbish()
        // Example: 50 and 500 give 0.1, and a draw of 20_000_000 then gives 2_000_000. toInt caps
        // the float product at Int.MAX_VALUE before it widens to Long.
        val percent = (1..100).random() * 1f / (1..1000).random()
        val total = ((1..100_000_000).random() * percent).toInt().toLong()

        val memoryRubbishItem = RubbishItem()
        memoryRubbishItem.size = total
        memoryRubbishItem.name = "后台程序"
        memoryRubbishItem.check = true

        val memoryRubbishSubItems = ArrayList<RubbishItem>()
        memoryRubbishSubItems.add(memoryRubbishItem)

        processRubbish.name = "后台程序"
        processRubbish.check = true
        processRubbish.size = total
        processRubbish.rubbishItemList = memoryRubbishSubItems
        list.add(processRubbish)

        //系统缓存
        val systemCacheRubbish = Rubbish()
        val systemCacheRubbishSubItems = ArrayList<RubbishItem>()
        systemCacheRubbish.name = "系统缓存"
        systemCacheRubbish.rubbishItemList = systemCacheRubbishSubItems
        list.add(systemCacheRubbish)

        //安装包
        val apkRubbish = Rubbish()
        val apkRubbishSubItems = ArrayList<RubbishItem>()
        apkRubbish.name = "无用安装包"
        apkRubbish.rubbishItemList = apkRubbishSubItems
        list.add(apkRubbish)

        //临时文件
        val tmp = Rubbish()
        val tmpRubbishSubItems = ArrayList<RubbishItem>()
        tmp.name = "系统临时文件"
        tmp.rubbishItemList = tmpRubbishSubItems
        list.add(tmp)

        //程序日志
        val applicationLog = Rubbish()
        val applicationLogRubbishSubItems = ArrayList<RubbishItem>()
        applicationLog.name = "系统日志文件"
        applicationLog.rubbishItemList = applicationLogRubbishSubItems
        list.add(applicationLog)

        //大文件
        val bigFileRubbish = Rubbish()
        val bigFileRubbishSubItems = ArrayList<RubbishItem>()
        bigFileRubbish.name = "较大文件(谨慎删除)"
        bigFileRubbish.rubbishItemList = bigFileRubbishSubItems
        list.add(bigFileRubbish)

        // The scan below fills these groups, so the screen gets copies of them meanwhile.
        _all.postValue(list.map {
            // toMutableList gives each copy its own item list, so items the searches add to the
            // originals stay out of the display until the final post.
            Rubbish().apply { name = it.name; check = it.check; size = it.size; rubbishItemList = it.rubbishItemList.toMutableList() }
        })

        SystemClearUtil.searchFile(FileType.LOG, applicationLogRubbishSubItems, applicationLog)
        SystemClearUtil.searchFile(FileType.TMP, tmpRubbishSubItems, tmp)
        SystemClearUtil.searchFile(FileType.TEMP, tmpRubbishSubItems, tmp)
        SystemClearUtil.searchFile(FileType.APK, apkRubbishSubItems, apkRubbish)
        SystemClearUtil.searchFile(FileType.DIR, systemCacheRubbishSubItems, systemCacheRubbish)
        SystemClearUtil.searchFile(
            FileType.CACHE,
            systemCacheRubbishSubItems,
            systemCacheRubbish
        )
        SystemClearUtil.searchFile(FileType.BIG_FILE, bigFileRubbishSubItems, bigFileRubbish)

        list.forEach {
            it.state = 1
        }
        _all.postValue(list)
    }
}
