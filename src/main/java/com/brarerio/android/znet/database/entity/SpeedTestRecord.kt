/*
 * Room entity for one speed test result. Scalar measurements are stored as columns, while the
 * cellular list is marked @Ignore, so this table does not persist it and the caller must fill it
 * before the text methods are used. When an object is built, defaults give recordId a fresh UUID,
 * take uid from UserRepository and set time to a minute-precision timestamp. The band, freq, pci,
 * rsrp and sinr methods each turn that list into one display string, grouping LTE and SA values
 * once an NSA entry is present.
 */
package com.brarerio.android.znet.database.entity

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.brarerio.android.znet.repository.UserRepository
import java.text.SimpleDateFormat
import java.util.Date
import java.util.UUID

@Keep
@Entity(tableName = "speed_test")
class SpeedTestRecord(
    @ColumnInfo var id: String = "",
    @PrimaryKey var recordId: String = UUID.randomUUID().toString(),
    @ColumnInfo var uid: String = UserRepository.getInstance().uid,
    @ColumnInfo var time: String = SimpleDateFormat("yyyy-MM-dd HH:mm").format(Date()),
    @ColumnInfo var phone: String = "",
    @ColumnInfo var lat: Double = 0.0,
    @ColumnInfo var lng: Double = 0.0,
    @ColumnInfo var address: String = "",
    @ColumnInfo var backup: String = "",
    @ColumnInfo var ping: Int = 0,
    @ColumnInfo var jitter: Int = 0,
    @ColumnInfo var downloadSpeed: Float = 0f,
    @ColumnInfo var downloadSpeedMax: Float = 0f,
    @ColumnInfo var uploadSpeed: Float = 0f,
    @ColumnInfo var uploadSpeedMax: Float = 0f,
    @ColumnInfo var server: String = "",
    @Ignore var cellular: MutableList<CellularData> = ArrayList(),
    /**
     * 运营商
     */
    @ColumnInfo var operator: String? = null,
    /**
     * 城市
     */
    @ColumnInfo var city: String? = null,
    /**
     * 国家
     */
    @ColumnInfo var country: String? = null,
    @ColumnInfo var slotIndex: Int? = null
) {
    @Ignore
    constructor() : this(id = UUID.randomUUID().toString())

    fun band(): String {
        val list = cellular
        // Any NSA entry switches to grouped output: an NSA band goes to the LTE group and its
        // band2 to the SA group, so the list [NSA 3/n78, LTE 1] gives "LTE:3,1、SA:n78". Entries
        // with a null band add nothing to either group.
        list.find { it.networkType == "NSA" }?.let {
            val lteList = mutableListOf<String>()
            val saList = mutableListOf<String>()
            list.forEach {
                if (it.networkType == "LTE") {
                    it.band?.let { it1 -> lteList.add(it1) }
                }
                if (it.networkType == "SA") {
                    it.band?.let { it1 -> saList.add(it1) }
                }
                if (it.networkType == "NSA") {
                    it.band?.let { it1 -> lteList.add(it1) }
                    it.band2?.let { it1 -> saList.add(it1) }
                }
            }
            return "LTE:${lteList.joinToString(",")}、SA:${saList.joinToString(",")}"
        }
        // Without NSA, entries are joined with 、 and prefixed by their type only when there are
        // several, e.g. one LTE band 3 gives "3", and LTE 3 with SA n78 gives "LTE:3、SA:n78". An
        // empty list gives "".
        return list.joinToString("、") { "${if (cellular.size > 1) it.networkType + ":" else ""}${it.band}" }
    }

    fun freq(): String {
        val list = cellular
        // Same grouping as band(), using freq for LTE and SA entries and freq2 as the SA value of
        // an NSA entry.
        list.find { it.networkType == "NSA" }?.let {
            val lteList = mutableListOf<String>()
            val saList = mutableListOf<String>()
            list.forEach {
                if (it.networkType == "LTE") {
                    it.freq?.let { it1 -> lteList.add(it1) }
                }
                if (it.networkType == "SA") {
                    it.freq?.let { it1 -> saList.add(it1) }
                }
                if (it.networkType == "NSA") {
                    it.freq?.let { it1 -> lteList.add(it1) }
                    it.freq2?.let { it1 -> saList.add(it1) }
                }
            }
            return "LTE:${lteList.joinToString(",")}、SA:${saList.joinToString(",")}"
        }
        return list.joinToString("、") { "${if (cellular.size > 1) it.networkType + ":" else ""}${it.freq}" }
    }

    fun networkType(): String {
        // Lists only the types, with no prefix or grouping, so NSA stays a single item here.
        return cellular.joinToString("、") { it.networkType }
    }

    fun pci(): String {
        val list = cellular
        // Unlike band() and freq(), an NSA entry's single pci is added to both the LTE and the SA
        // group.
        list.find { it.networkType == "NSA" }?.let {
            val lteList = mutableListOf<String>()
            val saList = mutableListOf<String>()
            list.forEach {
                if (it.networkType == "LTE") {
                    it.pci?.let { it1 -> lteList.add(it1) }
                }
                if (it.networkType == "SA") {
                    it.pci?.let { it1 -> saList.add(it1) }
                }
                if (it.networkType == "NSA") {
                    it.pci?.let { it1 -> lteList.add(it1) }
                    it.pci?.let { it1 -> saList.add(it1) }
                }
            }
            return "LTE:${lteList.joinToString(",")}、SA:${saList.joinToString(",")}"
        }
        return list.joinToString("、") { "${if (cellular.size > 1) it.networkType + ":" else ""}${it.pci}" }
    }

    fun rsrp(): String {
        // Uses the same type-prefix rule as band(), with each entry's text taken from
        // rsrpRangeText.
        return cellular.joinToString("、") { "${if (cellular.size > 1) it.networkType + ":" else ""}${it.rsrpRangeText()}" }
    }

    fun sinr(): String {
        return cellular.joinToString("、") { "${if (cellular.size > 1) it.networkType + ":" else ""}${it.sinrRangeText()}" }
    }
}
