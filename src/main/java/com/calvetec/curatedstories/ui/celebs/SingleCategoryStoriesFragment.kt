/*
 * Shows one category's curated stories as a horizontal row. The category arrives in the fragment
 * arguments, starts loading in the view model, and labels the heading and the adapter. The view
 * model's Resource values then drive the loading indicator, an error toast or the adapter's list,
 * and an empty result hides the whole view.
 */
package com.calvetec.curatedstories.ui.celebs

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.calvetec.curatedstories.R
import com.calvetec.curatedstories.data.remote.Resource
import com.calvetec.curatedstories.databinding.FragmentSingleCategoryStoriesBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class SingleCategoryStoriesFragment :
    Hilt_SingleCategoryStoriesFragment(R.layout.fragment_single_category_stories) {

    private val viewModel: SingleCategoryStoriesViewModel by viewModels()
    private lateinit var binding: FragmentSingleCategoryStoriesBinding
    private lateinit var storiesAdapter: StoriesAdapter

    companion object{
        /**
         * Stores the category under the "category" key that init reads back; a fragment built any
         * other way falls back to "Celebs".
         */
        fun newInstance(category: String): SingleCategoryStoriesFragment {
            return SingleCategoryStoriesFragment().apply {
                arguments = Bundle().apply {
                    putString("category", category)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentSingleCategoryStoriesBinding.bind(view)

        // Loading starts in init before the observer is attached; the LiveData keeps its latest
        // value, so subscribeUi still receives it.
        init()
        subscribeUi()
    }

    private fun init() {
        binding.rvStories.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        storiesAdapter = StoriesAdapter()
        // Falls back to "Celebs" when the key is absent and when there are no arguments at all, so
        // newInstance("Sports") gives "Sports" and a bare constructor gives "Celebs".
        val query = arguments?.getString("category","Celebs")?:"Celebs"
        viewModel.fetchStories(query)
        binding.tvHeading.text = resources.getString(R.string.popular_instagram_category_stories,query)
        storiesAdapter.category = query
        binding.rvStories.adapter = storiesAdapter
    }

    private fun subscribeUi() {
        viewModel.storiesList.observe(viewLifecycleOwner) {
            when (it) {
                is Resource.Success -> {
                    binding.loading.visibility = View.GONE
                    val data = it.value
                    // An empty result hides the entire fragment view, heading included, rather
                    // than showing an empty row.
                    if(data.isEmpty()){
                        binding.root.visibility = View.GONE
                    }
                    else{
                        binding.root.visibility = View.VISIBLE
                        storiesAdapter.submitList(data)
                    }
                }
                is Resource.Failure -> {
                    // A failure leaves the previously submitted list and the root's visibility
                    // unchanged; only the indicator is hidden.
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
