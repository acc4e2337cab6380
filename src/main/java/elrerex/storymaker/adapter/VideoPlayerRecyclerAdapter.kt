/*
 * Binds each entry of mediaObjects to a VideoPlayerViewHolder built from one item layout, passing
 * along the shared Glide RequestManager, the category and the context. Entries, including nulls,
 * are passed through unchanged.
 */
package elrerex.storymaker.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.RequestManager

import elrerex.storymaker.R
import elrerex.storymaker.custom.VideoPlayerViewHolder
import elrerex.storymaker.model.Video

class VideoPlayerRecyclerAdapter(private val mediaObjects: ArrayList<Video?>, private val requestManager: RequestManager, private val category: String, private val context : Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.layout_video_list_item, viewGroup, false)
    return VideoPlayerViewHolder(view)
  }

  /**
   * The cast holds because onCreateViewHolder only creates VideoPlayerViewHolder instances.
   */
  override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
    (viewHolder as VideoPlayerViewHolder).onBind(mediaObjects[position], requestManager, category, context)
  }

  override fun getItemCount(): Int {
    return mediaObjects.size
  }

}
