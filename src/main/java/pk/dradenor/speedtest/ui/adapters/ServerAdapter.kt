/*
 * Shows STServer entries in a RecyclerView, one row per server, and passes a tapped server to the
 * ServerClickListener given to the constructor. ListAdapter diffs each submitted list with the
 * companion callback, onCreateViewHolder inflates a row and onBindViewHolder fills it and wires
 * its click.
 */
package pk.dradenor.speedtest.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import pk.dradenor.speedtest.databinding.ListItemServerBinding
import pk.dradenor.speedtest.models.STServer

class ServerAdapter(val mListener: ServerClickListener) :
    ListAdapter<STServer, ServerAdapter.ServerHolder>(callback) {

    fun interface ServerClickListener {
        fun onStServerClicked(server: STServer)
    }

    class ServerHolder(binding: ListItemServerBinding) : RecyclerView.ViewHolder(binding.root) {
        val tvServerName: TextView = binding.tvTestServer
        val tvServerAddress: TextView = binding.tvServerAddress
        val tvDistance: TextView = binding.tvDistance
    }

    override fun onBindViewHolder(holder: ServerHolder, position: Int) {
        val entity = getItem(position)
        // The listener is set again on every bind, so a recycled row reports the server now bound
        // to it.
        holder.itemView.setOnClickListener { mListener.onStServerClicked(entity) }
        holder.tvServerName.text = entity.sponsor
        holder.tvServerAddress.text = entity.name
        // Distance gets "km" appended with no space, so 12.5 shows as 12.5km.
        holder.tvDistance.text = "${entity.distance}km"
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServerHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ListItemServerBinding.inflate(inflater,parent,false)
        return ServerHolder(binding)
    }

    companion object {
        val callback = object : DiffUtil.ItemCallback<STServer>() {
            override fun areItemsTheSame(oldItem: STServer, newItem: STServer): Boolean {
                // Two entries count as the same item only when they are equal by ==.
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: STServer, newItem: STServer): Boolean {
                // Only name is compared, so changes to other fields are not treated as changed
                // content.
                return oldItem.name == newItem.name
            }
        }
    }

}
