package com.lanbetix.nearbypoc.storage.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import java.util.Date

/** Contact counts over the stored proximity records. */
@Dao
interface BluetoothDeviceDao {

    /** Number of different devices recorded at or after [since]. */
    @Query("SELECT COUNT(DISTINCT device_id) FROM ProximityDetails WHERE recordedOn >= :since")
    fun getDeviceCountSince(since: Date): LiveData<Int>

    @Query("SELECT DISTINCT device_id FROM ProximityDetails WHERE recordedOn >= :since")
    fun getDeviceIdsSince(since: Date): List<String>

    @Query("DELETE FROM ProximityDetails WHERE recordedOn >= :since")
    suspend fun deleteSince(since: Date)
}
