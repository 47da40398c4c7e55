/*
 * Sends error-level messages to Logcat through android.util.Log.
 */
package com.lanbetix.nearbypoc.utills

import android.util.Log

object Logger {
    fun e(tag: String, msg: String) {
        Log.e(tag, msg)
    }
}
