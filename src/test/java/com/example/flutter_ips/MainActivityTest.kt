/*
 * Checks MainActivity under Robolectric by launching it the way the launcher would and sending
 * method calls on its notification channel as Dart would. The tests then inspect what those calls
 * leave behind: the latest popup window, the window's alpha, the next started activity and the
 * lifecycle state last told to Dart. Any notification channel a test needs is created before
 * launch.
 */
package com.example.flutter_ips

import android.app.NotificationChannel
import android.app.NotificationManager
import android.view.View
import io.flutter.plugin.common.MethodCall
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * Every test reads this as the running application, so the assertion that it is MyApplication
     * only passes if the manifest names that class.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * This must match the name MainActivity registers its handler under, or the message send
     * throws on the missing handler.
     */
    private val channel = "ips.flutter.io/NotificationPermission"

    // Launches the launcher activity that the manifest names, as Android does.
    private fun launch() = app.packageManager.getLaunchIntentForPackage(app.packageName)!!.let {
        // This fails the test if the manifest's launcher entry points at another activity.
        assertEquals(MainActivity::class.java.name, it.component!!.className)
        Robolectric.buildActivity(MainActivity::class.java, it).setup()
    }

    // Sends a method call on the channel as Dart would, and gives back its replies.
    private fun call(activity: MainActivity, method: String) = ArrayList<Any?>().also { replies ->
        activity.flutterEngine!!.dartExecutor.binaryMessenger.send(channel, MethodCall(method)) { replies.add(it) }
    }

    /**
     * This creates the "IPS" channel whose importance decides, in the tests below, whether the
     * permission window appears.
     */
    private fun ipsChannel(importance: Int) = app.getSystemService(NotificationManager::class.java)!!
        .createNotificationChannel(NotificationChannel("IPS", "IPS", importance))

    private fun assertSettingsOpened(activity: MainActivity) {
        // This takes the intent off the queue, so a second check would see the next one or null.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals("android.settings.CHANNEL_NOTIFICATION_SETTINGS", intent.action)
        assertEquals(app.packageName, intent.getStringExtra("android.provider.extra.APP_PACKAGE"))
        assertEquals("IPS", intent.getStringExtra("android.provider.extra.CHANNEL_ID"))
    }

    @Test
    fun appStartsWithEngineAndChannelHandler() {
        val activity = launch().get()
        assertTrue(app is MyApplication)
        // The handler is present only if configureFlutterEngine set it on this exact channel name.
        assertNotNull(activity.flutterEngine!!.dartExecutor.binaryMessenger.handlers[channel])
    }

    @Test
    fun restartTellsDartTheAppIsResumed() {
        val controller = launch().pause().stop().restart()
        assertEquals("AppLifecycleState.resumed", controller.get().flutterEngine!!.lifecycleChannel.lastState)
    }

    @Test
    fun lowImportanceOpensWindowAndSaveOpensSettings() {
        ipsChannel(NotificationManager.IMPORTANCE_LOW)
        val activity = launch().get()
        // A single null reply shows the handler answered synchronously and exactly once.
        assertEquals(listOf(null), call(activity, "getNotificationChannel"))
        val popup = shadowOf(app).latestPopupWindow
        assertTrue(popup.isShowing)
        // The activity is dimmed to half opacity while the window shows.
        assertEquals(0.5f, activity.window.attributes.alpha)
        popup.contentView.findViewById<View>(R.id.btn_save)!!.performClick()
        assertFalse(popup.isShowing)
        assertSettingsOpened(activity)
    }

    @Test
    fun cancelClosesWindowAndRestoresOpacity() {
        ipsChannel(NotificationManager.IMPORTANCE_DEFAULT)
        val activity = launch().get()
        call(activity, "getNotificationChannel")
        val popup = shadowOf(app).latestPopupWindow
        popup.contentView.findViewById<View>(R.id.btn_cancel)!!.performClick()
        assertFalse(popup.isShowing)
        assertEquals(1f, activity.window.attributes.alpha)
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun highImportanceOrNoChannelOpensNothing() {
        val activity = launch().get()
        // With no "IPS" channel the call still replies once, and the later HIGH call must not show
        // a window either.
        assertEquals(listOf(null), call(activity, "getNotificationChannel"))
        ipsChannel(NotificationManager.IMPORTANCE_HIGH)
        call(activity, "getNotificationChannel")
        assertNull(shadowOf(app).latestPopupWindow)
    }

    @Test
    fun setNotificationPermissionOpensSettings() {
        val activity = launch().get()
        assertEquals(listOf(null), call(activity, "setNotificationPermission"))
        assertSettingsOpened(activity)
    }
}
