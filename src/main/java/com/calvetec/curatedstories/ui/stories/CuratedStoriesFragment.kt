/*
 * Shows users with stories in a horizontal list driven by StoriesViewModel, which starts fetching
 * all stories as soon as it is created. The fragment binds the layout and wires the adapter, then
 * observes storiesList on the view's lifecycle, switching the loading view and toasting failures.
 */
package com.calvetec.curatedstories.ui.stories

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.calvetec.curatedstories.R
import com.calvetec.curatedstories.data.remote.Resource
import com.calvetec.curatedstories.databinding.FragmentCuratedStoriesBinding
import com.calvetec.curatedstories.ui.celebs.StoriesAdapter
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class CuratedStoriesFragment : Hilt_CuratedStoriesFragment(R.layout.fragment_curated_stories) {
    private lateinit var binding: FragmentCuratedStoriesBinding
    /**
     * Scoped to this fragment, so the same instance and its last value survive recreation of the
     * fragment's view.
     */
    private val viewModel: StoriesViewModel by viewModels(
    )
    private lateinit var storiesAdapter: StoriesAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentCuratedStoriesBinding.bind(view)
        // init must run before subscribeUi because the observer callbacks use storiesAdapter and
        // binding.
        init()
        subscribeUi()
    }

    private fun init() {
         binding.rvStories.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        storiesAdapter = StoriesAdapter()
        binding.rvStories.adapter = storiesAdapter
    }

    private fun subscribeUi() {
        // Tied to viewLifecycleOwner so updates stop when the view is destroyed, and the latest
        // state is redelivered to a new view.
        viewModel.storiesList.observe(viewLifecycleOwner) { storiesResource ->
            when (storiesResource) {
                is Resource.Success -> {
                    storiesAdapter.submitList(storiesResource.value)
                    binding.loading.visibility = View.GONE
                }
                is Resource.Failure -> {
                    showToast(storiesResource.throwable.message ?: "Some Error Occurred")
                    binding.loading.visibility = View.GONE

                }
                is Resource.Loading -> {
                    // Only reached if the repository flow emits Loading, because StoriesViewModel
                    // never sets it itself.
                    binding.loading.visibility = View.VISIBLE
                }
            }
        }
    }

    fun showToast(text: String) {
        Toast.makeText(requireContext(), text, Toast.LENGTH_SHORT).show()
    }
}
