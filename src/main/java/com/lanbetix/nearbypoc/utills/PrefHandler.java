/*
 * Wraps the private SharedPreferences file keepsafe_prefs with typed getters and setters, one key
 * each. Every write goes through the private put overloads, which use apply(): a read straight
 * after a set sees the new value in memory while the disk write may still be pending. The pref
 * field is public, so callers can also register change listeners on it or read it directly.
 */
package com.lanbetix.nearbypoc.utills;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's stored settings. HomeActivity listens for the keys fcm_token, bluetooth_status, location_status and isNewInstall. */
public class PrefHandler {
    /**
     * These strings are the keys on disk; renaming one leaves the stored value under the old key
     * and reads fall back to their defaults.
     */
    private static final String SNOOZE = "snooze_on", DEVICE_UUID = "device_uuid", DEVICE_FULL_UUID = "device_full_uuid",
            FCM_TOKEN = "fcm_token", BT = "bluetooth_status", LOCATION = "location_status", GROUP_SD = "group_sd_status",
            BT_GPS_NOTIF = "bt_gps_notif_on", MAJOR = "major_id", MINOR = "minor_id", NAME = "name",
            USER_STATUS = "user_status", HEALTH = "health_report_status", NEW_INSTALL = "isNewInstall";

    public final SharedPreferences pref;

    public PrefHandler(Context context) {
        pref = context.getSharedPreferences("keepsafe_prefs", Context.MODE_PRIVATE);
    }

    /**
     * Returns null for any key never written.
     */
    private String str(String key) { return pref.getString(key, null); }
    private void put(String key, String value) { pref.edit().putString(key, value).apply(); }
    private void put(String key, boolean value) { pref.edit().putBoolean(key, value).apply(); }
    /**
     * A null value removes the key instead of storing it, so setHealthReportStatus(null) makes
     * getHealthReportStatus return null again, and setMajorId(null) makes getMajorId return 0.
     */
    private void put(String key, Integer value) {
        if (value == null) pref.edit().remove(key).apply(); else pref.edit().putInt(key, value).apply();
    }

    public boolean isSnoozeOn() { return pref.getBoolean(SNOOZE, false); }
    public void setSnoozeOn(boolean on) { put(SNOOZE, on); }

    public String getDeviceUUID() { return str(DEVICE_UUID); }
    public void setDeviceUUID(String uuid) { put(DEVICE_UUID, uuid); }

    /** The dashboard's "major-minor-uuid" device id; null until stored. */
    public String getDeviceFullUUID() { return str(DEVICE_FULL_UUID); }
    public void setDeviceFullUUID(String uuid) { put(DEVICE_FULL_UUID, uuid); }

    public String getFcmToken() { return str(FCM_TOKEN); }
    public void setFcmToken(String token) { put(FCM_TOKEN, token); }

    /**
     * Never returns null, because getBoolean falls back to false; the setter unboxes its Boolean
     * to reach put(String, boolean), so passing null throws.
     */
    public Boolean getBluetoothStatus() { return pref.getBoolean(BT, false); }
    public void setBluetoothStatus(Boolean on) { put(BT, on); }

    public Boolean getLocationStatus() { return pref.getBoolean(LOCATION, false); }
    public void setLocationStatus(Boolean on) { put(LOCATION, on); }

    public Boolean getGroupSocialDistancingStatus() { return pref.getBoolean(GROUP_SD, false); }
    public void setGroupSocialDistancingStatus(Boolean on) { put(GROUP_SD, on); }

    /** Reminders while Bluetooth or GPS is off; switched by the onsite / offsite pushes. */
    public boolean isBtAndGpsNotifOn() { return pref.getBoolean(BT_GPS_NOTIF, false); }
    public void setBtAndGpsNotifOn(boolean on) { put(BT_GPS_NOTIF, on); }

    /** Beacon major / minor ids; 0 until the dashboard gives them. */
    public Integer getMajorId() { return pref.getInt(MAJOR, 0); }
    public void setMajorId(Integer id) { put(MAJOR, id); }

    public Integer getMinorId() { return pref.getInt(MINOR, 0); }
    public void setMinorId(Integer id) { put(MINOR, id); }

    public String getName() { return str(NAME); }
    public void setName(String name) { put(NAME, name); }

    public String getUserStatus() { return str(USER_STATUS); }
    public void setUserStatus(String status) { put(USER_STATUS, status); }

    /** Health self-check level 1-4; null when none is stored. */
    public Integer getHealthReportStatus() { return pref.contains(HEALTH) ? pref.getInt(HEALTH, 0) : null; }
    public void setHealthReportStatus(Integer status) { put(HEALTH, status); }

    /**
     * Defaults to true, so a fresh install reads true until setNewInstall(false) is called.
     */
    public boolean isNewInstall() { return pref.getBoolean(NEW_INSTALL, true); }
    public void setNewInstall(boolean newInstall) { put(NEW_INSTALL, newInstall); }
}
