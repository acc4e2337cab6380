/*
 * Shows a category row above a stories list, both fed by LiveData from
 * CategorisedStoriesViewModel. onViewCreated must run init before subscribeUi, because the
 * observers write to the adapters that init creates. When categories load, a local "All" entry is
 * put first and selected, and stories for every fetched category name are requested. Tapping a
 * category logs an analytics event, fetches that category's stories, moves the selection and tags
 * the stories adapter with the name. Both observers share one loading indicator.
 */
package com.calvetec.curatedstories.ui.categories

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.calvetec.curatedstories.R
import com.calvetec.curatedstories.data.remote.Resource
import com.calvetec.curatedstories.databinding.FragmentCategorisedStoriesBinding
import com.calvetec.curatedstories.model.Category
import com.calvetec.curatedstories.utils.CuratedAnalyticsProvider
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
internal class CategorisedStoriesFragment :
    Hilt_CategorisedStoriesFragment(R.layout.fragment_categorised_stories) {

    private val viewModel by viewModels<CategorisedStoriesViewModel>()
    /**
     * Index into categoriesList of the selected entry. After each categories load it is 0, which
     * is the "All" entry.
     */
    private var currentCatPosition = 0
    private lateinit var binding: FragmentCategorisedStoriesBinding
    private lateinit var categoriesAdapter: CategoriesAdapter
    private lateinit var storiesAdapter: RectStoriesAdapter
    /**
     * Holds the same Category objects that the adapter shows, so flipping isSelected here also
     * changes what the adapter holds.
     */
    private val categoriesList = arrayListOf<Category>()


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentCategorisedStoriesBinding.bind(view)
        init()
        subscribeUi()
    }

    private fun init() {
        storiesAdapter = RectStoriesAdapter()
        categoriesAdapter = CategoriesAdapter {
            // The category is read from the adapter's currentList at the tapped position, so it
            // matches what is on screen.
            val category = categoriesAdapter.currentList[it]
            val bundle = Bundle()
            bundle.putString("categoryChangedTo", category.name)
            CuratedAnalyticsProvider.logEvent("CuratedStories", bundle)
            if (category.name == "All") viewModel.fetchAllStories()
            else viewModel.fetchStories(category.name, false)
            // A new list instance is submitted because ListAdapter skips a list identical to the
            // one it holds. The Category objects are still shared, so the flags are flipped on
            // them directly. Example: tapping position 2 while 0 is selected clears "All" and
            // marks the second fetched category.
            val list = arrayListOf<Category>()
            list.addAll(categoriesList)
            list[currentCatPosition].isSelected = false
            currentCatPosition = it
            list[currentCatPosition].isSelected = true
            categoriesAdapter.submitList(list)
            storiesAdapter.category = category.name
        }
        binding.rvCategories.adapter = categoriesAdapter
        binding.rvStories.adapter = storiesAdapter
    }

    private fun subscribeUi() {
        viewModel.categoriesList.observe(viewLifecycleOwner) {
            when (it) {
                is Resource.Success -> {
                    binding.loading.visibility = View.GONE
                    val value = it.value
                    // getOrNull covers the first load, when the list is still empty and there is
                    // no old selection to clear.
                    categoriesList.getOrNull(currentCatPosition)?.isSelected = false
                    currentCatPosition = 0
                    categoriesList.clear()
                    // The names are taken from value before "All" is added, so the pseudo-category
                    // is not part of this request.
                    viewModel.fetchStories(value.map {
                        it.name
                    })
                    // "All" is a local pseudo-category placed first and selected by default
                    categoriesList.add(
                        Category(
                            id = -1,
                            name = "All",
                            isSelected = true
                        )
                    )
                    categoriesList.addAll(value)
                    categoriesAdapter.submitList(categoriesList)
                }
                is Resource.Failure -> {
                    binding.loading.visibility = View.GONE
                }
                is Resource.Loading -> {
                    binding.loading.visibility = View.VISIBLE
                }
            }
        }
        viewModel.storiesList.observe(viewLifecycleOwner) {
            when (it) {
                is Resource.Success -> {
                    storiesAdapter.submitList(it.value)
                    binding.loading.visibility = View.GONE
                }
                is Resource.Failure -> {
                    // Falls back to a generic text when the throwable has no message.
                    showToast(it.throwable.message ?: "Some Error Occurred")
                    binding.loading.visibility = View.GONE
                }
                is Resource.Loading -> {
                    binding.loading.visibility = View.VISIBLE
                }
            }
        }
    }

    fun showToast(text: String) {
        Toast.makeText(requireContext(), text, Toast.LENGTH_SHORT).show()
    }
}
