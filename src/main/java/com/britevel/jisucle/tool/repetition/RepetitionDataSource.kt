/*
 * Scans external storage for files of one requested type and stores each match through
 * RepetitionDao, then signals completion with a single true. The first three levels are walked
 * breadth-first on the collecting thread, and each entry left at the next level is walked
 * depth-first on a pool of 20 threads. Every walker keeps its own result list and inserts it
 * itself, so the database gets one batch from the shallow walk and one per pooled task.
 */
package com.britevel.jisucle.tool.repetition

import android.os.Environment
import android.util.Log
import com.britevel.jisucle.base.data.Repetition
import com.britevel.jisucle.base.ext.pathMd5
import com.britevel.jisucle.base.ext.transformToTime
import com.britevel.jisucle.base.util.MediaFileUtil
import com.britevel.jisucle.db.CacheDatabase
import com.britevel.jisucle.db.RepetitionDao
import java.io.File
import java.io.IOException
import java.util.Locale
import java.util.Stack
import java.util.concurrent.Executors
import kotlinx.coroutines.flow.flow

class RepetitionDataSource {
    //多线程线程池
    private val THREAD_COUNT = 20

    //查找到的文件
    private val papList = ArrayList<Repetition>()
    /**
     * The flow emits only after bfs returns, which waits for every pooled task; the log shows
     * elapsed time.
     */
    fun repetition(type: Int) = flow {
        val dao = CacheDatabase.getDatabase().repetitionDao()
        val currentTimeMillis = System.currentTimeMillis()
        Log.i("devtag", "---repetition-  start  --${papList.size}----")
        val path = Environment.getExternalStorageDirectory().absolutePath
        bfs(path, dao, type)
        Log.i(
            "devtag",
            "${(System.currentTimeMillis() - currentTimeMillis).transformToTime()}   ---repetition-  end --${papList.size}----"
        )
        emit(true)
    }

    private fun bfs(path: String, repetitionDao: RepetitionDao, type: Int) {
        val root = File(path)
        val dirq1: MutableList<File> = ArrayList()
        val dirq2: MutableList<File> = ArrayList()
        var curq: MutableList<File> = ArrayList()
        var nextq: MutableList<File> = ArrayList()
        val reslist = ArrayList<Repetition>()
        dirq1.add(root)
        var level = 0
        // 逐层遍历前三层，两个队列交替使用
        while (level++ < 3) {
            // The identity checks swap the two lists each pass; the fresh lists set before the
            // loop only make the first pass pick dirq1 as current.
            curq = if (curq === dirq1) dirq2 else dirq1
            nextq = if (nextq === dirq2) dirq1 else dirq2
            val curqLen = curq.size
            for (i in 0 until curqLen) {
                val tempfl = curq[i]
                if (tempfl.isDirectory) {
                    // listFiles gives null for unreadable directories, which are then skipped.
                    tempfl.listFiles()?.let { nextq.addAll(it.toList()) }
                } else {
                    addItem(tempfl, reslist, type)
                }
            }
            curq.clear()
        }
        repetitionDao.insert(reslist)
        // Depth-3 entries may be files or directories; FileThread handles both.
        val executorService = Executors.newFixedThreadPool(THREAD_COUNT)
        for (f in nextq) {
            executorService.submit(FileThread(f, repetitionDao, type))
        }
        // After shutdown no new tasks are accepted, and the loop keeps bfs from returning until
        // all submitted tasks have finished.
        executorService.shutdown()
        while (!executorService.isTerminated) {
        }
    }

    /**
     * result belongs to one task, so pooled threads share only the DAO.
     */
    inner class FileThread(fileIn: File, private val repetitionDao: RepetitionDao, private val type: Int) : Runnable {
        val file = fileIn
        val result: MutableList<Repetition> = ArrayList()
        override fun run() {
            try {
                quickFind()
                repetitionDao.insert(result)
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }

        @Throws(IOException::class)
        fun quickFind() {
            // An explicit stack walks the tree depth-first without growing the call stack.
            val fileStack = Stack<File>()
            fileStack.push(file)
            while (!fileStack.empty()) {
                val temp = fileStack.pop()
                if (temp.isDirectory) {
                    temp.listFiles()?.iterator()?.forEach { child -> fileStack.push(child) }
                } else {
                    addItem(temp, result, type)
                }
            }
        }
    }

    /**
     * Keeps fl only if MediaFileUtil gives its path the requested type. Types 1001, 1002 and 1003
     * add it as is; any other type also needs an APK, RAW, PDF or ZIP extension.
     */
    private fun addItem(fl: File, result: MutableList<Repetition>, type: Int) {
        // 根据类型查找
        if (type != MediaFileUtil.getType(fl.absolutePath)) return
        when (type) {
            1001 -> {
                result.add(
                    Repetition(
                        0,
                        fl.absolutePath.pathMd5(),
                        type,
                        fl.absolutePath,
                        fl.length()
                    )
                )
            }
            1002 -> {
                result.add(
                    Repetition(
                        0,
                        fl.absolutePath.pathMd5(),
                        type,
                        fl.absolutePath,
                        fl.length()
                    )
                )
            }
            1003 -> {
                result.add(
                    Repetition(
                        0,
                        fl.absolutePath.pathMd5(),
                        type,
                        fl.absolutePath,
                        fl.length()
                    )
                )
            }
            else -> {
                val fileName: String = fl.absolutePath
                val lasIndex = fileName.lastIndexOf(".")
                if (lasIndex > 0) {
                    // The extension is the text after the last dot, uppercased:
                    // "/sdcard/Download/app.apk" gives "APK" and is kept.
                    val endName = fl.absolutePath.substring(lasIndex + 1).uppercase(Locale.getDefault())
                    when (endName) {
                        "APK",
                        "RAW",
                        "PDF",
                        "ZIP" -> {
                            result.add(
                                Repetition(
                                    0,
                                    fl.absolutePath.pathMd5(),
                                    type,
                                    fl.absolutePath,
                                    fl.length()
                                )
                            )
                        }
                        else -> {}
                    }
                }
            }
        }
    }
}
