/*
 * Fragment counterpart of BaseActivity: onCreateView inflates the subclass's binding, builds the
 * ViewModel through ViewModelFactory with the subclass's repository, and returns the binding's
 * root. binding and viewModel are reassigned on every view creation, but the provider keeps one
 * ViewModel per fragment, so a recreated view gets the same ViewModel.
 */
package instagram.photo.video.downloader.repost.insta.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import instagram.photo.video.downloader.repost.insta.data.repository.BaseRepository
import instagram.photo.video.downloader.repost.insta.utils.SharedPrefUtil

abstract class BaseFragment<VM:ViewModel,B: ViewBinding,R:BaseRepository> :Fragment(){

    protected lateinit var binding: B
    protected lateinit var viewModel: VM

    /**
     * Read by the subclasses as sharedPrefUtil.
     */
    protected val sharedPrefUtil: SharedPrefUtil = SharedPrefUtil.getInstance()

    abstract fun getFragmentBinding(inflater: LayoutInflater, container: ViewGroup?): B

    abstract fun getRepository(): R

    abstract fun getViewModel(): Class<VM>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = getFragmentBinding(inflater,container)
        val factory = ViewModelFactory(getRepository())
        viewModel = ViewModelProvider(this, factory)[getViewModel()]
        return binding.root
    }

    fun showToast(text: String) {
        // requireContext() throws if the fragment is not attached, so call this only while
        // attached.
        Toast.makeText(requireContext(), text, Toast.LENGTH_SHORT).show()
    }

}
