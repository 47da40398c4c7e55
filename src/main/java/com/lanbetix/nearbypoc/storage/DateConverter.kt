/*
 * Room applies these two functions in both directions for Date columns; null stays null, and
 * Date(1000) becomes 1000 and back.
 */
package com.lanbetix.nearbypoc.storage

import androidx.room.TypeConverter
import java.util.Date

/** Stores dates as epoch milliseconds. */
class DateConverter {
    @TypeConverter
    fun fromTimestamp(value: Long?): Date? = value?.let { Date(it) }

    @TypeConverter
    fun dateToTimestamp(date: Date?): Long? = date?.time
}
