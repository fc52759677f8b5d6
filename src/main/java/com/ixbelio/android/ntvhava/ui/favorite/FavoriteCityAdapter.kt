/*
 * Shows one row per favorite city, where each city is a list of weather entries and each row is
 * drawn from that list's first entry. The list comes from the activity, which builds it and also
 * changes it after swipes and drags, so the adapter always reads the latest contents. The row
 * whose location id equals the current city id gets a visible marker.
 */
package com.ixbelio.android.ntvhava.ui.favorite

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixbelio.android.ntvhava.R
import com.ixbelio.android.ntvhava.common.utils.ImageUtils
import com.ixbelio.android.ntvhava.data.network.model.WeatherDetailModel
import kotlinx.android.synthetic.main.item_location_list.view.*
import java.util.Locale

class FavoriteCityAdapter(private val context: Context,
                          private val favoriteCities: MutableList<List<WeatherDetailModel>>,
                          private val currentCityId: Int) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view : View = LayoutInflater.from(parent.context).inflate(R.layout.item_location_list,parent, false)
        return ViewHolder(view)
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates this adapter's ViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).bindView(position)
    }

    override fun getItemCount(): Int {
        return favoriteCities.size
    }

    /**
     * Takes the item out, then inserts it at the target index, so [A, B, C] with from 0 and to 2
     * becomes [B, C, A].
     */
    fun moveItem(from : Int, to: Int) {
        val item = favoriteCities[from]
        favoriteCities.removeAt(from)
        favoriteCities.add(to, item)
    }

    fun removeItem(position: Int) {
        favoriteCities.removeAt(position)
        notifyItemRemoved(position)
    }
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        fun bindView(position : Int){
            // Each inner list must be non-empty, because first() throws on an empty one; the
            // activity sorts entries by date, so this is the earliest entry.
            val firstData = favoriteCities[position].first()
            // For example, a maxTemperature of 23 is shown as "23°".
            itemView.temperature_tv.text = firstData.maxTemperature.toString() + "°"
            var name: String = firstData.name.orEmpty()
            // Names given in all capitals are shown with only the first letter capitalized
            if (name.toUpperCase(Locale("tr")) == name) {
                name = name.toLowerCase(Locale("tr")).capitalize(Locale("tr"))
            }
            itemView.location_name_tv.text = name
            itemView.weather_description_tv.text = firstData.weatherTypeDescription
            // A value such as "x.svg" becomes "x" before being passed to ImageUtils; it stays null
            // when there is no image address.
            val filterName = firstData.weatherTypeImageAddress?.replace(".svg", "")
            ImageUtils.setImage(context, filterName, itemView.weather_iv)
            itemView.is_current_tv.visibility = if (firstData.locationId == currentCityId) View.VISIBLE else View.GONE
        }
    }
}
