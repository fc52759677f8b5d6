/*
 * Lists the user's favorite cities, lets a swipe remove one and a drag reorder them, and writes
 * each change back through the presenter. At the same time it changes the list it shares with the
 * adapter. The presenter must be injected and attached before setUp, because setCityList reads
 * stored favorites and weather data at once. The stored id order and the displayed row order stay
 * in step, since rows are built in stored order and every move or removal is applied to both.
 * onResume rebuilds the rows when the stored favorites no longer match those loaded, for example
 * after the search sheet changes them.
 */
package com.ixbelio.android.ntvhava.ui.favorite

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixbelio.android.ntvhava.R
import com.ixbelio.android.ntvhava.data.network.model.WeatherDetailModel
import com.ixbelio.android.ntvhava.ui.base.BaseActivity
import com.ixbelio.android.ntvhava.ui.search.SearchFragment
import kotlinx.android.synthetic.main.activity_favorites.*
import java.io.Serializable
import javax.inject.Inject

class FavoritesActivity : BaseActivity(), FavoritesContract.View {

    @Inject
    lateinit var presenter: FavoritesContract.Presenter<FavoritesContract.View>
    var favoriteCityDetailList: MutableList<List<WeatherDetailModel>> = mutableListOf()
    private var allWeatherData: List<WeatherDetailModel> = mutableListOf()
    private var locations: List<Int> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_favorites)
        val component = activityComponent
        if (component != null) {
            // setUp calls the presenter straight away, so injection and attach must run first.
            component.inject(this)
            presenter.onAttach(this)
        }
        setUp()
    }

    override fun setUp() {
        setCityList()
        search_iv.setOnClickListener {
            showBottomSheet()
        }

        back_button.setOnClickListener {
            finish()
        }
        val swipeHandler = object : SwipeToDeleteCallback(this) {
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                // The last remaining city cannot be deleted; the row is refreshed so the swiped
                // view returns to its place.
                if (favoriteCityDetailList.size > 1) {
                    showMessage(getString(R.string.deleted))
                    val swipedPosition = viewHolder.getAdapterPosition()
                    val adapter = locations_rv.adapter as FavoriteCityAdapter
                    // The stored id is removed before removeAt, while swipedPosition still points
                    // at the swiped city.
                    presenter.removeFavoriteLocation((favoriteCityDetailList[swipedPosition]).first().locationId)
                    favoriteCityDetailList.removeAt(swipedPosition)
                    adapter.notifyItemRemoved(swipedPosition)
                } else {
                    showMessage(getString(R.string.last_city_warning))
                    locations_rv.adapter?.notifyItemChanged(viewHolder.getAdapterPosition())
                }
            }

            override fun onMoved(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder,
                                 fromPos: Int, target: RecyclerView.ViewHolder, toPos: Int, x: Int,
                                 y: Int) {
                // The stored ids are reordered with the same indices as the rows, so ids [5, 7, 9]
                // moved from 0 to 2 become [7, 9, 5].
                val list = presenter.getFavoriteLocations().toMutableList()
                list.add(toPos, list.removeAt(fromPos))
                presenter.setFavoriteLocations(list)

                val item = favoriteCityDetailList[fromPos]
                favoriteCityDetailList.removeAt(fromPos)
                favoriteCityDetailList.add(toPos, item)
                super.onMoved(recyclerView, viewHolder, fromPos, target, toPos, x, y)
            }
        }
        ItemTouchHelper(swipeHandler).attachToRecyclerView(locations_rv)
    }

    /**
     * For each stored favorite id, in stored order, this collects every weather entry with that
     * location id and sorts it by date, oldest first. The list and adapter are then created anew.
     */
    private fun setCityList() {
        favoriteCityDetailList = mutableListOf()
        locations = presenter.getFavoriteLocations()
        allWeatherData = presenter.getAllWeatherData()
        locations.forEach { favoriteId ->
            val favoriteCities = allWeatherData.filter { weatherItem -> weatherItem.locationId == favoriteId }
            favoriteCityDetailList.add(favoriteCities.sortedBy { it.date })
        }
        locations_rv.layoutManager = LinearLayoutManager(this)
        // With no current city, -1 is passed to the adapter.
        locations_rv.adapter = FavoriteCityAdapter(this, favoriteCityDetailList, presenter.getCurrentCity() ?: -1)
    }

    private fun showBottomSheet() {
        val bottomSheetDialogFragment = SearchFragment().newInstance()
        bottomSheetDialogFragment.show(supportFragmentManager, "bottomSheet")
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }

    override fun onResume() {
        try {
            // A non-empty allWeatherData means rows were already built. The lists are compared
            // element by element, so a reorder made here also triggers a rebuild. Any exception is
            // caught and the current rows are kept.
            if (allWeatherData.isNotEmpty() && locations != presenter.getFavoriteLocations())
                setCityList()
        } catch (e: Exception) {
        }
        super.onResume()
    }

    companion object {
        const val FAV_LIST: String = "FAV_LIST"

        /**
         * Packs the given city lists into the intent as one Serializable extra under FAV_LIST.
         */
        fun newIntent(context: Context, favoriteCities: List<List<WeatherDetailModel>>): Intent =
                Intent(context, FavoritesActivity::class.java).apply {
                    putExtra(FAV_LIST, favoriteCities as Serializable)
                }
    }
}
