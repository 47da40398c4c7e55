package com.lanbetix.nearbypoc.data.models

/*
userInfo - user data

 */
data class DashBoardSuccess(
    var userInfo: UserInfo,
    var connectedCount: Int,
    val healthReportStatus : Boolean?,
    var currentApp: AppVersion,
    var backHomeNudgeDuration: String,
    var backHomeNudge: String,
    var wpNudgeDuration: String,
    var wpNudge: String,
    var readinessKitChecklist: ArrayList<String>,
    var mediaToDisplay: ArrayList<MediaToDisplay>,
    var nudges: ArrayList<Nudge>
)
