/*
 * Declares the Room database that stores Test rows and shares one instance per process. Callers
 * reach the rows through getInstance(context).testDao().
 */
package pk.dradenor.speedtest.data

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import com.lannofen.speedtestmaster.data.Converters

import pk.dradenor.speedtest.data.Test.Test
import pk.dradenor.speedtest.data.Test.TestDao

@Database(
    entities = [Test::class],
    version = 1,
    exportSchema = false
)
@TypeConverters(Converters::class)
abstract class SpeedTestDataBase : RoomDatabase() {
    abstract fun testDao(): TestDao

    companion object {
        @Volatile
        private var INSTANCE: SpeedTestDataBase? = null

        /**
         * Uses the application context, so the cached instance does not keep the caller's context
         * alive.
         */
        private fun buildDatabase(context: Context): SpeedTestDataBase {
            // On a version change with no migration, the database is dropped and recreated, and
            // stored history is lost.
            return Room.databaseBuilder(
                context.applicationContext,
                SpeedTestDataBase::class.java,
                "znet-speed-test-database"
            )
                .fallbackToDestructiveMigration()
                .build()
        }

        fun getInstance(context: Context): SpeedTestDataBase {
            // The outer check skips locking once the database exists. The inner check stops two
            // threads that both saw null from each building a database.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: buildDatabase(context).also { db ->
                    INSTANCE = db
                }
            }
        }
    }
}
