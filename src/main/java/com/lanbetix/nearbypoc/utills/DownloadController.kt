/*
 * Queues one download of the file at url with the system DownloadManager, which does the transfer
 * itself and keeps its notification visible once the download is done. enqueueDownload returns as
 * soon as the request is queued.
 */
package com.lanbetix.nearbypoc.utills

import android.app.Activity
import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment

/** Downloads the app update APK at [url] into the public Downloads folder through the system DownloadManager. */
class DownloadController(private val activity: Activity, private val url: String) {

    fun enqueueDownload() {
        val uri = Uri.parse(url)
        // A URL ending in ".../v2.apk" saves as "v2.apk"; a last segment without ".apk", or no
        // path at all, falls back to "app-update.apk".
        val fileName = uri.lastPathSegment?.takeIf { it.endsWith(".apk") } ?: "app-update.apk"
        val request = DownloadManager.Request(uri)
            .setMimeType(MIME_TYPE)
            .setTitle(fileName)
            .setDescription("Downloading app update")
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
        (activity.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager).enqueue(request)
    }

    companion object {
        /**
         * This is the standard Android package MIME type, which marks the finished file as an
         * installable APK.
         */
        private const val MIME_TYPE = "application/vnd.android.package-archive"
    }
}
