/*
 * Shows the tools of one category in a two-column staggered grid, taking the category name from
 * the fragment's "Cat" argument. On view creation it tints the root view from the stored
 * night-mode flag, then initViews asks getCategoryTools for the list. That list comes from the
 * tool data held by ToolProvider or, when that is absent, from readFromLocal, which parses a
 * cached file in app storage or else a bundled JSON string. A click on a grid item either calls
 * the host activity through OnDynamicModuleClicked or passes the tool to ToolProvider.openTool,
 * then logs an analytics event and records the tool as recent in the parent ToolsFragment. The
 * listener is set in onAttach and cleared in onDetach, so the two module clicks depend on the host
 * activity implementing the interface.
 */
package instagram.photo.video.downloader.repost.insta.home.fragments

import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.google.gson.Gson
import com.xwray.groupie.GroupieAdapter
import instagram.photo.video.downloader.repost.insta.R
import instagram.photo.video.downloader.repost.insta.databinding.FragmentToolsCatBinding
import instagram.photo.video.downloader.repost.insta.home.AnalyticsProvider
import instagram.photo.video.downloader.repost.insta.home.ToolProvider
import instagram.photo.video.downloader.repost.insta.home.ToolProvider.ToolsData
import instagram.photo.video.downloader.repost.insta.home.ToolProvider.ToolsModel
import instagram.photo.video.downloader.repost.insta.home.groupie.AllToolsItem
import instagram.photo.video.downloader.repost.insta.utils.SharedPrefUtil
import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader

class ToolsCatFragment : Fragment(R.layout.fragment_tools_cat) {

    /**
     * Log tag shared by both log lines in readFromLocal, so cached and fallback loads can be told
     * apart in logcat.
     */
    val TAG = "V2ToolsCat"
    /**
     * Assigned in onViewCreated, so any use before the view exists throws an
     * uninitialized-property error.
     */
    private lateinit var binding: FragmentToolsCatBinding
    lateinit var sharedPrefUtil: SharedPrefUtil
    /**
     * Holds the list most recently built by initViews; it stays null until the view has been
     * created once.
     */
    var itemList: ArrayList<ToolsModel>? = null
    /**
     * Host activity callback for the two tools that are handled outside ToolProvider; it is
     * non-null only while attached to an activity that implements the interface.
     */
    var onDynamicModuleClicked: OnDynamicModuleClicked? = null


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentToolsCatBinding.bind(view)

        // The non-null assertion requires the SharedPrefUtil singleton to exist before this
        // fragment is shown, otherwise this line throws.
        sharedPrefUtil = SharedPrefUtil.getInstance()!!

