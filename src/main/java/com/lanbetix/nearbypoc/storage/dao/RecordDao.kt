/*
 * Room access to ProximityDetails: insert replaces any row with the same id, delete matches by
 * primary key, and getAll returns rows newest first by recordedOn.
 */
package com.lanbetix.nearbypoc.storage.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.lanbetix.nearbypoc.storage.entities.ProximityDetails

@Dao
interface RecordDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(device: ProximityDetails)

    @Delete
    fun delete(device: ProximityDetails)

    @Query("SELECT * FROM ProximityDetails  ORDER BY recordedOn DESC")
    fun getAll(): List<ProximityDetails>
}
