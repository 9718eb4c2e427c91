/*
 * Marks this interface as a Room DAO, so Room generates its implementation.
 */
package com.brarerio.android.znet.database.dao

import androidx.room.Dao

@Dao
interface SpeedTestRecordDao
