package com.lanbetix.nearbypoc.storage.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

@Entity
class ProximityDetails (
    var device_id: String,
    var distance: Double
) {
    /**
     * An id of 0 lets Room assign a new key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0
    /**
     * The time is set when the object is constructed, not when it is inserted.
     */
    var recordedOn = Date()
}
