/*
 * Connects a Flutter method channel to Android's notification settings for the "IPS" channel. Dart
 * can either ask for a check, which shows a prompt window when that channel's importance is not
 * high, or open the channel's system settings page directly. Each handled call replies with null
 * once its work is started.
 */
package com.example.flutter_ips

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings
import io.flutter.embedding.android.FlutterActivity
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugins.GeneratedPluginRegistrant

class MainActivity: FlutterActivity() {
    /**
     * The Dart side must use this exact name to reach the handler.
     */
    private val NOTIFICATION_CHANNEL = "ips.flutter.io/NotificationPermission"

    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        GeneratedPluginRegistrant.registerWith(flutterEngine)
        MethodChannel(
                flutterEngine.dartExecutor.binaryMessenger,
                NOTIFICATION_CHANNEL
        ).setMethodCallHandler { call, result ->
            when (call.method) {
                "getNotificationChannel" -> {
                    getNotificationChannel()
                    result.success(null)
                }
                "setNotificationPermission" -> {
                    setNotificationPermission()
                    result.success(null)
                }
            }
        }
    }

    // 確認使用者是否有允許通知，若沒有允許才開啟警語視窗
    fun getNotificationChannel() {
        // Notification channels exist only from API 26, so older devices skip the check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE)
                    as NotificationManager
            val mChannel: NotificationChannel? = notificationManager.getNotificationChannel("IPS")
            // A missing channel gives no prompt; an existing one at, for example, default
            // importance does.
            if (mChannel != null && mChannel.importance != NotificationManager.IMPORTANCE_HIGH) {
                NotificationPermissionWindow(this) {
                    setNotificationPermission()
                }.show()
            }
        }
    }

    // 開啟通知頻道設定
    private fun setNotificationPermission() {
        // The package and the "IPS" channel id open that one channel's settings page.
        val intent = Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS)
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
        intent.putExtra(Settings.EXTRA_CHANNEL_ID, "IPS")
        startActivity(intent)
    }

    override fun onRestart() {
        super.onRestart()
        // Signals Flutter that the app resumed when the activity returns from being stopped, such
        // as after leaving the settings page.
        flutterEngine!!.lifecycleChannel.appIsResumed()
    }
}
