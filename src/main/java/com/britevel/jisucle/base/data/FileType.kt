/*
 * Lists the cleaning categories, each pairing a numeric value with a Chinese display label, and
 * its companion maps a number back to its category.
 */
package com.britevel.jisucle.base.data

import java.io.Serializable

/**
 * Description: 所有的文件清理类型枚举
 */
enum class FileType(val value:Int,val str:String) :Serializable{
    /**
     * Values run from 0 to 22 with no gaps or repeats, so every lookup in that range finds exactly
     * one entry.
     */
    IMAGES(0,"图片"),
    VIDEO(1,"视频"),
    AUDIO(2,"音频"),
    DOC(3, "文档"),
    APK(4,"安装包"),
    DOWNLOAD(5, "下载"),
    ZIP(6, "ZIP"),
    SMALL_FILE(7,"小文件"),
    BIG_FILE(8,"大文件"),
    REPETITION(9,"重复"),
    RESET(10,"重置"),
    UnInstall(11,"卸载"),
    FILE(12,"文件"),
    APP_CACHE(13,"缓存"),
    CACHE(14,"缓存"),
    DUSTBIN(15,"垃圾"),
    EMOJI(16, "表情"),
    GIF(17, "GIF"),
    SCREENSHOTS(18, "截屏"),
    LOG(19, "log"),
    TMP(20,"tmp"),
    TEMP(21, "temp"),

    DIR(22, "dir")

    ;

    companion object {
        /**
         * Returns the single type with the given value, or null when none or more than one match.
         */
        fun  transformToValue(type:Int):FileType? {
            var isSame = false
            var fileType:FileType? = null
            FileType.values().forEach {
                if (it.value == type){
                    if (isSame){
                        return null
                    }
                    fileType = it
                    isSame = true
                }
            }
            // For example, 9 sets the flag once and returns REPETITION, while 23 never sets it and
            // falls through to null.
            if (isSame){
                return fileType
            }
            return null
        }

    }
}
