/*
 * Shows the weather detail screen for one location and lets the user add that location to
 * favorites. newIntent packs the forecast list into the intent. onCreate injects and attaches the
 * presenter before setUp runs, because setUp reads the presenter. setUp puts a
 * WeatherDetailFragment into the container and wires the cancel and add buttons.
 */
package com.ixbelio.android.ntvhava.ui.weatherdetail.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import com.ixbelio.android.ntvhava.R
import com.ixbelio.android.ntvhava.data.network.model.WeatherDetailModel
import com.ixbelio.android.ntvhava.ui.base.BaseActivity
import com.ixbelio.android.ntvhava.ui.weatherdetail.fragment.WeatherDetailFragment
import java.io.Serializable
import javax.inject.Inject

class WeatherDetailActivity : BaseActivity(), WeatherDetailContract.View {

    @Inject
    lateinit var presenter: WeatherDetailContract.Presenter<WeatherDetailContract.View>

    var detailModel: List<WeatherDetailModel> = ArrayList()

    companion object {
        const val WEATHER_DETAIL = "WEATHER_DETAIL"

        // The list is cast to Serializable, so its runtime class must implement it (an ArrayList
        // does), or the cast throws ClassCastException.
        fun newIntent(context: Context, detail: List<WeatherDetailModel>): Intent {
            val intent = Intent(context, WeatherDetailActivity::class.java)
            intent.putExtra(WEATHER_DETAIL, detail as Serializable)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_weather_detail)

        // setUp reads the lateinit presenter, so injection has to happen before the call to setUp
        // below.
        activityComponent?.run {
            inject(this@WeatherDetailActivity)
            presenter.onAttach(this@WeatherDetailActivity)
        }

        setUp()
    }

    override fun setUp() {
        // The extra is read back under the same WEATHER_DETAIL key that newIntent wrote. The first
        // element's locationId identifies the location for every favorite check.
        detailModel = intent.getSerializableExtra(WEATHER_DETAIL) as List<WeatherDetailModel>

        val fragment = WeatherDetailFragment().newInstance(detailModel)
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.fragment_container_view, fragment)
        transaction.commit()

        // The add button is hidden when the location is already a favorite. first() throws on an
        // empty list, so the extra must hold at least one model.
        if (presenter.getFavoriteLocations().contains(detailModel.first().locationId)) {
            findViewById<AppCompatButton>(R.id.add_button).visibility = View.GONE
        }

        findViewById<AppCompatButton>(R.id.cancel_button).setOnClickListener { finish() }

        findViewById<AppCompatButton>(R.id.add_button).setOnClickListener {
            // At most 10 favorite locations are kept
            if (presenter.getFavoriteLocations().size < 10) {
                // For example, with 9 favorites stored the id is added, making 10, and the screen
                // closes. With 10 stored, the else branch shows the limit message and the screen
                // stays open.
                presenter.addFavoriteLocation(detailModel.first().locationId)
                showMessage(R.string.added_favorites)
                finish()
            } else {
                showMessage(getString(R.string.max_favorite_message))
            }
        }
    }
}
