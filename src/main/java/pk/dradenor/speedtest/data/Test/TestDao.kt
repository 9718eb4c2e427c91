/*
 * Room DAO for the testhistory table. It reads rows newest first one page at a time, and inserts
 * or deletes single Test rows.
 */
package pk.dradenor.speedtest.data.Test

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query

@Dao
interface TestDao {

    /**
     * For example, limit 20 with offset 40 returns the third page of 20.
     */
    @Query("SELECT * FROM testhistory  ORDER BY _id DESC LIMIT :limit OFFSET :offset")
    fun listPagedHistory(limit: Int, offset: Int): List<Test>

    @Insert
    fun insert(test: Test)

    @Delete
    fun delete(test: Test)

}
