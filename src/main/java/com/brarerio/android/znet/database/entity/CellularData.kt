/*
 * Holds up to two sets of cellular readings (band, cell ID, frequency, RSRP and SINR bounds) as
 * Room columns and turns each min/max pair into display text.
 */
package com.brarerio.android.znet.database.entity

import androidx.room.ColumnInfo

/**
 * 移动网络属性实体类
 */
class CellularData(
    @ColumnInfo var networkType: String, // 网络类型(如3G, 4G, 5G)
    @ColumnInfo var band: String? = null, // 频段信息
    @ColumnInfo var pci: String? = null, // 物理层小区ID
    @ColumnInfo var rsrpMin: Double? = null, // 最小参考信号接收功率
    @ColumnInfo var rsrpMax: Double? = null, // 最大参考信号接收功率
    @ColumnInfo var freq: String? = null, // 频率信息
    @ColumnInfo var sinrMin: Double? = null, // 最小信号与干扰加噪声比
    @ColumnInfo var sinrMax: Double? = null, // 最大信号与干扰加噪声比
    @ColumnInfo var band2: String? = null, // 频段信息
    @ColumnInfo var pci2: String? = null, // 物理层小区ID
    @ColumnInfo var rsrpMin2: Double? = null, // 最小参考信号接收功率
    @ColumnInfo var rsrpMax2: Double? = null, // 最大参考信号接收功率
    @ColumnInfo var freq2: String? = null, // 频率信息
    @ColumnInfo var sinrMin2: Double? = null, // 最小信号与干扰加噪声比
    @ColumnInfo var sinrMax2: Double? = null // 最大信号与干扰加噪声比
) {

    /**
     * A 0.0 on either side, or both null, gives "-". Equal values print once. Otherwise it prints
     * the one non-null side or "min~max". For example, -110.0 and -95.0 give "-110.0~-95.0".
     */
    fun rsrpRangeText(): String {
        return if (rsrpMin == 0.0 || rsrpMax == 0.0) "-"
        else if (rsrpMin == rsrpMax) rsrpMin?.toString() ?: "-"
        else rsrpMax?.let { if (rsrpMin == null) it.toString() else "$rsrpMin~$it" } ?: rsrpMin.toString()
    }

    /**
     * Applies the same rules as rsrpRangeText to the second set's RSRP bounds.
     */
    fun rsrp2RangeText(): String {
        return if (rsrpMin2 == 0.0 || rsrpMax2 == 0.0) "-"
        else if (rsrpMin2 == rsrpMax2) rsrpMin2?.toString() ?: "-"
        else rsrpMax2?.let { if (rsrpMin2 == null) it.toString() else "$rsrpMin2~$it" } ?: rsrpMin2.toString()
    }

    /**
     * Applies the same rules to the first set's SINR bounds, so 0.0 on either side yields "-".
     */
    fun sinrRangeText(): String {
        return if (sinrMin == 0.0 || sinrMax == 0.0) "-"
        else if (sinrMin == sinrMax) sinrMin?.toString() ?: "-"
        else sinrMax?.let { if (sinrMin == null) it.toString() else "$sinrMin~$it" } ?: sinrMin.toString()
    }

}
