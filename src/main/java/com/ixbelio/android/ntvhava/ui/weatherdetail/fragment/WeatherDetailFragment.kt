/*
 * Renders one location's forecast from the list passed in its arguments. The list is sorted by
 * date: the earliest entry fills the header (description, max/min temperature, icon, name) and the
 * rest fill a RecyclerView. setUp then asks the presenter for warnings by location id. If the
 * presenter later calls setWarnings with a non-empty list, the warning section is shown and its
 * icon opens a bottom sheet. The presenter is attached in onCreateView and detached in
 * onDestroyView.
 */
package com.ixbelio.android.ntvhava.ui.weatherdetail.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixbelio.android.ntvhava.R
import com.ixbelio.android.ntvhava.common.utils.ImageUtils
import com.ixbelio.android.ntvhava.data.network.model.GeneralWarningItemModel
import com.ixbelio.android.ntvhava.data.network.model.SnowDepthItemModel
import com.ixbelio.android.ntvhava.data.network.model.WarningItemModel
import com.ixbelio.android.ntvhava.data.network.model.WeatherDetailModel
import com.ixbelio.android.ntvhava.ui.base.BaseFragment
import com.ixbelio.android.ntvhava.ui.warning.WarningListFragment
import java.io.Serializable
import java.util.Locale
import javax.inject.Inject

class WeatherDetailFragment : BaseFragment(), WeatherDetailFragmentContract.View {

    @Inject
    lateinit var presenter: WeatherDetailFragmentContract.Presenter<WeatherDetailFragmentContract.View>

    private lateinit var root: View
    /**
     * Assigned only in onCreate when arguments exist. Without arguments, setUp fails on first
     * access.
     */
    private lateinit var weatherModels: List<WeatherDetailModel>

    companion object {
        const val WEATHER_MODEL = "WEATHER_MODEL"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (arguments != null) {
            weatherModels = requireArguments().getSerializable(WEATHER_MODEL) as List<WeatherDetailModel>
            // Sorting makes first() the earliest entry. Entries dated day 3, 1, 2 become 1, 2, 3:
            // day 1 fills the header and days 2 and 3 go to the list.
            weatherModels = weatherModels.sortedBy { it.date }
        }
    }

    /**
     * Uses requireView, so it must run after onCreateView has returned the root.
     */
    override fun setUp(view: View) {
        requireView().findViewById<TextView>(R.id.weather_description_tv).text =
            weatherModels.first().weatherTypeDescription
        // A max of 24 and a min of 15 show as "24°" and "/15°".
        requireView().findViewById<TextView>(R.id.temperature_tv).text = "${weatherModels.first().maxTemperature}°"
        requireView().findViewById<TextView>(R.id.min_temperature_tv).text = "/${weatherModels.first().minTemperature}°"
        // Any ".svg" is stripped before ImageUtils gets the address, so "sunny.svg" becomes
        // "sunny". A null address stays null.
        val imageAddress = weatherModels.first().weatherTypeImageAddress?.replace(".svg", "")
        ImageUtils.setImage(requireContext(), imageAddress, requireView().findViewById<ImageView>(R.id.weather_iv))

        var name = weatherModels.first().name ?: ""
        // Names given in all capitals are shown capitalized instead
        name = if (name.toUpperCase(Locale("tr")) == name) {
            name.toLowerCase(Locale("tr")).capitalize(Locale("tr"))
        } else {
            name
        }
        requireView().findViewById<TextView>(R.id.location_name_tv).text = name

        requireView().findViewById<RecyclerView>(R.id.detail_list_rv).layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.detail_list_rv).adapter =
            WeatherDetailListAdapter(requireContext(), weatherModels.drop(1))

        // The id is sent as a string. Results come back asynchronously through setWarnings.
        presenter.getLocaleWarningData(weatherModels.first().locationId.toString())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        root = inflater.inflate(R.layout.fragment_weather_detail, null)

        // Attaching here, before setUp sends the request, lets the warning callback find this
        // view.
        activityComponent?.run {
            inject(this@WeatherDetailFragment)
            presenter.onAttach(this@WeatherDetailFragment)
        }

        return root
    }

    override fun onDestroyView() {
        // Pairs with the onAttach in onCreateView. A recreated view attaches again.
        presenter.onDetach()
        super.onDestroyView()
    }

    /**
     * Returns a different instance that carries the list under WEATHER_MODEL. onCreate reads the
     * list back.
     */
    fun newInstance(weatherDetailModel: List<WeatherDetailModel>): WeatherDetailFragment {
        val args = Bundle()
        args.putSerializable(WEATHER_MODEL, weatherDetailModel as Serializable)
        val fragment = WeatherDetailFragment()
        fragment.arguments = args

        return fragment
    }

    override fun setWarnings(warningList: MutableList<WarningItemModel>) {
        // On an empty list the warning section keeps its layout visibility. Otherwise only the
        // first warning's content is shown inline.
        if (warningList.isEmpty()) return

        requireView().findViewById<TextView>(R.id.warning_tv).text = warningList.first().content
        requireView().findViewById<ImageView>(R.id.warning_detail_iv).setOnClickListener {
            showBottomSheet(warningList)
        }
        requireView().findViewById<LinearLayout>(R.id.warning_section).visibility = View.VISIBLE
    }

    private fun showBottomSheet(warningData: MutableList<WarningItemModel>) {
        // Only the location warnings are passed. The general warning and snow depth lists are
        // empty, and a null name becomes an empty string.
        val fragment = WarningListFragment()
            .newInstance(
                emptyList<GeneralWarningItemModel>(),
                warningData,
                emptyList<SnowDepthItemModel>(),
                weatherModels.first().name ?: ""
            )
        // Shown through the activity's fragment manager under the tag "bottomSheet".
        fragment.show(requireActivity().supportFragmentManager, "bottomSheet")
    }
}
