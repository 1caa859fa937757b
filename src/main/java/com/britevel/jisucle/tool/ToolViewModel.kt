/*
 * Builds four fixed lists of icon-and-title entries on a short-lived background thread and
 * publishes them through LiveData for the tool screen to observe. Each private MutableLiveData is
 * exposed only as a read-only LiveData, so only this class can change the values. Until the posted
 * block runs, the four LiveData hold no value. Observers then receive the lists on the main
 * thread.
 */
package com.britevel.jisucle.tool

import android.os.Handler
import android.os.HandlerThread

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.britevel.jisucle.R
import com.britevel.jisucle.data.IconTitle

class ToolViewModel : ViewModel() {

    private val _tool = MutableLiveData<MutableList<IconTitle>>()
    val tool: LiveData<MutableList<IconTitle>> = _tool
    private val _safe = MutableLiveData<MutableList<IconTitle>>()
    val safe: LiveData<MutableList<IconTitle>> = _safe
    private val _optimize = MutableLiveData<MutableList<IconTitle>>()
    val optimize: LiveData<MutableList<IconTitle>> = _optimize
    private val _clear = MutableLiveData<MutableList<IconTitle>>()
    val clear: LiveData<MutableList<IconTitle>> = _clear

    init {
        // The thread serves this one posted block only, and the block quits the thread itself once
        // the lists are published.
        val handlerThread = HandlerThread("toolThread")
        handlerThread.start()
        Handler(handlerThread.looper).post {
            val tool = mutableListOf<IconTitle>()
            val safe = mutableListOf<IconTitle>()
            val optimize = mutableListOf<IconTitle>()
            val clear = mutableListOf<IconTitle>()
            tool.add(IconTitle(R.drawable.icon_tool_battery, "电池管理"))
            tool.add(IconTitle(R.drawable.icon_tool_cool, "手机降温"))
            tool.add(IconTitle(R.drawable.icon_tool_eye, "护眼模式"))
            safe.add(IconTitle(R.drawable.icon_tool_safe, "防骗中心"))
            safe.add(IconTitle(R.drawable.icon_tool_sos, "安全"))
            safe.add(IconTitle(R.drawable.icon_tool_camera, "摄像头检测"))
            optimize.add(IconTitle(R.drawable.icon_tool_check, "手机检测"))
            optimize.add(IconTitle(R.drawable.icon_tool_game, "游戏模式"))
            clear.add(IconTitle(R.drawable.icon_tool_rubbish, "垃圾清理"))
            clear.add(IconTitle(R.mipmap.icon_tool_wchat, "微信清理"))
            clear.add(IconTitle(R.drawable.icon_tool_image, "图片清理"))
            clear.add(IconTitle(R.drawable.icon_tool_video, "视频清理"))
            clear.add(IconTitle(R.drawable.icon_tool_audio, "音频清理"))
            clear.add(IconTitle(R.mipmap.icon_tool_repetition, "重复文件"))
            // postValue is used because this runs off the main thread, so each value reaches
            // observers later, on the main thread.
            _tool.postValue(tool)
            _safe.postValue(safe)
            _optimize.postValue(optimize)
            _clear.postValue(clear)
            // quitSafely stops the looper after pending messages are handled, so the thread ends
            // once this block returns.
            handlerThread.quitSafely()
        }
    }
}
