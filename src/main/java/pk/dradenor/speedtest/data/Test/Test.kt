package pk.dradenor.speedtest.data.Test

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

/**
 * One finished speed test in the history table (speeds in Mbps). An id of 0 lets Room assign one.
 */
@Entity(tableName = "testhistory")
data class Test(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "_id")
    val id: Int,
    val downloadspeed: Double,
    val uploadspeed: Double,
    val testserver: String?,
    val testserver_lat: String?,
    val testserver_lon: String?,
    val provider: String?,
    val provider_lat: String?,
    val provider_lon: String?,
    val provider_ip: String?,
    val created: Date?,
    val extra: String?
)
