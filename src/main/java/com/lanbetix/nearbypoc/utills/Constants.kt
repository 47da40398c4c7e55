/*
 * Shared keys, ids and tuning values for notifications, intents, beacon scanning, proximity
 * thresholds and timing. Distances are in metres and durations in milliseconds.
 */
package com.lanbetix.nearbypoc.utills

object Constants {
    const val CHANNEL_ID = "proximity_scan_channel"
    const val CHANNEL_NAME = "Proximity scanning"
    const val GPS_CHANNEL_ID = "gps_bt_channel"
    const val GPS_CHANNEL_NAME = "Location and Bluetooth reminders"
    const val SOCIAL_DISTANCING_CHANNEL_ID = "social_distancing_channel"
    const val SOCIAL_DISTANCING_CHANNEL_NAME = "Social distancing alerts"
    const val RANGE_CRASH_CHANNEL_ID = "range_crash_channel"
    const val RANGE_CRASH_CHANNEL_NAME = "Refresh required"

    const val GPS_AND_BT_NOTIF_ID = 1001
    const val SOCIAL_DISTANCE_NOTIF_ID = 1002
    const val RANGE_CRASH_NOTIF_ID = 1003

    /** Intent extras and the broadcast action sent when a nearby device is recorded. */
    const val ENABLE_GPS_BT = "enable_gps_bt"
    const val SOCIAL_DISTANCE_INTENT = "social_distance_intent"
    const val NEW_DEVICE_ACTION = "com.lanbetix.nearbypoc.NEW_DEVICE_ACTION"
    const val REGIONID = "keepsafe_all_beacons"

    /**
     * A peer counts as near when its distance, rounded to two places, is at most 2.0: 2.004 m
     * rounds to 2.0 and is near, while 2.006 m rounds to 2.01 and is not.
     */
    const val nearByDistanceInMtr = 2.0
    /**
     * With the same rounding, 3.004 m (3.0) is still stored and 3.006 m (3.01) is dropped.
     */
    const val minimumDistanceForStoring = 3.0
    /**
     * This many distinct near ids start a group interval; two are not enough.
     */
    const val GROUP_COUNT = 3

    const val ONE_MINUTES_IN_MILLIS = 60_000L
    /**
     * 5 × 60,000 = 300,000 ms.
     */
    const val FIVE_MINUTES_IN_MILLIS = 5 * ONE_MINUTES_IN_MILLIS
    const val TEN_MINUTES_IN_MILLIS = 10 * ONE_MINUTES_IN_MILLIS
    const val FIFTEEN_MINUTES_IN_MILLIS = 15 * ONE_MINUTES_IN_MILLIS
    const val THIRTY_MINUTES_IN_MILLIS = 30 * ONE_MINUTES_IN_MILLIS
    /**
     * One minute: the span a group of near peers must last before the alert.
     */
    const val SOCIAL_DISTANCING_INTERVAL_TIME = ONE_MINUTES_IN_MILLIS

    /** AltBeacon scan timing while the app is in the background. */
    const val backgroundScanPeriod = 1_100L
    /**
     * In the background, each scan of 1.1 s is followed by a 10 s pause.
     */
    const val backgroundBetweenScanPeriod = 10_000L
}
