/*
 * Simulates a step-by-step check on a background HandlerThread. load builds six Security entries
 * with status 1 and publishes them. It then sets one entry to 0 each second, publishing a fresh
 * snapshot after each change, and finally posts true to success.
 */
package com.britevel.jisucle.tool.check

import android.os.Handler
import android.os.HandlerThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.britevel.jisucle.data.Security

class SafeCheckViewModel : ViewModel() {
    private var _check=MutableLiveData<List<Security>>()
    val check: LiveData<List<Security>>  get() {
        return _check
    }

    private var _success=MutableLiveData<Boolean>(false)
    val success: LiveData<Boolean>  get() {
        return _success
    }


    fun load(isSafeCheck:Boolean){
        HandlerThread(SafeCheckViewModel::class.java.simpleName).apply {
            start()
            Handler(looper).post {
                val checkList = ArrayList<Security>()
                if(isSafeCheck){
                    checkList.add(Security("检测网络设置", 1))
                    checkList.add(Security("检测网络连通性", 1))
                    checkList.add(Security("检测信号强度", 1))
                    checkList.add(Security("优化系统漏洞", 1))
                    checkList.add(Security("检测支付环境", 1))
                    checkList.add(Security("检测病毒木马", 1))
                }else{
                    checkList.add(Security("检测网络设置", 1))
                    checkList.add(Security("检测网络连通性", 1))
                    checkList.add(Security("检测信号强度", 1))
                    checkList.add(Security("优化系统漏洞", 1))
                    checkList.add(Security("检测支付环境", 1))
                    checkList.add(Security("检测病毒木马", 1))
                }
                // Posting copies keeps later status changes from altering objects an observer
                // already holds.
                _check.postValue(checkList.map { it.copy() })

                // With six entries and a one-second sleep before each change, the last snapshot
                // arrives about six seconds after the task starts.
                checkList.forEachIndexed(){
                        index: Int, security: Security ->
                    Thread.sleep(1000)
                    security.status=0
                    _check.postValue(checkList.map { it.copy() })
                }
                quitSafely()
                _success.postValue(true)
            }
        }
    }

}
