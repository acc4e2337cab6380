/*
 * Shows a bottom sheet listing the download URLs it receives, lets the user select some or all of
 * them, and queues each selected URL with the system DownloadManager. The adapter reports every
 * change in selection, and that report alone decides whether the download button is active.
 * Pressing the button first checks the storage-write permission. If it is missing, the permission
 * launcher is started, and it downloads on grant or dismisses on denial.
 */
package instagram.photo.video.downloader.repost.insta.fragments

import android.Manifest
import android.app.DownloadManager
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import instagram.photo.video.downloader.repost.insta.R
import instagram.photo.video.downloader.repost.insta.R.id as ViewId
import instagram.photo.video.downloader.repost.insta.adapters.DownloadPostAdapter
import instagram.photo.video.downloader.repost.insta.adapters.PostItem

/**
 * Bundle key shared by newInstance and onCreate for the URL list.
 */
private const val DOWNLOAD_URLS = "param1"

class DownloadListBottomSheetFragment : BottomSheetDialogFragment(), View.OnClickListener {
    /**
     * Stays null until the adapter first reports a selection; while it is null, downloadPost does
     * nothing.
     */
    private var downloadableLinks: Collection<PostItem>? = null
    /**
     * Flips on each tap of select-all, so taps alternate between selecting every item and clearing
     * every item.
     */
    private var isAllSelected: Boolean = false
    private var mAdapter: DownloadPostAdapter? = null
    private var downloadLinks: List<String> = ArrayList()

    /**
     * Register the permissions callback, which handles the user's response to the
     * system permissions dialog.
     */
    val requestPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted: Boolean ->
            if (isGranted) {
                // Permission is granted, now you can proceed with downloading the post.
                downloadPost()
            } else {
                // Permission is denied, you cannot download the post.
                Toast.makeText(requireActivity(), "Permission denied", Toast.LENGTH_SHORT).show()
                // On denial, nothing is queued and the sheet closes.
                dismiss()
            }

        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The !! throws if arguments exist without this key; newInstance always stores it.
            downloadLinks = it.getStringArrayList(DOWNLOAD_URLS)!!
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(
            R.layout.fragment_download_list_bottom_sheet, container, false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Every URL starts unselected.
        val postUrlList: ArrayList<PostItem> = ArrayList()
        downloadLinks.forEach {
            postUrlList.add(PostItem(it, false))
        }

        mAdapter = DownloadPostAdapter(postUrlList, object : OnPostSelectedListener {
            override fun onPostClicked(postList: ArrayList<PostItem>) {

                // The filter yields a new list, so later changes to postList do not change the
                // stored selection.
                downloadableLinks = postList.filter {
                    it.isSelected
                }

                val fragmentView = this@DownloadListBottomSheetFragment.view!!
                // The click listener is attached only while something is selected and removed
                // otherwise, so onClick never runs with an empty selection.
                if (downloadableLinks!!.isNotEmpty()) {
                    fragmentView.findViewById<AppCompatButton>(ViewId.btnDownload).alpha = 1f
                    fragmentView.findViewById<AppCompatButton>(ViewId.btnDownload).text =
                        "Download Selected Posts(${downloadableLinks!!.size})"
                    fragmentView.findViewById<AppCompatButton>(ViewId.btnDownload).setOnClickListener(this@DownloadListBottomSheetFragment)
                } else {
                    fragmentView.findViewById<AppCompatButton>(ViewId.btnDownload).alpha = 0.5f
                    fragmentView.findViewById<AppCompatButton>(ViewId.btnDownload).text =
                        "Download Selected Posts"
                    fragmentView.findViewById<AppCompatButton>(ViewId.btnDownload).setOnClickListener(null)
                }
            }

        })
        this.view!!.findViewById<RecyclerView>(ViewId.rvPosts).apply {
            layoutManager = LinearLayoutManager(requireActivity())
            // With no item animator, rows update at once when the selection changes.
            itemAnimator = null
            adapter = mAdapter
        }
        // Every item is set to the opposite of the current flag, then the flag is flipped. For
        // example, the first tap selects all items and the second clears them.
        this.view!!.findViewById<AppCompatTextView>(ViewId.tvSelectAll).setOnClickListener {
            postUrlList.forEach {
                it.isSelected = !isAllSelected
            }
            isAllSelected = !isAllSelected
            mAdapter?.updateList(postUrlList)
        }
    }

    override fun onClick(v: View?) {
        if (v?.id == story.reels.downloader.video.R.id.btnDownload) {
            Toast.makeText(view!!.findViewById<AppCompatButton>(ViewId.btnDownload).context, "Downloading Post", Toast.LENGTH_SHORT).show()
            // When permission is already granted, downloads start at once; otherwise the launcher
            // callback decides.
            if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                downloadPost()
            } else {
                Toast.makeText(context, "Storage permission is needed to download the files", Toast.LENGTH_LONG).show()
                requestPermissionLauncher.launch(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            }
        }
    }

    /**
     * Queues one DownloadManager request per selected item, then closes the sheet.
     */
    private fun downloadPost() {
        downloadableLinks?.let { links ->
            links.forEach { postModel ->
                val downloadLink = Uri.parse(postModel.url)
                val request = DownloadManager.Request(downloadLink)
                // The same guessed file name serves as both the notification title and the file
                // name in the public Downloads folder.
                request.setTitle(URLUtil.guessFileName(postModel.url, null, null))
                request.setDescription("Downloading")
                request.allowScanningByMediaScanner()
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                request.setDestinationInExternalPublicDir(
                    Environment.DIRECTORY_DOWNLOADS,
                    URLUtil.guessFileName(postModel.url, null, null)
                )
                val manager =
                    requireActivity().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                // The id returned by enqueue is not kept, so progress is left to the system
                // notification.
                manager.enqueue(request)
            }
            dismiss()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(downloadUrls: ArrayList<String>): DownloadListBottomSheetFragment =
            DownloadListBottomSheetFragment().apply {
                arguments = Bundle().apply {
                    putStringArrayList(DOWNLOAD_URLS, downloadUrls)
                }
            }
    }

    /**
     * Implemented by the sheet and passed to DownloadPostAdapter, which calls it with the full
     * list whenever the selection changes.
     */
    interface OnPostSelectedListener {
        fun onPostClicked(postList: ArrayList<PostItem>)
    }
}
