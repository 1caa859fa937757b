/*
 * Robolectric tests for MainActivity's two bottom-bar pages, ClearFragment as home and
 * ToolFragment as tools, plus the policy and net pages. Tests start MainActivity and reach the
 * current page as the fragment manager's primary navigation fragment. They click grid items or
 * buttons and check the next started intent by class, extra or action. checkGrids holds the grid
 * expectations both pages share, and backFromToolsReturnsHome the back-navigation expectations
 * shared by the switching and recreation tests. Permission, app-op and Settings state is set up
 * before the click that depends on it.
 */
package com.britevel.jisucle

import android.Manifest
import android.app.Activity
import android.app.AppOpsManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Process
import android.provider.Settings
import android.view.View
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import com.britevel.jisucle.base.util.GlobalUtil
import com.britevel.jisucle.clear.ClearFragment
import com.britevel.jisucle.clear.net.NetActivity
import com.britevel.jisucle.clear.space.SpaceClearActivity
import com.britevel.jisucle.clear.uninstall.UninstallActivity
import com.britevel.jisucle.privacy.PrivacyPolicyActivity
import com.britevel.jisucle.tool.ToolFragment
import com.britevel.jisucle.tool.check.SafeCheckActivity
import com.britevel.jisucle.tool.load.LoadActivity
import com.britevel.jisucle.tool.repetition.RepetitionActivity
import com.britevel.jisucle.tool.rubbish.RubbishActivity
import com.britevel.jisucle.tool.system.SystemClearActivity
import com.britevel.jisucle.tool.wchartclear.WechatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The home and tools pages (switched by the bottom bar), the policy page and the net page. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {

    private fun startHome(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idleFor(10)
        return activity
    }

    /**
     * Robolectric's nextStartedActivity pops the oldest recorded intent, so each click must be
     * checked before the next. The value is compared with the raw extra, so its type must match:
     * the String "CPU_TYPE" for LoadActivity, but an Int for SystemClearActivity's typeFlag.
     */
    private fun Activity.expectStarted(cls: Class<*>, extra: String? = null, value: Any? = null) {
        val intent = shadowOf(this).nextStartedActivity
        assertEquals(cls.name, intent?.component?.className)
        if (extra != null) assertEquals(value, intent.extras!!.get(extra))
    }

    /**
     * Pops the next started intent as well, comparing only its action.
     */
    private fun Activity.expectAction(action: String) {
        assertEquals(action, shadowOf(this).nextStartedActivity?.action)
    }

    /** Every grid item but the eye-care one, with storage granted; the same on home and tools. */
    private fun checkGrids(activity: Activity, tool: RecyclerView, safe: RecyclerView, optimize: RecyclerView, clear: RecyclerView) {
        // The clear grid's six items are waited for; the other grids are read right after and must
        // hold 3, 3 and 2 items.
        waitUntil { clear.adapter!!.itemCount == 6 }
        assertEquals(listOf(3, 3, 2), listOf(tool, safe, optimize).map { it.adapter!!.itemCount })
        tool.clickItem(0); activity.expectAction("android.intent.action.POWER_USAGE_SUMMARY")
        tool.clickItem(1); activity.expectStarted(LoadActivity::class.java, "typeFlag", "CPU_TYPE")
        safe.clickItem(0); activity.expectStarted(SafeCheckActivity::class.java, "isSafeCheckFlag", false)
        safe.clickItem(1); activity.expectAction("android.settings.SECURITY_SETTINGS")
        safe.clickItem(2); activity.expectStarted(LoadActivity::class.java, "typeFlag", "CAMERA_TYPE")
        optimize.clickItem(0); activity.expectStarted(SafeCheckActivity::class.java, "isSafeCheckFlag", true)
        optimize.clickItem(1); activity.expectStarted(LoadActivity::class.java, "typeFlag", "GAME_TYPE")
        clear.clickItem(0); activity.expectStarted(RubbishActivity::class.java)
        clear.clickItem(1); activity.expectStarted(WechatActivity::class.java)
        // Clear items 2, 3 and 4 all open SystemClearActivity and differ only in typeFlag 0, 1 and
        // 2.
        for ((position, type) in listOf(2 to 0, 3 to 1, 4 to 2)) {
            clear.clickItem(position); activity.expectStarted(SystemClearActivity::class.java, "typeFlag", type)
        }
        // 1003 is the same type RepetitionTest uses for its image scan.
        clear.clickItem(5); activity.expectStarted(RepetitionActivity::class.java, "typeFlag", 1003)
    }

    @Test
    fun homeShowsScoreGridsAndStartsEachScreen() {
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val activity = startHome()
        val binding = (activity.pages().primaryNavigationFragment as ClearFragment).binding
        assertTrue(binding.score.text.toString().toInt() in 51..100)
        // After optimize the score animates over 2000 ms and stays within 51 to 100. The button
        // turns unclickable at once and is clickable again after idleFor(600).
        binding.optimize.performClick()
        assertEquals(2000L, binding.score.animationDuration)
        assertTrue(binding.score.text.toString().toInt() in 51..100)
        assertTrue(!binding.optimize.isClickable)
        idleFor(600)
        assertTrue(binding.optimize.isClickable)

        checkGrids(activity, binding.rvTool, binding.rvSafe, binding.rvOptimize, binding.rvClear)
        binding.setting.performClick(); activity.expectStarted(PrivacyPolicyActivity::class.java)
        // Unlike the other buttons, check needs an idle step before its intent is recorded.
        binding.check.performClick(); idleFor(10); activity.expectStarted(SafeCheckActivity::class.java, "isSafeCheckFlag", true)
        binding.app.performClick(); activity.expectStarted(UninstallActivity::class.java)
        binding.clear.performClick(); activity.expectStarted(SpaceClearActivity::class.java)
        binding.net.performClick(); activity.expectAction("android.settings.DATA_ROAMING_SETTINGS")
    }

    @Test
    fun bottomBarSwitchesKeptPagesAndBackReturnsHome() {
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val activity = startHome()
        val manager = activity.pages()
        val bar = activity.binding.bottomNav
        val home = manager.primaryNavigationFragment as ClearFragment
        // The bar is clicked through its item view with id toolFragment, the id later expected in
        // selectedItemId.
        bar.findViewById<View>(R.id.toolFragment)!!.performClick(); idleFor(10)
        val tools = manager.primaryNavigationFragment as ToolFragment
        // Switching hides the home fragment rather than removing it: it stays added and keeps its
        // view.
        assertTrue(home.isHidden && home.isAdded && home.view != null)
        checkGrids(activity, tools.binding.rvTool, tools.binding.rvSafe, tools.binding.rvOptimize, tools.binding.rvClear)
        tools.binding.head.setting.performClick(); activity.expectStarted(PrivacyPolicyActivity::class.java)

        bar.findViewById<View>(R.id.clearFragment)!!.performClick(); idleFor(10)
        // Switching back must reuse the same ClearFragment instance, and hide the tools page
        // rather than drop it.
        assertSame(home, manager.primaryNavigationFragment)
        assertTrue(!home.isHidden && tools.isHidden)
        bar.findViewById<View>(R.id.toolFragment)!!.performClick(); idleFor(10)
        assertSame(tools, manager.primaryNavigationFragment)
        backFromToolsReturnsHome(activity)
    }

    /**
     * Requires the tools page to be current. The first back returns to home and reselects its bar
     * item without finishing; only a second back finishes the activity.
     */
    private fun backFromToolsReturnsHome(activity: MainActivity) {
        val manager = activity.pages()
        assertTrue(manager.primaryNavigationFragment is ToolFragment)
        assertEquals(R.id.toolFragment, activity.binding.bottomNav.selectedItemId)
        activity.onBackPressedDispatcher.onBackPressed(); idleFor(10)
        val home = manager.primaryNavigationFragment as ClearFragment
        assertEquals(R.id.clearFragment, activity.binding.bottomNav.selectedItemId)
        // single also asserts that exactly one ToolFragment is in the manager.
        assertTrue(!home.isHidden && manager.fragments.single { it is ToolFragment }.isHidden && !activity.isFinishing)
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun toolsPageOutlivesRecreation() {
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        idleFor(10)
        controller.get().binding.bottomNav.findViewById<View>(R.id.toolFragment)!!.performClick(); idleFor(10)
        // recreate builds a new activity instance, which controller.get() then returns. Its
        // restored tools page must still be the one back navigation starts from.
        controller.recreate(); idleFor(10)
        backFromToolsReturnsHome(controller.get())
    }

    @Test
    fun storageItemsWaitForThePermissionAndRefusalOpensSettings() {
        // Storage is not granted in this test, so tapping a storage item must first ask for it.
        val activity = startHome()
        val binding = (activity.pages().primaryNavigationFragment as ClearFragment).binding
        waitUntil { binding.rvClear.adapter!!.itemCount == 6 }
        binding.rvClear.clickItem(0)
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), request.requestedPermissions.toList())
        // The request is also recorded as a started REQUEST_PERMISSIONS intent; popping it here
        // leaves the settings intent as the next one.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(activity).nextStartedActivity.action)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        idleFor(10)
        val settings = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        // On refusal the app details settings open for this app's own package.
        assertEquals("package:com.britevel.jisucle", settings.dataString)
    }

    @Test
    fun eyeCareSetsManualBrightnessOrAsksAndToasts() {
        val activity = startHome()
        val binding = (activity.pages().primaryNavigationFragment as ClearFragment).binding
        val resolver = activity.contentResolver
        // Brightness starts automatic and WRITE_SETTINGS is denied through the app-op, so the
        // first click must ask instead of writing.
        Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC)
        val appOps = activity.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), activity.packageName, AppOpsManager.MODE_ERRORED)
        waitUntil { binding.rvTool.adapter!!.itemCount == 3 }

        binding.rvTool.clickItem(2)
        val ask = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, ask.intent.action)
        // Cancelling the request must show the toast and leave the brightness mode automatic.
        shadowOf(activity).receiveResult(ask.intent, Activity.RESULT_CANCELED, null)
        idleFor(10)
        assertEquals("需要权限才可以设置", ShadowToast.getTextOfLatestToast())
        assertEquals(Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC, Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS_MODE))

        // With the app-op allowed, the same item writes manual mode and brightness 60 at once,
        // without asking.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), activity.packageName, AppOpsManager.MODE_ALLOWED)
        binding.rvTool.clickItem(2)
        assertEquals(Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL, Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS_MODE))
        assertEquals(60, Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS))
    }

    @Test
    fun policyPageLoadsTheAddressOfThisApp() {
        val activity = Robolectric.buildActivity(PrivacyPolicyActivity::class.java).setup().get()
        val webView = activity.findViewById<WebView>(R.id.webview)!!
        // The loaded address is built from GlobalUtil.appName.
        assertEquals("https://privacy.policyhost.example/${GlobalUtil.appName}/index.html", shadowOf(webView).lastLoadedUrl)
        assertNotEquals("", GlobalUtil.appName)
    }

    @Test
    fun netPageOpens() {
        val controller = Robolectric.buildActivity(NetActivity::class.java).setup()
        // Only checks that the net page's window is shown after setup.
        assertTrue(controller.get().window.decorView.isShown)
    }
}
