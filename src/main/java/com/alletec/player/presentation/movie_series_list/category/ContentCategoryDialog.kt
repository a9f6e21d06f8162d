/*
 * Behavior -> Shows the content categories in a vertical grid dialog. The dialog shares its view
 * model with the parent fragment, so it reads the same category data the parent sees. onCreateView
 * builds the adapter, subscribes to categoriesData and only then requests the VOD categories, so
 * the adapter already exists when the first update arrives.
 */
package com.alletec.player.presentation.movie_series_list.category

import adapters.CategoryAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.example.purpleiptv.AppResources
import com.dorvobex.purplesdk.sdkmodels.entity_models.CategoryModel
import com.dorvobex.purplesdk.sdknums.PSStreamType
import com.alletec.player.presentation.movie_series_list.MovieSeriesViewModel
import com.alletec.player.utils.AppData
import app.ui.binding.GridScreenBinding2
import extensions.setVerticalColumns
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel

class ContentCategoryDialog : DialogFragment() {

    lateinit var binding: GridScreenBinding2
    // Behavior -> Gridcategoryadapter.
    private var adapter: CategoryAdapter? = null
    /**
     * Behavior -> The owner is the parent fragment through requireParentFragment, so the dialog
     * must be shown from a fragment's child manager or this lookup throws IllegalStateException.
     */
    private val viewModel: MovieSeriesViewModel by viewModel(ownerProducer = { requireParentFragment() })

    override fun getTheme(): Int {
        return AppResources.StyleRes.dialogTheme
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = GridScreenBinding2.inflateWithGroup(inflater, container, false)
        setupAdapter()
        observeCategories()
        viewModel.loadCategories(PSStreamType.VOD)
        return binding.root
    }
    private fun setupAdapter() {
        val dataManager: AppData = get()
        // Behavior -> The adapter starts with no categories and "All" selected, and its click
        // callback is empty, so choosing a category here triggers nothing.
        adapter = CategoryAdapter(
            activity = requireActivity(),
            showAllEntry = dataManager.isAdultAllowed(),
            categories = arrayListOf(),
            selectedCategory = "All"
        ) { }
        binding.vgvCategories.setVerticalColumns()
        binding.vgvCategories.adapter = adapter
    }

    private fun observeCategories() {
        viewModel.categoriesData.observe(this) { categories ->
            // Behavior -> Repopulate local adapter when source data is updated.
            if (categories != null && categories.isNotEmpty()) {
                adapter?.updateCategories(categories)
            }
        }
    }

    companion object {
        val TAG: String = ContentCategoryDialog::class.java.simpleName

        // Behavior -> Arguments are not used; a new dialog is returned.
        fun newInstance(
            shouldUpdateToolbar: Boolean,
            seriesCategory: CategoryModel? = null
        ): ContentCategoryDialog {
            return ContentCategoryDialog()
        }
    }
}
