/*
 * Lists posts as selectable rows, each with a thumbnail, a file name guessed from its URL and a
 * size from a background HEAD request. A tap flips the item's isSelected flag, rebinds the row so
 * its check icon changes, and passes the whole list to the listener; updateList also reports the
 * list after swapping it in.
 */
package instagram.photo.video.downloader.repost.insta.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.easyfilepicker.FileUtils
import com.google.firebase.perf.network.FirebasePerfUrlConnection

import instagram.photo.video.downloader.repost.insta.R
import instagram.photo.video.downloader.repost.insta.fragments.DownloadListBottomSheetFragment

import kotlinx.android.synthetic.main.item_post.view.*

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLConnection

class DownloadPostAdapter(
    var postsList: ArrayList<PostItem>,
    var onPostSelectedListener: DownloadListBottomSheetFragment.OnPostSelectedListener
) :
    RecyclerView.Adapter<DownloadPostAdapter.DownloadPostViewHolder>() {


    class DownloadPostViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DownloadPostViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(
            R.layout.item_post,
            parent, false
        )
        val viewHolder = DownloadPostViewHolder(view)

        return viewHolder
    }


    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: DownloadPostViewHolder, position: Int) {
        val story = postsList[holder.absoluteAdapterPosition]

        // The icon is set from isSelected on every bind, so a recycled row never keeps the
        // previous item's check mark.
        if(story.isSelected)
        {
            holder.itemView.ivSelection.setImageResource(R.drawable.ic_check_circle_selected)
        }
        else
        {
            holder.itemView.ivSelection.setImageResource(R.drawable.ic_check_circle)
        }

        // override(90) asks Glide for a 90 by 90 pixel thumbnail instead of the full-size media.
        Glide.with(holder.itemView.context).load(story.url)
            .apply(RequestOptions().override(90))
            .into(holder.itemView.ivImage)

        // guessFileName gets no content disposition or MIME type, so the name is derived from the
        // URL alone.
        holder.itemView.tvName.text = URLUtil.guessFileName(story.url, null, null)
        // The size is asked off the main thread and shown once known, if the row still shows this
        // item. A bad URL, or the RuntimeException that getFileSize wraps around an IOException,
        // leaves the size label hidden.
        holder.itemView.tvSize.visibility = View.GONE
        Thread {
            try {
                val size = FileUtils.getReadableFileSize(getFileSize(URL(story.url)))
                holder.itemView.post {
                    // For example, a lookup started for position 3 whose holder has been reused
                    // for position 10 drops its result.
                    if (holder.absoluteAdapterPosition == position) {
                        holder.itemView.tvSize.text = size
                        holder.itemView.tvSize.visibility = View.VISIBLE
                    }
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }.start()

        holder.itemView.setOnClickListener {
           story.isSelected = !story.isSelected
           postsList[holder.absoluteAdapterPosition]=story
            // Rebinding redraws the check icon and also starts a new size lookup for this row.
            notifyItemChanged(holder.absoluteAdapterPosition)
            onPostSelectedListener.onPostClicked(postsList)
        }
    }

    /**
     * Returns the Content-Length header, or -1 when the server sends none; for HTTP the HEAD
     * method avoids transferring the body.
     */
    private fun getFileSize(url: URL): Int {
        var con: URLConnection? = null
        try {
            con = FirebasePerfUrlConnection.instrument(url.openConnection()) as URLConnection
            if (con is HttpURLConnection) {
                con.requestMethod = "HEAD"
            }
            // Opening the input stream is what sends the request, so contentLength is filled in
            // only afterwards.
            con.getInputStream()
            return con.contentLength
        } catch (e: IOException) {
            // Wrapping means callers need not declare IOException.
            throw RuntimeException(e)
        } finally {
            if (con is HttpURLConnection) {
                con.disconnect()
            }
        }
    }

    override fun getItemCount(): Int {
        return postsList.size
    }


    fun updateList(postItems: ArrayList<PostItem>) {
        postsList = postItems
        notifyDataSetChanged()
        onPostSelectedListener.onPostClicked(postsList)
    }

}
