/*
 * Shows three category grids (live TV, movies, series) for choosing parental-control categories,
 * filled one stream type at a time from an activity-scoped AccountViewModel. onViewCreated starts
 * observing categories and then requests LIVE. Each non-null emission fills the grid for the
 * current streamType, moves streamType from LIVE to VOD to SERIES and then null, sets
 * mutableCategories to null and requests the next type. Clicking a category sets mutableDone and
 * passes the item to updateParentalControl. moveFocus lets a host step focus between adjacent
 * grids.
 */
package com.alletec.player.presentation.setting.parental_control

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ui.adapter.CategoryAdapter
import com.dorvobex.purplesdk.sdkmodels.BaseModel
import com.dorvobex.purplesdk.sdknums.PSStreamType
import com.alletec.player.presentation.base.BaseFragment
import com.alletec.player.presentation.shared.viewmodels.AccountViewModel
import com.alletec.player.utils.AppLogger
import app.ui.binding.MainGridBinding
import extensions.setupGrid
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class ParentalControlCategoryFragment : BaseFragment() {

    /**
     * The stream type that the next non-null emission is treated as; once it is null, no further
     * loads start and setupAdapters ignores any list.
     */
    private var streamType: PSStreamType? = null
    private var liveTvAdapter: CategoryAdapter? = null
    private var movieAdapter: CategoryAdapter? = null
    private var seriesAdapter: CategoryAdapter? = null
    private val viewModel: AccountViewModel by activityViewModel()
    /**
     * Assigned in onCreateView; any method here that is called before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: MainGridBinding

    fun isLiveTvFocused(): Boolean {
        return binding.vgvPCLiveTv.hasFocus()

    }

    /**
     * Only the grid for the current streamType gets a new adapter and the other grids keep theirs,
     * but setupGrid runs on all three grids on every call.
     */
    fun setupAdapters(categoryList: List<BaseModel>) {
        AppLogger.logErrorWithTag(TAG, "check parental category >> setAdapter streamType=$streamType  ")
        binding.vgvPCLiveTv.setupGrid()
        binding.vgvPCMovie.setupGrid()
        binding.vgvPCSeries.setupGrid()

        // A null streamType, or any other type, falls through to the empty else branch, so the
        // list is dropped.
        when (streamType) {
            PSStreamType.LIVE -> {
                // Handle LIVE stream type
                liveTvAdapter = CategoryAdapter(categoryList) { item ->
                    // Handle item click event for LIVE
                    viewModel.mutableDone.value = true
                    viewModel.updateParentalControl(item)
                }
                binding.vgvPCLiveTv.adapter = liveTvAdapter
            }

            PSStreamType.VOD -> {
                // Handle VOD stream type
                movieAdapter = CategoryAdapter(categoryList) { item ->
                    // Handle item click event for VOD
                    viewModel.mutableDone.value = true
                    viewModel.updateParentalControl(item)
                }
                binding.vgvPCMovie.adapter = movieAdapter
            }

            PSStreamType.SERIES -> {
                // Handle SERIES stream type
                seriesAdapter = CategoryAdapter(categoryList) { item ->
                    // Handle item click event for SERIES
                    viewModel.mutableDone.value = true
                    viewModel.updateParentalControl(item)
                }
                binding.vgvPCSeries.adapter = seriesAdapter
            }

            else -> {
            }
        }
    }

    /**
     * Focus only moves to the adjacent grid: right from live TV goes to movies, and if movies has
     * no children it returns true without trying series. When nothing moves (right from series,
     * left from live TV, empty target), the method still returns true; otherwise it returns the
     * result of requestFocus.
     */
    fun moveFocus(right: Boolean): Boolean {
        val liveTvHasFocus = binding.vgvPCLiveTv.hasFocus()
        val movieHasFocus = binding.vgvPCMovie.hasFocus()
        val seriesHasFocus = binding.vgvPCSeries.hasFocus()
        AppLogger.logErrorWithTag(
            TAG,
            "setFocus >>  isRight=$right >> liveTv=$liveTvHasFocus  movie=$movieHasFocus  series=$seriesHasFocus"
        )
        if (right) {
            // Navigate to the next category
            if (binding.vgvPCLiveTv.hasFocus()) {
                // LiveTv has focus, move to Movie
                if (binding.vgvPCMovie.childCount > 0) {
                    return binding.vgvPCMovie.requestFocus()
                }
            }
            if (binding.vgvPCMovie.hasFocus()) {
                // Movie has focus, move to Series
                if (binding.vgvPCSeries.childCount > 0) {
                    return binding.vgvPCSeries.requestFocus()
                }
            }
        } else {
            // Navigate to the previous category

            if (binding.vgvPCMovie.hasFocus()) {
                // Movie has focus, move to LiveTv
                if (binding.vgvPCLiveTv.childCount > 0) {
                    return binding.vgvPCLiveTv.requestFocus()
                }
            }
            if (binding.vgvPCSeries.hasFocus()) {
                // Series has focus, move to Movie
                if (binding.vgvPCMovie.childCount > 0) {
                    return binding.vgvPCMovie.requestFocus()
                }
            }
        }
        return true
    }

    fun observeCategories() {

        // Tied to viewLifecycleOwner, so the observer is removed when the view is destroyed; null
        // values are skipped.
        viewModel.categories.observe(viewLifecycleOwner) { data ->
            if (data != null) {
                binding.progressBarPlayer.visibility = View.GONE
                setupAdapters(data)


                // Load the categories of the next stream type: LIVE, then VOD, then SERIES
                streamType = when (streamType) {
                    PSStreamType.LIVE -> PSStreamType.VOD
                    PSStreamType.VOD -> PSStreamType.SERIES
                    else -> null
                }
                // Set to null before the next type is requested.
                viewModel.mutableCategories.value = null
                streamType?.let { viewModel.loadCategories(it) }
            }
        }

    }

    companion object {

        /**
         * Factory taking no arguments; the fragment always starts with LIVE in onViewCreated.
         */
        @JvmStatic
        fun create() = ParentalControlCategoryFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = MainGridBinding.inflate(inflater, container, false)


        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Requested before any data arrives, so the live TV grid may still be empty at this point.
        binding.vgvPCLiveTv.requestFocus()
        observeCategories()
        // streamType must be LIVE before the first emission is handled; if it were still null,
        // setupAdapters would drop that list and no further type would be loaded.
        streamType = PSStreamType.LIVE
        viewModel.loadCategories(streamType!!)

    }

}
