/*
 * Shows stored accounts, plus "add account" rows, in a sheet and lets the user switch to or remove
 * an account. onBindViewHolder hands each Account to AccountViewHolder.bindItem, which sets up the
 * row by the account's type: -1 and -2 become login shortcuts for Instagram and Facebook, while 0
 * and 1 show a real account with a tick when its cookie matches the active one. In normal mode a
 * tap goes to selectAccount, which calls AccountsUtils.selectAccount and then
 * AccountsUtils.restartActivity. In remove mode a tap goes to showDeletePopup. Deleting an account
 * either selects a remaining one or, when none remain, clears WebView cookies and resets the login
 * flags in SharedPrefUtil.
 */
package instagram.photo.video.downloader.repost.insta.adapters

import android.app.Activity
import android.graphics.LinearGradient
import android.graphics.Shader
import android.text.StaticLayout
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import instagram.photo.video.downloader.repost.insta.R
import instagram.photo.video.downloader.repost.insta.accounts.AccountsUtils
import instagram.photo.video.downloader.repost.insta.events.AnalyticsManager
import instagram.photo.video.downloader.repost.insta.model.Account
import instagram.photo.video.downloader.repost.insta.room.PostsDb
import instagram.photo.video.downloader.repost.insta.utils.SharedPrefUtil

/**
 * The accounts list mixes real accounts with sentinel entries of type -1 and -2. isRemove switches
 * every real row into delete mode, and isDarkMode picks the row layout. instagramCookie and
 * facebookCookie hold the active session cookie strings that rows compare against to decide
 * whether to show the tick.
 */
