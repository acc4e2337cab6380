/*
 * Shows up to nine frequently visited accounts, each with a name and a Glide-loaded profile
 * picture. Tapping a row logs an analytics event and opens that profile, in the Instagram app if
 * it is installed, otherwise through any app that handles the web link.
 */
package instagram.photo.video.downloader.repost.insta.adapters

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import instagram.photo.video.downloader.repost.insta.R
import instagram.photo.video.downloader.repost.insta.events.AnalyticsManager
import instagram.photo.video.downloader.repost.insta.model.FreqVisited

import kotlinx.android.synthetic.main.item_freq_visited.view.*

class FreqVisitedAdapter(
    var activity: Activity,
    var freqVisits: ArrayList<FreqVisited>
) : RecyclerView.Adapter<FreqVisitedAdapter.FreqVisitedViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FreqVisitedViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(
            R.layout.item_freq_visited,
            parent, false
        )
        return FreqVisitedViewHolder(view)
    }

    override fun getItemCount(): Int {
        // Caps the row count at nine: twelve entries give nine rows, four give four.
        return if(freqVisits.size <=9) freqVisits.size else 9
    }

    override fun onBindViewHolder(holder: FreqVisitedViewHolder, position: Int) {

        holder.bindItem(freqVisits[position])

    }


    inner class FreqVisitedViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    {
        fun bindItem(freqVisit: FreqVisited)
        {
            // Any exception while setting the name or starting the image load is swallowed,
            // leaving the row partly filled, and the click listener below is still set.
            try {
                itemView.userName.text = freqVisit.userName
                // A finishing activity's context is swapped for the application context, so the
                // load is not tied to an activity on its way out.
                if (activity.isFinishing) {
                    Glide
                        .with(activity.applicationContext)
                        .load(freqVisit.userProfilePic)
                        .into(itemView.userProfilePic)
                } else {
                    Glide
                        .with(activity)
                        .load(freqVisit.userProfilePic)
                        .into(itemView.userProfilePic)
                }
            }
            catch (e:Exception)
            {

            }

            itemView.setOnClickListener {

                AnalyticsManager.initialize(activity.applicationContext)
                val bundle = Bundle()
                bundle.putString("ClickedOn", "recentDownloads")
                AnalyticsManager.logEvent("DownloadPageClick", bundle, false)

                // The _u/ path together with setPackage targets the Instagram app directly.
                val uri = Uri.parse("http://instagram.com/_u/" + freqVisit.userName)
                val likeIng = Intent(Intent.ACTION_VIEW, uri)
                likeIng.setPackage("com.instagram.android")

                // If the app is missing, the package-bound intent throws
                // ActivityNotFoundException, and the plain profile URL is then opened without a
                // package.
                try {
                    activity.startActivity(likeIng)
                } catch (e: ActivityNotFoundException) {
                    activity.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("http://instagram.com/" + freqVisit.userName)
                        )
                    )
                }
            }
        }
    }
}
