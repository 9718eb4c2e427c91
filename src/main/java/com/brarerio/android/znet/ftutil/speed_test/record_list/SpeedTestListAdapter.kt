/*
 * Binds speed test records to list rows in two modes: a plain mode and a select mode that adds a
 * check button to each row. One adapter-wide viewType decides which holder class every row gets,
 * so modes are switched through changeSelectMode, which rebuilds all rows. Checked state comes
 * from adapter.selectData and is looked up by row position. DiffCallback lets callers work out
 * list changes by matching records on id.
 */
package com.brarerio.android.znet.ftutil.speed_test.record_list

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DiffUtil
import com.brarerio.android.znet.R
import com.brarerio.android.znet.database.entity.SpeedTestRecord
import com.brarerio.android.znet.databinding.ListSpeedTestRecordBinding
import com.brarerio.android.znet.widget.list.BaseRecyclerviewAdapter
import com.brarerio.android.znet.widget.list.BaseViewHolder

class SpeedTestListAdapter(context: Context?, mListData: List<SpeedTestRecord>?) :
    BaseRecyclerviewAdapter<SpeedTestRecord, BaseViewHolder<SpeedTestRecord>>(context, mListData) {

    /**
     * Row holder used while viewType is TYPE_NORMAL.
     */
    class ViewHolder(val view: View, val adapter: SpeedTestListAdapter) :
        BaseViewHolder<SpeedTestRecord>(view, adapter) {
        private var viewBinding: ListSpeedTestRecordBinding = ListSpeedTestRecordBinding.bind(view)
        override fun refresh(list: MutableList<SpeedTestRecord>?, position: Int) {
            super.refresh(list, position)
            val record = list?.get(position) ?: return
            // WiFi rows show only the network type and hide PCI, while other rows put the operator
            // first and show PCI. Both branches set visibility because a recycled holder keeps the
            // previous row's state.
            if (record.networkType() == "WiFi") {
                viewBinding.tvNetworkType.text = record.networkType()
                viewBinding.tvPci.visibility = View.GONE
            } else {
                // Operator and type are joined with no separator, so operator "X" and type "4G"
                // give "X4G".
                viewBinding.tvNetworkType.text = "${record.operator}${record.networkType()}"
                viewBinding.tvPci.visibility = View.VISIBLE
            }
            viewBinding.tvTimePhone.text = "${record.time} ${record.phone}"
            viewBinding.tvUploadValue.text = record.uploadSpeed.toString()
            viewBinding.tvDownloadValue.text = record.downloadSpeed.toString()
            // The PCI text is set even for WiFi rows, where the view stays hidden.
            viewBinding.tvPci.text = "PCI:${record.pci()}"
            viewBinding.tvServer.text = record.server
        }
    }

    /**
     * Row holder used while viewType is TYPE_SELECT. It binds the same fields as ViewHolder and
     * also shows the check button, whose selected state follows adapter.selectData.
     */
    class SelectedViewHolder(val view: View, val adapter: SpeedTestListAdapter) :
        BaseViewHolder<SpeedTestRecord>(view, adapter) {
        private var viewBinding: ListSpeedTestRecordBinding = ListSpeedTestRecordBinding.bind(view)
        override fun refresh(list: MutableList<SpeedTestRecord>?, position: Int) {
            super.refresh(list, position)
            viewBinding.flCheckBtn.visibility = View.VISIBLE
            // This runs before the null check, so the check state is refreshed even when the list
            // is missing.
            updateChecked(position)
            val record = list?.get(position) ?: return
            if (record.networkType() == "WiFi") {
                viewBinding.tvNetworkType.text = record.networkType()
                viewBinding.tvPci.visibility = View.GONE
                // WiFi records cannot be checked: the button is disabled and given the
                // bg_circle_ffeaecee background. The else branch turns it back on and clears the
                // background with resource 0, so a recycled holder does not stay disabled.
                viewBinding.flCheckBtn.isEnabled = false
                viewBinding.ivCheck.setBackgroundResource(R.drawable.bg_circle_ffeaecee)
            } else {
                viewBinding.tvNetworkType.text = "${record.operator}${record.networkType()}"
                viewBinding.tvPci.visibility = View.VISIBLE
                viewBinding.flCheckBtn.isEnabled = true
                viewBinding.ivCheck.setBackgroundResource(0)
            }
            viewBinding.tvTimePhone.text = "${record.time} ${record.phone}"
            viewBinding.tvUploadValue.text = record.uploadSpeed.toString()
            viewBinding.tvDownloadValue.text = record.downloadSpeed.toString()
            viewBinding.tvPci.text = "PCI:${record.pci()}"
            viewBinding.tvServer.text = record.server
        }

        /**
         * Checked state is looked up by row position, not by record id.
         */
        fun updateChecked(position: Int) {
            viewBinding.flCheckBtn.isSelected = adapter.selectData.contains(position)
        }
    }

    /**
     * On a partial rebind, only the check state is refreshed after the base handling, not the
     * whole row. This expects select mode, because the holder is cast to SelectedViewHolder.
     */
    override fun onUpdateViewHolder(
        holder: BaseViewHolder<SpeedTestRecord>?,
        position: Int,
        list: MutableList<Any>?
    ) {
        super.onUpdateViewHolder(holder, position, list)
        if (list != null) {
            val bundle = list[0] as Bundle
            bundle.containsKey("KEY_CHECK")
        }

        val viewHolder = (holder as SelectedViewHolder)
        viewHolder.updateChecked(position)
    }

    /**
     * itemType comes from getItemViewType, which returns the current viewType, so every row built
     * after a mode switch gets the same holder class.
     */
    override fun createBaseViewHolder(view: View, itemType: Int): BaseViewHolder<SpeedTestRecord> {
        return if (itemType == TYPE_SELECT) {
            SelectedViewHolder(view, this)
        } else {
            ViewHolder(view, this)
        }
    }

    /**
     * Leaving select mode clears all selections first. notifyDataSetChanged then rebinds every
     * row, and because the reported view type has changed, the rows are recreated with the other
     * holder class.
     */
    fun changeSelectMode(selectMode: Boolean) {
        viewType = if (selectMode) {
            TYPE_SELECT
        } else {
            removeAllSelected()
            TYPE_NORMAL
        }
        notifyDataSetChanged()

    }

    companion object {
        private const val TYPE_NORMAL = 0
        private const val TYPE_SELECT = 1
        /**
         * Diff for replacing the record list. Rows match on id, and a matched row counts as
         * unchanged only if every field the holders display is equal. For example, take an old and
         * a new record that both have id 7, with uploadSpeed 10 and 12: areItemsTheSame is true
         * and areContentsTheSame is false, so DiffUtil reports a change, not a removal plus an
         * insertion.
         */
        class DiffCallback(
            private val oldData: MutableList<SpeedTestRecord>,
            private val newData: MutableList<SpeedTestRecord>
        ) :
            DiffUtil.Callback() {
            override fun getOldListSize(): Int {
                return oldData.size
            }

            override fun getNewListSize(): Int {
                return newData.size
            }

            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                val oldBean = oldData[oldItemPosition]
                val newBean = newData[newItemPosition]
                return oldBean.id == newBean.id
            }

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                val oldBean = oldData[oldItemPosition]
                val newBean = newData[newItemPosition]
                return oldBean.id == newBean.id &&
                    oldBean.networkType() == newBean.networkType() &&
                    oldBean.operator == newBean.operator &&
                    oldBean.time == newBean.time &&
                    oldBean.phone == newBean.phone &&
                    oldBean.uploadSpeed == newBean.uploadSpeed &&
                    oldBean.downloadSpeed == newBean.downloadSpeed &&
                    oldBean.pci() == newBean.pci() &&
                    oldBean.server == newBean.server
            }
        }
    }

    /**
     * Shared by every position and read by getItemViewType. Within this class only
     * changeSelectMode writes it.
     */
    var viewType: Int = TYPE_NORMAL

    override fun getItemViewType(position: Int): Int = viewType

    /**
     * Both modes use one layout and differ only in which holder binds it.
     */
    override fun getLayoutId(itemType: Int): Int {
        return R.layout.list_speed_test_record
    }


}
