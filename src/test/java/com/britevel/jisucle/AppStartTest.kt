/*
 * Robolectric tests for app start. On first start SplashActivity shows a policy dialog; agreeing
 * leads to a request for two permissions and then to MainActivity, cancelling finishes the splash,
 * and the policy link opens PrivacyPolicyActivity. A stored isFirst of false skips the dialog.
 * Each test builds the splash, waits with idleFor so delayed work can run, then drives the dialog,
 * the permission result or the link. It then checks the next started intent and the global
 * preferences. The first test also carries the started intent into MainActivity and reads the home
 * score.
 */
package com.britevel.jisucle

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import com.britevel.jisucle.clear.ClearFragment
import com.britevel.jisucle.privacy.PrivacyPolicyActivity
import com.britevel.jisucle.splash.SplashActivity
import com.yy.mobile.rollingtextview.RollingTextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The launcher, the privacy gate and the way into the home screen. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    /**
     * Reads tv_1 from the dialog shown most recently, so it is only valid once the splash has
     * shown the policy dialog; the !! fails the test if the view is absent.
     */
    private fun policyDialogText(): TextView = ShadowDialog.getLatestDialog().findViewById(R.id.tv_1)!!

    @Test
    fun firstStartAgreesAsksPermissionsAndOpensHome() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        idleFor(10)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertTrue(policyDialogText().text.contains(app().getString(R.string.app_name)))

        dialog.findViewById<TextView>(R.id.tv_agree)!!.performClick()
        idleFor(10)
        val request = shadowOf(splash).lastRequestedPermission
        assertEquals(
            listOf(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE),
            request.requestedPermissions.toList()
        )
        // Only storage is granted, and the result reports phone state as denied and storage as
        // granted, in the order requested. The splash is still expected to go on to MainActivity.
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        splash.onRequestPermissionsResult(
            request.requestCode, request.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED)
        )
        idleFor(200)
        val main = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, main.component?.className)
        assertTrue(splash.isFinishing)
        // getBoolean defaults to true, so this passes only if agreeing actually wrote isFirst as
        // false.
        assertFalse(app().getSharedPreferences("global", Context.MODE_PRIVATE).getBoolean("isFirst", true))

        val home = Robolectric.buildActivity(MainActivity::class.java, main).setup().get()
        idleFor(10)
        val fragment = home.pages().primaryNavigationFragment as ClearFragment
        val score = fragment.requireView().findViewById<RollingTextView>(R.id.score)!!.text.toString().toInt()
        // The score is checked only against the range 51 to 100, not an exact value.
        assertTrue(score in 51..100)
    }

    @Test
    fun laterStartSkipsTheDialog() {
        // commit writes synchronously, so the flag is stored before the splash reads it.
        app().getSharedPreferences("global", Context.MODE_PRIVATE).edit().putBoolean("isFirst", false).commit()
        grant(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        idleFor(200)
        assertNull(ShadowDialog.getLatestDialog())
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
    }

    @Test
    fun cancelClosesWithoutGoingOn() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        idleFor(10)
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_cancel)!!.performClick()
        idleFor(200)
        assertTrue(splash.isFinishing)
        // Cancel must start nothing and request no permission. It must also leave isFirst at its
        // default so the dialog shows again on the next start.
        assertNull(shadowOf(splash).nextStartedActivity)
        assertNull(shadowOf(splash).lastRequestedPermission)
        assertTrue(app().getSharedPreferences("global", Context.MODE_PRIVATE).getBoolean("isFirst", true))
    }

    @Test
    fun policyLinkOpensThePolicyPage() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        idleFor(10)
        val text = policyDialogText().text as Spanned
        // single also asserts that the text holds exactly one clickable span.
        val link = text.getSpans(0, text.length, ClickableSpan::class.java).single()
        assertEquals("《隐私政策》", text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString())
        // Calls the span's onClick directly instead of dispatching a touch to the TextView.
        link.onClick(policyDialogText())
        assertEquals(PrivacyPolicyActivity::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
    }
}
