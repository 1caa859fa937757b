/*
 * Room queries on the repetition table: inserts replace rows whose key clashes, the type lookup
 * streams results as a Flow that re-emits when the table changes, and both deletes return how many
 * rows they removed.
 */
package com.britevel.jisucle.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.britevel.jisucle.base.data.Repetition
import kotlinx.coroutines.flow.Flow

@Dao
interface RepetitionDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(repetitions: List<Repetition>)
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSingle(repetitions: Repetition)

    @Query("SELECT * FROM repetition where type = :type")
    fun queryForType(type: Int): Flow<List<Repetition>>

    @Query("DELETE FROM repetition")
    fun delAll(): Int

    /**
     * Suspends, so it must be called from a coroutine; it removes only rows whose path matches
     * exactly.
     */
    @Query("DELETE FROM repetition where path = :path")
    suspend fun deleteFileBean(path: String): Int
}
