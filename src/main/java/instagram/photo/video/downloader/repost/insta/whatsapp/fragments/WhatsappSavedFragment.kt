/*
 * Lists the image and video files in WaUtils.whatsappDir, newest first, and opens WaSliderActivity
 * at the tapped item. getData rebuilds fileArrayList from the directory and swaps a fresh
 * WhatsappStatusAdapter into rv_wa_saved; it runs when the view is created, on every onResume and
 * after a pull-to-refresh. Taps arrive through getPosition, which passes the whole list and the
 * index so the slider can page through all listed files, and which logs an analytics event.
 */
package instagram.photo.video.downloader.repost.insta.whatsapp.fragments

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.net.Uri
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
import java.util.Arrays

class WhatsappSavedFragment : Fragment(), WhatsappStatusAdapter.FileListClickInterface {
    /**
     * Shared by the adapter and getPosition; it is cleared and refilled in place, so both always
     * see the same list.
     */
    var fileArrayList: ArrayList<String> = ArrayList()

    companion object {
        const val IS_STATUS = "isStatus"

    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_whatsapp_saved, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        AnalyticsManager.initialize(requireContext())

    }

    private fun initViews() {
        getData()
        requireView().findViewById<SwipeRefreshLayout>(R.id.srl_wa_saved).setOnRefreshListener {
            val handler = Handler(Looper.getMainLooper())
            // The reload runs 100 ms later on the main thread, while the spinner is switched off
            // at once, before that reload runs.
            handler.postDelayed({
                getData()
            }, 100)
            requireView().findViewById<SwipeRefreshLayout>(R.id.srl_wa_saved).setRefreshing(false)
        }
    }


    private fun getData() {
        fileArrayList.clear()
        val f = File(WaUtils.whatsappDir.absolutePath)
        // listFiles returns null when the directory is missing or unreadable; the list then stays
        // empty and an empty adapter is still installed below.
        var files = f.listFiles()
        if (files != null) {
            try {
                // The empty-state label follows the raw directory entries, counted before the
                // extension filter below.
                if (files.size>0){
                    requireView().findViewById<TextView>(R.id.tv_wa_no_result).visibility = View.GONE
                }else{
                    requireView().findViewById<TextView>(R.id.tv_wa_no_result).visibility = View.VISIBLE
                }
                // Newest files first
                Arrays.sort(files, Comparator<Any> { object1, object2 ->
                    if ((object1 as File).lastModified() > (object2 as File).lastModified()) {
                        -1
                    } else if (object1.lastModified() < object2.lastModified()) {
                        +1
                    } else {
                        0
                    }
                })
                // Only paths ending in .png, .jpg or .mp4 are kept, matched case-sensitively on
                // the file URI, so for example clip.MP4 is skipped.
                for (file in files) {
                    if (Uri.fromFile(file).toString().endsWith(".png") || Uri.fromFile(file).toString()
                            .endsWith(".jpg") || Uri.fromFile(file).toString().endsWith(".mp4")
                    ) {
                        fileArrayList.add(file.absolutePath)
                    }

                }
            } catch (e: Exception) {
                e.printStackTrace()
                requireView().findViewById<SwipeRefreshLayout>(R.id.srl_wa_saved).setRefreshing(false)
            }
        }

        // Passing true removes and recycles the old adapter's views, so cells are rebound against
        // the refreshed list.
        requireView().findViewById<RecyclerView>(R.id.rv_wa_saved).swapAdapter(
            WhatsappStatusAdapter(
                requireContext(),
                fileArrayList,
                this
            ), true
        )
    }

    override fun getPosition(position: Int, file: String?) {
        val intent = Intent(activity, WaSliderActivity::class.java)
        intent.putExtra("ImageDataFile", fileArrayList)
        // The two fragments' launches differ by this flag: 1 here, 0 from WhatsappStatusFragment.
        intent.putExtra("isStatus", 1)
        intent.putExtra("Position", position)
        startActivity(intent)

        val bundle = bundleOf("status" to "new status")
        AnalyticsManager.logEvent("whatsAppStatusViewer",bundle)
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume picks up files added or removed while another screen was
        // showing.
        getData()
    }

}
