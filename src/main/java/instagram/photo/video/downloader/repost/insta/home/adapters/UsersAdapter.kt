/*
 * Fills a FlexboxLayout with one Chip per Account, without any RecyclerView. The chips are rebuilt
 * from scratch on each setAccounts call. Each chip shows the account and is marked selected when
 * the account's session cookie part appears in the login cookie stored in SharedPrefUtil.
 * Unselected chips switch to that account on tap and restart the activity. The stored cookies are
 * read again on every access, so each bind sees the current values.
 */
package instagram.photo.video.downloader.repost.insta.home.adapters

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
     * The !! makes the first access throw if SharedPrefUtil.getInstance() returns null.
     */
    private val sharedPref: SharedPrefUtil by lazy { SharedPrefUtil.getInstance()!! }
    private val instagramCookie: String get() = sharedPref.getString("COOKIES", "")!!
    private val facebookCookie: String get() = sharedPref.getString("COOKIES_FACEBOOK", "")!!

    private fun onCreateViewHolder(parent: ViewGroup): UserViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_download_user, parent, false)
        // The layout's root view must be a Chip, or this cast throws.
        val chip = view as Chip
        return UserViewHolder(chip)
    }

    fun setAccounts(accounts : List<Account>) {
        // Clearing first keeps chips from piling up when setAccounts is called again; an empty
        // list leaves the layout empty but still bordered.
        flexboxLayout.removeAllViews()
        flexboxLayout.setBackgroundResource(R.drawable.border_download_profile)
        // Every holder is built and bound before any chip is added; the Chip is inflated against
        // flexboxLayout but not attached until the next line.
        val accountChips = accounts.map { onCreateViewHolder(flexboxLayout).bindItem(it) }
        accountChips.forEach { flexboxLayout.addView(it.chip) }
    }

    /**
     * Binds one Account to one Chip; it sets text, colours, icon and, for unselected accounts
     * only, the click action.
     */
    inner class UserViewHolder(val chip: Chip) {
        fun bindItem(account: Account):UserViewHolder {
            // Type 1 is treated as Facebook, matching the analytics label below; every other type
            // is shown as a handle and handled as Instagram.
            if (account.type == 1) {
                chip.text = account.name
            } else {
                chip.text = "@ " + account.handle
            }

            var activeCID =""
            var activeSESS=""
            // Parts keep their leading spaces, and a later match overwrites an earlier one. For
            // example, "ds=1; sessionid=abc" gives activeSESS " sessionid=abc", which must then
            // occur verbatim in the stored cookie.
            for (x in account.cookie.split(";")) {
                if (x.contains("sessionid")) {
                    activeSESS = x
                }
                if (x.contains("c_user")) {
                    activeCID = x
                }
            }
            // The account is the active one when its session cookie part is in the stored login cookie
            if(account.type == 1 && activeCID != "" && facebookCookie.contains(activeCID) && account.cookie!=""){
                setMode(true,account.type)

            } else if (account.type == 0 && activeSESS != "" && instagramCookie.contains(activeSESS) && account.cookie!=""){
                setMode(true,account.type)

            } else{
                // A type other than 0 or 1 always lands here and gets the Instagram icon.
                setMode(false, account.type)
                // Only unselected chips get a listener, so tapping the active account does
                // nothing.
                chip.setOnClickListener {
                    AccountsUtils.selectAccount(account) {
                        AccountsUtils.restartActivity(activity, "STORY")
                    }
                    AnalyticsManager.logEvent("clickedOnAccountSwitch", bundleOf(
                        "accountChangeLocation" to "switcher",
                        "accountType" to if (account.type==1) "facebook" else "insta",
                    ))
                }
            }
            return this@UserViewHolder
        }

        /**
         * Colours show selection and the icon shows the platform, with type 1 meaning the Facebook
         * icon and any other type the Instagram icon.
         */
        fun setMode(isSelected : Boolean, accountType: Int) {
            if (isSelected) {
                chip.setChipBackgroundColorResource(R.color.profile_selected_blue)
                chip.setTextColor(ContextCompat.getColor(chip.context, R.color.white))
            } else {
                chip.setChipBackgroundColorResource(R.color.background_grey)
                chip.setTextColor(ContextCompat.getColor(chip.context, R.color.greyAlpha))
            }
            if (accountType == 1) {
                chip.setChipIconResource(R.drawable.icn_fb)
            } else {
                chip.setChipIconResource(R.drawable.icn_insta)
            }
        }
    }


}
