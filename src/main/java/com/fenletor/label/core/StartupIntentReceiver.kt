/*
 * On a boot-completed broadcast, looks up this package's launch intent and starts it. The launch
 * is skipped when the process lifecycle already reports the app as at least STARTED.
 */
package com.fenletor.label.core

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner

class StartupIntentReceiver: BroadcastReceiver() {

    private val TAG = "StartupIntentReceiver"

    override fun onReceive(context: Context?, intent: Intent?) {
        Log.d(TAG, "onReceive on boot!")
        if(Intent.ACTION_BOOT_COMPLETED == intent!!.action)
        {
            val myIntent = context!!.packageManager.getLaunchIntentForPackage(context.packageName)
            if (myIntent != null && !isAppInForeground()) {
                // A broadcast receiver's context has no activity task of its own, so starting an
                // activity from it needs FLAG_ACTIVITY_NEW_TASK.
                myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(myIntent)
            }
        }
    }

    fun isAppInForeground(): Boolean {
        val currentState = ProcessLifecycleOwner.get().lifecycle.currentState

        return when {
            currentState.isAtLeast(Lifecycle.State.STARTED) -> true // 在前台
            else -> false // 在背景或停止
        }
    }
}
