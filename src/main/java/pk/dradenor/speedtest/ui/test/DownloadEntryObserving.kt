/*
 * Appends each non-null download entry to the line chart's second data set (index 1), then
 * refreshes the data bounds, the chart's axes and its drawing so the point shows at once.
 */
package pk.dradenor.speedtest.ui.test

import com.github.mikephil.charting.data.LineDataSet

fun GoTestActivity.observeDownloadEntries(){
    mViewModel.mEntryDownload.observe(this){entry->
        if(entry != null){
            val dataset = binding.linechartStrength.data.getDataSetByIndex(1)
            val dataSetDownload = dataset as LineDataSet
            dataSetDownload.addEntry(entry)
            binding.linechartStrength.data.notifyDataChanged()
            binding.linechartStrength.notifyDataSetChanged()
            binding.linechartStrength.invalidate()
        }
    }
}
