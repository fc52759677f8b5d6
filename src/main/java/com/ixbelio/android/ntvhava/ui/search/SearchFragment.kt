/*
 * Shows a bottom-sheet dialog that lists locations, filters them as the user types, and opens the
 * weather details for the tapped entry. The presenter is injected and attached in onCreateView.
 * setUp loads the location list and wires the list, the cancel button and the search field.
 * onViewCreated loads all weather data, and a tap uses it to find the entries whose locationId
 * matches the chosen location. onStart makes the sheet fill the screen and sets its peek height
 * once layout is done.
 */
package com.ixbelio.android.ntvhava.ui.search

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.widget.AppCompatEditText
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixbelio.android.ntvhava.R
import com.ixbelio.android.ntvhava.data.network.model.LocationItemModel
import com.ixbelio.android.ntvhava.data.network.model.WeatherDetailModel
import com.ixbelio.android.ntvhava.ui.base.BaseBottomSheetDialogFragment
import com.ixbelio.android.ntvhava.ui.weatherdetail.activity.WeatherDetailActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.util.Locale
import javax.inject.Inject

class SearchFragment: BaseBottomSheetDialogFragment(), SearchContract.View,
    SearchListAdapter.OnSearchItemClickListener {

    /**
     * This is injected only when activityComponent is non-null. Otherwise it stays uninitialised,
     * and any later use throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var presenter: SearchContract.Presenter<SearchContract.View>
    private lateinit var root: View
    /**
     * This holds the full, unfiltered list from the presenter. It starts empty and becomes null if
     * the presenter returns null.
     */
    private var locationList: List<LocationItemModel>? = emptyList()
    /**
     * This is the subset currently shown, replaced on every keystroke.
     */
    private var searchLocationResultList: List<LocationItemModel>? = emptyList()
    private var allWeatherData: List<WeatherDetailModel>? = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        root = inflater.inflate(R.layout.fragment_search, null)
        val activityComponent = activityComponent
        if (activityComponent != null) {
            activityComponent.inject(this)
            presenter.onAttach(this)
        }

        return root
    }

    /**
     * The list is always shown sorted by name. The adapter is created anew here and on each text
     * change, never updated in place.
     */
    override fun setUp(view: View) {
        locationList = presenter.getLocationList()
        searchLocationResultList = locationList

        requireView().findViewById<RecyclerView>(R.id.search_rv).layoutManager =
            LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.search_rv).adapter =
            SearchListAdapter(requireContext(), searchLocationResultList?.sortedBy { it.name }, this)

        requireView().findViewById<Button>(R.id.cancel_button).setOnClickListener {
            dismiss()
        }
        requireView().findViewById<AppCompatEditText>(R.id.search_et).addTextChangedListener(object :
            TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // A location matches if its name contains the query as typed, or its Turkish-locale
            // lowercase form does, or its default-locale lowercase form does. The query itself is
            // not lowercased, so an uppercase query matches only the raw name. With Turkish rules
            // "İstanbul" becomes "istanbul", so the query "ist" matches it. Two fixed names also
            // match when the lowercased query is part of a fixed string, so "afy" matches
            // "A.Karahisar". An empty query matches every location.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val query = s.toString()
                searchLocationResultList = locationList?.filter {
                    (it.name?.contains(query) ?: false) ||
                            (it.name?.toLowerCase(Locale("tr"))?.contains(query) ?: false) ||
                            (it.name?.toLowerCase()?.contains(query) ?: false) ||
                            (it.name == "A.Karahisar"
                                    && "afyon".contains(query.toLowerCase(Locale("tr")))) ||
                            (it.name == "K.Maraş"
                                    && "kahraman".contains(query.toLowerCase(Locale("tr"))))
                }
                requireView().findViewById<RecyclerView>(R.id.search_rv).adapter =
                    SearchListAdapter(requireContext(), searchLocationResultList?.sortedBy { it.name }, this@SearchFragment)
            }
        })
    }

    /**
     * dialog!! assumes the dialog exists by onStart. The sheet is forced to full height first.
     */
    override fun onStart() {
        super.onStart()
        val bottomSheet = dialog!!.findViewById<View>(R.id.design_bottom_sheet)
        bottomSheet.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        // The posted block runs after layout, when measuredHeight is known. The peek height is
        // then 95% of it, so a 1000 px view peeks at 950 px.
        view?.let { view ->
            view.post {
                val parent = view.parent as View
                val params = parent.layoutParams as CoordinatorLayout.LayoutParams
                val bottomSheetBehavior = params.behavior as BottomSheetBehavior<*>?
                bottomSheetBehavior?.peekHeight = view.measuredHeight * 19 / 20
                (bottomSheet.parent as View).setBackgroundColor(Color.TRANSPARENT)
            }
        }
    }

    /**
     * Weather data is read here, separately from setUp, and is used only when an item is tapped.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        allWeatherData = presenter.getWeatherData()
    }

    /**
     * Builds a separate fragment with an empty argument bundle. The instance it is called on plays
     * no part.
     */
    fun newInstance(): SearchFragment {
        val fragment =
            SearchFragment()
        val args = Bundle()
        fragment.arguments = args
        return fragment
    }

    /**
     * Gathers every weather entry whose locationId equals the tapped item's id, which may be an
     * empty list. It passes them to the detail activity and then closes the sheet.
     */
    override fun onSearchItemClick(searchItem: LocationItemModel) {
        val weatherDetail = allWeatherData?.filter { weatherData ->
            weatherData.locationId == searchItem.id
        }
        requireActivity().startActivity(weatherDetail?.let {
            WeatherDetailActivity.newIntent(requireContext(), it)
        })
        dismiss()
    }
}
