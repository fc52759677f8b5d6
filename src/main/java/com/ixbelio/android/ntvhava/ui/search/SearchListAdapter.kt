/*
 * Shows a possibly null list of LocationItemModel as RecyclerView rows, one text view per row
 * holding the location's name. Taps are reported to the listener given at construction. The list
 * is read again on every bind and every tap, so both the row count and the item passed to the
 * listener come from the list's contents at that moment.
 */
package com.ixbelio.android.ntvhava.ui.search

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixbelio.android.ntvhava.R
import com.ixbelio.android.ntvhava.data.network.model.LocationItemModel

class SearchListAdapter(
    private val context: Context,
    private val locations: List<LocationItemModel>?,
    private val onClickListener: OnSearchItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface OnSearchItemClickListener {
        fun onSearchItemClick(searchItem: LocationItemModel)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_search, parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).bindView(position)
    }

    /**
     * A null list gives zero rows, so bindView never runs against it.
     */
    override fun getItemCount(): Int = locations?.size ?: 0

    /**
     * Returning the position makes every row its own view type, so holders are only reused for the
     * same position; onCreateViewHolder ignores the type and always inflates the same layout.
     */
    override fun getItemViewType(position: Int): Int = position

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bindView(position: Int) {
            itemView.findViewById<TextView>(R.id.search_tv).text = locations?.get(position)?.getName()

            itemView.setOnClickListener {
                // The item is looked up when the tap happens; if the list or that element is null,
                // the listener is not called.
                locations?.get(position)?.let {
                    onClickListener.onSearchItemClick(it)
                }
            }
        }
    }
}
