/*
 * Binds each stored video path to a row showing its file name and a Glide thumbnail loaded from
 * the file; tapping a row opens SaveVideoActivity with the path as "videourl". The list is kept as
 * passed, not copied.
 */
package elrerex.storymaker.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import java.io.File

import elrerex.storymaker.R
import elrerex.storymaker.SaveVideoActivity

/**
 * The saved story videos; a tap opens the video on the save/share screen.
 */
class AlbumAdapter(private val context: Context, private val videos: MutableList<String>) :
    RecyclerView.Adapter<AlbumAdapter.AlbumHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlbumHolder {
        return AlbumHolder(LayoutInflater.from(context).inflate(R.layout.item_album, parent, false))
    }

    override fun onBindViewHolder(holder: AlbumHolder, position: Int) {
        val path = videos[position]
        holder.name.text = File(path).name
        // Glide loads into the recycled ImageView, replacing whatever image the row showed before.
        Glide.with(context).load(File(path)).into(holder.thumb)
        holder.itemView.setOnClickListener {
            // The click listener is set again on every bind so a recycled row opens its current
            // path.
            context.startActivity(Intent(context, SaveVideoActivity::class.java).putExtra("videourl", path))
        }
    }

    override fun getItemCount(): Int {
        return videos.size
    }

    class AlbumHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var thumb: ImageView = itemView.findViewById(R.id.video_thumb)
        var name: TextView = itemView.findViewById(R.id.video_name)
    }
}
