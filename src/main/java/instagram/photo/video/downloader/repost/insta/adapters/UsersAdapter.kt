/*
 * Fills a FlexboxLayout with one Chip per account, and each setAccounts call rebuilds every chip
 * instead of recycling any. Each chip is inflated by onCreateViewHolder, then bindItem sets its
 * label and checks the stored cookies and current account type to decide whether it is the active
 * account. setMode then styles it. Chips for other accounts get a click handler that selects the
 * account through AccountsUtils, restarts the activity and logs an analytics event, while the
 * active chip gets none.
 */
package instagram.photo.video.downloader.repost.insta.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.chip.Chip
import instagram.photo.video.downloader.repost.insta.R
import instagram.photo.video.downloader.repost.insta.accounts.AccountsUtils
import instagram.photo.video.downloader.repost.insta.events.AnalyticsManager
import instagram.photo.video.downloader.repost.insta.model.Account
import instagram.photo.video.downloader.repost.insta.utils.SharedPrefUtil

class UsersAdapter(private val flexboxLayout: FlexboxLayout, private val activity: Activity) {

    /**
     * Resolved on first use; the !! throws if getInstance returns null.
     */
    private val sharedPref by lazy { SharedPrefUtil.getInstance()!! }

    /**
     * The stored cookies are read on every call, so each bind sees the values current at that
     * moment.
     */
    private fun getInstagramCookie() = sharedPref.getString("COOKIES","")!!

    private fun getFacebookCookie() = sharedPref.getString("COOKIES_FACEBOOK","")!!

    /**
     * bindItem compares this stored type with Account.type; type 1 follows the Facebook cookie
     * path and type 0 the Instagram one.
     */
    private fun getAccountType() = sharedPref.getInt("CURRENT_ACCOUNT",0)

    private fun isDarkMode() = sharedPref.getBoolean("IS_NIGHT_MODE",false)

    private fun onCreateViewHolder(parent: ViewGroup): UserViewHolder {
        // The flexbox is passed only for layout params; the chip is not attached here, and the
        // cast fails if the layout root is not a Chip.
        return UserViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_download_user, parent, false) as Chip)
    }

    fun setAccounts(accounts: List<Account>) {
        // Clearing first keeps repeated calls from stacking duplicate chips.
        flexboxLayout.removeAllViews()
        if (isDarkMode()) flexboxLayout.setBackgroundResource(R.drawable.border_download_profile_dark) else flexboxLayout.setBackgroundResource(R.drawable.border_download_profile)
        val viewHolders = accounts.map { onCreateViewHolder(flexboxLayout).bindItem(it) }

        viewHolders.forEach {
            flexboxLayout.addView(it.chip)
        }
    }

    inner class UserViewHolder(val chip: Chip) {
        fun bindItem(account: Account): UserViewHolder {
            // Type 1 shows the name; every other type shows the handle after "@ ".
            if (account.type == 1) chip.text = account.name else chip.text = "@ "+account.handle

            // Last matching cookie part, or empty when the cookie has none
            val fbCookie = account.cookie.split(";").findLast { it.contains("c_user") } ?: ""
            val instaCookie = account.cookie.split(";").findLast { it.contains("sessionid") } ?: ""
            // Example: account cookie "a=1; sessionid=xyz" yields " sessionid=xyz", which stored
            // cookie "b=2; sessionid=xyz" contains, so with CURRENT_ACCOUNT 0 and type 0 the chip
            // is selected; an empty account cookie is never selected.
            val isSelectedAccount = getAccountType() == account.type && ((getAccountType() == 1 && getFacebookCookie().contains(fbCookie)) || (getAccountType() == 0 && getInstagramCookie().contains(instaCookie))) && account.cookie != ""

            if (isSelectedAccount) {
                setMode(isDarkMode(), true, account.type)
            } else {
                setMode(isDarkMode(), false, account.type)
                chip.setOnClickListener {
                    AccountsUtils.selectAccount(account) {
                        AccountsUtils.restartActivity(activity, "STORY")
                    }
                    AnalyticsManager.logEvent("clickedOnAccountSwitch",
                            bundleOf("accountChangeLocation" to "switcher",
                                    "accountType" to if (account.type == 1) "facebook" else "insta"))
                }
            }

            return this
        }

        fun setMode(isDarkMode: Boolean, isSelected: Boolean, accountType: Int) {
            chip.apply {
                // Selection outranks dark mode, so a selected chip is blue with white text in both
                // themes.
                when {
                    isSelected -> {
                        setChipBackgroundColorResource(R.color.profile_selected_blue)
                        setTextColor(ContextCompat.getColor(context,R.color.white))
                    }
                    isDarkMode -> {
                        setChipBackgroundColorResource(R.color.background_grey_dark)
                        setTextColor(ContextCompat.getColor(context,R.color.white))
                    }
                    else -> {
                        setChipBackgroundColorResource(R.color.background_grey)
                        setTextColor(ContextCompat.getColor(context,R.color.greyAlpha))
                    }
                }
                when {
                    // Type 1 keeps the Facebook icon even when selected; other types use the white
                    // Instagram icon only when selected.
                    accountType == 1 -> {
                        setChipIconResource(R.drawable.fb_icon)
                    }
                    isSelected -> {
                        setChipIconResource(R.drawable.ic_insta_white)
                    }
                    else -> {
                        setChipIconResource(R.drawable.ic_insta_color)
                    }
                }
            }
        }
    }
}
