/*
 * Receives the result of the app-start tracking check: success enables notifications in the
 * context's UserSettings, and errors are ignored.
 */
package com.bralazo.mobilepop.component.main.activity

import android.content.Context

import com.eltetec.tracking.EltetecTrackingListener

import unnamed.UserSettings

/**
 * 앱 실행 체크 리스너
 */
class IntroActivityCheckAppStartClosure(private val context: Context) : EltetecTrackingListener {
    override fun onError(s: String) {
    }

    override fun onSuccess() {
        UserSettings.getInstance(context).enableNotification()
    }
}
