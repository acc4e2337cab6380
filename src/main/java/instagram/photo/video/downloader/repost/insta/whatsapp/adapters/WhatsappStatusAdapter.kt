/*
 * Shows each path in fileArrayList as a cell whose image Glide loads from that path, and reports
 * taps to the supplied FileListClickInterface with the tapped index and path. Rows are inflated
 * from item_whatsapp_story, and the holder looks up iv_image once, so binding only starts the load
 * and sets the listener.
 */
package instagram.photo.video.downloader.repost.insta.whatsapp.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import instagram.photo.video.downloader.repost.insta.R

class WhatsappStatusAdapter(
    private val context: Context,
    val fileArrayList: ArrayList<String>,
    private val fileListClickInterface: FileListClickInterface
) : RecyclerView.Adapter<WhatsappStatusAdapter.ViewHolder>() {


    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(context).inflate(R.layout.item_whatsapp_story, viewGroup, false)
        )
    }

    @SuppressLint("NewApi")
    override fun onBindViewHolder(viewHolder: ViewHolder, i: Int) {
        val file = this.fileArrayList[i]
        Glide.with(context).load(file).into(viewHolder.ivImage)
        // The index and path are captured at bind time; callers use the index to find the same
        // position in their own list.
        viewHolder.itemView.setOnClickListener {
            fileListClickInterface.getPosition(i, file)
        }
    }

    override fun getItemCount(): Int {
        return fileArrayList.size
    }

    interface FileListClickInterface{
        fun getPosition(position: Int, file: String?)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(
        itemView
    ) {
        val ivImage: ImageView

        init {
            ivImage = itemView.findViewById(R.id.iv_image)

        }
    }
}
