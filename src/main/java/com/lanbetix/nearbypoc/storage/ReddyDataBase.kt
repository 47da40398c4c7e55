/*
 * Room database for ProximityDetails rows, with Date fields stored through DateConverter, exposing
 * record and device DAOs. invoke(context) returns one shared instance per process. Queries may run
 * on the main thread, and a schema version change drops and recreates the stored data instead of
 * migrating it.
 */
package com.lanbetix.nearbypoc.storage

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.lanbetix.nearbypoc.storage.dao.BluetoothDeviceDao
import com.lanbetix.nearbypoc.storage.dao.RecordDao
import com.lanbetix.nearbypoc.storage.entities.ProximityDetails

@Database(
    entities = [ProximityDetails::class], version = 1, exportSchema = false
)
@TypeConverters(DateConverter::class)
abstract class ReddyDataBase : RoomDatabase() {

    abstract fun recordDao(): RecordDao
    abstract fun deviceDao(): BluetoothDeviceDao

    companion object {
        @Volatile
        private var instance: ReddyDataBase? = null
        private val LOCK = Any()

        /**
         * The second null check inside the lock stops two threads that both saw null from each
         * building a database.
         */
        operator fun invoke(context: Context) = instance ?: synchronized(LOCK) {
            instance ?: buildDatabase(context).also { instance = it }
        }

        private fun buildDatabase(context: Context) =
            Room.databaseBuilder(context, ReddyDataBase::class.java, "reddy_db.db")
                .allowMainThreadQueries()
                .fallbackToDestructiveMigration()
                .build()
    }

}
