/*
 * Runs a timed, step-by-step list process for one of three named types on a fresh HandlerThread
 * and reports progress through LiveData. The list is posted first. Then the index of each finished
 * item is posted, one per second. Success is posted last. Every update uses postValue because the
 * work runs off the main thread.
 */
package com.britevel.jisucle.tool.load

import android.os.Handler
import android.os.HandlerThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.britevel.jisucle.data.Security

class LoadViewModel : ViewModel() {
    /**
     * Holds the list of steps for whichever type was requested, not only the camera type. It is
     * posted once, before any step finishes.
     */
    private val _camera : MutableLiveData<MutableList<Security>> = MutableLiveData()
    val camera :  LiveData<MutableList<Security>> = _camera
    /**
     * Starts at -1 so that no step counts as finished before the first post. It then takes 0, 1
     * and so on up to the last index, for example 4 for the five camera steps.
     */
    private val _index : MutableLiveData<Int> = MutableLiveData(-1)
    val index : LiveData<Int> = _index
    private val _success : MutableLiveData<Boolean> = MutableLiveData(false)
    val success : LiveData<Boolean> = _success
    /**
     * Only the CPU and game branches toggle this, and the camera branch leaves it false.
     */
    private val _stateRun : MutableLiveData<Boolean> = MutableLiveData(false)
    val stateRun : LiveData<Boolean> = _stateRun

    // Marks each item of the chosen list as done, one per second, on a background thread
    fun load(name : String){
        // Each call starts its own thread, so overlapping calls run in parallel and post into the
        // same LiveData.
        val thread = HandlerThread(LoadViewModel::class.java.simpleName)
        thread.start()

        val handler = Handler(thread.looper)
        handler.post {
            val list = mutableListOf<Security>()
            // A name that matches no constant builds no list, yet success is still posted true at
            // once.
            when(name){
                CAMERA_TYPE ->{
                    list.add(Security("检测到可疑摄像头", 1))
                    list.add(Security("检测网络摄像头", 1))
                    list.add(Security("检测联网设备", 1))
                    list.add(Security("检测针孔摄像头", 1))
                    list.add(Security("检测摄像头后台进程", 1))

                    _camera.postValue(list)
                    // Sleeping before each update means a five-step list finishes after about five
                    // seconds. The index is posted after the status change, so observers see that
                    // item already at 0.
                    for(index in list.indices){
                        Thread.sleep(1000)
                        list[index].status = 0
                        _index.postValue(index)
                    }
                }
                CPU_TYPE ->{
                    _stateRun.postValue(true)

                    list.add(Security("CUP温度", 1))
                    list.add(Security("存储卡温度", 1))
                    list.add(Security("主板温度", 1))
                    list.add(Security("电池温度", 1))

                    _camera.postValue(list)
                    for(index in list.indices){
                        Thread.sleep(1000)
                        list[index].status = 0
                        _index.postValue(index)
                    }
                    _stateRun.postValue(false)
                }
                GAME_TYPE ->{
                    _stateRun.postValue(true)

                    list.add(Security("分配CPU", 1))
                    list.add(Security("分配内存", 1))
                    list.add(Security("优化网络", 1))
                    list.add(Security("优化显示帧数", 1))
                    list.add(Security("优化垂直同步", 1))

                    _camera.postValue(list)
                    for(index in list.indices){
                        Thread.sleep(1000)
                        list[index].status = 0
                        _index.postValue(index)
                    }
                    _stateRun.postValue(false)
                }
            }

            _success.postValue(true)
            // quitSafely ends the looper after this task, which releases the thread once all
            // values are posted.
            thread.quitSafely()
        }
    }
    /**
     * These are the values a caller passes as load's name.
     */
    companion object{
        const val CAMERA_TYPE = "CAMERA_TYPE"
        const val CPU_TYPE = "CPU_TYPE"
        const val GAME_TYPE = "GAME_TYPE"
    }
}
