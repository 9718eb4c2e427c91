/*
 * Models the visit-mission list reply: data holds the rows and getList hands them to the
 * ListResponseData base, while each VisitMission turns its taskstatus code into a display colour
 * and label.
 */
package com.brarerio.android.znet.mine.visit_mission

import com.common.android.applib.base.ListResponseData
import com.common.android.applib.components.util.TimeUtil

class VisitMissionListResponse : ListResponseData<VisitMissionListResponse.VisitMission>() {
    /**
     * Has no initializer, so calling getList before data is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var data: List<VisitMission>

    override fun getList(): List<VisitMission> {
        return data
    }

    class VisitMission {
        val createuid: String? = null
        val title: String? = null
        val address: String? = null
        val country: String? = null
        val updatetime: String? = null
        val createname: String? = null
        val cityname: String? = null
        val updateuid: String? = null
        val endtime: String? = null
        val lastid: String? = null
        val integral: String? = null
        val delflg: String? = null
        val handleid: String? = null
        val id: String? = null
        val initialid: String? = null
        val assignuid: String? = null
        val backup: String? = null
        val createtime: String? = null
        val taskstatus: String? = null
        val assignname: String? = null
        /**
         * Unlike the other fields, smsnum is non-null and starts at 0.
         */
        val smsnum: Long = 0
        val tsmsflg: String? = null

        /**
         * 状态 00：待处理   01 ：已完成 02：任务已取消 03已过期
         *    待完成 #FF455E 已完成 #00CDFF 任务已取消 #A9ABAD  已过期 #BA0000
         */
        fun getStatusColorString() : String {
            // A null taskstatus or any code outside 00 to 03, such as "04", falls through to
            // white.
            taskstatus?.let {
                when (it) {
                    "00" -> return "#FF455E"
                    "01" -> return "#00CDFF"
                    "02" -> return "#A9ABAD"
                    "03" -> return "#BA0000"
                }
            }
            return "#ffffff"
        }

        fun getStatusText(): String {
            // Null or unknown codes yield an empty string; only 03 builds extra text, joining 已过期,
            // the value TimeUtil.getDistanceDays returns for endtime and the yyyy-MM-dd date
            // string, and 天, e.g. 已过期3天 when it returns 3.
            taskstatus?.let {
                when (it) {
                    "00" -> return "待完成"
                    "01" -> return "已完成"
                    "02" -> return "任务已取消"
                    "03" -> return "已过期" + TimeUtil.getDistanceDays(endtime, TimeUtil.getDateWithFormater("yyyy-MM-dd")) + "天"
                }
            }
            return ""
        }
    }
}
