/*
 * Fills a strip of ten placeholder story rows, each showing a name in white and a drawable
 * resource as the profile image. The list passed in only supplies its first model.
 */
package instagram.photo.video.downloader.repost.insta.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import instagram.photo.video.downloader.repost.insta.R

import kotlinx.android.synthetic.main.item_stories_user.view.*

class DummyStoriesAdapter(private val DummyStoriesModels: List<DummyStoriesModel>) :
    RecyclerView.Adapter<DummyStoriesAdapter.MainViewHolder>() {

    inner class MainViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        fun bind(model: DummyStoriesModel) {

            with(view) {

                tvUserName.text = model.name
                tvUserName.setTextColor(ContextCompat.getColor(itemView.context, R.color.white))
                // model.image is a drawable resource id, resolved against the row's context.
                instaProfileImage.setImageDrawable(
                    ContextCompat.getDrawable(
                        itemView.context,
                        model.image
                    )
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MainViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_stories_user, parent, false)
        return MainViewHolder(itemView)
    }

    // Every placeholder row shows the first model
    override fun onBindViewHolder(holder: MainViewHolder, position: Int) {
        // The list must hold at least one model, or binding throws IndexOutOfBoundsException.
        holder.bind(DummyStoriesModels[0])
    }

    override fun getItemCount(): Int {
        // The count is fixed whatever the list's size, so ten rows appear even for a one-element
        // list.
        return 10
    }
}
