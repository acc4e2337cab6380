/*
 * Shows user search results in a RecyclerView. Each row loads the profile picture, full name and
 * @-prefixed username, styles itself for the night-mode preference, and reports taps through an
 * optional click function. The adapter works directly on the list it was given, so clearing it
 * here also empties the caller's list.
 */
package instagram.photo.video.downloader.repost.insta.adapters

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import instagram.photo.video.downloader.repost.insta.R
import instagram.photo.video.downloader.repost.insta.R.id as ViewId
import instagram.photo.video.downloader.repost.insta.model.usersdetails.User
import instagram.photo.video.downloader.repost.insta.utils.SharedPrefUtil

class UserSearchAdapter (private val listOfUsers: ArrayList<User>) : RecyclerView.Adapter<UserSearchAdapter.SearchViewHolder>() {
    val TAG = "UserSearchAdapter"
    /**
     * Stays null until addClickListener is called, so taps before then are ignored. Rows bound
     * earlier still pick up a later function, because each tap reads this field when it happens.
     */
    private var clickFunction : ((User) -> Unit)?=null
    /**
     * Refreshed on every bind rather than fetched once.
     */
    private var sharedPrefUtil: SharedPrefUtil?=null


    fun addClickListener(clickFunction: (User) -> Unit) {
        this.clickFunction = clickFunction
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchViewHolder {
        Log.d(TAG, "onCreateViewHolder:  ")
        return SearchViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.dp_user_item, parent, false))
    }

    override fun getItemCount(): Int {
        return listOfUsers.size
    }

    fun clearDataList() {
        listOfUsers.clear()
        // Uses a whole-set notification, since every row goes away at once.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holderFollower: SearchViewHolder, position: Int) {
        holderFollower.bind(listOfUsers[position])
    }

    inner class SearchViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(model: User) {
            try {
                sharedPrefUtil = SharedPrefUtil.getInstance()
                Glide.with(itemView.context).load(model.user.profilePicUrl)
                    .into(itemView.findViewById<ImageView>(ViewId.instaProfileImage))

                itemView.findViewById<TextView>(ViewId.tvFullName).text = model.user.fullName
                // For username "abc" the row shows "@abc".
                itemView.findViewById<TextView>(ViewId.tvUserName).text = "@"+ model.user.username
                // If getInstance returned null, !! throws here. The catch then leaves this row
                // with its new image and text, but with the colours and click handler that the
                // recycled view held before.
                if(sharedPrefUtil?.getBoolean("IS_NIGHT_MODE", false)!!){
                    itemView.findViewById<ConstraintLayout>(ViewId.user_layout).background = ContextCompat.getDrawable(itemView.context, R.drawable.user_bg_dark)
                    itemView.findViewById<TextView>(ViewId.tvFullName).setTextColor(ContextCompat.getColor(itemView.context, R.color.grey_light))
                    itemView.findViewById<TextView>(ViewId.tvUserName).setTextColor(ContextCompat.getColor(itemView.context, R.color.grey_light))
                }else{
                    itemView.findViewById<ConstraintLayout>(ViewId.user_layout).background = ContextCompat.getDrawable(itemView.context, R.drawable.user_bg)
                    itemView.findViewById<TextView>(ViewId.tvFullName).setTextColor(ContextCompat.getColor(itemView.context, R.color.grey))
                    itemView.findViewById<TextView>(ViewId.tvUserName).setTextColor(ContextCompat.getColor(itemView.context, R.color.grey))
                }

                // Set on each bind so a recycled row reports the user it shows now, not the one it
                // first held.
                itemView.setOnClickListener {
                    clickFunction?.invoke(model)
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
