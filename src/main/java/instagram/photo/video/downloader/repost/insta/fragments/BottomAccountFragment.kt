/*
 * Shows a bottom sheet that lists stored accounts of one type, loaded from PostsDb and followed by
 * placeholder rows, in a RecyclerView backed by AccountsAdapter. The type comes from the "type"
 * argument, and the night-mode preference picks the sheet's background and title colour. initViews
 * builds everything and runs from onViewCreated and again from onResume, so the list is re-read
 * from the database each time the sheet resumes. The done button swaps in a new adapter that
 * differs only in its fourth argument, and the adapter dismisses the sheet through
 * CloseSheetListener.
 */
package instagram.photo.video.downloader.repost.insta.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import instagram.photo.video.downloader.repost.insta.R
import instagram.photo.video.downloader.repost.insta.adapters.AccountsAdapter
import instagram.photo.video.downloader.repost.insta.adapters.CloseSheetListener
import instagram.photo.video.downloader.repost.insta.events.AnalyticsManager
import instagram.photo.video.downloader.repost.insta.model.Account
import instagram.photo.video.downloader.repost.insta.room.PostsDb
import instagram.photo.video.downloader.repost.insta.utils.SharedPrefUtil
import org.jetbrains.anko.textColorResource

class BottomAccountFragment: BottomSheetDialogFragment(), CloseSheetListener{

        private var sharedPrefUtil: SharedPrefUtil? = null
        /**
         * Rebuilt from scratch on every initViews call, and the same list instance goes to every
         * adapter created in that call, so toggling the button keeps the same rows.
         */
        private lateinit var accountsData: ArrayList<Account>
        private var accountType: Int? = null

        override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View? {
            return inflater.inflate(R.layout.bottom_sheet_accounts, container, false)
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            AnalyticsManager.initialize(requireContext())
            // Bundle.getInt returns 0 when the "type" key is absent, so a missing argument selects
            // type 0, while requireArguments throws if no arguments bundle was set.
            accountType = requireArguments().getInt("type")

            initViews()

        }

        private fun initViews(){

            // The !! throws if SharedPrefUtil has no instance yet, so it has to be set up before
            // this sheet is shown.
            sharedPrefUtil = SharedPrefUtil.getInstance()!!
            var isDark = false
            if (sharedPrefUtil!!.getBoolean("IS_NIGHT_MODE", false)) {
                isDark = true
                requireView().findViewById<ConstraintLayout>(R.id.accountsSheet).setBackgroundResource(R.drawable.rounded_dialog_dark)
                requireView().findViewById<TextView>(R.id.accountsTv).textColorResource = R.color.white
            }else{
                requireView().findViewById<ConstraintLayout>(R.id.accountsSheet).setBackgroundResource(R.drawable.rounded_dialog)
                requireView().findViewById<TextView>(R.id.accountsTv).textColorResource = R.color.black
            }

            if (accountType == null){
                accountType = sharedPrefUtil!!.getInt("CURRENT_ACCOUNT", 0)
            }

            // If the database instance or its DAO is null, accounts stays null and the sheet shows
            // an empty list with no placeholder rows.
            val accounts = PostsDb.getInstance()?.accountsDao()?.getByType(accountType!!)
            accountsData = arrayListOf()
            if (accounts!=null) {
                accountsData.addAll(accounts)
                // Placeholder entries appended after the stored accounts, depending on the account type
                when (accountType) {
                    0 -> {
                        accountsData.add(Account(-1, "", "", false, -1))

                    }
                    1 -> {
                        accountsData.add(Account(-2, "", "", false, -2))

                    }
                    else -> {
                        accountsData.add(Account(-1, "", "", false, -1))
                        accountsData.add(Account(-2, "", "", false, -2))

                    }
                }
            }
            val cookies = sharedPrefUtil!!.getString("COOKIES", "").toString()
            val cookiesFb = sharedPrefUtil!!.getString("COOKIES_FACEBOOK", "").toString()
            // The first adapter is built with its fourth argument false, and the button handler
            // below replaces it.
            requireView().findViewById<RecyclerView>(R.id.accountsRv).adapter =
                AccountsAdapter(
                    requireActivity(),
                    accountsData,
                    this,
                    false,
                    isDark,
                    cookies,
                    cookiesFb,
                    accountType!!
                )

            requireView().findViewById<RecyclerView>(R.id.accountsRv).layoutManager =
                LinearLayoutManager(requireContext())

            requireView().findViewById<TextView>(R.id.doneButton).setOnClickListener {
                // The mode is read from the button's own label. While it shows the remove string,
                // a click relabels it done and installs an adapter with the flag true, and any
                // other label switches back to remove with the flag false.
                if (requireView().findViewById<TextView>(R.id.doneButton).text == getString(R.string.remove)) {
                    requireView().findViewById<TextView>(R.id.doneButton).text =
                        getString(R.string.done)

                    requireView().findViewById<RecyclerView>(R.id.accountsRv).adapter =
                        AccountsAdapter(
                            requireActivity(),
                            accountsData,
                            this,
                            true,
                            isDark,
                            cookies,
                            cookiesFb,
                            accountType!!
                        )

                } else {
                    requireView().findViewById<TextView>(R.id.doneButton).text =
                        getString(R.string.remove)

                    requireView().findViewById<RecyclerView>(R.id.accountsRv).adapter =
                        AccountsAdapter(
                            requireActivity(),
                            accountsData,
                            this,
                            false,
                            isDark,
                            cookies,
                            cookiesFb,
                            accountType!!
                        )

                }
            }
        }

        /**
         * Because onResume follows onViewCreated, initViews runs twice when the sheet first
         * appears, and each run re-queries the database and re-attaches the adapter and click
         * listener.
         */
        override fun onResume() {
            super.onResume()
            initViews()
        }

        override fun closeSheet() {
            dismiss()
        }
}
