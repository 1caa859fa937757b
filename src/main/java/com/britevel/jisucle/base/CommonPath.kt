/*
 * Gathers absolute directory paths on shared external storage for the data, cache and download
 * folders of the packages named by wx_package_name and qq_package_name, plus screenshot folders.
 * Every path is built once, from the storage root, when the object is first accessed. Several
 * paths end with a slash and serve as prefixes that others append to directly. wxAccounts lists
 * the account-like entries under the MicroMsg directory.
 */
package com.britevel.jisucle.base

import android.os.Environment

import java.io.File

object CommonPath {
    /**
     * Read only once, when the object is initialized. Every path derived from it keeps that value
     * even if the storage root later changes.
     */
    val external_path: String = Environment.getExternalStorageDirectory().absolutePath

    const val volumeName = "external"

    const val wx_package_name = "com.tencent.mm"

    /**
     * The trailing slash lets wx_android_data_download and laj1 to laj7 append a segment with no
     * separator. For example, laj1 becomes <root>/Android/data/<package>/MicroMsg/crash.
     */
    val wx_android_data_path = "${external_path}/Android/data/${wx_package_name}/MicroMsg/"
    val wx_android_data_download = "${wx_android_data_path}Download"
    val wx_android_data_cache = "${external_path}/Android/data/${wx_package_name}/cache"
    /**
     * Unlike wx_android_data_cache above, this ends with a slash, so it names the package folder
     * itself.
     */
    val wx_android_data = "${external_path}/Android/data/${wx_package_name}/"
    val laj1 = "${wx_android_data_path}crash"
    val laj2 = "${wx_android_data_path}SQLTrace"
    val laj3 = "${wx_android_data_path}wxacache"
    val laj4 = "${wx_android_data_path}WebNetFile"
    val laj5 = "${wx_android_data_path}CheckResUpdate"
    val laj6 = "${wx_android_data_path}mapsdk/tencentmapsdk/com.tencent.mm/logs"
    val laj7 = "${wx_android_data_path}xlog"




    /** 微信下载文件 Download */
    val wx_external_download = "${external_path}/Download/WeiXin"

    /** 微信保存的图片路径  */
    val wx_pictures_wx = "${external_path}/Pictures/WeiXin"
    /** 微信保存文件路径  */
    val wx_download_wx = "${external_path}/Download/WeiXin"

    /** 微信缓存数据目录 */
    val wx_tencent_MicroMsg = "${external_path}/tencent/MicroMsg"


    const val qq_package_name = "com.tencent.mobileqq"

    /** 手机存储路径如下: */
    /** QQ 缓存 */
    val qq_android_data_cache = "${external_path}/Android/data/${qq_package_name}/cache"
    val qq_android_data_audio = "${external_path}/Android/data/${qq_package_name}/Tencent/MobileQQ/"

    /**
     * Ends with a slash, so qqlaj1 and qqlaj2 append a folder name directly. qqlaj2 is the same
     * qzone folder that the qzone and emoji1 paths extend further.
     */
    val qq_laj = "${external_path}/Android/data/${qq_package_name}/"
    val qqlaj1 = "${qq_laj}qcircle"
    val qqlaj2 = "${qq_laj}qzone"

    /** 缓存视频 */
    val qq_cacheVideo = qq_android_data_cache + "/superplayer"

    /** QQ 视频地址 */
    val qq_Video = "${external_path}/Android/data/${qq_package_name}/Tencent/MobileQQ/shortvideo"

    /**获取图片的地址  */
    val qq_save_img1 = "${external_path}/Tencent/QQ_Images/"
    val qq_save_img2 = "${external_path}/Tencent/MobileQQ/fight/"
    val qq_save_img3 = "${external_path}/Android/data/${qq_package_name}/Tencent/QQ_Images/"
    val qq_save_img4 = "${external_path}/Android/data/${qq_package_name}/Tencent/QQ_Collection/"

    val qq_send_img1 =
        "${external_path}/Android/data/${qq_package_name}/Tencent/MobileQQ/thumb/"
    val qq_send_img2 =
        "${external_path}/Android/data/${qq_package_name}/Tencent/MobileQQ/photo/"
    val qq_send_img3 =
        "${external_path}/Android/data/${qq_package_name}/Tencent/MobileQQ/chatpic/chatraw/"

    val qq_cache =
        "${external_path}/Android/data/${qq_package_name}/Tencent/MobileQQ/diskcache/"
    val qq_cache2 =
        "${external_path}/Android/data/${qq_package_name}/Tencent/MobileQQ/chatpic/chatimg/"

    /** 小程序 */
    val qq_xiaochengxu = "${external_path}/Android/data/${qq_package_name}/Tencent/mini/files/"
    /** QQ 说说图片 */
    val qzone = "${external_path}/Android/data/${qq_package_name}/qzone/imageV2/"


    val emoji1 = "${external_path}/Android/data/${qq_package_name}/qzone/rapid_comment/"
    val emoji2 =
        "${external_path}/Android/data/${qq_package_name}/Tencent/MobileQQ/.apollo/action/"
    val emoji3 =
        "${external_path}/Android/data/${qq_package_name}/Tencent/MobileQQ/.emotionsm/"
    val emoji4 =
        "${external_path}/Android/data/${qq_package_name}/Tencent/MobileQQ/chatpic/chatthumb/"
    val emoji5 =
        "${external_path}/Android/data/${qq_package_name}/Tencent/MobileQQ/hotpic/"
    val emoji6 = "${external_path}/Android/data/${qq_package_name}/Tencent/QQ_Favorite/"

    //下载
    val qq_download1 = "${external_path}/Android/data/${qq_package_name}/Tencent/QQfile_recv/"


    /** 手机相册地址。 */
    val dcim_screenshots = "${external_path}/DCIM/Screenshots/"

    /** 手机相册地址。 */
    val pictures_screenshots = "${external_path}/Pictures/Screenshots/"


    /**
     * A plain key string rather than a directory path.
     */
    const val first = "isFirst"



    /**
     * Returns an empty list when the MicroMsg directory is missing or listFiles returns null.
     * Otherwise it keeps every entry whose name is exactly 32 characters, files included, since
     * there is no isDirectory check.
     */
    fun wxAccounts():List<String>{
        val accountsList = arrayListOf<String>()
        val tempFile = File(wx_android_data_path)
        if (tempFile.exists()){
            tempFile.listFiles()?.forEach {
                // For example, a 32-character folder name is kept, while siblings such as crash (5
                // characters) or xlog (4 characters) are skipped.
                if (it.name.length==32) accountsList.add(it.name)
            }
        }
        return accountsList
    }

}
