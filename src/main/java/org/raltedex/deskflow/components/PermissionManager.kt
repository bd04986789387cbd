/*
 * Reports whether overlay and notification permissions are granted, and opens this app's overlay
 * settings page.
 */
package org.raltedex.deskflow.components

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings

/**
 * Checks the permissions the app asks for, and opens the system settings that grant them.
 */
class PermissionManager(private val context: Context) {
    fun hasOverlayPermission(): Boolean = Settings.canDrawOverlays(context)

    /**
     * Before API 33 notifications need no runtime grant, so the check counts as passed there.
     */
    fun hasNotificationPermission(): Boolean =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
            context.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED

    fun hasAllPermissions(): Boolean = hasOverlayPermission() && hasNotificationPermission()

    fun openOverlaySettings() {
        val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:${context.packageName}"))
        // NEW_TASK lets the start succeed when context is not an Activity.
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
