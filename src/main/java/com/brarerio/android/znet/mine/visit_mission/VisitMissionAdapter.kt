/*
 * Shows visit missions in a list using one row layout and one holder type. Each holder looks up
 * its row views once when it is created. refresh then fills them from the item at the given
 * position and resets visibility on every bind, so recycled rows carry no state from earlier
 * items.
 */
package com.brarerio.android.znet.mine.visit_mission

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.common.android.applib.components.util.TimeUtil
import com.brarerio.android.znet.R
import com.brarerio.android.znet.widget.list.BaseRecyclerviewAdapter
import com.brarerio.android.znet.widget.list.BaseViewHolder

class VisitMissionAdapter(context: Context?, mListData: List<VisitMissionListResponse.VisitMission>?) :
    BaseRecyclerviewAdapter<VisitMissionListResponse.VisitMission, VisitMissionAdapter.ViewHolder<VisitMissionListResponse.VisitMission>>(
        context,
        mListData
    ) {

    override fun createBaseViewHolder(
        view: View,
        viewType: Int
    ): ViewHolder<VisitMissionListResponse.VisitMission> {
        return ViewHolder(view, this)
    }

    override fun getLayoutId(itemType: Int): Int {
        return R.layout.list_item_visit_mission
    }

    class ViewHolder<T>(view: View, adapter: BaseRecyclerviewAdapter<*, *>?) :
        BaseViewHolder<VisitMissionListResponse.VisitMission>(view, adapter) {

        val mTvAddress: TextView = view.findViewById(R.id.tv_address)
        val mTvTitle: TextView = view.findViewById(R.id.tv_title)
        val mDivider: View = view.findViewById(R.id.divider)
        val mTvBackup: TextView = view.findViewById(R.id.tv_backup)
        val mTvAssignName: TextView = view.findViewById(R.id.tv_assign_name)
        val mTvStatus: TextView = view.findViewById(R.id.tv_status)
        val mTvDistanceTime: TextView = view.findViewById(R.id.tv_distance_time)
        val mTvEndTime: TextView = view.findViewById(R.id.tv_end_time)
        val mVRedPoint: View = view.findViewById(R.id.v_red_point)


        override fun refresh(list: MutableList<VisitMissionListResponse.VisitMission>?, position: Int) {
            super.refresh(list, position)
            val item = list?.get(position) ?: return

            mTvEndTime.text = item.endtime
            // getStatusColorString must return a string that Color.parseColor accepts, such as
            // "#RRGGBB", or parseColor throws IllegalArgumentException.
            mTvStatus.setTextColor(Color.parseColor(item.getStatusColorString()))
            mTvStatus.text = item.getStatusText()
            // Only taskstatus "00" shows mVRedPoint and the day count from
            // TimeUtil.getOutOfDateDays(endtime), wrapped in full-width parentheses with a suffix.
            // Other statuses hide the marker with INVISIBLE, which keeps its space in the layout,
            // and clear the text.
            if (item.taskstatus == "00") {
                mVRedPoint.visibility = View.VISIBLE
                mTvDistanceTime.text =
                    "（${TimeUtil.getOutOfDateDays(item.endtime)}天后）"

            } else {
                mVRedPoint.visibility = View.INVISIBLE
                mTvDistanceTime.text = ""
            }

            mTvAssignName.text = item.createname

            // Hidden by default and shown only when backup is non-null, so an empty string still
            // shows the label prefix with nothing after it.
            mTvBackup.visibility = View.GONE
            item.backup?.let {
                mTvBackup.text = "备注说明：$it"
                mTvBackup.visibility = View.VISIBLE
            }

            mTvAddress.text = item.address
            mTvTitle.text = item.title
        }
    }
}
