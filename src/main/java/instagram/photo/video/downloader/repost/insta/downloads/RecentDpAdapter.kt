/*
 * Fills a RecyclerView of profile rows from one of two sources: a list of OtherUser or a list of
 * StoryRecent, each with its own click callback. The source is chosen by whether recentDps is
 * null. getItemCount and onBindViewHolder make the same check, so the row count and the binding
 * always use the same list. Both bind overloads load the profile picture with Glide, set the full
 * name and an "@"-prefixed username, tint the text from the IS_NIGHT_MODE preference and set the
 * row click.
 */
package instagram.photo.video.downloader.repost.insta.downloads

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import instagram.photo.video.downloader.repost.insta.R
import instagram.photo.video.downloader.repost.insta.model.OtherUser
import instagram.photo.video.downloader.repost.insta.model.StoryRecent
import instagram.photo.video.downloader.repost.insta.utils.SharedPrefUtil

/**
 * Either list may be null, but not both: getItemCount dereferences the chosen list with !!, so it
 * would throw NullPointerException.
 */
class RecentDpAdapter(
    private var recentDps: List<OtherUser>? = null,
    private val onClick: ((OtherUser) -> Unit)? = null,
    private var recentStories: List<StoryRecent>? = null,
    private val onClickStory: ((StoryRecent) -> Unit)? = null


) : RecyclerView.Adapter<RecentDpAdapter.RecentDpViewHolder>() {

    /**
     * Story-only form that passes null users, so every row binds a StoryRecent and clicks go to
     * onClickStory.
     */
    constructor(recentStories: List<StoryRecent>, onClickStory: (StoryRecent) -> Unit) :
            this(null, null, recentStories, onClickStory)

    inner class RecentDpViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        // Any exception is caught and printed, so a failing row does not crash the list and keeps
        // whatever values were set before the failure.
        fun bind(model: OtherUser) {
            try {
                val pref = SharedPrefUtil.getInstance()
                Glide.with(itemView.context).load(model.profilePicUrl).into(itemView.findViewById<ImageView>(
                    R.id.instaProfileImage
                ))
                itemView.findViewById<TextView>(R.id.tvFullName).text = model.fullName
                itemView.findViewById<TextView>(R.id.tvUserName).text = "@"+model.username

                // Both branches set a color because holders are recycled; setting it in only one
                // branch would leave a reused row with the previous row's color.
                if (pref.getBoolean("IS_NIGHT_MODE", false)){
                    itemView.findViewById<TextView>(R.id.tvFullName).setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.grey_light))
                    itemView.findViewById<TextView>(R.id.tvUserName).setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.grey_light))
                }else{
                    itemView.findViewById<TextView>(R.id.tvFullName).setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.grey) )
                    itemView.findViewById<TextView>(R.id.tvUserName).setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.grey))
                }

                // The listener is replaced on every bind, so a recycled row reports its current
                // model; with a null onClick a click does nothing.
                itemView.setOnClickListener {
                    onClick?.invoke(model)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        // Same steps as the OtherUser overload, but the row click is routed to onClickStory.
        fun bind(model: StoryRecent) {
            try {
                val pref = SharedPrefUtil.getInstance()
                Glide.with(itemView.context).load(model.profilePicUrl).into(itemView.findViewById<ImageView>(
                    R.id.instaProfileImage
                ))
                itemView.findViewById<TextView>(R.id.tvFullName).text = model.fullName
                itemView.findViewById<TextView>(R.id.tvUserName).text = "@"+model.username

                if (pref.getBoolean("IS_NIGHT_MODE", false)){
                    itemView.findViewById<TextView>(R.id.tvFullName).setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.grey_light))
                    itemView.findViewById<TextView>(R.id.tvUserName).setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.grey_light))
                }else{
                    itemView.findViewById<TextView>(R.id.tvFullName).setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.grey) )
                    itemView.findViewById<TextView>(R.id.tvUserName).setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.grey))
                }

                itemView.setOnClickListener {
                    onClickStory?.invoke(model)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    /**
     * viewType is ignored: both sources use the dp_user_item layout and the same holder type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecentDpViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.dp_user_item, parent, false)
        return RecentDpViewHolder(view)
    }

    // Without users the adapter shows the recent stories
    override fun onBindViewHolder(holder: RecentDpViewHolder, position: Int) {
        // The list is picked the same way getItemCount sized it. For example, with three users,
        // positions 0 to 2 index recentDps even if recentStories is also set.
        if (recentDps==null){
            holder.bind(recentStories!![position])
        }else{
            holder.bind(recentDps!![position])
        }

    }

    override fun getItemCount(): Int {
       // A non-null but empty recentDps gives zero rows; it does not fall back to the stories.
       return if (recentDps==null)
            recentStories!!.size
        else
            recentDps!!.size
    }
}
