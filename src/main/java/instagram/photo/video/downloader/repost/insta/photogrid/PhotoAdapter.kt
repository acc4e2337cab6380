/*
 * Shows bitmap tiles in a RecyclerView grid. Each cell is a third of the screen wide and one, a
 * half or a third of the screen tall, depending on gridHeight. updateVisibility shows or hides a
 * countdown number on every cell and rebinds them all. Tapping a cell saves that bitmap on the IO
 * dispatcher in the owner's lifecycle scope, then passes the saved result to shareImageToInsta,
 * using the countdown number as the save index.
 */
package instagram.photo.video.downloader.repost.insta.photogrid

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import instagram.photo.video.downloader.repost.insta.R
import instagram.photo.video.downloader.repost.insta.photoEditor.saveInstaImageToLocal
import instagram.photo.video.downloader.repost.insta.photoEditor.shareImageToInsta
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The list is kept by reference and getItems returns that same list, so outside changes to it need
 * a notify call before the grid shows them.
 */
class PhotoAdapter(
    private val lifecycleCoroutineScope: LifecycleCoroutineScope,
    private var chunkedImages: ArrayList<Bitmap>,
    private var gridHeight:Int
) : RecyclerView.Adapter<PhotoAdapter.MyViewHolder>() {

    private var counterVisibility: Boolean = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoAdapter.MyViewHolder {
        return MyViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_image_grid, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return chunkedImages.size
    }

    fun updateVisibility(counterVisibility: Boolean) {
        this.counterVisibility = counterVisibility
        notifyDataSetChanged()
    }
    override fun onBindViewHolder(holder: PhotoAdapter.MyViewHolder, position: Int) {
        val displayMetrics = holder.itemView.context.resources.displayMetrics
        val displayWidth = displayMetrics.widthPixels
        // This sets height only: on a 1080 px wide screen, gridHeight 1 gives 1080, 2 gives 540,
        // and any other value, including 0 or 3, gives 360.
        val cellSize = when (gridHeight) {
            1 -> {
                displayWidth
            }
            2 -> {
                displayWidth / 2
            }
            else -> {

                displayWidth / 3
            }
        }
        val llRoot = holder.itemView.findViewById(R.id.llRoot) as RelativeLayout
        val layoutParams = holder.itemView.findViewById(R.id.llRoot) as
                RelativeLayout
        // Width stays a third of the screen whatever gridHeight is, so with gridHeight 2 on a 1080
        // px screen a cell is 360 by 540.
        layoutParams.layoutParams.width=displayWidth/3
        layoutParams.layoutParams.height=cellSize
        // Assigning the params back makes the view request a new layout with the new size.
        llRoot.layoutParams=layoutParams.layoutParams
        Glide.with(holder.itemView)
            .load( chunkedImages[position])
            .into(holder.ivImageBlock)
        // Numbers count down from the list size: with nine tiles, the first shows 9 and the last
        // shows 1.
        holder.tvPosition.text = (chunkedImages.size-(holder.layoutPosition)).toString()
        if(counterVisibility){
            holder.tvPosition.visibility=View.VISIBLE
        }else{
            holder.tvPosition.visibility=View.GONE
        }
        holder.itemView.setOnClickListener {
            // Saving a bitmap is file work, so it runs on IO, in a scope tied to the owner's
            // lifecycle. The row is read at click time through adapterPosition, before the task starts.
            val clickedPosition = holder.adapterPosition
            if (clickedPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            val bitmap = chunkedImages[clickedPosition]
            // This matches the number shown on the cell, so tile 0 of nine is saved with index 9.
            val savedIndex = chunkedImages.size - clickedPosition
            lifecycleCoroutineScope.launch(Dispatchers.IO) {
                val bt = bitmap
                val imageLocal =
                    saveInstaImageToLocal(
                        bt,
                        savedIndex,
                        holder.itemView.context
                    )
                // This runs only after the save returns, in the same IO coroutine.
                shareImageToInsta(
                    imageLocal,
                    holder.itemView.context
                )
            }
        }

    }

    /**
     * The holder looks up its three child views once at creation, so each bind reuses them.
     */
    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val llRoot : RelativeLayout
        val ivImageBlock : AppCompatImageView
        val tvPosition: AppCompatTextView

        init {
            llRoot=itemView.findViewById(R.id.llRoot)
            ivImageBlock=itemView.findViewById(R.id.ivImageBlock)
            tvPosition=itemView.findViewById(R.id.tvPosition)
        }
    }

    fun getItems(): ArrayList<Bitmap> {
        return chunkedImages
    }

}