class AccountsAdapter(
    var activity: Activity,
    var accounts: List<Account>,
    var closeSheetListener: CloseSheetListener,
    var isRemove:Boolean,
    var isDarkMode:Boolean,
    var instagramCookie: String="",
    var facebookCookie: String="",
    var accountType: Int=0,
    ): RecyclerView.Adapter<AccountsAdapter.AccountViewHolder>() {

    var url: String = "https://www.instagram.com/"
    val TAG:String="AccountAdapter"


    inner class AccountViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindItem(account: Account) {
            try {
            // Types -1 and -2 are placeholder rows. Tapping one opens the matching login screen
            // and closes the sheet, and the remove icon is hidden because there is nothing to
            // remove.
            if(account.type==-1) {
                itemView.setOnClickListener {
                    AccountsUtils.openInstaLogin(activity)
                    closeSheetListener.closeSheet()
                }
                itemView.findViewById<TextView>(R.id.socialHandleTv).text =
                    activity.getString(R.string.add_another_instagram_account)
                itemView.findViewById<ImageView>(R.id.socialMediaIv)
                    .setImageResource(R.drawable.plus_vector)
                itemView.findViewById<ImageView>(R.id.removeAccountIv).visibility = View.GONE
                val color = ResourcesCompat.getColor(
                    activity.resources,
                    R.color.colorPrimary,
                    null
                )
                val color1 = ResourcesCompat.getColor(
                    activity.resources,
                    R.color.colorPrimaryDark,
                    null
                )
                // The gradient runs horizontally from x=0 to the measured width of the label text,
                // going from colorPrimaryDark to colorPrimary, so the text shades across exactly
                // its own length; CLAMP keeps the end color past that width. The measurement has
                // to come after the text is set, because the width is taken from the current text.
                val gradient = LinearGradient(
                    0f,
                    0f,
                    StaticLayout.getDesiredWidth(
                        itemView.findViewById<TextView>(R.id.socialHandleTv).text,
                        itemView.findViewById<TextView>(R.id.socialHandleTv).paint
                    ),
                    0f,
                    intArrayOf(
                      color1,color
                    ),
                    floatArrayOf(0f,1f),
                    Shader.TileMode.CLAMP
                )
                itemView.findViewById<TextView>(R.id.socialHandleTv).paint.setShader(gradient)
            }else if(account.type==-2)
            {
                itemView.setOnClickListener {

                    AccountsUtils.openFacebookLogin(
                        activity
                    )
                    closeSheetListener.closeSheet()
                }
                itemView.findViewById<TextView>(R.id.socialHandleTv).text =
                    activity.getString(R.string.add_another_facebook_account)
                itemView.findViewById<ImageView>(R.id.socialMediaIv)
                    .setImageResource(R.drawable.plus_vector)
                itemView.findViewById<ImageView>(R.id.removeAccountIv).visibility = View.GONE
                val color = ResourcesCompat.getColor(
                    activity.resources,
                    R.color.colorPrimary,
                    null
                )
                val color1 = ResourcesCompat.getColor(
                    activity.resources,
                    R.color.colorPrimaryDark,
                    null
                )
                // This is the same gradient as the Instagram shortcut row, measured on the
                // Facebook label instead.
                val gradient = LinearGradient(
                    0f,
                    0f,
                    StaticLayout.getDesiredWidth(
                        itemView.findViewById<TextView>(R.id.socialHandleTv).text,
                        itemView.findViewById<TextView>(R.id.socialHandleTv).paint
                    ),
                    0f,
                    intArrayOf(
                        color1,color
                    ),
                    floatArrayOf(0f,1f),
                    Shader.TileMode.CLAMP
                )
                itemView.findViewById<TextView>(R.id.socialHandleTv).paint.setShader(gradient)
            }
            else {



                // Rows are recycled, so the icon is reset to hidden here before the tick or remove
                // checks below may show it again.
                if(!isRemove)
                {
                    itemView.findViewById<ImageView>(R.id.removeAccountIv).visibility = View.GONE
                }

                // Each cookie segment is scanned, and the last one containing "sessionid" and the
                // last one containing "c_user" are kept whole, name included. For example,
                // "sessionid=abc; ds_user_id=1" gives sessionId "sessionid=abc", and the row is
                // ticked when instagramCookie contains that substring.
                var uid=""
                var sessionId=""
                for(cookie in account.cookie.split(";")){
                    if(cookie.contains("sessionid")){
                        sessionId=cookie
                    }
                    if(cookie.contains("c_user")){
                        uid=cookie
                    }
                }
                // Tick the account whose session matches the currently active cookies
                if((account.type==1 && facebookCookie.contains(uid) && account.cookie!="") || (account.type==0 && instagramCookie.contains(sessionId) && account.cookie!="")) {
                    itemView.findViewById<ImageView>(R.id.removeAccountIv).visibility = View.VISIBLE
                    itemView.findViewById<ImageView>(R.id.removeAccountIv)
                        .setImageResource(R.drawable.tick_check)
                }

                // This runs after the tick check, so in remove mode the minus icon replaces the
                // tick, and tapping the icon itself also opens the delete dialog.
                if(isRemove)
                {
                    itemView.findViewById<ImageView>(R.id.removeAccountIv).visibility = View.VISIBLE
                    itemView.findViewById<ImageView>(R.id.removeAccountIv).setImageResource(R.drawable.ic_baseline_remove_24)
                    itemView.findViewById<ImageView>(R.id.removeAccountIv).setOnClickListener {
                        showDeletePopup(
                            account
                        )
                    }
                }

                // One row listener covers both modes, and isRemove is read when the row is tapped,
                // not when it is bound.
                itemView.setOnClickListener{
                    if(isRemove)
                    {
                         showDeletePopup(
                            account
                        )
                    }else {

                        selectAccount(
                            account
                        )

                        // The event reports "facebook" only for type 1; every other type is
                        // reported as "insta".
                        AnalyticsManager.logEvent("clickedOnAccountSwitch", bundleOf("accountChangeLocation" to "plusButton","accountType" to "${if(account.type==1) "facebook" else "insta"}"))
                    }
                }
                // Types other than 0 and 1 leave the icon and label as they were in the layout or
                // a previous binding.
                when (account.type) {
                    0 -> {
                        itemView.findViewById<ImageView>(R.id.socialMediaIv)
                            .setImageResource(R.drawable.insta_vector)
                        itemView.findViewById<TextView>(R.id.socialHandleTv).text =
                            "@ ${account.handle}"
                    }
                    1 -> {
                        itemView.findViewById<ImageView>(R.id.socialMediaIv)
                            .setImageDrawable(
                                AppCompatResources.getDrawable(
                                    activity,
                                    R.drawable.fb_icon
                                )
                            )
                        itemView.findViewById<TextView>(R.id.socialHandleTv).text = account.name
                    }
                }
            }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * The callback passed to AccountsUtils.selectAccount closes the sheet and then calls
     * restartActivity with "STORY". When that callback fires is decided by AccountsUtils.
     */
    private fun selectAccount(account: Account) {
        AccountsUtils.selectAccount(account) {
            closeSheetListener.closeSheet()
            AccountsUtils.restartActivity(activity,"STORY")
        }

    }

    /**
     * There is only one view type, so the layout choice depends solely on the value of isDarkMode
     * when the holder is created.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AccountViewHolder {
        return if (isDarkMode) {
            AccountViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.account_item_dark, parent, false)
            )
        } else {
            AccountViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.account_item, parent, false)
            )
        }
    }

    override fun getItemCount(): Int {
        return accounts.size
    }

    override fun onBindViewHolder(holder: AccountViewHolder, position: Int) {
        val account = accounts[position]
        holder.bindItem(account)
    }

    /**
     * The dialog cannot be dismissed by Back or by an outside tap, so only Yes or No close it.
     */
    private fun showDeletePopup(account: Account) {

        val builder = AlertDialog.Builder(activity)
        builder.setMessage(activity.getString(R.string.account_remove_warning))
            .setCancelable(false)
            .setPositiveButton(activity.getString(R.string.yes)) { dialog, id ->

                dialog.dismiss()

                // The account is deleted first so the type queries below see only the accounts
                // that remain.
                PostsDb.getInstance()?.accountsDao()?.delete(account)
                var loggedIn=false
                var loggedInFb=false
                val spUtil=SharedPrefUtil.getInstance()!!

                val insta = PostsDb.getInstance()?.accountsDao()?.getByType(0)
                val fb = PostsDb.getInstance()?.accountsDao()?.getByType(1)

                /*Facebook*/
                if(fb!=null && fb.isNotEmpty()){
                    // When Instagram accounts also remain, the Facebook account is selected with
                    // an empty callback, so no restart happens here. The Instagram block below
                    // then selects its account with the restarting callback and overwrites
                    // CURRENT_UID and CURRENT_ACCOUNT. For example, with one Facebook and one
                    // Instagram account left, CURRENT_ACCOUNT ends as 0. Only a lone remaining
                    // Facebook account goes through selectAccount and its restart.
                    var account=fb[0]
                    if(insta!=null && insta.isNotEmpty()) AccountsUtils.selectAccount(account) {} else selectAccount(account)
                    spUtil.saveBoolean("LOGGED_IN_FACEBOOK",true)
                    spUtil.saveBoolean("LOGGED_IN",true)
                    spUtil.saveInt("CURRENT_UID",account.uid)
                    spUtil.saveInt("CURRENT_ACCOUNT",account.type)
                    loggedInFb=true
                    closeSheetListener.closeSheet()
                } else {
                    /*set LOGGED_IN_FACEBOOK to false */
                    spUtil.saveBoolean("LOGGED_IN_FACEBOOK",false)
                    spUtil.saveString("COOKIES_FACEBOOK","")
                }

                /*Instagram*/
                if(insta!=null && insta.isNotEmpty()){
                    var account = insta[0]
                    selectAccount(account)
                    spUtil.saveBoolean("LOGGED_IN_INSTA",true)
                    spUtil.saveBoolean("LOGGED_IN",true)
                    spUtil.saveInt("CURRENT_UID",account.uid)
                    spUtil.saveInt("CURRENT_ACCOUNT",account.type)
                    loggedIn=true
                    closeSheetListener.closeSheet()

                } else {
                    spUtil.saveString("COOKIES","")
                    spUtil.saveBoolean("LOGGED_IN_INSTA",false)
                }


                // This is reached only when no accounts of type 0 or 1 remain. removeAllCookies
                // completes asynchronously, so the preference reset, sheet close and restart are
                // placed in its callback and run after the cookies are gone.
                if (!loggedIn && !loggedInFb) {
                    CookieManager.getInstance().removeAllCookies {
                        spUtil.saveString("COOKIES","")
                        spUtil.saveBoolean("LOGGED_IN", false)
                        spUtil.saveBoolean("LOGGED_IN_FACEBOOK", false)
                        spUtil.saveBoolean("LOGGED_IN_INSTA", false)
                        spUtil.saveBoolean("SAVEDSTORIES", true)
                        spUtil.saveInt("CURRENT_UID", -1)
                        spUtil.saveInt("CURRENT_ACCOUNT", -1)
                        closeSheetListener.closeSheet()
                        AccountsUtils.restartActivity(activity,"STORY")
                    }
                }



            }
            .setNegativeButton(activity.getString(R.string.no)) { dialog, id ->
                dialog.dismiss()
            }
        builder.show()


    }

}
