/*
 * Shows caption strings in a RecyclerView and reports a tapped caption to a listener. Each
 * inflated caption_item row is wrapped in a CaptionItemHolder. bindData sets the text color from
 * the stored night-mode flag, fills in the text and installs a click handler. On a tap the row
 * background switches to item_background. After 200 ms an analytics event is logged with the
 * position, and the listener receives the row's text. The adapter holds the caller's captions list
 * itself, so callers that add to it must notify the adapter.
 */
package instagram.photo.video.downloader.repost.insta.captioncreator

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import instagram.photo.video.downloader.repost.insta.R
import instagram.photo.video.downloader.repost.insta.events.AnalyticsManager
import instagram.photo.video.downloader.repost.insta.utils.SharedPrefUtil

class CaptionListAdapter(
    var activity: Activity,
    val captions: List<String>?,
    private val mListener: ItemListener?
) : RecyclerView.Adapter<CaptionListAdapter.CaptionItemHolder>() {
    var TAG: String = "CaptionListAdapter"

    /**
     * Receives the text of the tapped caption. It is only called when a listener was passed in.
     */
    interface ItemListener {
        fun onItemClick(item: String)
    }

    /**
     * Fetched again on every bind and stays null until the first row binds.
     */
    private var sharedPrefUtil: SharedPrefUtil? = null


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CaptionItemHolder {
        return CaptionItemHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.caption_item, parent, false)
        )
    }

    /**
     * Requires a non-null captions list; a null list throws as soon as the RecyclerView asks for
     * the count.
     */
    override fun getItemCount(): Int = captions!!.size

    override fun onBindViewHolder(holder: CaptionItemHolder, position: Int) {
        holder.bindData(captions!![position], position)

    }

    inner class CaptionItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var TAG: String = "CaptionItemHolder"

        /**
         * Captured once per holder, before any tap changes it, so a recycled row can be reset to
         * its inflated background.
         */
        private val defaultBackground = itemView.findViewById<LinearLayout>(R.id.item_layout).background

        fun bindData(item: String, position: Int) {

            val context = activity.applicationContext
            AnalyticsManager.initialize(context)
            sharedPrefUtil = SharedPrefUtil.getInstance()
            // Clears a pressed background left from an earlier tap when this holder is reused for
            // another position.
            itemView.findViewById<LinearLayout>(R.id.item_layout).background = defaultBackground
            try {
                // The !! throws if no SharedPrefUtil instance is available, and the catch below
                // then leaves this row unbound.
                var isNightMode: Boolean = sharedPrefUtil?.getBoolean("IS_NIGHT_MODE", false)!!
                if (isNightMode) {
                    itemView.findViewById<TextView>(R.id.caption_item_text).setTextColor(
                        ContextCompat.getColor(
                            activity,
                            R.color.white
                        )
                    )
                } else {
                    itemView.findViewById<TextView>(R.id.caption_item_text).setTextColor(
                        ContextCompat.getColor(activity, R.color.black)
                    )
                }

                itemView.findViewById<TextView>(R.id.caption_item_text).text = item
                itemView.findViewById<TextView>(R.id.caption_item_text).setOnClickListener {

                    itemView.findViewById<LinearLayout>(R.id.item_layout).background = ContextCompat.getDrawable(activity, R.drawable.item_background)
                    // Short delay so the pressed background is visible before the callback
                    Handler().postDelayed({

                        mListener?.let { listener ->
                            val bundle = Bundle()
                            bundle.putString("Text", "")
                            // Records the row index under this key; for example, tapping the third
                            // row logs "2".
                            bundle.putString("fontUsed", position.toString())
                            AnalyticsManager.logEvent("captionCreated", bundle,false)

                            // Reads the text back from the view when the delay ends rather than
                            // using item.
                            listener.onItemClick(
                                itemView.findViewById<TextView>(R.id.caption_item_text).text.toString()
                            )
                        }
                    }, 200
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
