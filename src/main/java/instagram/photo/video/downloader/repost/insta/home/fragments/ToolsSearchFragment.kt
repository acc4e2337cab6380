/*
 * Shows a searchable list of tools, filtered by category tab, and opens the one the user taps.
 * onViewCreated binds the layout, themes it from the night-mode preference and then calls
 * initViews. initViews builds itemListAll from ToolProvider data or from readFromLocal, fills the
 * category tabs and the GroupieAdapter, and wires up the search box. The search box and the tabs
 * both rebuild the adapter from itemListAll, so that list is the shared source that every filtered
 * view is copied from. Tapping a row hides the keyboard and calls openTool, which either hands the
 * tool to ToolProvider or starts downloadDynamicModule, whose callbacks drive a progress panel and
 * the isModuleDownloading flag.
 */
package instagram.photo.video.downloader.repost.insta.home.fragments

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.xwray.groupie.GroupieAdapter
import instagram.photo.video.downloader.repost.insta.R
import instagram.photo.video.downloader.repost.insta.databinding.FragmentToolsSearchBinding
import instagram.photo.video.downloader.repost.insta.home.ToolProvider
import instagram.photo.video.downloader.repost.insta.home.ToolProvider.ToolsData
import instagram.photo.video.downloader.repost.insta.home.ToolProvider.ToolsModel
import instagram.photo.video.downloader.repost.insta.home.groupie.AllToolsItem
import instagram.photo.video.downloader.repost.insta.utils.SharedPrefUtil
import instagram.photo.video.downloader.repost.insta.utils.SplitUtils
import instagram.photo.video.downloader.repost.insta.utils.SplitUtils.SplitDownloaderCallbacks
import instagram.photo.video.downloader.repost.insta.utils.hideKeyboard
import java.io.BufferedReader
import java.io.FileInputStream
import java.io.InputStreamReader

/**
 * The layout id passed to the Fragment constructor lets the framework inflate the view, so this
 * class only binds it in onViewCreated.
 */
class ToolsSearchFragment : Fragment(R.layout.fragment_tools_search) {
    /**
     * Log tag that readFromLocal uses when it logs the parsed catalogue.
     */
    val TAG = "V2ToolsSearch"
    /**
     * Fetched in onViewCreated and read for IS_NIGHT_MODE both there and in initViews, so it must
     * be set before initViews runs.
     */
    lateinit var sharedPrefUtil: SharedPrefUtil
    /**
     * Bound to the already inflated view in onViewCreated; every other method reaches its views
     * through it, so none of them may run before that bind.
     */
    lateinit var binding: FragmentToolsSearchBinding
    /**
     * Starting a module request and the download callbacks set this to true while it is under way,
     * and it goes back to false on installed or failed. downloadDynamicModule reads it to refuse a
     * second request. It
     * lives on this instance, so a recreated fragment starts at false.
     */
    var isModuleDownloading: Boolean = false
    /**
     * Master list of visible tools, built once per initViews call after four ids are dropped.
     * Search and category filtering copy from it and never change it, which is why clearing a
     * filter brings back the full list.
     */
    var itemListAll: ArrayList<ToolsModel> = ArrayList()

    /**
     * The only adapter of the tool list; every update goes through replaceAll with new
     * AllToolsItem wrappers built around ToolsModel entries.
     */
    lateinit var adapterAll: GroupieAdapter

