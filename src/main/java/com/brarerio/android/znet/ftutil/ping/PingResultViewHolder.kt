/*
 * Binds one ping row to its views: the time part of the stamp and the output line, colored by what
 * the line contains.
 */
package com.brarerio.android.znet.ftutil.ping

import android.view.View
import com.brarerio.android.znet.R
import com.brarerio.android.znet.databinding.ItemPingTextBinding
import com.brarerio.android.znet.widget.list.BaseViewHolder

/**
 * @Description: 一条ping结果对应的ViewHolder
 */
class PingResultViewHolder(view: View, adapter: PingResultAdapter) : BaseViewHolder<List<String>>(view, adapter) {

    private var viewBinding: ItemPingTextBinding = ItemPingTextBinding.bind(view)

    override fun refresh(list: MutableList<List<String>>?, position: Int) {
        super.refresh(list, position)
        list?.get(position)?.let {
            val item = it as List<String>
            with(viewBinding) {
                // Drops the 11-character "yyyy-MM-dd " prefix and leaves HH:mm:ss.SSS. A stamp
                // shorter than 11 characters would throw here.
                tvTime.text = item[0].substring(11)
                tvText.text = item[1]
                // The checks run in order, so a line containing both "icmp" and "over the limit"
                // gets the first color.
                if (item[1].contains("icmp")) {
                    tvText.setTextColor(tvText.context.getColor(R.color.znet_color_001))
                } else if (item[1].contains("over the limit")) {
                    tvText.setTextColor(tvText.context.getColor(R.color.red_ff455e))
                } else {
                    tvText.setTextColor(tvText.context.getColor(R.color.znet_color_002))
                }
            }
        }
    }
}
