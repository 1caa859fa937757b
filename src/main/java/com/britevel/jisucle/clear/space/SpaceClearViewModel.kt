/*
 * Builds the fixed list of space-cleaning entries on a short-lived background thread and publishes
 * it once through LiveData. Title rows are followed by their entries, and the order here is the
 * order shown in the grid.
 */
package com.britevel.jisucle.clear.space

import android.os.Handler
import android.os.HandlerThread

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.britevel.jisucle.R

class SpaceClearViewModel : ViewModel() {

    /**
     * Writable only here; observers get the read-only items view.
     */
    private val _items = MutableLiveData<MutableList<ProviderMultiEntity>>()
    val items: LiveData<MutableList<ProviderMultiEntity>> = _items

    init {
        // The list is built on a named HandlerThread, so it must be published with postValue,
        // because setValue is only allowed on the main thread.
        HandlerThread(SpaceClearViewModel::class.java.simpleName).let {
            it.start()
            Handler(it.looper).post {
                val list = ArrayList<ProviderMultiEntity>()
                // Under the grid's span sizes each title and style1 entry takes a full row, while
                // the six style2 entries below fill two rows of three.
                list.add(ProviderMultiEntity(title = "应用专清", type = MultiType.title))
                list.add(
                    ProviderMultiEntity(
                        icon = R.mipmap.space_wchat,
                        title = "微信专清",
                        type = MultiType.style1
                    )
                )
                list.add(
                    ProviderMultiEntity(
                        icon = R.mipmap.space_app,
                        title = "应用清理",
                        type = MultiType.style1
                    )
                )
                list.add(ProviderMultiEntity(title = "文件专清", type = MultiType.title))
                list.add(
                    ProviderMultiEntity(
                        icon = R.mipmap.space_img,
                        title = "图片清理",
                        type = MultiType.style2
                    )
                )
                list.add(
                    ProviderMultiEntity(
                        icon = R.mipmap.space_video,
                        title = "视频清理",
                        type = MultiType.style2
                    )
                )
                list.add(
                    ProviderMultiEntity(
                        icon = R.mipmap.space_audio,
                        title = "音频清理",
                        type = MultiType.style2
                    )
                )
                list.add(
                    ProviderMultiEntity(
                        icon = R.mipmap.space_apk,
                        title = "安装包清理",
                        type = MultiType.style2
                    )
                )
                list.add(
                    ProviderMultiEntity(
                        icon = R.mipmap.space_big,
                        title = "大文件",
                        type = MultiType.style2
                    )
                )
                list.add(
                    ProviderMultiEntity(
                        icon = R.mipmap.space_repetition,
                        title = "重复文件",
                        type = MultiType.style2
                    )
                )
                // Hands the list to the main thread, where the activity's observer passes it to
                // the adapter.
                _items.postValue(list)
            }
            // quitSafely still runs the message posted just above before the looper stops, so the
            // list is built even though quit is called right away.
            it.quitSafely()
        }
    }
}
