/*
 * Turns raw ping output lines into rows for a RecyclerView. addLine skips empty lines. It stamps
 * each other line with the current time and keeps the text. It adds the reply time when one can be
 * found. It then appends the row to the shared list and notifies the view. Each row is [timestamp,
 * line] or [timestamp, line, time].
 */
package com.brarerio.android.znet.ftutil.ping

import android.content.Context
import android.view.View
import com.brarerio.android.znet.R
import com.brarerio.android.znet.widget.list.BaseRecyclerviewAdapter
import java.text.SimpleDateFormat
import java.util.Date

/**
 * @Description: ping 结果列表适配器
 */
class PingResultAdapter(
    val context: Context,
    val list: MutableList<MutableList<String>>
) : BaseRecyclerviewAdapter<List<String>, PingResultViewHolder>(context, list) {


    override fun createBaseViewHolder(view: View, viewType: Int): PingResultViewHolder {
        return PingResultViewHolder(
            view,
            this
        )
    }

    /**
     * 添加一行ping的结果
     */
    fun addLine(lineText: String) {
        if (lineText.isEmpty()) {
            return
        }
        val item = mutableListOf<String>()
        // The view holder cuts the first 11 characters of this stamp to show only the time, so the
        // format must keep that width.
        val date = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(Date())
        item.add(date)
        item.add(lineText)
        // The duplicate marker would otherwise be the last token and push the time token out of
        // the second-to-last place. The row still keeps the unmodified line.
        val text = lineText.replace(" (DUP!)", "")
        if (text.contains("icmp_seq")) {
            text.split(" ".toRegex()).let {
                // For "... icmp_seq=1 ttl=64 time=12.3 ms" the token is "time=12.3", which gives
                // "12.3". Error replies carry no time token and add no time.
                val token = it[it.size - 2]
                if (token.startsWith("time")) {
                    item.add(token.replace("time=", ""))
                }
            }
        }

        list.add(item)
        // Only the appended position is notified, so other changes to the list need their own
        // notification.
        notifyItemInserted(list.lastIndex)
    }

    override fun getLayoutId(itemType: Int): Int {
        return R.layout.item_ping_text
    }
}
