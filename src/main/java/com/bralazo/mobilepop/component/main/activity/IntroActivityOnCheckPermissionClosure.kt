/*
 * Passes the permission check result back to IntroActivity: granting continues to the app-start
 * check, and a denial ends the app.
 */
package com.bralazo.mobilepop.component.main.activity

import com.gun0912.tedpermission.PermissionListener

/**
 * 권한체크 후처리 리스너
 */
class IntroActivityOnCheckPermissionClosure(private val activity: IntroActivity) : PermissionListener {
    override fun onPermissionGranted() {
        activity.checkAppStart()
    }

    override fun onPermissionDenied(deniedPermissions: List<String>) {
        activity.finishApp()
    }
}
