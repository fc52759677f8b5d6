/*
 * Binds a fixed list of daily weather models to the rows of a RecyclerView, using one layout for
 * all rows. onCreateViewHolder inflates the row. onBindViewHolder hands the position to the inner
 * ViewHolder, which reads the model from the adapter's list and fills the views.
 */
package com.ixbelio.android.ntvhava.ui.weatherdetail.fragment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixbelio.android.ntvhava.R
import com.ixbelio.android.ntvhava.common.utils.DateUtils
import com.ixbelio.android.ntvhava.common.utils.ImageUtils
import com.ixbelio.android.ntvhava.data.network.model.WeatherDetailModel

/**
 * One row per following day: weekday, weather icon, min and max temperature.
 */
class WeatherDetailListAdapter(
    private val context: Context,
    private val weatherList: List<WeatherDetailModel>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView adds the row itself; the parent only supplies
        // the layout params.
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_weather_detail_list, parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).bindView(position)
    }

    override fun getItemCount(): Int = weatherList.size

    /**
     * Inner, so that bindView can read the adapter's weatherList and context.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bindView(position: Int) {
            val weather = weatherList[position]
            // A null date becomes an empty string before it reaches DateUtils.
            itemView.findViewById<TextView>(R.id.day_tv).text = DateUtils.getWeekFromDateString(weather.date.orEmpty())
            // The icon name is the address without .svg, so w3.svg, for example, gives w3; a null
            // address is passed on as null.
            ImageUtils.setImage(context, weather.weatherTypeImageAddress?.replace(".svg", ""),
                itemView.findViewById<ImageView>(R.id.day_weather_iv))
            itemView.findViewById<TextView>(R.id.day_min_temperature_tv).text = "${weather.minTemperature}°"
            itemView.findViewById<TextView>(R.id.day_max_temperature_tv).text = "${weather.maxTemperature}°"
        }
    }
}
