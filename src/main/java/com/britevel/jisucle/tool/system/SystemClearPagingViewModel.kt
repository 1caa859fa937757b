/*
 * Builds a paged stream of files of one FileType, using SystemClearUtil's paging source and page
 * size. The same selectMap is passed to every paging source the factory creates, so selections
 * stay in the ViewModel when the source is replaced.
 */
package com.britevel.jisucle.tool.system

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn

import com.britevel.jisucle.base.data.FileBean
import com.britevel.jisucle.base.data.FileType
import com.britevel.jisucle.base.system.SystemClearUtil

import kotlinx.coroutines.flow.Flow

class SystemClearPagingViewModel() : ViewModel() {
    val selectMap = mutableMapOf<Int, FileBean>()
    fun loadFiles(type: FileType): Flow<PagingData<FileBean>> {
        val pagingConfig = PagingConfig(
            pageSize = SystemClearUtil.LOAD_PAGE_SIZE,        // 每页加载大小
            enablePlaceholders = true,
            initialLoadSize = SystemClearUtil.LOAD_PAGE_SIZE, // 初始加载大小
            maxSize = 200          // 最大保留数据
        )
        // Each call builds a new Pager. cachedIn keeps the loaded pages in viewModelScope, so a
        // new collector of the returned flow reuses them instead of loading again.
        return Pager(
            config = pagingConfig,
            pagingSourceFactory = {
                SystemClearUtil.FileClearPagingSource(type, selectMap)
            }
        )
            .flow
            .cachedIn(viewModelScope)
    }

}
