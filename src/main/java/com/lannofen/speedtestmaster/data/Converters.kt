/*
 * Room type converters turn a Date into epoch milliseconds and back, and they pass null through
 * unchanged.
 */
package com.lannofen.speedtestmaster.data

import androidx.room.TypeConverter
import java.util.Date

class Converters {
    @TypeConverter
    fun fromTimestamp(value: Long?): Date? {
        return value?.let { Date(it) }
    }
    
    @TypeConverter
    fun dateToTimestamp(date: Date?): Long? {
        return date?.time
    }
}
