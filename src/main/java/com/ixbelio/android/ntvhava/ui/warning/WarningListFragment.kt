/*
 * A bottom-sheet dialog listing warnings, general warnings or snow depths that arrive through its
 * arguments. newInstance packs the three lists and a title into a Bundle. onCreate unpacks them,
 * onCreateView inflates the layout and injects and attaches the presenter, and setUp builds the
 * adapter and chooses the heading, icon and location text by comparing the title with string
 * resources. setUp calls requireView, so it only works once the view exists. onStart stretches the
 * sheet to full height and, after layout, sets its peek height and clears the background behind
 * it.
 */
package com.ixbelio.android.ntvhava.ui.warning

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixbelio.android.ntvhava.R
import com.ixbelio.android.ntvhava.data.network.model.GeneralWarningItemModel
import com.ixbelio.android.ntvhava.data.network.model.SnowDepthItemModel
import com.ixbelio.android.ntvhava.data.network.model.WarningItemModel
import com.ixbelio.android.ntvhava.ui.base.BaseBottomSheetDialogFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.io.Serializable
import javax.inject.Inject

class WarningListFragment : BaseBottomSheetDialogFragment(), WarningListContract.View {

    @Inject
    lateinit var presenter: WarningListContract.Presenter<WarningListContract.View>

    /**
     * The adapter gets all three lists and displays the first non-empty one in its own priority
     * order, whatever heading is chosen below.
     */
    override fun setUp(view: android.view.View) {
        requireView().findViewById<RecyclerView>(R.id.warning_rv).layoutManager =
            LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.warning_rv).adapter =
            WarningListAdapter(requireContext(), generalWarningList, warningList, snowDepthList)

        // General warnings and snow depths keep the title as the heading and show the turkey
        // string as the location, each with its own icon. Any other title is treated as a place
        // name: it goes in the location line under the generic warning heading.
        if (title == getString(R.string.general_warnings)) {
            requireView().findViewById<TextView>(R.id.warning_title_tv).text = title
            requireView().findViewById<TextView>(R.id.warning_title_tv)
                .setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_warning_icon_red, 0, 0, 0)
            requireView().findViewById<TextView>(R.id.warning_location_tv).text = getString(R.string.turkey)

        } else if (title == getString(R.string.snow_depths)) {
            requireView().findViewById<TextView>(R.id.warning_title_tv).text = title
            requireView().findViewById<TextView>(R.id.warning_title_tv)
                .setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_snow_icon, 0, 0, 0)
            requireView().findViewById<TextView>(R.id.warning_location_tv).text = getString(R.string.turkey)

        } else {
            requireView().findViewById<TextView>(R.id.warning_title_tv).text = getString(R.string.warning)
            requireView().findViewById<TextView>(R.id.warning_title_tv)
                .setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.warning_icon_yellow, 0, 0, 0)
            requireView().findViewById<TextView>(R.id.warning_location_tv).text = title
        }
    }

    private lateinit var root: View

    /**
     * These start empty, so a fragment created without arguments shows no rows instead of failing
     * in setUp.
     */
    private var warningList: List<WarningItemModel> = arrayListOf()
    private var generalWarningList: List<GeneralWarningItemModel> = arrayListOf()
    private var snowDepthList: List<SnowDepthItemModel> = arrayListOf()
    /**
     * An empty title falls through to the last branch of setUp, leaving the location line blank.
     */
    private var title = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): android.view.View? {

        // Inflating with a null parent means no layout params from a container are applied to the
        // root.
        root = inflater.inflate(R.layout.fragment_warnings, null)

        // The presenter is only injected and attached when an activity component is available.
        activityComponent?.let {
            it.inject(this)

            // Attach comes after inject because the lateinit presenter is only assigned by
            // injection.
            presenter.onAttach(this)
        }

        return root
    }

    override fun onStart() {
        super.onStart()

        with(dialog!!) {
            val bottomSheet = findViewById<View>(R.id.design_bottom_sheet)

            // Making the Material bottom-sheet container MATCH_PARENT lets the sheet span the
            // whole window height.
            bottomSheet.layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT

            view?.let { viewItem ->
                viewItem.post {
                    val parent = viewItem.parent as View

                    // The sheet's parent must use CoordinatorLayout params. If a behavior is
                    // present, its peek height becomes 19/20 of the measured height, multiplying
                    // first. For example, 1019 px gives 19361/20 = 968 px, whereas dividing first
                    // would give 50*19 = 950 px. The container behind the sheet is then made
                    // transparent.
                    val params = parent.layoutParams as CoordinatorLayout.LayoutParams

                    (params.behavior as BottomSheetBehavior<*>?)?.let { behavior ->
                        behavior.peekHeight = viewItem.measuredHeight * 19 / 20
                    }

                    (bottomSheet.parent as View).setBackgroundColor(Color.TRANSPARENT)
                }
            }
        }
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The style is set here because a DialogFragment style has to be set before its dialog is
        // created.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)

        // The keys and types read here must match what newInstance writes; the casts are
        // unchecked.
        if (arguments != null) {
            warningList = requireArguments().getSerializable(LOCALE_WARNING_LIST) as List<WarningItemModel>
            generalWarningList =
                requireArguments().getSerializable(GENERAL_WARNING_LIST) as List<GeneralWarningItemModel>
            snowDepthList = requireArguments().getSerializable(SNOW_DEPTH_LIST) as List<SnowDepthItemModel>
            // The fallback applies only when the title key is absent or holds null.
            title = requireArguments().getString(TITLE, getString(R.string.warning))
        }
    }

    /**
     * This is an instance member, so callers need an existing fragment to build a new one. Each
     * list must be Serializable at runtime, or the as cast throws ClassCastException.
     */
    fun newInstance(
        generalWarning: List<GeneralWarningItemModel>,
        localeWarning: List<WarningItemModel>,
        snowDepth: List<SnowDepthItemModel>,
        title: String
    ): WarningListFragment {
        val args = Bundle()
        args.putSerializable(GENERAL_WARNING_LIST, generalWarning as Serializable)
        args.putSerializable(LOCALE_WARNING_LIST, localeWarning as Serializable)
        args.putSerializable(SNOW_DEPTH_LIST, snowDepth as Serializable)
        args.putString(TITLE, title)

        val fragment = WarningListFragment()
        fragment.arguments = args

        return fragment
    }

    companion object {
        /**
         * These keys are shared by newInstance and onCreate, so renaming one means changing both
         * sides.
         */
        const val LOCALE_WARNING_LIST = "LOCALE_WARNING_LIST"
        const val GENERAL_WARNING_LIST = "GENERAL_WARNING_LIST"
        const val SNOW_DEPTH_LIST = "SNOW_DEPTH_LIST"
        const val TITLE = "title"
    }
}
