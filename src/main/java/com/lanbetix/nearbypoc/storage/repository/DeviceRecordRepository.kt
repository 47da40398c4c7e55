package com.lanbetix.nearbypoc.storage.repository

import android.content.Context
import androidx.lifecycle.LiveData
import com.lanbetix.nearbypoc.storage.ReddyDataBase
import com.lanbetix.nearbypoc.storage.dao.BluetoothDeviceDao
import com.lanbetix.nearbypoc.storage.entities.ProximityDetails
import java.util.Calendar
import java.util.Date

/** Proximity records: storing new contacts and counting them for today and the last 14 days. */
object DeviceRecordRepository {

    private fun dao(context: Context): BluetoothDeviceDao = ReddyDataBase(context).deviceDao()

    /** Local midnight [daysAgo] days before today; 0 is today's midnight. */
    private fun midnight(daysAgo: Int): Date = Calendar.getInstance().apply {
        add(Calendar.DAY_OF_YEAR, -daysAgo)
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.time

    /** The 14 days are today and the 13 days before it. */
    private fun fourteenDaysStart() = midnight(13)

    suspend fun insertNewDeviceRecord(context: Context, deviceID: String, nearbyDistance: Double) {
        ReddyDataBase(context).recordDao().insert(ProximityDetails(deviceID, nearbyDistance))
    }

    /** Stores a contact from the server's history with its original time (epoch ms). */
    suspend fun insertNewDeviceForLast14Days(context: Context, deviceId: String, time: Long, distance: Double) {
        ReddyDataBase(context).recordDao().insert(ProximityDetails(deviceId, distance).apply { recordedOn = Date(time) })
    }

    /** Clears the last 14 days before the server's history replaces them. */
    suspend fun deleteLastFourteenDayRecords(context: Context) {
        dao(context).deleteSince(fourteenDaysStart())
    }

    fun getTodayDeviceCount(context: Context): LiveData<Int>? = dao(context).getDeviceCountSince(midnight(0))

    fun getDeviceCountForLast14Days(context: Context): LiveData<Int>? = dao(context).getDeviceCountSince(fourteenDaysStart())

    fun getTodaysDeviceIds(context: Context): List<String> = dao(context).getDeviceIdsSince(midnight(0))
}
