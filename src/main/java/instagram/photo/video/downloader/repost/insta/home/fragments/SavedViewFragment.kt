/*
 * Shows one page of locally saved content, picked by the integer "type" argument: saved captions,
 * identified songs, or saved posts, either all of them or one category. onViewCreated binds the
 * views and fetches the database and preference singletons. setupViews relies on those lateinit
 * fields and runs whenever the page's menu becomes visible, so each visit queries the database
 * again and builds a fresh list. Song items either open a result screen or share the app logo with
 * a text line, and post items open ViewPostActivity.
 */
package instagram.photo.video.downloader.repost.insta.home.fragments

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.xwray.groupie.GroupieAdapter
import instagram.photo.video.downloader.repost.insta.R
import instagram.photo.video.downloader.repost.insta.ViewPostActivity
import instagram.photo.video.downloader.repost.insta.databinding.FragmentSavedViewBinding
import instagram.photo.video.downloader.repost.insta.home.AnalyticsProvider
import instagram.photo.video.downloader.repost.insta.home.groupie.SavedCaptionItem
import instagram.photo.video.downloader.repost.insta.home.groupie.SavedItem
import instagram.photo.video.downloader.repost.insta.home.groupie.WtsItem
import instagram.photo.video.downloader.repost.insta.home.whatthesong.WTSActivity
import instagram.photo.video.downloader.repost.insta.home.whatthesong.WTSResultActivity
import instagram.photo.video.downloader.repost.insta.room.PostsDb
import instagram.photo.video.downloader.repost.insta.utils.Constant
import instagram.photo.video.downloader.repost.insta.utils.SharedPrefUtil
import instagram.photo.video.downloader.repost.insta.utils.visible
import java.io.File
import java.io.FileOutputStream

class SavedViewFragment : Fragment(R.layout.fragment_saved_view) {

    /**
     * Assigned in onViewCreated; setupViews reads this field, sharedPrefUtil and postsDb, so it
     * only works once the view has been created.
     */
    lateinit var binding: FragmentSavedViewBinding
    /**
     * A new GroupieAdapter is made on every setupViews call, so the previous visit's items are
     * dropped rather than merged.
     */
    lateinit var adapter: GroupieAdapter
    lateinit var sharedPrefUtil: SharedPrefUtil
    lateinit var postsDb: PostsDb

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentSavedViewBinding.bind(view)
        // Both singletons are unwrapped with !!, so a null instance throws here and the view is
        // not set up.
        sharedPrefUtil = SharedPrefUtil.getInstance()!!
        postsDb = PostsDb.getInstance()!!

