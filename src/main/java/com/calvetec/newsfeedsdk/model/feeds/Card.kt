package com.calvetec.newsfeedsdk.model.feeds

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.calvetec.newsfeedsdk.Constants
import com.calvetec.newsfeedsdk.FeedSdk
import com.calvetec.newsfeedsdk.R
import com.calvetec.newsfeedsdk.adapter.FeedLanguagesAdapter
import com.calvetec.newsfeedsdk.callbacks.LanguageCardClickListener
import com.calvetec.newsfeedsdk.callbacks.VideoPlayerListener
import com.calvetec.newsfeedsdk.customview.PlayerRankingView
import com.calvetec.newsfeedsdk.databinding.ItemCryptoGainersBinding
import com.calvetec.newsfeedsdk.model.Language
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.gson.annotations.SerializedName
import java.time.Instant
import java.util.Locale

/** One card of a feed: its kind and the items it shows. */
data class Card(
    @SerializedName("card_type") var cardType: String,
    var items: ArrayList<Item>,
    @SerializedName("side_text") val sideText: String? = null,
    @SerializedName("image_link") val imageLink: String? = null,
    @SerializedName("coin_name") val coinName: String? = null
) {
    companion object {
        /** The host's font when it gave one, else the named font, bold when asked. */
        @JvmStatic
        @JvmOverloads
        fun setFontFamily(view: TextView?, font: Int, bold: Boolean = false) {
            if (view == null) return
            val typeface = FeedSdk.font ?: try {
                ResourcesCompat.getFont(view.context, font)
            } catch (e: Exception) {
                null
            }
            view.setTypeface(typeface, if (bold) Typeface.BOLD else Typeface.NORMAL)
        }

        /** The same, called on the text view: textView.setFontFamily(font, bold). */
        @JvmName("setFontFamilyOf")
        fun TextView?.setFontFamily(font: Int, bold: Boolean = false) = setFontFamily(this, font, bold)

        /** Loads a picture; round pictures are cropped to a circle. */
        @JvmStatic
        fun loadImage(view: ImageView, url: String?, round: Boolean, placeholderText: String?) {
            val request = Glide.with(view).load(url).placeholder(R.drawable.placeholder)
            (if (round) request.circleCrop() else request).into(view)
            if (url.isNullOrEmpty() && placeholderText != null) view.contentDescription = placeholderText
        }

        /** Lists a coin's alerts, one line each: the price it waits for and the direction. */
        @JvmStatic
        fun setCryptoAlertList(layout: LinearLayout, items: List<Item>?) {
            layout.removeAllViews()
            items?.forEach { item ->
                val line = TextView(layout.context)
                line.text = when {
                    item.up_target != null -> "Above ${Constants.cryptoCoinSymbol}${item.up_target}"
                    item.down_target != null -> "Below ${Constants.cryptoCoinSymbol}${item.down_target}"
                    else -> return@forEach
                }
                setFontFamily(line, R.font.roboto_regular)
                layout.addView(line)
            }
        }

        /** A publisher's logo; without one, the publisher's initial shows in the text view fallbackTextId beside it. */
        @JvmStatic
        fun loadImage(view: ImageView, url: String?, fallbackTextId: Int, publisherName: String?) {
            val fallback = (view.parent as? View)?.findViewById<TextView>(fallbackTextId)
            if (url.isNullOrEmpty()) {
                view.visibility = View.GONE
                fallback?.text = publisherName?.take(1)?.uppercase(Locale.getDefault()) ?: "N"
                fallback?.visibility = View.VISIBLE
            } else {
                view.visibility = View.VISIBLE
                fallback?.visibility = View.GONE
                Glide.with(view).load(url).circleCrop().into(view)
            }
        }

        /** "5 min ago", "3 h ago", "2 d ago" from an ISO-8601 time; the text as given if it is not one. */
        @JvmStatic
        fun setFormattedTime(view: TextView, publishedOn: String?) {
            view.text = try {
                val minutes = (System.currentTimeMillis() - Instant.parse(publishedOn).toEpochMilli()) / 60000
                when {
                    minutes < 1 -> "just now"
                    minutes < 60 -> "$minutes min ago"
                    minutes < 24 * 60 -> "${minutes / 60} h ago"
                    else -> "${minutes / (24 * 60)} d ago"
                }
            } catch (e: Exception) {
                publishedOn ?: ""
            }
        }

        /** reaction is the user's reaction to the post ("like", ...), empty or "none" when there is none. */
        @JvmStatic
        fun setLiked(view: ImageView, reaction: String?) {
            val liked = !reaction.isNullOrEmpty() && reaction != "none"
            view.isSelected = liked
            view.setImageResource(R.drawable.ic_heart_24)
            view.alpha = if (liked) 1f else 0.5f
        }

        /** The source's mark (e.g. youtube) is shown only for posts that name one. */
        @JvmStatic
        fun setPlatform(view: ImageView, platform: String?) {
            view.visibility = if (platform.isNullOrEmpty()) View.GONE else View.VISIBLE
            view.contentDescription = platform
        }

        /** The title, or the description for posts without one. */
        @JvmStatic
        fun setTitle(view: TextView, title: String?, description: String?) {
            view.text = if (title.isNullOrEmpty()) description else title
        }

        /** The play mark shows on videos and YouTube posts. */
        @JvmStatic
        fun setYoutubeView(view: View, isVideo: Boolean, platform: String?) {
            view.visibility = if (isVideo || platform.equals("youtube", true)) View.VISIBLE else View.GONE
        }

        /** A live match's state line, e.g. "India need 40 runs in 24 balls". */
        @JvmStatic
        fun setLiveMatchValue(view: TextView, item: Item?) {
            view.text = item?.status ?: ""
        }

        /** A team's innings scores, e.g. "145/3 (18.2 ov) & 210/8 (50 ov)". */
        @JvmStatic
        fun setMatchScore(view: TextView, first: String?, second: String?) {
            view.text = listOfNotNull(first, second).filter { it.isNotEmpty() }.joinToString(" & ")
        }

        /** Several live matches share the strip, so each card then takes most of the width; one takes all. */
        @JvmStatic
        fun setWidth(view: View, appName: String?) {
            val params = view.layoutParams ?: return
            params.width = if (Constants.showLiveMatchSmall)
                (view.resources.displayMetrics.widthPixels * 0.85).toInt() else ViewGroup.LayoutParams.MATCH_PARENT
            view.layoutParams = params
            view.contentDescription = appName
        }

        /** The feed's languages card: the languages as a grid to choose from. */
        @JvmStatic
        fun setLanguageCard(view: RecyclerView, items: List<Item>?, listener: LanguageCardClickListener?) {
            val languages = ArrayList<Language>()
            items?.forEach { item -> Constants.allLanguagesMap[item.key_id?.lowercase(Locale.getDefault())]?.let { languages.add(it) } }
            if (languages.isEmpty()) languages.addAll(Constants.allLanguagesMap.values)
            view.layoutManager = GridLayoutManager(view.context, 2)
            view.adapter = FeedLanguagesAdapter(languages)
        }

        /** A points table: team, played, won, lost, net run rate and points, one row a team. */
        @JvmStatic
        fun setPointsTableItems(table: TableLayout, items: List<Item>?, cardType: String?) {
            table.removeAllViews()
            if (items.isNullOrEmpty()) return
            val header = listOf("Team", "P", "W", "L", "NRR", "Pts")
            table.addView(tableRow(table, header, true))
            items.forEach {
                table.addView(tableRow(table, listOf(it.team_name, it.matches, it.won, it.lost, it.nrr, it.points), false))
            }
            table.contentDescription = cardType
        }

        private fun tableRow(table: TableLayout, cells: List<String?>, bold: Boolean): TableRow {
            val row = TableRow(table.context)
            cells.forEach { cell ->
                val tv = TextView(table.context)
                tv.text = cell ?: "-"
                tv.setPadding(8, 8, 8, 8)
                setFontFamily(tv, R.font.roboto_regular, bold)
                row.addView(tv)
            }
            return row
        }

        /** The player rankings card. */
        @JvmStatic
        fun setPlayerRankingView(view: PlayerRankingView, items: List<Item>?) {
            items?.firstOrNull()?.player_ranking?.let { view.setData(it) }
        }

        /** The watched coins, one line each: name and price. */
        @JvmStatic
        fun setCryptoWatchlist(view: RecyclerView, items: List<Item>?, cardType: String?) {
            val coins = items ?: emptyList()
            view.layoutManager = LinearLayoutManager(view.context)
            view.contentDescription = cardType
            view.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                    val tv = TextView(parent.context)
                    setFontFamily(tv, R.font.roboto_regular)
                    return object : RecyclerView.ViewHolder(tv) {}
                }

                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                    val coin = coins[position]
                    (holder.itemView as TextView).text =
                        "${coin.content?.title ?: coin.key_id}  ${Constants.cryptoCoinSymbol}${coin.current_price ?: "-"}"
                }

                override fun getItemCount(): Int = coins.size
            }
        }

        /** The top gainers or losers of a crypto card, a row a coin. */
        @JvmStatic
        fun setCryptoItems(view: RecyclerView, items: List<Item>?, cardType: String?) {
            val coins = items ?: emptyList()
            view.layoutManager = LinearLayoutManager(view.context)
            view.contentDescription = cardType
            view.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                    val binding = ItemCryptoGainersBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    return object : RecyclerView.ViewHolder(binding.root) {}
                }

                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                    val binding = DataBindingUtil.getBinding<ItemCryptoGainersBinding>(holder.itemView) ?: return
                    binding.setItem(coins[position])
                    binding.setPosition(position)
                    binding.executePendingBindings()
                }

                override fun getItemCount(): Int = coins.size
            }
        }

        /** Popular publishers, side by side: picture and name. */
        @JvmStatic
        fun setPopularAccounts(view: RecyclerView, items: List<Item>?) {
            val accounts = items ?: emptyList()
            view.layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.HORIZONTAL, false)
            view.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                    val tv = TextView(parent.context)
                    tv.setPadding(16, 8, 16, 8)
                    setFontFamily(tv, R.font.roboto_regular)
                    return object : RecyclerView.ViewHolder(tv) {}
                }

                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                    (holder.itemView as TextView).text = accounts[position].publisherName
                }

                override fun getItemCount(): Int = accounts.size
            }
        }

        /** The like mark of a video card. */
        @JvmStatic
        fun setLikedVideo(view: ImageView, reaction: String?) {
            setLiked(view, reaction)
        }

        /**
         * Plays a video card's media in its player view and hands the player to the feed; YouTube
         * posts (shortCode) and cards without media hide the view.
         */
        @JvmStatic
        fun setBigVideoUrl(
            view: StyledPlayerView, mediaUrl: String?, shortCode: String?, platform: String?,
            position: Int, listener: VideoPlayerListener?
        ) {
            view.player?.release()
            view.player = null
            if (mediaUrl.isNullOrEmpty() || !shortCode.isNullOrEmpty() || platform.equals("youtube", true)) {
                view.visibility = View.GONE
                return
            }
            view.visibility = View.VISIBLE
            val player = SimpleExoPlayer.Builder(view.context).build()
            player.setMediaItem(MediaItem.fromUri(mediaUrl))
            player.prepare()
            view.player = player
            listener?.onVideoReady(position, player)
        }

        /** Shows the "add alert" action only where the crypto screens are on. */
        @JvmStatic
        fun checkForCryptoApp(view: View, cryptoEnabled: Boolean) {
            view.visibility = if (cryptoEnabled) View.VISIBLE else View.GONE
        }
    }
}
