/*
 * Serves as an observer function for upload chart entries: each non-null entry goes into the line
 * chart's third data set (index 2), and the chart is then refreshed and redrawn.
 */
package pk.dradenor.speedtest.ui.test

import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineDataSet

class UploadEntryObserver(private val activity:GoTestActivity):(Entry?)->Unit{
    override fun invoke(entry: Entry?) {
        if(entry != null){
            val dataset = activity.binding.linechartStrength.data.getDataSetByIndex(2)
            val dataSetDownload = dataset as LineDataSet
            dataSetDownload.addEntry(entry)
            activity.binding.linechartStrength.data.notifyDataChanged()
            activity.binding.linechartStrength.notifyDataSetChanged()
            activity.binding.linechartStrength.invalidate()
        }
    }
}