        // The match is exact and case-sensitive, so the note is only shown when the manufacturer
        // string is exactly "OnePlus".
        if (Build.MANUFACTURER.equals("OnePlus")){
            // The brand name fills the placeholder in the formatted string; the same text becomes
            // the dialog title.
            val msg = getString(R.string.note_for_oneplus_users,"OnePlus")
            binding.tvOnePlusNote.text = msg
            binding.tvOnePlusNote.setOnClickListener {
                context?.let {
                    AlertDialog.Builder(it)
                        .setTitle(msg)
                        .setMessage(getString(R.string.note_for_oneplus_users_msg,"OnePlus"))
                        .setPositiveButton(R.string.ok,null)
                        .create().show()
                }
            }
            binding.tvOnePlusNote.visible()
        }

    }

    /**
     * Setup is tied to the page becoming visible, not to view creation, so returning to the page
     * rebuilds the list with whatever has been saved since.
     */
    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        if (menuVisible) {
            setupViews()
        }
    }

    private fun setupViews() {
        try {
            // requireArguments throws when no arguments were set; the catch below swallows it and
            // leaves the list as it was.
            val bundle: Bundle = requireArguments()
            // getInt returns 0 when the key is missing, and that value then goes through the when
            // like any other category.
            val category = bundle.getInt("type")
            binding.rvSavedView.adapter = GroupieAdapter().also { adapter = it }
            // the list shows unless this call finds nothing (a page shown empty earlier may have items now)
            binding.nsvNoPosts.visibility = View.GONE
            binding.rvSavedView.visibility = View.VISIBLE
            when (category) {
                // saved captions
                Constant.PostCategory.CAPTION -> {
                    // The query runs on the calling thread, which here is the main thread.
                    val data = postsDb.captionDao().getAllCaptions()
                    if (data.isEmpty()) {
                        binding.ivNoPosts.setImageResource(R.drawable.img_no_captions)
                        binding.tvNoPosts.text = getString(R.string.no_captions_found)
                        binding.tvNoPostsDesc.text = getString(R.string.no_caption_desc)
                        binding.nsvNoPosts.visibility = View.VISIBLE
                        binding.rvSavedView.visibility = View.GONE
                    } else {
                        binding.rvSavedView.layoutManager = LinearLayoutManager(requireContext())
                        adapter.replaceAll(data.map {
                            // The click callback ignores all three arguments, so caption rows are
                            // display-only.
                            SavedCaptionItem(it, requireContext(), false) { _, _, _ -> }
                        })
                    }
                }
                // identified songs
                Constant.PostCategory.MUSIC->{
                    val data = postsDb.musicDao().getAllMusicData()
                    if (data.isNotEmpty()){
                        binding.rvSavedView.layoutManager = LinearLayoutManager(requireContext())
                        adapter.replaceAll(data.map {
                            // The third callback argument chooses between sharing the song and
                            // opening its result screen.
                            WtsItem(it,requireContext()) { clickedMusic, _, isShare->
                                if (isShare){
                                    shareAppAndSong(clickedMusic.musicTitle,clickedMusic.musicUrl)
                                }else{
                                    val i = Intent(requireContext(), WTSResultActivity::class.java)
                                    i.putExtra("title",clickedMusic.musicTitle)
                                    i.putExtra("artist",clickedMusic.musicArtist)
                                    i.putExtra("youtubeId",clickedMusic.musicYoutubeId)
                                    // FLAG_ACTIVITY_CLEAR_TOP finishes any activities above an
                                    // existing WTSResultActivity in the task, so it is reused
                                    // instead of stacking a copy.
                                    i.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                                    startActivity(i)
                                }
                            }
                        })
                    }else{
                        binding.ivNoPosts.setImageResource(R.drawable.img_no_music)
                        binding.tvNoPosts.text = getString(R.string.no_music_found)
                        binding.tvNoPostsDesc.text = getString(R.string.no_music_desc)
                        binding.nsvNoPosts.visibility = View.VISIBLE
                        // The action button, which opens the song-identifying screen, is shown
                        // only in this empty state.
                        binding.tvAction.visibility = View.VISIBLE
                        binding.tvAction.setOnClickListener {
                            requireContext().startActivity(Intent(activity,WTSActivity::class.java))
                        }
                        binding.rvSavedView.visibility = View.GONE
                    }
                }
                else -> {
                    // -1 shows every saved post
                    val data = if (category == -1) {
                        postsDb.postsDao().getAll()
                    } else {
                        // Any other value is passed to the DAO as a category filter, so an unknown
                        // category gives an empty list and the empty state.
                        postsDb.postsDao().getPostByCategory(category)
                    }
                    if (data.isNotEmpty()) {
                        // The grid has three columns and scrolls vertically.
                        binding.rvSavedView.layoutManager = StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)
                        adapter.replaceAll(data.map {
                            SavedItem(it, requireActivity()) { clickedPost, _ ->
                                // analytics
                                val dataBundle = Bundle()
                                dataBundle.putString("action", "post opened")
                                AnalyticsProvider.logEvent("ProfilePageClick", dataBundle, false)

                                val i = Intent(requireActivity(),ViewPostActivity::class.java)
                                // The whole post object is passed as an extra, so its type has to
                                // be storable in an Intent.
                                i.putExtra("POST", clickedPost)
                                requireActivity().startActivity(i)
                            }
                        })
                    } else {
                        // This empty state sets no image or text, so the views keep what the
                        // layout gives them.
                        binding.nsvNoPosts.visibility = View.VISIBLE
                        binding.rvSavedView.visibility = View.GONE
                    }
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        // The background is set after the try, so it is applied even when building the list
        // failed.
        if (sharedPrefUtil.getBoolean("IS_NIGHT_MODE", false)) {
            binding.llSavedView.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.black))
        } else {
            binding.llSavedView.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white))
        }
    }

    private fun shareAppAndSong(title: String, url: String) {
        // The bundled logo is decoded on every share.
        val share = BitmapFactory.decodeResource(resources, R.drawable.ic_app_logo)
        //Save this bitmap to a file.
        val cache = File("${Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)}/Share.png")
        try {
            val out: FileOutputStream = FileOutputStream(cache)
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            share.compress(Bitmap.CompressFormat.PNG, 100, out)
            out.flush()
            out.close()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            // The logo could not be written: the text is shared alone.
            val textIntent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(
                Intent.EXTRA_TEXT,
                "${getString(R.string.share_text_home)} ${getString(R.string.share_url_home)} I just identified - $title $url using this app instantly."
            )
            // The fallback sends the same sentence as the image share but without an attachment.
            startActivity(Intent.createChooser(textIntent, getString(R.string.share_with)))
            // Returning here keeps the code below from building a content URI for a file that was
            // not written.
            return
        }
        val shareIntent = Intent(Intent.ACTION_SEND)
        // The authority has to match a FileProvider declared for the app that covers this path;
        // otherwise getUriForFile throws, and nothing here catches it.
        val uri: Uri = FileProvider.getUriForFile(
            requireContext(),
            "story.reels.downloader.video.easyfile.fileprovider",
            cache
        )
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
        // The song URL goes into the share text as is; the title and URL are placed together after
        // the app's share text and link.
        val songUrl = url
        shareIntent.putExtra(
            Intent.EXTRA_TEXT,
            "${getString(R.string.share_text_home)} ${getString(R.string.share_url_home)} I just identified - $title $songUrl using this app instantly."
        )
        // The MIME type names only the image, so receiving apps may use the image, the text, or
        // both.
        shareIntent.setType("image/png")
        startActivity(Intent.createChooser(shareIntent, getString(R.string.share_with)))
    }

}
