/*
 * Reads installed packages and APK archives from the package manager, turning non-system apps into
 * AppEntity rows, counting them, loading an archive's icon and opening the system uninstall
 * screen. The methods share no state, and allUseAppNum and uninstallApp use GlobalUtil.context
 * instead of a passed Context.
 */
package com.britevel.jisucle.base.util

import android.app.usage.UsageStats
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.net.Uri
import com.britevel.jisucle.base.data.AppEntity
import java.io.File
import java.lang.reflect.Field

object AppUtil {
    fun getApkIcon(context: Context, apkPath: String): Drawable? {
        val pm: PackageManager = context.packageManager
        val packageInfo: PackageInfo? = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_ACTIVITIES)
        if (packageInfo != null) {
            val appInfo: ApplicationInfo = packageInfo.applicationInfo!!
            // Pointing both source paths at the archive makes loadIcon read the icon from that
            // file; an unparseable file or an OutOfMemoryError while decoding gives null.
            appInfo.sourceDir = apkPath
            appInfo.publicSourceDir = apkPath
            try {
                return appInfo.loadIcon(pm)
            } catch (ignored: OutOfMemoryError) {
            }
        }
        return null
    }

    suspend fun allApp(context: Context,isGame:Boolean): List<AppEntity> {
        val packageManager = context.packageManager
        val list: List<PackageInfo> = packageManager.getInstalledPackages(0)
        // Keeps packages whose FLAG_SYSTEM bit is clear; with isGame the FLAG_IS_GAME bit must
        // also be set, otherwise all of them pass.
        val userApps = list.filter { it.applicationInfo!!.flags.and(ApplicationInfo.FLAG_SYSTEM) == 0 }
        return userApps.filter { if (isGame) it.applicationInfo!!.flags.and(ApplicationInfo.FLAG_IS_GAME) == ApplicationInfo.FLAG_IS_GAME else true }.map {
            val packageName = it.packageName
            val appName = it.applicationInfo!!.loadLabel(context.packageManager) as String
            val icon = it.applicationInfo!!.loadIcon(context.packageManager)
            // Byte length of the base APK at sourceDir, used for all three size fields.
            val size = File(it.applicationInfo!!.sourceDir).length()
            val lastTime = it.lastUpdateTime
            AppEntity(appName, packageName, icon, false, size, size, size, lastTime, isUninstall = true)
        }
    }

    fun allUseAppNum(): Int {
        val packageManager = GlobalUtil.context.packageManager
        val list: List<PackageInfo> = packageManager.getInstalledPackages(0)
        // Same FLAG_SYSTEM test as allApp, so the count matches allApp with isGame false.
        return list.count { it.applicationInfo!!.flags.and(ApplicationInfo.FLAG_SYSTEM) == 0  }
    }

    private fun getLaunchCount(usageStats: UsageStats): Int {
        var mLaunchCount: Any? = null
        var field: Field? = null
        try {
            // Reads the hidden mLaunchCount field of UsageStats by reflection.
            field = usageStats.javaClass.getDeclaredField("mLaunchCount")
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        }
        if (field != null) {
            mLaunchCount = field.get(usageStats)
        }
        return mLaunchCount as Int
    }

    fun uninstallApp(packageName: String) {
        val intent: Intent = getUninstallAppIntent(packageName)
        GlobalUtil.context.startActivity(intent)
    }

    private fun getUninstallAppIntent(packageName: String): Intent {
        var intent = Intent(Intent.ACTION_DELETE)
        intent.data = Uri.parse("package:$packageName")
        // NEW_TASK is needed to start an activity from a context that is not an Activity.
        return intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    private fun getInstallTime(info: ApplicationInfo): Long {
        var installTime: Long = 0
        try {
            val stats:File = File(info.sourceDir)
            // Install time is the APK file's last-modified time in milliseconds, or 0 when reading
            // it throws.
            installTime = stats.lastModified()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return installTime
    }
}
