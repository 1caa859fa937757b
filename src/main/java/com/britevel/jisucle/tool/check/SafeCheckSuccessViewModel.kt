/*
 * Builds three lists for the result screen on a one-off background thread and publishes them
 * through LiveData. Each load call starts its own HandlerThread and posts one task to it. That
 * task fills the lists, hands them to postValue so observers receive them on the main thread, and
 * then quits the thread. The isSafeCheck flag only changes how many rows item1 and item3 get.
 */
package com.britevel.jisucle.tool.check

import android.os.Handler
import android.os.HandlerThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class SafeCheckSuccessViewModel : ViewModel() {
    private var _item1=MutableLiveData<List<SpaceItem1>>()
    val item1: LiveData<List<SpaceItem1>>  get() {
        return _item1
    }

    private var _item2=MutableLiveData<List<String>>()
    val item2: LiveData<List<String>>  get() {
        return _item2
    }


    private var _item3=MutableLiveData<List<SpaceItem1>>()
    val item3: LiveData<List<SpaceItem1>>  get() {
        return _item3
    }

    /**
     * The counts in item1 change on every call; both random ranges include their end values.
     */
    fun load(isSafeCheck:Boolean){
        HandlerThread(SafeCheckSuccessViewModel::class.java.simpleName).apply {
            start()
            Handler(looper).post {
                val item1 = ArrayList<SpaceItem1>()
                val item2 = ArrayList<String>()
                val item3 = ArrayList<SpaceItem1>()
                // true gives three item1 rows and five item3 rows, false gives two and three;
                // item2 holds one string in both cases.
                if (isSafeCheck){
                    item1.add(SpaceItem1("累计检测应用","已处理风险应用 ${(1..10).random()} 个","${(100..1000).random()} 次"))
                    item1.add(SpaceItem1("累计检测网址","共拦截恶意网址 ${(1..10).random()} 个","${(100..1000).random()} 次"))
                    item1.add(SpaceItem1("保护支付环境","支付环境保护中","${(100..1000).random()} 次"))
                    item2.add("安全防护数据")
                    item3.add(SpaceItem1("网络环境","",""))
                    item3.add(SpaceItem1("系统漏洞","",""))
                    item3.add(SpaceItem1("支付环境","",""))
                    item3.add(SpaceItem1("病毒木马","",""))
                    item3.add(SpaceItem1("仿冒应用","",""))
                }else{
                    item1.add(SpaceItem1("累计检测应用","已处理风险应用 ${(1..10).random()} 个","${(100..1000).random()} 次"))
                    item1.add(SpaceItem1("保护支付环境","支付环境保护中","${(100..1000).random()} 次"))
                    item2.add("安全防护数据")
                    item3.add(SpaceItem1("网络环境","",""))
                    item3.add(SpaceItem1("系统漏洞","",""))
                    item3.add(SpaceItem1("病毒木马","",""))
                }

                _item1.postValue(item1)
                _item2.postValue(item2)
                _item3.postValue(item3)
                // quitSafely lets this message finish before the looper stops, so the thread ends
                // after the lists are posted.
                quitSafely()
            }
        }
    }

}
