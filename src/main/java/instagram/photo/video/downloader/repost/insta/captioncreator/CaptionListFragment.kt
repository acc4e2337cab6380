/*
 * Bottom sheet listing styled variants of the caption typed in CaptionCreatorActivity.
 * onViewCreated opens the sheet expanded at a fixed top offset and colors its background from the
 * night-mode flag. It then reads the activity's caption_text field, converts the text through
 * Functions().changeStyleOriginal and feeds the results to a CaptionListAdapter. The listener must
 * be assigned before the view is created, because it is handed to the adapter at that point. Any
 * exception during setup is printed, and the sheet stays partly set up.
 */
package instagram.photo.video.downloader.repost.insta.captioncreator

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import instagram.photo.video.downloader.repost.insta.R
import instagram.photo.video.downloader.repost.insta.utils.SharedPrefUtil

class CaptionListFragment : BottomSheetDialogFragment() {
    private var sharedPrefUtil: SharedPrefUtil? = null
    var TAG: String = "CaptionListFragment"

    /**
     * Replaced with a new list on every onViewCreated. The adapter keeps this same instance, so
     * items added later show up after a notify.
     */
    var list: List<String>? = null
    /**
     * Read only when the adapter is built; changing it afterwards does not reach an adapter
     * already created.
     */
    var listener: CaptionListAdapter.ItemListener? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment

        return inflater.inflate(R.layout.fragment_caption_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            val dialog = dialog
            if (dialog is BottomSheetDialog) {
                dialog.behavior.apply {
                    // With fit-to-contents off, the expanded sheet stops expandedOffset pixels
                    // below the parent's top instead of sizing to its content.
                    isFitToContents = false
                    expandedOffset = 800
                    state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
            sharedPrefUtil = SharedPrefUtil.getInstance()


            // Throws if SharedPrefUtil.getInstance() returned null, which skips the rest of setup,
            // including filling the list.
            var isNightMode: Boolean = sharedPrefUtil?.getBoolean("IS_NIGHT_MODE", false)!!
            if (isNightMode) {
                requireView().findViewById<FrameLayout>(R.id.caption_list_layout)
                    .setBackgroundColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.dark_mode_color
                        )
                    )
                requireView().findViewById<RecyclerView>(R.id.caption_list_recyclerview)
                    .setBackgroundColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.dark_mode_color
                        )
                    )
            } else {
                requireView().findViewById<FrameLayout>(R.id.caption_list_layout)
                    .setBackgroundColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.white
                        )
                    )
                requireView().findViewById<RecyclerView>(R.id.caption_list_recyclerview)
                    .setBackgroundColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.white
                        )
                    )                    }

            list = ArrayList<String>()
            // The cast requires CaptionCreatorActivity as host. Any other host throws
            // ClassCastException, which the catch swallows, leaving an empty sheet.
            var text = (activity as CaptionCreatorActivity).findViewById<EditText>(R.id.caption_text).text.toString()

            val captionList = Functions().changeStyleOriginal(text)
            // The adapter starts with the empty list, and the loop below adds items to that same
            // list.
            val adapter =
                CaptionListAdapter(requireActivity(), list, listener)
            requireView().findViewById<RecyclerView>(R.id.caption_list_recyclerview).adapter=adapter
            // Notifies once per added item: with three styled captions the adapter refreshes three
            // times, and the last refresh shows all three.
            for (i in captionList.indices) {
                (list as ArrayList<String>).add(captionList.get(i))
                adapter.notifyDataSetChanged()
            }
        }
        catch (e:Exception)
        {
            e.printStackTrace()
        }
    }

    /**
     * Call before the sheet is shown; otherwise taps in the list reach no callback.
     */
    fun setListener(captionCreatorActivity: CaptionCreatorActivity) {
       listener=captionCreatorActivity
    }
}
