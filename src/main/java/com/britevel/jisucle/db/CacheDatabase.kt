/*
 * Room database for the Repetition table, stored under the name "cache" and kept as one shared
 * instance that callers reach through getDatabase and its repetitionDao.
 */
package com.britevel.jisucle.db

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.britevel.jisucle.base.data.Repetition
import com.britevel.jisucle.base.util.GlobalUtil

@Database(
    entities = [Repetition::class],
    version = 1,
    exportSchema = false
)
abstract class CacheDatabase : RoomDatabase() {

    abstract fun repetitionDao(): RepetitionDao

    companion object {

        @Volatile
        private var INSTANCE: CacheDatabase? = null

        /**
         * Double-checked locking: the volatile field is checked again inside synchronized, so
         * concurrent first callers build only one database; queries are also allowed on the main
         * thread.
         */
        fun getDatabase(): CacheDatabase = INSTANCE ?: synchronized(this) {
            INSTANCE ?: Room.databaseBuilder(
                GlobalUtil.context,
                CacheDatabase::class.java, "cache"
            ).allowMainThreadQueries().build().also {
                INSTANCE = it
            }
        }

    }

}
