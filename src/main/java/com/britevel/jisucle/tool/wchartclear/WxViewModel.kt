/*
 * Scans chat-app storage folders in the background and reports a size and a file list for each
 * cleaning category. loadWxList first builds six WxQq entries in _wxqq. refresh then collects the
 * folder paths for each category and hands them to executorRun, which walks them with getPath on
 * the shared thread pool. Each finished task writes its total, its files and status 1 into the
 * entry at a fixed index, then posts the whole list, which observers read through wxQq. The isQQ
 * flag picks the QQ path set instead of the wx one, and per-account wx folders come from
 * CommonPath.wxAccounts.
 */
package com.britevel.jisucle.tool.wchartclear

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow

import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.britevel.jisucle.R
import com.britevel.jisucle.base.CommonPath
import com.britevel.jisucle.base.data.FileBean
import com.britevel.jisucle.base.data.FileType
import com.britevel.jisucle.base.data.WxQq
import com.britevel.jisucle.base.ext.getNameFromFilepath
import com.britevel.jisucle.base.util.GlobalUtil
import com.britevel.jisucle.base.util.MediaFileUtil

import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class WxViewModel : ViewModel() {

    /**
     * Up to five scan tasks run in parallel; refresh(CACHE) alone queues two of them, and
     * onCleared shuts the pool down.
     */
    var executorService: ExecutorService = Executors.newFixedThreadPool(5)

    private val _screenshots = MutableLiveData<WxQq>()

    /**
     * Holds the six category entries. Their positions 0 to 5 (cache, images, video, audio, emoji,
     * files) are the indices executorRun writes to, so the order in initWxList must stay in step
     * with it.
     */
    private val _wxqq = MutableLiveData<List<WxQq>>()
    val wxQq = _wxqq.asFlow()
    val isWxLoad = MutableLiveData(false)

    override fun onCleared() {
        executorService.shutdown()
    }

    /**
     * 获取微信数据列表
     */
    fun loadWxList(isQQ: Boolean) {
        // isWxLoad becomes true only when storage write permission is already granted; the scan
        // below runs either way.
        if (XXPermissions.isGranted(GlobalUtil.context, Permission.WRITE_EXTERNAL_STORAGE)) {
            isWxLoad.value = true
        }
        // initWxList must run before wxPutValue, because the background tasks read _wxqq.value and
        // index it with !!. Scanning before the entries exist would throw.
        initWxList()
        wxPutValue(isQQ)
    }

    /**
     * 初始化微信列表
     */
    private fun initWxList() {
        val wx = arrayListOf<WxQq>()
        wx.add(WxQq(R.mipmap.ic_launcher, "缓存垃圾", 0, 0, FileType.CACHE))
        wx.add(WxQq(R.mipmap.ic_launcher, "聊天图片", 0, 0, FileType.IMAGES))
        wx.add(WxQq(R.mipmap.ic_launcher, "聊天小视频", 0, 0, FileType.VIDEO))
        wx.add(WxQq(R.mipmap.ic_launcher, "聊天语音", 0, 0, FileType.AUDIO))
        wx.add(WxQq(R.mipmap.ic_launcher, "EMOJI", 0, 0, FileType.EMOJI))
        wx.add(WxQq(R.mipmap.ic_launcher, "文件", 0, 0, FileType.DOWNLOAD))
        // setValue runs synchronously on the calling thread, so the entries are in place before
        // any task is queued; every later update comes from worker threads through postValue.
        _wxqq.value = wx
    }

    /**
     * Queues one refresh per category. The tasks may finish in any order, and each one updates
     * only its own entry.
     */
    private fun wxPutValue(isQQ: Boolean) {
        refresh(FileType.CACHE, isQQ)
        refresh(FileType.IMAGES, isQQ)
        refresh(FileType.VIDEO, isQQ)
        refresh(FileType.AUDIO, isQQ)
        refresh(FileType.EMOJI, isQQ)
        refresh(FileType.DOWNLOAD, isQQ)
    }


    /**
     * 刷新数据
     */
    fun refresh(fileType: FileType, isQQ: Boolean) {
        // The account folder names are used only by the non-QQ audio and emoji branches. If the
        // list is empty, those path lists stay empty and the task still posts size 0 with status
        // 1.
        val accounts = CommonPath.wxAccounts()
        when (fileType) {
            FileType.CACHE -> {
                // Entry 0 collects two tasks, CACHE and DUSTBIN, which both add to its size, so it
                // is zeroed first. For example, 300 bytes of cache plus 200 bytes of DUSTBIN
                // leaves 500 in either finish order. Without the reset, a second refresh would add
                // to the old total.
                _wxqq.value?.get(0)?.size = 0

                val paths = mutableListOf<String>()
                allCachePath(paths, isQQ)
                executorRun(paths, FileType.CACHE)

                val lajiPaths = mutableListOf<String>()
                allLajiPath(lajiPaths, isQQ)
                executorRun(lajiPaths, FileType.DUSTBIN)
            }
            FileType.IMAGES -> {
                val paths = mutableListOf<String>()
                if (isQQ) {
                    paths.add(CommonPath.qq_save_img1)
                    paths.add(CommonPath.qq_save_img2)
                    paths.add(CommonPath.qq_save_img3)
                    paths.add(CommonPath.qq_save_img4)
                    paths.add(CommonPath.qq_send_img1)
                    paths.add(CommonPath.qq_send_img2)
                    paths.add(CommonPath.qq_send_img3)
                    paths.add(CommonPath.qq_cache)
                    paths.add(CommonPath.qq_cache2)
                    paths.add(CommonPath.qq_xiaochengxu)
                    paths.add(CommonPath.qzone)
                } else {
                    paths.add(CommonPath.wx_external_download)
                    paths.add(CommonPath.wx_pictures_wx)
                    paths.add(CommonPath.wx_tencent_MicroMsg)
                    paths.add(CommonPath.wx_android_data)
                }

                executorRun(paths, FileType.IMAGES)
            }
            FileType.VIDEO -> {
                val videoPaths = mutableListOf<String>()
                allVideoPath(videoPaths, isQQ)

                executorRun(videoPaths, FileType.VIDEO)
            }
            FileType.AUDIO -> {
                val paths = mutableListOf<String>()
                if (isQQ) {
                    paths.add(CommonPath.qq_android_data_audio)
                } else {
                    if (accounts.size > 0) {
                        accounts.forEach {
                            paths.add(CommonPath.wx_android_data_path + it + "/voice2")
                        }
                    }
                }
                executorRun(paths, FileType.AUDIO)
            }
            FileType.EMOJI -> {
                val paths = mutableListOf<String>()
                if (isQQ) {
                    paths.add(CommonPath.emoji1)
                    paths.add(CommonPath.emoji2)
                    paths.add(CommonPath.emoji3)
                    paths.add(CommonPath.emoji4)
                    paths.add(CommonPath.emoji5)
                    paths.add(CommonPath.emoji6)
                } else {
                    if (accounts.size > 0) {
                        accounts.forEach {
                            paths.add(CommonPath.wx_android_data_path + it + "/emoji")
                        }
                    }
                }
                executorRun(paths, FileType.EMOJI)
            }
            // Both types scan into FileType.FILE, which executorRun stores at index 5.
            FileType.DOWNLOAD, FileType.FILE -> {
                val paths = mutableListOf<String>()
                if (isQQ) {
                    paths.add(CommonPath.qq_download1)
                } else {
                    paths.add(CommonPath.wx_android_data_download)
                    paths.add(CommonPath.wx_download_wx)
                }
                executorRun(paths, FileType.FILE)
            }
            else -> {}
        }
    }

    /**
     * For QQ, adds only the immediate subfolders of qq_android_data_cache whose absolute path
     * contains "superplayer"; if that folder cannot be listed, nothing is added. Otherwise it adds
     * the single wx cache path.
     */
    fun allCachePath(tmpPaths: MutableList<String>, isQQ: Boolean) {
        if (isQQ) {
            val lp = File(CommonPath.qq_android_data_cache)
            lp.listFiles()?.filter {
                it.isDirectory && it.absolutePath.indexOf("superplayer") != -1
            }?.forEach {
                tmpPaths.add(it.absolutePath)
            }
        } else {
            tmpPaths.add(CommonPath.wx_android_data_cache)
        }
    }

    /**
     * Adds the fixed DUSTBIN folder paths, two for QQ and seven otherwise; folders that do not
     * exist are skipped later by getPath.
     */
    fun allLajiPath(tmpPaths: MutableList<String>, isQQ: Boolean) {
        if (isQQ) {
            tmpPaths.add(CommonPath.qqlaj1)
            tmpPaths.add(CommonPath.qqlaj2)
        } else {
            tmpPaths.add(CommonPath.laj1)
            tmpPaths.add(CommonPath.laj2)
            tmpPaths.add(CommonPath.laj3)
            tmpPaths.add(CommonPath.laj4)
            tmpPaths.add(CommonPath.laj5)
            tmpPaths.add(CommonPath.laj6)
            tmpPaths.add(CommonPath.laj7)
        }
    }

    /**
     * The non-QQ list uses the same four roots as the image scan. getPath keeps only .mp4 files
     * from them here, while the image scan keeps only files of media type 1003.
     */
    private fun allVideoPath(tmpPaths: MutableList<String>, isQQ: Boolean) {
        if (isQQ) {
            tmpPaths.add(CommonPath.qq_cacheVideo)
            tmpPaths.add(CommonPath.qq_Video)
        } else {
            tmpPaths.add(CommonPath.wx_external_download)
            tmpPaths.add(CommonPath.wx_pictures_wx)
            tmpPaths.add(CommonPath.wx_tencent_MicroMsg)
            tmpPaths.add(CommonPath.wx_android_data)
        }
    }


    /**
     * 在非主线程中完成耗时操作
     */
    private fun executorRun(
        tmpPaths: List<String>,
        type: FileType,
        typeLiveData: MutableLiveData<List<FileBean>>? = null,
    ) {
        // The whole scan runs on the pool. paths is local to the task, while the WxQq entries are
        // shared with the other tasks.
        executorService.execute {
            val paths = arrayListOf<FileBean>()
            tmpPaths.forEach {
                getPath(it, paths, type)
            }
            if (type == FileType.SCREENSHOTS) {
                val listSize = _screenshots.value
                var size2 = 0L
                paths.map { size2 += it.size }
                listSize!!.status = 1
                listSize.size = size2
                listSize.lists = paths
                _screenshots.postValue(listSize)
            } else {
                // Reads the current list off the main thread, changes its entries in place and
                // then posts the same list so observers see the change.
                val listSize = _wxqq.value
                var sizeList = 0L
                paths.map {
                    sizeList += it.size
                }
                when (type) {
                    FileType.CACHE -> {
                        // CACHE and DUSTBIN both add into entry 0 under a lock on the list instead
                        // of assigning, so their totals combine; neither branch stores a file
                        // list.
                        listSize!![0].status = 1
                        synchronized(listSize) { listSize[0].size += sizeList }
                    }

                    FileType.IMAGES -> {
                        listSize!![1].status = 1
                        listSize[1].size = sizeList
                        listSize[1].lists = paths
                    }

                    FileType.VIDEO -> {
                        listSize!![2].status = 1
                        listSize[2].size = sizeList
                        listSize[2].lists = paths
                    }

                    FileType.AUDIO -> {
                        listSize!![3].status = 1
                        listSize[3].size = sizeList
                        listSize[3].lists = paths
                    }

                    FileType.EMOJI -> {
                        listSize!![4].status = 1
                        listSize[4].size = sizeList
                        listSize[4].lists = paths
                    }

                    FileType.DUSTBIN -> {
                        listSize!![0].status = 1
                        synchronized(listSize) { listSize[0].size = listSize[0].size + sizeList }
                    }

                    FileType.FILE -> {
                        listSize!![5].status = 1
                        listSize[5].size = sizeList
                        listSize[5].lists = paths
                    }
                    else -> {

                    }
                }
                // Every task posts the whole list. If several posts arrive before the main thread
                // dispatches, LiveData delivers only the latest one.
                _wxqq.postValue(listSize)
            }
            if (typeLiveData!=null)
            {
                typeLiveData.postValue(paths)
            }
        }

    }

    /**
     * Walks path depth-first and appends matching files to paths. Hidden entries are skipped at
     * every level, and a missing path or a folder that cannot be listed adds nothing.
     */
    private fun getPath(
        path: String,
        paths: MutableList<FileBean>,
        type: FileType,
    ) {
        val lp = File(path)
        if (!lp.exists()) return
        val listFiles = lp.listFiles()
        listFiles?.let {
            val filter = it.filter { fl -> !fl.isHidden }
            for (fp in filter) {
                if (fp.isDirectory) {
                    getPath(fp.absolutePath , paths , type)
                    continue
                }
                when (type) {
                    //获取视频
                    FileType.VIDEO -> {
                        // Only files ending in .mp4 count as video; files with any other extension
                        // are ignored.
                        if (fp.exists() && fp.isFile && fp.path.endsWith(".mp4")) {
                            paths.add(FileBean(
                                path = fp.absolutePath,
                                size = fp.length(),
                                type = type,
                                icon = 0
                            ))
                        }
                    }

                    else -> {
                        // For IMAGES, a file counts only when MediaFileUtil.getType returns 1003;
                        // every other type keeps each visible file.
                        if (fp.exists() && fp.isFile && (type != FileType.IMAGES || MediaFileUtil.getType(fp.path) == 1003)) {
                            // When File.name is empty, the name is derived from the absolute path
                            // instead.
                            val name = fp.name.ifEmpty { fp.absolutePath.getNameFromFilepath() }
                            paths.add(FileBean(
                                path = fp.absolutePath,
                                size = fp.length(),
                                name = name,
                                type = type,
                                icon = when (type) {
                                    // AUDIO, FILE and DOC get ic_launcher as their icon; every
                                    // other type gets 0.
                                    FileType.AUDIO -> R.mipmap.ic_launcher
                                    FileType.FILE -> R.mipmap.ic_launcher
                                    FileType.DOC -> R.mipmap.ic_launcher
                                    else -> 0
                                }
                            ))
                        }
                    }
                }
            }
        }
    }
}