    /**
     * Order matters here: binding and sharedPrefUtil are both set before initViews, which reads
     * both.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentToolsSearchBinding.bind(view)
        // A null instance throws at this point, when the view is created.
        sharedPrefUtil = SharedPrefUtil.getInstance()!!
        val tabScreen = "story"
        if (tabScreen == "hashtag") {
            binding.llToolsSearchRoot.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.colorPrimaryAlpha
                )
            )
            binding.llToolsSearch.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.colorPrimaryAlpha
                )
            )
            val p: Float = 12 * (resources.displayMetrics.density)
            val paramsSearchBar = binding.etToolsSearch.layoutParams as ViewGroup.MarginLayoutParams
            paramsSearchBar.setMargins(p.toInt(), 0, p.toInt(), 0)
            binding.etToolsSearch.layoutParams = paramsSearchBar
        } else {
            // Night mode is read with false as the default, so a missing key gives the light look.
            // Night mode uses a black root with a black rounded top; otherwise the root is
            // white_lilac with a white rounded top.
            if (sharedPrefUtil.getBoolean("IS_NIGHT_MODE", false)) {
                binding.llToolsSearchRoot.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.black
                    )
                )
                binding.llToolsSearch.background = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.rounded_upper_black
                )
            } else {
                binding.llToolsSearchRoot.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.white_lilac
                    )
                )
                binding.llToolsSearch.background = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.rounded_upper_white
                )
            }
        }

        initViews()
    }

    /**
     * Focuses the search field and asks for the soft keyboard only when the field actually took
     * focus. SHOW_IMPLICIT marks this as an implicit request, which the system may decline.
     */
    fun showSoftKeyboard() {
        binding.etToolsSearch.requestFocus()
        if (binding.etToolsSearch.requestFocus()) {
            val imm =
                requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(binding.etToolsSearch, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    /**
     * Builds data and UI in one pass: picks the tool and category sources, builds the master list,
     * themes and fills the tabs, sets the first adapter contents and attaches the search watcher.
     */
    fun initViews() {
        adapterAll = GroupieAdapter()
        binding.rvToolsSearch.adapter = adapterAll
        binding.rvToolsSearch.layoutManager = LinearLayoutManager(requireContext())
        // Reset first, so the list holds only the tools this pass adds.
        itemListAll = ArrayList()

        // Tools and categories from the provider, falling back to the local copy
        val listTools = if (ToolProvider.toolsData?.tools == null)
            // When ToolProvider has no data, readFromLocal runs once for the tools and again for
            // the categories, so the file can be read and parsed twice.
            readFromLocal().tools
        else
            ToolProvider.toolsData!!.tools

        // Categories and tools are chosen separately. When only one of the two is null in
        // ToolProvider.toolsData, provider tools can be paired with local categories, or the other
        // way round.
        val listCat = if (ToolProvider.toolsData?.category != null)
            ToolProvider.toolsData?.category
        else
            readFromLocal().category

        // Hiding giphy, dp downloader, whatsapp downloader and insta stats
        listTools.forEach {
            // Exact, case-sensitive comparison against four ids. Every other tool, including ones
            // with unknown ids, is kept.
            if ("InstaSave://GIPHY" != it.tool_id
                && "InstaSave://DPDOWNLOADER" != it.tool_id
                && "InstaSave://WHATSAPP" != it.tool_id
                && "InstaSave://INSTATS" != it.tool_id
            ) {
                // Kept tools stay in source order, which becomes the order of the rows and of the
                // search results.
                itemListAll.add(it)
            }
        }

        val tabScreen = "story"
        // Tab colours: in night mode, white text and a white indicator on black; in light mode,
        // black_2 for unselected text and deep_purple for the selected text and indicator, on
        // white.
        val tabLayout = binding.tlToolSearch
        if (tabScreen == "hashtag") {
            tabLayout.setTabTextColors(
                ContextCompat.getColor(requireContext(), R.color.white),
                ContextCompat.getColor(requireContext(), R.color.white)
            )
            tabLayout.setSelectedTabIndicatorColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.white
                )
            );
            tabLayout.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.hashtag_bg
                )
            )
        } else if (sharedPrefUtil.getBoolean("IS_NIGHT_MODE", false)) {
            tabLayout.setTabTextColors(
                ContextCompat.getColor(requireContext(), R.color.white),
                ContextCompat.getColor(requireContext(), R.color.white)
            )
            tabLayout.setSelectedTabIndicatorColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.white
                )
            );
            tabLayout.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.black
                )
            )
        } else {
            tabLayout.setTabTextColors(
                ContextCompat.getColor(requireContext(), R.color.black_2),
                ContextCompat.getColor(requireContext(), R.color.deep_purple)
            )
            tabLayout.setSelectedTabIndicatorColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.deep_purple
                )
            );
            tabLayout.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.white
                )
            )
        }

        // Tabs are rebuilt from scratch, with "All" first at index 0 and then one tab per category
        // in source order. The search watcher relies on "All" being at index 0.
        tabLayout.removeAllTabs()
        tabLayout.addTab(tabLayout.newTab().setText("All"))
        // listCat!! throws if neither the provider nor the local data has a category list.
        listCat!!.forEach {
            tabLayout.addTab(tabLayout.newTab().setText("${it.category_name}"))
        }
        // This listener is registered after the tabs are added, so the automatic selection of the
        // first added tab does not reach loadCategoryTools; the first rows come from the
        // replaceAll below instead. A selected tab passes its visible text, so categories are
        // matched by name, not by id.
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                loadCategoryTools(tab!!.text.toString())
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            // Reselecting the current tab does nothing, so the list is not refreshed on a second
            // tap.
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })

        // First contents: every tool in itemListAll. Each row's click hides the keyboard before
        // calling openTool, so the keyboard is gone before another screen or the progress panel
        // appears.
        adapterAll.replaceAll(itemListAll.map {
            AllToolsItem(
                it,
                requireContext()
            ) { tool ->
                hideKeyboard(requireActivity())
                openTool(tool)
            }
        })


        // Search always covers all tools, not just the current tab's tools: beforeTextChanged
        // switches to tab 0 first, and the text callbacks then filter itemListAll by name.
        binding.etToolsSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // Selecting "All" fires onTabSelected, which loads every tool, but only when
                // another tab was selected. The filter in onTextChanged then replaces that list,
                // so the order of these two callbacks decides what stays on screen. getTabAt(0)!!
                // depends on the "All" tab that initViews adds.
                tabLayout.getTabAt(0)!!.select()
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Lowercasing both sides makes the match case-insensitive, and any substring
                // counts. For example, typing "ED" becomes "ed" and matches a tool named "Photo
                // Editor".
                val query = s.toString().lowercase()
                var itemList: ArrayList<ToolsModel> = ArrayList()
                // An empty query, such as after deleting the last character, restores the full
                // list instead of showing an empty one.
                if (query.isNotEmpty()) {
                    itemListAll.forEach {
                        val listName = it.tool_name.lowercase()
                        if (listName.contains(query)) {
                            itemList.add(it)
                        }
                    }
                    adapterAll.replaceAll(itemList.map { it1 ->
                        AllToolsItem(
                            it1,
                            requireContext()
                        ) { tool ->
                            hideKeyboard(requireActivity())
                            openTool(tool)
                        }
                    })
                } else {
                    adapterAll.replaceAll(itemListAll.map {
                        AllToolsItem(
                            it,
                            requireContext()
                        ) { tool ->
                            hideKeyboard(requireActivity())
                            openTool(tool)
                        }
                    })
                }
            }

            override fun afterTextChanged(s: Editable?) {
                // Runs the same filtering on the final text, so the rows shown after an edit match
                // what the field holds.
                val query = s.toString().lowercase()
                var itemList: ArrayList<ToolsModel> = ArrayList()
                if (query.isNotEmpty()) {
                    itemListAll.forEach {
                        val listName = it.tool_name.lowercase()
                        if (listName.contains(query)) {
                            itemList.add(it)
                        }
                    }
                    adapterAll.replaceAll(itemList.map { it1 ->
                        AllToolsItem(
                            it1,
                            requireContext()
                        ) { tool ->
                            hideKeyboard(requireActivity())
                            openTool(tool)
                        }
                    })
                } else {
                    adapterAll.replaceAll(itemListAll.map {
                        AllToolsItem(
                            it,
                            requireContext()
                        ) { tool ->
                            hideKeyboard(requireActivity())
                            openTool(tool)
                        }
                    })
                }
            }
        })

    }

    /**
     * Routes a tapped tool by exact tool_id. Two ids load an on-demand module, named by the first
     * argument, and open the activity class named by the second. Every other id, including unknown
     * ones, goes to ToolProvider.openTool together with the current activity.
     */
    private fun openTool(tool: ToolsModel) {
        when (tool.tool_id) {
            "InstaSave://STORYMAKER" -> {
                downloadDynamicModule("storymaker","elrerex.storymaker.StoryMakerActivity")
            }
            "InstaSave://VIDEOEDITOR" -> {
                downloadDynamicModule("videoeditor","com.calvetec.videoedit.ListVideosActivity")
            }
            else -> {
                ToolProvider.openTool(tool, requireActivity())
            }
        }
    }

    /**
     * Fills the adapter for one tab. An exact, case-sensitive "All" shows the whole itemListAll.
     * Any other name keeps each tool that has a tool_category entry whose category_name matches
     * it, ignoring case; for example, tab "Creators" keeps a tool tagged "creators". The result
     * follows the order of itemListAll.
     */
    fun loadCategoryTools(category: String) {

        if (category == "All") {
            // Logs only the list size, under the literal tag "hello" rather than TAG.
            Log.d("hello", "All List Size : ${itemListAll.size}")
            adapterAll.replaceAll(itemListAll.map {
                AllToolsItem(
                    it,
                    requireContext()
                ) { tool ->
                    hideKeyboard(requireActivity())
                    openTool(tool)
                }
            })
        } else {
            val listCat: ArrayList<ToolsModel> = ArrayList()
            // A tool is added once for each matching category entry, so a tool that carries the
            // same category name twice appears twice.
            itemListAll.forEach { model ->
                model.tool_category.forEach {
                    if (it.category_name.equals(category, true)) {
                        listCat.add(model)
                    }
                }
            }
            adapterAll.replaceAll(listCat.map {
                AllToolsItem(
                    it,
                    requireContext()
                ) { tool ->
                    hideKeyboard(requireActivity())
                    openTool(tool)
                }
            })
            Log.d("hello", "Cat List Size : ${listCat.size}")
        }

    }

    /**
     * Runs one module request at a time through SplitUtils and shows its progress in the
     * clToolsSmDownload panel. The default arguments match the story-maker call, and both callers
     * pass their own pair anyway.
     */
    private fun downloadDynamicModule(
        moduleName: String="storymaker",
        launchActivity: String="elrerex.storymaker.StoryMakerActivity"
    ) {
        // The flag is set as soon as a request starts, so it blocks repeat taps until installed or
        // failed.
        if (!isModuleDownloading) {
            isModuleDownloading = true
            // createUtils receives the module name paired with the activity class to open.
            // loadAndLaunchStoryMaker is called for either module, and the callbacks below keep
            // the panel and the flag in step with it.
            SplitUtils.createUtils(requireActivity(), moduleName to launchActivity)
                .loadAndLaunchStoryMaker(object : SplitDownloaderCallbacks {
                    // Fixed request code handed to SplitUtils whenever it asks for one.
                    override fun getRequestCode(): Int =
                        1001

                    // Shows progress in bytes. The flag is set to true again on each update, so it
                    // stays set however the callbacks arrive.
                    override fun downloading(totalBytes: Long, bytesDownloaded: Long) {
                        isModuleDownloading = true
                        binding.clToolsSmDownload.visibility = View.VISIBLE
                        binding.tvToolsSmHeading.text = getString(R.string.downloading)


                        // The indicator is hidden while its mode, max and progress change, and
                        // shown again once they are set.
                        binding.lpiToolsSmProgress.visibility = View.INVISIBLE
                        binding.lpiToolsSmProgress.isIndeterminate = false
                        binding.lpiToolsSmProgress.max = (totalBytes.toInt())
                        binding.lpiToolsSmProgress.progress = bytesDownloaded.toInt()
                        binding.lpiToolsSmProgress.visibility = View.VISIBLE

                        binding.tvToolsSmProgress1.visibility = View.VISIBLE
                        binding.tvToolsSmProgress2.visibility = View.VISIBLE
                        // Whole-number percentage using Long integer division. Multiplying before
                        // dividing keeps small fractions from rounding to zero: 512 of 2048 bytes
                        // gives 51200 / 2048 = 25, shown as "25% " followed by the done string.
                        binding.tvToolsSmProgress1.text = "${100 * bytesDownloaded / totalBytes}% ${
                            getString(
                                R.string.done
                            )
                        }"
                        // Both sizes go through humanReadableByteCountBin; for example, 1536 of
                        // 3072 bytes reads "( 1.5 KB /  3.0 KB )".
                        binding.tvToolsSmProgress2.text = "( ${bytesDownloaded.humanReadableByteCountBin()} /  ${totalBytes.humanReadableByteCountBin()} )"
                    }

                    // Download is finished but the install has not started: the indicator becomes
                    // indeterminate, both progress lines are hidden, and the heading shows
                    // downloaded_files. The flag stays true.
                    override fun downloaded() {
                        isModuleDownloading = true
                        binding.clToolsSmDownload.visibility = View.VISIBLE
                        binding.tvToolsSmHeading.text = getString(R.string.downloaded_files)

                        binding.lpiToolsSmProgress.visibility = View.INVISIBLE
                        binding.lpiToolsSmProgress.isIndeterminate = true
                        binding.lpiToolsSmProgress.visibility = View.VISIBLE

                        binding.tvToolsSmProgress1.visibility = View.INVISIBLE
                        binding.tvToolsSmProgress2.visibility = View.INVISIBLE
                        binding.tvToolsSmProgress1.text =
                            getString(R.string.preparing_to_install)
                        binding.tvToolsSmProgress1.text = null
                    }

                    // Follows the downloading pattern, but the percentage is computed as a Float
                    // and floored, so it always ends in ".0". For example, 3 of 8 bytes gives
                    // 37.5, floored to 37.0 and shown as "37.0% " followed by done. The bytes line
                    // is cleared instead of filled.
                    override fun installing(totalBytes: Long, bytesInstalled: Long) {
                        isModuleDownloading = true
                        binding.clToolsSmDownload.visibility = View.VISIBLE
                        binding.tvToolsSmHeading.text = getString(R.string.installing)

                        binding.lpiToolsSmProgress.visibility = View.INVISIBLE
                        binding.lpiToolsSmProgress.isIndeterminate = false
                        binding.lpiToolsSmProgress.max = (totalBytes.toInt())
                        binding.lpiToolsSmProgress.progress = (bytesInstalled.toInt())
                        binding.lpiToolsSmProgress.visibility = View.VISIBLE

                        binding.tvToolsSmProgress1.visibility = View.VISIBLE
                        binding.tvToolsSmProgress2.visibility = View.VISIBLE
                        binding.tvToolsSmProgress1.text =
                            "${Math.floor((100f * bytesInstalled / totalBytes).toDouble()).toFloat()}% ${
                                getString(
                                    R.string.done
                                )
                            }"
                        binding.tvToolsSmProgress2.text = null
                    }

                    // Success ends the request. The flag is cleared so a later tap can start a new
                    // request, the panel is hidden and the indicator is reset to indeterminate.
                    // The method returns true to SplitUtils.
                    override fun installed(): Boolean {
                        isModuleDownloading = false
                        binding.clToolsSmDownload.visibility = View.GONE
                        binding.tvToolsSmHeading.text = ""

                        binding.lpiToolsSmProgress.visibility = View.INVISIBLE
                        binding.lpiToolsSmProgress.isIndeterminate = true
                        binding.lpiToolsSmProgress.visibility = View.VISIBLE

                        binding.tvToolsSmProgress1.visibility = View.INVISIBLE
                        binding.tvToolsSmProgress2.visibility = View.INVISIBLE
                        binding.tvToolsSmProgress1.text = null
                        binding.tvToolsSmProgress1.text = null
                        return true
                    }

                    // Failure ends the request with the same reset as installed. The flag is
                    // cleared so the user can retry, and a short toast shows the numeric error
                    // code from SplitUtils.
                    override fun failed(errorCode: Int) {
                        isModuleDownloading = false
                        binding.clToolsSmDownload.visibility = View.GONE
                        binding.tvToolsSmHeading.text = ""

                        binding.lpiToolsSmProgress.visibility = View.INVISIBLE
                        binding.lpiToolsSmProgress.isIndeterminate = true
                        binding.lpiToolsSmProgress.visibility = View.VISIBLE

                        binding.tvToolsSmProgress1.visibility = View.INVISIBLE
                        binding.tvToolsSmProgress2.visibility = View.INVISIBLE
                        binding.tvToolsSmProgress1.text = null
                        binding.tvToolsSmProgress1.text = null
                        Toast.makeText(
                            requireContext(),
                            "Failed error code: $errorCode",
                            Toast.LENGTH_SHORT
                        ).show()
                    }

                    // The request is accepted but not yet downloading: the panel is visible with a
                    // fixed heading and an indeterminate bar, and the flag stays true.
                    override fun pending() {
                        isModuleDownloading = true
                        binding.clToolsSmDownload.visibility = View.VISIBLE
                        binding.tvToolsSmHeading.text = "Preparing module Installation..."

                        binding.lpiToolsSmProgress.visibility = View.INVISIBLE
                        binding.lpiToolsSmProgress.isIndeterminate = true
                        binding.lpiToolsSmProgress.visibility = View.VISIBLE

                        binding.tvToolsSmProgress1.visibility = View.INVISIBLE
                        binding.tvToolsSmProgress2.visibility = View.INVISIBLE
                        binding.tvToolsSmProgress1.text = "Preparing to Download..."
                        binding.tvToolsSmProgress1.text = null
                    }

                })
        } else {
            // Reached only while isModuleDownloading is true; no new request is made.
            Toast.makeText(
                requireContext(),
                getString(R.string.download_requested),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Formats a byte count in binary units (1 KB = 1024 B) with one decimal place. Each bound is
     * the same constant shifted right by 10 fewer bits than the one before, and the divisor grows
     * by a factor of 2^10 per unit. Negative counts give "N/A". Examples: 500 gives "500 B"; 1536
     * gives 1536 / 1024, shown as "1.5 KB". format uses the default locale, so the decimal
     * separator may be a comma.
     */
    fun Long.humanReadableByteCountBin(): String {
        val bytes = this
        return when {
            bytes == Long.MIN_VALUE || bytes < 0 -> "N/A"
            bytes < 1024L -> "$bytes B"
            bytes <= 0xfffccccccccccccL shr 40 -> "%.1f KB".format(bytes.toDouble() / (0x1 shl 10))
            bytes <= 0xfffccccccccccccL shr 30 -> "%.1f MB".format(bytes.toDouble() / (0x1 shl 20))
            bytes <= 0xfffccccccccccccL shr 20 -> "%.1f GB".format(bytes.toDouble() / (0x1 shl 30))
            bytes <= 0xfffccccccccccccL shr 10 -> "%.1f TB".format(bytes.toDouble() / (0x1L shl 40))
            // For PB and EB, the value is shifted right first (by 10 or 20 bits) and then divided
            // by 2^40; together these divide by 2^50 or 2^60.
            bytes <= 0xfffccccccccccccL -> "%.1f PB".format((bytes shr 10).toDouble() / (0x1L shl 40))
            else -> "%.1f EB".format((bytes shr 20).toDouble() / (0x1L shl 40))
        }
    }

    /**
     * Loads the tools catalogue from the app-private file ToolsV1.2.txt and parses it with Gson
     * into ToolsData. Any exception on the way, whether a missing file, a read error, invalid
     * JSON, a null result or an empty tools list, lands in the catch, which parses the built-in
     * catalogue instead.
     */
    fun readFromLocal(): ToolsData {
        var jsonObj: ToolsData?
        try {
            val inputStream: FileInputStream? =
                requireActivity().openFileInput("ToolsV1.2.txt")
            if (inputStream != null) {
                val inputStreamReader = InputStreamReader(inputStream)
                val bufferedReader = BufferedReader(inputStreamReader)
                var receiveString: String? = ""
                var stringBuilder: StringBuilder = StringBuilder()
                // Reads line by line and adds a newline after each line. Line breaks are only
                // whitespace to JSON, so this does not change what Gson parses.
                while (bufferedReader.readLine().also({ receiveString = it }) != null) {
                    stringBuilder.append(receiveString + "\n")
                }
                inputStream.close()
                var map = stringBuilder.toString()

                // Converting JSON to object
                jsonObj = Gson().fromJson(map, ToolsData::class.java)
                // Null and empty results are thrown on purpose, so they take the same fallback
                // path as read and parse errors.
                if(jsonObj==null){
                    throw Exception()
                }else if(jsonObj.tools.isEmpty()){
                    throw Exception()
                }
                // Logs the parsed object serialized back to JSON, not the raw file text.
                Log.d(TAG, "Tools JSON Try: ${Gson().toJson(jsonObj)}")
            } else {
                jsonObj = null
            }
        } catch (e: Exception) {
            // Built-in default catalogue in the same shape as the file: a tools array whose
            // entries carry tool_id, tool_name, tool_des, tool_image, tool_bg, tool_web_link and a
            // tool_category list, followed by a top-level category list and a version.
            // loadCategoryTools matches on category_name only, so the category_id values here do
            // not change which tools a tab shows.
            var map =
                "{\n" +
                        "  \"tools\": [\n" +
                        "    {\n" +
                        "      \"tool_id\": \"InstaSave://VIDEOEDITOR\",\n" +
                        "      \"tool_name\": \"Video Editor\",\n" +
                        "      \"tool_des\": \"Trim, Crop, Rotate & Adjust Ratio, Speed or Volume of your videos\",\n" +
                        "      \"tool_image\": \"https://i.imgur.com/x8wKu6p.png\",\n" +
                        "      \"tool_bg\": \"#fef9e6\",\n" +
                        "      \"tool_web_link\": \"NA\",\n" +
                        "      \"tool_category\": [\n" +
                        "        {\n" +
                        "          \"category_id\": \"2\",\n" +
                        "          \"category_name\": \"Enhancers\"\n" +
                        "        },\n" +
                        "        {\n" +
                        "          \"category_id\": \"3\",\n" +
                        "          \"category_name\": \"Creators\"\n" +
                        "        }\n" +
                        "      ]\n" +
                        "    },\n" +
                        "    {\n" +
                        "      \"tool_id\": \"InstaSave://COLLAGE\",\n" +
                        "      \"tool_name\": \"Collage Maker\",\n" +
                        "      \"tool_des\": \"Create stylish collages for your insta feed. Choose from 100+ templates!\",\n" +
                        "      \"tool_image\": \"https://i.imgur.com/5WIxG8B.png\",\n" +
                        "      \"tool_bg\": \"#fae8fe\",\n" +
                        "      \"tool_web_link\": \"NA\",\n" +
                        "      \"tool_category\": [\n" +
                        "        {\n" +
                        "          \"category_id\": \"2\",\n" +
                        "          \"category_name\": \"Enhancers\"\n" +
                        "        },\n" +
                        "        {\n" +
                        "          \"category_id\": \"3\",\n" +
                        "          \"category_name\": \"Creators\"\n" +
                        "        }\n" +
                        "      ]\n" +
                        "    },\n" +
                        "    {\n" +
                        "      \"tool_id\": \"InstaSave://GRID\",\n" +
                        "      \"tool_name\": \"Grid Maker\",\n" +
                        "      \"tool_des\": \"Re-arrange beautiful photos into stunning memories with ultimate grid designs.\",\n" +
                        "      \"tool_image\": \"https://i.imgur.com/PrVT193.png\",\n" +
                        "      \"tool_bg\": \"#fee6e6\",\n" +
                        "      \"tool_web_link\": \"NA\",\n" +
                        "      \"tool_category\": [\n" +
                        "        {\n" +
                        "          \"category_id\": \"2\",\n" +
                        "          \"category_name\": \"Enhancers\"\n" +
                        "        },\n" +
                        "        {\n" +
                        "          \"category_id\": \"3\",\n" +
                        "          \"category_name\": \"Creators\"\n" +
                        "        }\n" +
                        "      ]\n" +
                        "    },\n" +
                        "    {\n" +
                        "      \"tool_id\": \"InstaSave://STORYMAKER\",\n" +
                        "      \"tool_name\": \"Story Maker\",\n" +
                        "      \"tool_des\": \"Super cool templates & filters for your next Insta story! \",\n" +
                        "      \"tool_image\": \"https://i.imgur.com/FK8Nn09.png\",\n" +
                        "      \"tool_bg\": \"#fef9e6\",\n" +
                        "      \"tool_web_link\": \"NA\",\n" +
                        "      \"tool_category\": [\n" +
                        "        {\n" +
                        "          \"category_id\": \"3\",\n" +
                        "          \"category_name\": \"Creators\"\n" +
                        "        }\n" +
                        "      ]\n" +
                        "    },\n" +
                        "    {\n" +
                        "      \"tool_id\": \"InstaSave://RESIZE\",\n" +
                        "      \"tool_name\": \"Resize Photo\",\n" +
                        "      \"tool_des\": \"Crop, enlarge, zoom in or out, resize to any size and restyle your photos! Edit just to the right size!  Get a perfect picture ratio for all your photos!\",\n" +
                        "      \"tool_image\": \"https://i.imgur.com/rp0PyEO.png\",\n" +
                        "      \"tool_bg\": \"#dbe8fe\",\n" +
                        "      \"tool_web_link\": \"NA\",\n" +
                        "      \"tool_category\": [\n" +
                        "        {\n" +
                        "          \"category_id\": \"2\",\n" +
                        "          \"category_name\": \"Enhancers\"\n" +
                        "        },\n" +
                        "        {\n" +
                        "          \"category_id\": \"3\",\n" +
                        "          \"category_name\": \"Creators\"\n" +
                        "        }\n" +
                        "      ]\n" +
                        "    },\n" +
                        "    {\n" +
                        "      \"tool_id\": \"InstaSave://HASHTAG\",\n" +
                        "      \"tool_name\": \"Hashtag Generator\",\n" +
                        "      \"tool_des\": \"Get fun trending hashtags to get your next post viral! \",\n" +
                        "      \"tool_image\": \"https://i.imgur.com/4LLx9iO.png\",\n" +
                        "      \"tool_bg\": \"#fae8fe\",\n" +
                        "      \"tool_web_link\": \"NA\",\n" +
                        "      \"tool_category\": [\n" +
                        "        {\n" +
                        "          \"category_id\": \"3\",\n" +
                        "          \"category_name\": \"Creators\"\n" +
                        "        }\n" +
                        "      ]\n" +
                        "    },\n" +
                        "    {\n" +
                        "      \"tool_id\": \"InstaSave://DPDOWNLOADER\",\n" +
                        "      \"tool_name\": \"DP Downloader\",\n" +
                        "      \"tool_des\": \"View and download full size IG DPs instantly!\",\n" +
                        "      \"tool_image\": \"https://i.imgur.com/RUitsvy.png\",\n" +
                        "      \"tool_bg\": \"#fee6e6\",\n" +
                        "      \"tool_web_link\": \"NA\",\n" +
                        "      \"tool_category\": [\n" +
                        "        {\n" +
                        "          \"category_id\": \"1\",\n" +
                        "          \"category_name\": \"Downloaders\"\n" +
                        "        }\n" +
                        "      ]\n" +
                        "    },\n" +
                        "    {\n" +
                        "      \"tool_id\": \"InstaSave://CAPTION\",\n" +
                        "      \"tool_name\": \"Caption Generator\",\n" +
                        "      \"tool_des\": \"Just upload a photo to get smart caption suggestions. Thank us later ;)\",\n" +
                        "      \"tool_image\": \"https://i.imgur.com/pEX68dt.png\",\n" +
                        "      \"tool_bg\": \"#dbe8fe\",\n" +
                        "      \"tool_web_link\": \"NA\",\n" +
                        "      \"tool_category\": [\n" +
                        "        {\n" +
                        "          \"category_id\": \"3\",\n" +
                        "          \"category_name\": \"Creators\"\n" +
                        "        }\n" +
                        "      ]\n" +
                        "    },\n" +
                        "    {\n" +
                        "      \"tool_id\": \"InstaSave://GIPHY\",\n" +
                        "      \"tool_name\": \"Giphy\",\n" +
                        "      \"tool_des\": \"GIPHY is not just GIFs... we are Stickers, Arcade, Clips, and much more. Every day, we are serving 10+ billion pieces of GIPHY content.\",\n" +
                        "      \"tool_image\": \"https://i.imgur.com/KdWSwb6.png\",\n" +
                        "      \"tool_bg\": \"#dbfee3\",\n" +
                        "      \"tool_web_link\": \"https://giphy.com/\",\n" +
                        "      \"tool_category\": [\n" +
                        "        {\n" +
                        "          \"category_id\": \"2\",\n" +
                        "          \"category_name\": \"Enhancers\"\n" +
                        "        },\n" +
                        "        {\n" +
                        "          \"category_id\": \"1\",\n" +
                        "          \"category_name\": \"Downloaders\"\n" +
                        "        }\n" +
                        "      ]\n" +
                        "    },\n" +
                        "    {\n" +
                        "      \"tool_id\": \"InstaSave://REMOVEBG\",\n" +
                        "      \"tool_name\": \"Remove Background\",\n" +
                        "      \"tool_des\": \"Remove backgrounds 100% automatically in 5 seconds!\",\n" +
                        "      \"tool_image\": \"https://i.imgur.com/N8RCirt.png\",\n" +
                        "      \"tool_bg\": \"#fae8fe\",\n" +
                        "      \"tool_web_link\": \"https://www.remove.bg/\",\n" +
                        "      \"tool_category\": [\n" +
                        "        {\n" +
                        "          \"category_id\": \"2\",\n" +
                        "          \"category_name\": \"Enhancers\"\n" +
                        "        },\n" +
                        "        {\n" +
                        "          \"category_id\": \"3\",\n" +
                        "          \"category_name\": \"Creators\"\n" +
                        "        }\n" +
                        "      ]\n" +
                        "    },\n" +
                        "    {\n" +
                        "      \"tool_id\": \"InstaSave://WHATSAPP\",\n" +
                        "      \"tool_name\": \"Whatsapp Downloader\",\n" +
                        "      \"tool_des\": \"Download whatsapp status before they vanish!\",\n" +
                        "      \"tool_image\": \"https://i.imgur.com/QVklJvV.png\",\n" +
                        "      \"tool_bg\": \"#fef9e6\",\n" +
                        "      \"tool_web_link\": \"NA\",\n" +
                        "      \"tool_category\": [\n" +
                        "        {\n" +
                        "          \"category_id\": \"1\",\n" +
                        "          \"category_name\": \"Downloaders\"\n" +
                        "        }\n" +
                        "      ]\n" +
                        "    },\n" +
                        "    {\n" +
                        "      \"tool_id\": \"InstaSave://INSTATS\",\n" +
                        "      \"tool_name\": \"Insta Statistics\",\n" +
                        "      \"tool_des\": \"Get statics for your instagram account\",\n" +
                        "      \"tool_image\": \"https://i.imgur.com/m14TgYV.png\",\n" +
                        "      \"tool_bg\": \"#dbe8fe\",\n" +
                        "      \"tool_web_link\": \"NA\",\n" +
                        "      \"tool_category\": [\n" +
                        "        {\n" +
                        "          \"category_id\": \"3\",\n" +
                        "          \"category_name\": \"Creators\"\n" +
                        "        }\n" +
                        "      ]\n" +
                        "    },\n" +
                        "    {\n" +
                        "      \"tool_id\": \"InstaSave://WTS\",\n" +
                        "      \"tool_name\": \"Identify Songs\",\n" +
                        "      \"tool_des\": \"Identify songs playing around you instantly!\",\n" +
                        "      \"tool_image\": \"https://i.imgur.com/lm7Zdil.png\",\n" +
                        "      \"tool_bg\": \"#dbe8ff\",\n" +
                        "      \"tool_web_link\": \"NA\",\n" +
                        "      \"tool_category\": [\n" +
                        "        {\n" +
                        "          \"category_id\": \"1\",\n" +
                        "          \"category_name\": \"Downloaders\"\n" +
                        "        }\n" +
                        "      ]\n" +
                        "    },\n" +
                        "    {\n" +
                        "      \"tool_id\": \"InstaSave://LINE\",\n" +
                        "      \"tool_name\": \"Caption Creator\",\n" +
                        "      \"tool_des\": \"Write captions in beautiful fonts, line breaks and much more swag!\",\n" +
                        "      \"tool_image\": \"https://i.imgur.com/oyQKhf6.png\",\n" +
                        "      \"tool_bg\": \"#fef9e6\",\n" +
                        "      \"tool_web_link\": \"NA\",\n" +
                        "      \"tool_category\": [\n" +
                        "        {\n" +
                        "          \"category_id\": \"3\",\n" +
                        "          \"category_name\": \"Creators\"\n" +
                        "        }\n" +
                        "      ]\n" +
                        "    },\n" +
                        "    {\n" +
                        "      \"tool_id\": \"InstaSave://DPCREATOR\",\n" +
                        "      \"tool_name\": \"DP Creator\",\n" +
                        "      \"tool_des\": \"Make your DP stand out with dozens of profile picture designs!\",\n" +
                        "      \"tool_image\": \"https://i.imgur.com/riR4NKr.png\",\n" +
                        "      \"tool_bg\": \"#fae8fe\",\n" +
                        "      \"tool_web_link\": \"NA\",\n" +
                        "      \"tool_category\": [\n" +
                        "        {\n" +
                        "          \"category_id\": \"2\",\n" +
                        "          \"category_name\": \"Enhancers\"\n" +
                        "        },\n" +
                        "        {\n" +
                        "          \"category_id\": \"3\",\n" +
                        "          \"category_name\": \"Creators\"\n" +
                        "        }\n" +
                        "      ]\n" +
                        "    }\n" +
                        "  ],\n" +
                        "  \"category\": [\n" +
                        "    {\n" +
                        "      \"category_id\": \"1\",\n" +
                        "      \"category_name\": \"Creators\"\n" +
                        "    },\n" +
                        "    {\n" +
                        "      \"category_id\": \"2\",\n" +
                        "      \"category_name\": \"Enhancers\"\n" +
                        "    },\n" +
                        "    {\n" +
                        "      \"category_id\": \"3\",\n" +
                        "      \"category_name\": \"Downloaders\"\n" +
                        "    }\n" +
                        "  ],\n" +
                        "  \"version\": \"1.2\"\n" +
                        "}"
            // Converting JSON to object
            jsonObj = Gson().fromJson(map, ToolsData::class.java)
            // A different log marker from the file path's, so the log shows which source was used.
            Log.d(TAG, "Tools JSON CATCH: ${Gson().toJson(jsonObj)}")
        }

        // A null jsonObj throws here.
        return jsonObj!!
    }
}
