/*
 * Base for activities that pair a view binding with a ViewModel built from a repository.
 * Subclasses supply the binding, the repository and the ViewModel class. onCreate inflates the
 * binding, hands the repository to ViewModelFactory, gets the ViewModel from this activity's
 * ViewModelProvider and only then sets the binding's root as the content view. binding and
 * viewModel are assigned only in onCreate, so reading them earlier throws. The class also gives
 * subclasses a connectivity check and a short toast.
 */
package instagram.photo.video.downloader.repost.insta.base

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import instagram.photo.video.downloader.repost.insta.data.repository.BaseRepository
import instagram.photo.video.downloader.repost.insta.utils.SharedPrefUtil

abstract class BaseActivity<VM : ViewModel, B : ViewBinding, R : BaseRepository> :
    AppCompatActivity() {

    protected lateinit var binding: B
    protected lateinit var viewModel: VM

    /**
     * Evaluated when the activity is constructed, so construction fails if getInstance() returns
     * null.
     */
    private val sharedPrefUtil = SharedPrefUtil.getInstance()!!

    protected fun getSharedPrefUtil(): SharedPrefUtil {
        return sharedPrefUtil
    }

    abstract fun getActivityBinding(): B

    abstract fun getRepository(): R

    abstract fun getViewModelClass(): Class<VM>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = getActivityBinding()
        val factory = ViewModelFactory(getRepository())
        // The provider returns the ViewModel already stored for this activity if there is one, so
        // the factory only builds a new instance when none exists, for example not after a
        // rotation.
        viewModel = ViewModelProvider(this, factory)[getViewModelClass()]
        setContentView(binding.root)
    }

    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // From API 23 the active network counts only if it has Wi-Fi, cellular, Ethernet or
        // Bluetooth transport; older versions use the NetworkInfo connected flag, and a missing
        // network gives false on both paths.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val network = connectivityManager.activeNetwork ?: return false
            val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return false
            return when {
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) -> true
                else -> false
            }
        } else {
            return connectivityManager.activeNetworkInfo?.isConnected ?: false
        }
    }

    fun showToast(text: String) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
    }

}
