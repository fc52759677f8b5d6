/*
 * Renders exactly one of three lists as RecyclerView rows, picked by priority: local warnings
 * first, then general warnings, then snow depths. getItemCount and bindView test the lists in the
 * same order, so a bound position always indexes the list that was counted. Warning rows show "- "
 * plus the content. Snow rows show the station name and, in a second text view, the height
 * followed by "cm".
 */
package com.ixbelio.android.ntvhava.ui.warning

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixbelio.android.ntvhava.R
import com.ixbelio.android.ntvhava.data.network.model.GeneralWarningItemModel
import com.ixbelio.android.ntvhava.data.network.model.SnowDepthItemModel
import com.ixbelio.android.ntvhava.data.network.model.WarningItemModel

class WarningListAdapter(
    private val context: Context,
    private val generalWarningList: List<GeneralWarningItemModel>,
    private val warningList: List<WarningItemModel>,
    private val snowDepth: List<SnowDepthItemModel>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_warning_list,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).bindView(position)
    }

    override fun getItemCount(): Int {
        // Example: with warningList empty, generalWarningList holding 3 items and snowDepth
        // holding 5, the count is 3 and the snow entries are never shown; with all three empty the
        // count is 0 and nothing is bound.
        return if (warningList.isNotEmpty()) warningList.size else if (generalWarningList.isNotEmpty()) generalWarningList.size else snowDepth.size
    }

    /**
     * Each position is its own view type, so holders are not shared between positions;
     * onCreateViewHolder does not read the type.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bindView(position: Int) {
            if (warningList.isNotEmpty()) {
                itemView.findViewById<TextView>(R.id.warning_tv).text = "- ${warningList[position].getContent()}"

            } else if (generalWarningList.isNotEmpty()) {
                itemView.findViewById<TextView>(R.id.warning_tv).text =
                    "- ${generalWarningList[position].getContent()}"

            } else if (snowDepth.isNotEmpty()) {
                // Only this branch writes snow_tv; warning rows leave it as the layout defines it.
                itemView.findViewById<TextView>(R.id.warning_tv).text =
                    "- ${snowDepth[position].getStationName()}"
                itemView.findViewById<TextView>(R.id.snow_tv).text =
                    "${snowDepth[position].getSnowHeight()}cm"
            }
        }
    }

}