        // The flag defaults to false, so a missing preference gives the light tint.
        val isNightMode = sharedPrefUtil.getBoolean("IS_NIGHT_MODE", false)
        if (isNightMode) {
            binding.llRootAllTool.backgroundTintList =
                ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.black))
        } else {
            binding.llRootAllTool.backgroundTintList =
                ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.white_lilac))
        }

        // Runs after the binding and theme tint are set, because initViews writes to
        // binding.rvToolsCat.
        initViews()
    }


    fun initViews(){
        // requireArguments throws when the fragment was created without a bundle, while a bundle
        // lacking "Cat" falls back to "All", which getCategoryTools treats as no category filter.
        val categorySelected = requireArguments().getString("Cat","All")
        itemList = getCategoryTools(categorySelected)


        val adapter = GroupieAdapter()
        binding.rvToolsCat.adapter = adapter
        // Two columns in vertical orientation; the staggered layout lets items of different
        // heights pack without lining up rows.
        val layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        binding.rvToolsCat.layoutManager = layoutManager


        // replaceAll swaps the adapter's whole content, so calling initViews again rebuilds the
        // grid instead of appending to it.
        adapter.replaceAll(
            itemList!!.map{
                // Each tool becomes one AllToolsItem whose lambda receives the clicked ToolsModel,
                // so the handler below reads the clicked tool rather than the loop variable.
                AllToolsItem(it,requireContext()){toolModel: ToolsModel ->
                    val id = toolModel.tool_id

                    // These two ids are routed to the host activity; every other id, including
                    // those with a web link, goes through ToolProvider.openTool.
                    if(id == "InstaSave://STORYMAKER"){
                        onDynamicModuleClicked!!.onStoryMaker()
                    }else if(id == "InstaSave://VIDEOEDITOR"){
                        onDynamicModuleClicked!!.onVideoEditor()
                    }else{
                        ToolProvider.openTool(toolModel,requireActivity())
                    }

                    // The analytics bundle carries the tool's display name plus a fixed section of
                    // "all", whatever category this fragment shows.
                    val bundle = Bundle().apply {
                        putString("feature", toolModel.tool_name)
                        putString("section", "all")
                    }
                    // Logged after the tool is opened, with firebaseOnly false, and passed
                    // straight to AnalyticsProvider.logEvent.
                    addAnalytics("ToolsPage",bundle,false)

                    (parentFragment as ToolsFragment).updateRecentTools(toolModel)
                }
            }
        )
    }

    // Hidden tools are left out of every category list.
    private fun getCategoryTools(category:String): ArrayList<ToolsModel> {
        // "All" is matched case-sensitively here, while named categories below are matched
        // ignoring case.
        if(category == "All"){
            // This branch checks only whether toolsData is null, whereas the other branch also
            // falls back when toolsData exists but its tools list is null.
            var list: List<ToolsModel> = if(ToolProvider.toolsData == null){
                readFromLocal().tools
            }else{
                ToolProvider.toolsData!!.tools
            }
            // With the bundled fallback data this drops 4 of its 15 tools and returns 11.
            list = list.filter { it.tool_id != "InstaSave://GIPHY"
                    && it.tool_id != "InstaSave://DPDOWNLOADER"
                    && it.tool_id != "InstaSave://WHATSAPP"
                    && it.tool_id != "InstaSave://INSTATS" }
            // Wrapped in a new ArrayList because the caller expects ArrayList and filter returns a
            // plain List.
            return ArrayList(list)
        }else{
            // Collects matches in source order; the result may be empty if no tool names the
            // category.
            val list = arrayListOf<ToolsModel>()
            var toolsList = if(ToolProvider.toolsData?.tools == null){
                readFromLocal().tools
            }else{
                ToolProvider.toolsData!!.tools
            }
            // map is used only for its side effect of filling list, and its returned list is
            // discarded.
            toolsList.map {
                if(it.tool_id != "InstaSave://GIPHY"
                    && it.tool_id != "InstaSave://DPDOWNLOADER"
                    && it.tool_id != "InstaSave://WHATSAPP"
                    && it.tool_id != "InstaSave://INSTATS") {
                        // Each category entry is compared, so a tool naming the chosen category
                        // twice would be added twice. For example, "enhancers" matches "Enhancers"
                        // and, on the fallback data, yields Video Editor, Collage Maker, Grid
                        // Maker, Resize Photo, Remove Background and DP Creator, six tools, since
                        // the hidden ones are skipped first.
                        it.tool_category.map { cat ->
                            if (cat.category_name.equals(category, true)) {
                                list.add(it)
                            }
                        }
                }
            }
            return list
        }
    }


    /**
     * Thin wrapper so the click handler logs through one place; firebaseOnly is passed through
     * unchanged.
     */
    fun addAnalytics(event: String, bundle: Bundle, firebaseOnly: Boolean){
        AnalyticsProvider.logEvent(event,bundle,firebaseOnly)
    }

    /**
     * Implemented by the host activity to open the video editor and story maker, which this
     * fragment does not open itself.
     */
    interface OnDynamicModuleClicked {
        fun onVideoEditor()
        fun onStoryMaker()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // A context that does not implement the interface leaves the listener null.
        if (context is OnDynamicModuleClicked) {
            onDynamicModuleClicked = context
        }

    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so the fragment does not keep a reference to the activity after detaching.
        onDynamicModuleClicked = null
    }

    /**
     * Always returns a ToolsData, either parsed from the cached file or from the bundled JSON. Any
     * exception during the read or parse switches to the bundled copy.
     */
    fun readFromLocal(): ToolsData {
        var data: ToolsData? = null

        try {
            // openFileInput reads from the app's private file storage and throws
            // FileNotFoundException when the file does not exist, which sends control to the catch
            // block.
            val path = requireActivity().openFileInput("ToolsV1.2.txt")
            if (path != null) {
                val inputStream: InputStream? = path
                var localData: ToolsData? = null

                if (inputStream != null) {
                    val inputStreamReader = InputStreamReader(inputStream)
                    val bufferedReader = BufferedReader(inputStreamReader)
                    var receiveString: String? = ""
                    val stringBuilder = StringBuilder()

                    // The immediately invoked lambda assigns the next line and returns it, so the
                    // loop stops at end of stream when readLine gives null.
                    while ({ receiveString = bufferedReader.readLine(); receiveString }() != null) {
                        // readLine strips line breaks, so one is added back after each line; JSON
                        // parsing does not depend on them.
                        stringBuilder.append(receiveString + "\n")
                    }

                    // The stream is closed here only on the successful read path.
                    inputStream.close()
                    val jsonString: String = stringBuilder.toString()
                    val gson = Gson()
                    // Malformed JSON makes Gson throw, and an empty input makes it return null, so
                    // both end in the fallback.
                    localData = gson.fromJson(jsonString, ToolsData::class.java)

                    // A null parse result counts as unusable and is turned into an exception to
                    // reach the fallback data.
                    if (localData == null) {
                        throw Exception()
                    }
                    // A file that parses but lists no tools is also replaced by the bundled data,
                    // so callers never get an empty cached list.
                    if (localData.tools.isEmpty()) {
                        throw Exception()
                    }
                    Log.d(TAG, "Tools JSON Try: " + gson.toJson(localData))
                }
                data = localData
            }
        } catch (e: Exception) {
            // Bundled default tool list, used when the cached file is missing or unusable.
            val jsonString =
                "{\n  \"tools\": [\n    {\n      \"tool_id\": \"InstaSave://VIDEOEDITOR\",\n      \"tool_name\": \"Video Editor\",\n      \"tool_des\": \"Trim, Crop, Rotate & Adjust Ratio, Speed or Volume of your videos\",\n      \"tool_image\": \"https://i.imgur.com/x8wKu6p.png\",\n      \"tool_bg\": \"#fef9e6\",\n      \"tool_web_link\": \"NA\",\n      \"tool_category\": [\n        {\n          \"category_id\": \"2\",\n          \"category_name\": \"Enhancers\"\n        },\n        {\n          \"category_id\": \"3\",\n          \"category_name\": \"Creators\"\n        }\n      ]\n    },\n    {\n      \"tool_id\": \"InstaSave://COLLAGE\",\n      \"tool_name\": \"Collage Maker\",\n      \"tool_des\": \"Create stylish collages for your insta feed. Choose from 100+ templates!\",\n      \"tool_image\": \"https://i.imgur.com/5WIxG8B.png\",\n      \"tool_bg\": \"#fae8fe\",\n      \"tool_web_link\": \"NA\",\n      \"tool_category\": [\n        {\n          \"category_id\": \"2\",\n          \"category_name\": \"Enhancers\"\n        },\n        {\n          \"category_id\": \"3\",\n          \"category_name\": \"Creators\"\n        }\n      ]\n    },\n    {\n      \"tool_id\": \"InstaSave://GRID\",\n      \"tool_name\": \"Grid Maker\",\n      \"tool_des\": \"Re-arrange beautiful photos into stunning memories with ultimate grid designs.\",\n      \"tool_image\": \"https://i.imgur.com/PrVT193.png\",\n      \"tool_bg\": \"#fee6e6\",\n      \"tool_web_link\": \"NA\",\n      \"tool_category\": [\n        {\n          \"category_id\": \"2\",\n          \"category_name\": \"Enhancers\"\n        },\n        {\n          \"category_id\": \"3\",\n          \"category_name\": \"Creators\"\n        }\n      ]\n    },\n    {\n      \"tool_id\": \"InstaSave://STORYMAKER\",\n      \"tool_name\": \"Story Maker\",\n      \"tool_des\": \"Super cool templates & filters for your next Insta story! \",\n      \"tool_image\": \"https://i.imgur.com/FK8Nn09.png\",\n      \"tool_bg\": \"#fef9e6\",\n      \"tool_web_link\": \"NA\",\n      \"tool_category\": [\n        {\n          \"category_id\": \"3\",\n          \"category_name\": \"Creators\"\n        }\n      ]\n    },\n    {\n      \"tool_id\": \"InstaSave://RESIZE\",\n      \"tool_name\": \"Resize Photo\",\n      \"tool_des\": \"Crop, enlarge, zoom in or out, resize to any size and restyle your photos! Edit just to the right size!  Get a perfect picture ratio for all your photos!\",\n      \"tool_image\": \"https://i.imgur.com/rp0PyEO.png\",\n      \"tool_bg\": \"#dbe8fe\",\n      \"tool_web_link\": \"NA\",\n      \"tool_category\": [\n        {\n          \"category_id\": \"2\",\n          \"category_name\": \"Enhancers\"\n        },\n        {\n          \"category_id\": \"3\",\n          \"category_name\": \"Creators\"\n        }\n      ]\n    },\n    {\n      \"tool_id\": \"InstaSave://HASHTAG\",\n      \"tool_name\": \"Hashtag Generator\",\n      \"tool_des\": \"Get fun trending hashtags to get your next post viral! \",\n      \"tool_image\": \"https://i.imgur.com/4LLx9iO.png\",\n      \"tool_bg\": \"#fae8fe\",\n      \"tool_web_link\": \"NA\",\n      \"tool_category\": [\n        {\n          \"category_id\": \"3\",\n          \"category_name\": \"Creators\"\n        }\n      ]\n    },\n    {\n      \"tool_id\": \"InstaSave://DPDOWNLOADER\",\n      \"tool_name\": \"DP Downloader\",\n      \"tool_des\": \"View and download full size IG DPs instantly!\",\n      \"tool_image\": \"https://i.imgur.com/RUitsvy.png\",\n      \"tool_bg\": \"#fee6e6\",\n      \"tool_web_link\": \"NA\",\n      \"tool_category\": [\n        {\n          \"category_id\": \"1\",\n          \"category_name\": \"Downloaders\"\n        }\n      ]\n    },\n    {\n      \"tool_id\": \"InstaSave://CAPTION\",\n      \"tool_name\": \"Caption Generator\",\n      \"tool_des\": \"Just upload a photo to get smart caption suggestions. Thank us later ;)\",\n      \"tool_image\": \"https://i.imgur.com/pEX68dt.png\",\n      \"tool_bg\": \"#dbe8fe\",\n      \"tool_web_link\": \"NA\",\n      \"tool_category\": [\n        {\n          \"category_id\": \"3\",\n          \"category_name\": \"Creators\"\n        }\n      ]\n    },\n    {\n      \"tool_id\": \"InstaSave://GIPHY\",\n      \"tool_name\": \"Giphy\",\n      \"tool_des\": \"GIPHY is not just GIFs... we are Stickers, Arcade, Clips, and much more. Every day, we are serving 10+ billion pieces of GIPHY content.\",\n      \"tool_image\": \"https://i.imgur.com/KdWSwb6.png\",\n      \"tool_bg\": \"#dbfee3\",\n      \"tool_web_link\": \"https://giphy.com/\",\n      \"tool_category\": [\n        {\n          \"category_id\": \"2\",\n          \"category_name\": \"Enhancers\"\n        },\n        {\n          \"category_id\": \"1\",\n          \"category_name\": \"Downloaders\"\n        }\n      ]\n    },\n    {\n      \"tool_id\": \"InstaSave://REMOVEBG\",\n      \"tool_name\": \"Remove Background\",\n      \"tool_des\": \"Remove backgrounds 100% automatically in 5 seconds!\",\n      \"tool_image\": \"https://i.imgur.com/N8RCirt.png\",\n      \"tool_bg\": \"#fae8fe\",\n      \"tool_web_link\": \"https://www.remove.bg/\",\n      \"tool_category\": [\n        {\n          \"category_id\": \"2\",\n          \"category_name\": \"Enhancers\"\n        },\n        {\n          \"category_id\": \"3\",\n          \"category_name\": \"Creators\"\n        }\n      ]\n    },\n    {\n      \"tool_id\": \"InstaSave://WHATSAPP\",\n      \"tool_name\": \"Whatsapp Downloader\",\n      \"tool_des\": \"Download whatsapp status before they vanish!\",\n      \"tool_image\": \"https://i.imgur.com/QVklJvV.png\",\n      \"tool_bg\": \"#fef9e6\",\n      \"tool_web_link\": \"NA\",\n      \"tool_category\": [\n        {\n          \"category_id\": \"1\",\n          \"category_name\": \"Downloaders\"\n        }\n      ]\n    },\n    {\n      \"tool_id\": \"InstaSave://INSTATS\",\n      \"tool_name\": \"Insta Statistics\",\n      \"tool_des\": \"Get statics for your instagram account\",\n      \"tool_image\": \"https://i.imgur.com/m14TgYV.png\",\n      \"tool_bg\": \"#dbe8fe\",\n      \"tool_web_link\": \"NA\",\n      \"tool_category\": [\n        {\n          \"category_id\": \"3\",\n          \"category_name\": \"Creators\"\n        }\n      ]\n    },\n    {\n      \"tool_id\": \"InstaSave://WTS\",\n      \"tool_name\": \"Identify Songs\",\n      \"tool_des\": \"Identify songs playing around you instantly!\",\n      \"tool_image\": \"https://i.imgur.com/lm7Zdil.png\",\n      \"tool_bg\": \"#dbe8ff\",\n      \"tool_web_link\": \"NA\",\n      \"tool_category\": [\n        {\n          \"category_id\": \"1\",\n          \"category_name\": \"Downloaders\"\n        }\n      ]\n    },\n    {\n      \"tool_id\": \"InstaSave://LINE\",\n      \"tool_name\": \"Caption Creator\",\n      \"tool_des\": \"Write captions in beautiful fonts, line breaks and much more swag!\",\n      \"tool_image\": \"https://i.imgur.com/oyQKhf6.png\",\n      \"tool_bg\": \"#fef9e6\",\n      \"tool_web_link\": \"NA\",\n      \"tool_category\": [\n        {\n          \"category_id\": \"3\",\n          \"category_name\": \"Creators\"\n        }\n      ]\n    },\n    {\n      \"tool_id\": \"InstaSave://DPCREATOR\",\n      \"tool_name\": \"DP Creator\",\n      \"tool_des\": \"Make your DP stand out with dozens of profile picture designs!\",\n      \"tool_image\": \"https://i.imgur.com/riR4NKr.png\",\n      \"tool_bg\": \"#fae8fe\",\n      \"tool_web_link\": \"NA\",\n      \"tool_category\": [\n        {\n          \"category_id\": \"2\",\n          \"category_name\": \"Enhancers\"\n        },\n        {\n          \"category_id\": \"3\",\n          \"category_name\": \"Creators\"\n        }\n      ]\n    }\n  ],\n  \"category\": [\n    {\n      \"category_id\": \"1\",\n      \"category_name\": \"Creators\"\n    },\n    {\n      \"category_id\": \"2\",\n      \"category_name\": \"Enhancers\"\n    },\n    {\n      \"category_id\": \"3\",\n      \"category_name\": \"Downloaders\"\n    }\n  ],\n  \"version\": \"1.2\"\n}"
            val gson = Gson()
            // The bundled string is a constant, so this parse is expected to succeed and give data
            // a value.
            data = gson.fromJson(jsonString, ToolsData::class.java)
            Log.d(TAG, "Tools JSON CATCH: " + gson.toJson(data))
        }

        // The assertion holds because each path either assigns data or throws into the catch,
        // which assigns it.
        return data!!
    }



}
