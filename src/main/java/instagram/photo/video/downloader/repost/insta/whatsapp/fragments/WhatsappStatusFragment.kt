/*
 * Shows the paths WaUtils.getFromSdcard returns in rv_wa_status and opens WaSliderActivity at a
 * tapped item with isStatus 0. View setup creates WaUtils.whatsappDir if it is absent, then loads
 * once; pull-to-refresh empties the shown list and reloads 100 ms later. getStatusData replaces
 * fileArrayList with a new list and builds a new adapter over it only when that list is non-empty.
 */
package instagram.photo.video.downloader.repost.insta.whatsapp.fragments

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import instagram.photo.video.downloader.repost.insta.R
import instagram.photo.video.downloader.repost.insta.events.AnalyticsManager
import instagram.photo.video.downloader.repost.insta.whatsapp.WaSliderActivity
import instagram.photo.video.downloader.repost.insta.whatsapp.WaUtils
import instagram.photo.video.downloader.repost.insta.whatsapp.adapters.WhatsappStatusAdapter
import java.io.File

class WhatsappStatusFragment : Fragment(), WhatsappStatusAdapter.FileListClickInterface {
    private var allFiles: Array<File>? = null
    /**
     * lateinit and first set in initViews, so getPosition and the refresh listener rely on
     * onViewCreated having run.
     */
    lateinit var fileArrayList: ArrayList<String>
    var visible = false
    private var whatsappStatusAdapter: WhatsappStatusAdapter? = null

    companion object {
        var IsStatus = "isStatus"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        AnalyticsManager.initialize(requireContext())
        return inflater.inflate(R.layout.fragment_whatsapp_status, container, false)
    }

    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        // Mirrors the latest menu visibility the host passes in.
        visible = menuVisible

    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!WaUtils.whatsappDir.exists()) {
            WaUtils.whatsappDir.mkdirs()
        }
        initViews()
    }

    private fun initViews() {
        fileArrayList = ArrayList()
        getStatusData()
        requireView().findViewById<SwipeRefreshLayout>(R.id.srl_wa_status).setOnRefreshListener {
            // Clearing the list the current adapter holds, then notifying, empties the screen
            // until the delayed reload installs a new adapter.
            fileArrayList.clear()
            whatsappStatusAdapter?.notifyDataSetChanged()
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed({
                getStatusData()
                // Unlike the saved tab, the spinner stops only after the reload has run.
                requireView().findViewById<SwipeRefreshLayout>(R.id.srl_wa_status).setRefreshing(false)
            }, 100)
        }


    }


    override fun getPosition(position: Int, file: String?) {
            val intent = Intent(activity, WaSliderActivity::class.java)
            intent.putExtra("ImageDataFile", fileArrayList)
            // The key is the companion's IsStatus value; 0 marks a launch from this fragment.
            intent.putExtra(IsStatus, 0)
            intent.putExtra("Position", position)
            startActivity(intent)

            val bundle = bundleOf("status" to "history status")
            AnalyticsManager.logEvent("whatsAppStatusViewer", bundle)
    }



    private fun getStatusData() {
        // Replaces the field with what WaUtils.getFromSdcard returns; the adapter and getPosition
        // both use that list.
        fileArrayList = WaUtils.getFromSdcard()
        // On an empty result the adapter is left as it is and only the no-status label is shown,
        // so after a refresh has cleared the old list the screen stays empty.
        if (fileArrayList.size != 0) {
            requireView().findViewById<TextView>(R.id.tv_wa_status_no).visibility = View.GONE
            whatsappStatusAdapter = WhatsappStatusAdapter(
                requireContext(),
                fileArrayList,
                this
            )
            requireView().findViewById<RecyclerView>(R.id.rv_wa_status)
                .setAdapter(whatsappStatusAdapter)
        } else {
            requireView().findViewById<TextView>(R.id.tv_wa_status_no).visibility = View.VISIBLE
        }
    }


}
