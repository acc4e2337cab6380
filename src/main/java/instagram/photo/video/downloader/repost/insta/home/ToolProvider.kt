/*
 * Loads the app's list of tools from JSON and opens the screen for a tool the user picks.
 * initialize stores the given activity in sAppContext, then either reads a cached copy from the
 * app's private files or queues a Volley GET request. Both paths put the raw text in the shared
 * toolsJson field and call parseToolsData, which fills toolsData with Gson. When that gives null,
 * parseToolsData falls back to a bundled asset and then to a JSON literal. A fetched response is
 * saved to the cache by writeToLocal, and the UPDATE_LOCAL_TOOLS preference records whether the
 * cache is marked for refresh; openTool turns a ToolsModel into either a native activity or an
 * in-app web screen.
 */
package instagram.photo.video.downloader.repost.insta.home

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.android.volley.Request
import com.android.volley.toolbox.StringRequest
import com.calvetec.collagemaker.collageMaker.CollageMakerActivity
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import instagram.photo.video.downloader.repost.insta.App
import instagram.photo.video.downloader.repost.insta.DpDownloadActivity
import instagram.photo.video.downloader.repost.insta.captioncreator.CaptionCreatorActivity
import instagram.photo.video.downloader.repost.insta.dpCreator.DpCreatorActivity
import instagram.photo.video.downloader.repost.insta.hashtags.HashtagMakerActivity
import instagram.photo.video.downloader.repost.insta.home.whatthesong.WTSActivity
import instagram.photo.video.downloader.repost.insta.instats.InstatsActivity
import instagram.photo.video.downloader.repost.insta.photogrid.PhotoGridIntroActivity
import instagram.photo.video.downloader.repost.insta.photoresize.PhotoResizeActivity
import instagram.photo.video.downloader.repost.insta.utils.SharedPrefUtil
import instagram.photo.video.downloader.repost.insta.whatsapp.WhatsappActivity
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.util.ArrayList
import kotlin.text.Charsets

object ToolProvider {

    /**
     * Tag for every Log.d call in this object.
     */
    val TAG = "ToolsProvider"
    /**
     * Parsed tool list that the rest of the app reads. It is null until a load path has parsed
     * something, and every parseToolsData call replaces it, so a later getTools response
     * overwrites whatever an earlier load produced.
     */
    var toolsData: ToolsData? = null
    /**
     * Raw text of the most recent load. parseToolsData reads this field instead of taking a
     * parameter, so each loader must assign it before calling parseToolsData.
     */
    var toolsJson : String = ""
    /**
     * Activity that every private loader uses for file and asset access through !!, so it must be
     * set while they run. That includes the moment a queued network response comes back, not only
     * the moment initialize is called.
     */
    var sAppContext: AppCompatActivity? = null

    /**
     * readFromLocal runs synchronously on the calling thread, while getTools only queues a
     * request. On the network path toolsData can therefore still be null when initialize returns,
     * and it is filled later by the response callback.
     */
    fun initialize(context: AppCompatActivity,readFromLocal: Boolean){
        sAppContext = context
        if(readFromLocal){
            Log.d(TAG, "Tools JSON : LOCAL")
            readFromLocal()
        }else{
            Log.d(TAG, "Tools JSON : Firebase")
            getTools()
        }
        // The observer is registered on the same activity that was stored. Clearing the static
        // reference on destroy stops this object from holding a destroyed activity, and a later
        // initialize call stores a new one.
        sAppContext!!.lifecycle.addObserver(object: DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                sAppContext = null;
            }
        })
    }

    /**
     * Reads the cache file that writeToLocal produces, one line at a time, then parses it. Any
     * exception sends control to a network fetch instead. Such exceptions include openFileInput
     * failing on a first run before the file exists, or malformed text making Gson throw inside
     * parseToolsData.
     */
    private fun readFromLocal() {
       try {
           val inputStream = sAppContext!!.openFileInput("ToolsV1.2.txt")
           if (inputStream != null) {
               val inputStreamReader = InputStreamReader(inputStream)
               val bufferedReader = BufferedReader(inputStreamReader)
               var receiveString: String? = ""
               val stringBuilder = StringBuilder()
               receiveString = bufferedReader.readLine()
               while (receiveString != null) {
                   // readLine strips line terminators. Adding \n back keeps tokens on separate
                   // lines, and the whitespace it adds between JSON tokens does not change the
                   // parse.
                   stringBuilder.append(receiveString + "\n")
                   receiveString = bufferedReader.readLine()
               }
               inputStream.close()
               // The field is assigned before parsing because parseToolsData reads it from here.
               toolsJson = stringBuilder.toString()
               parseToolsData()
           }
       }
       catch (e: Exception){
           Log.d(TAG, "Local Read Exception : ${e.message}")
           getTools()
       }
    }

    /**
     * Public, and also called by readFromLocal as its fallback. The request runs asynchronously on
     * the app-wide Volley queue, and nothing is returned; callers read toolsData after the success
     * callback has run.
     */
    fun getTools(){
        val getUrl = "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/tools_1.2.json?alt=media&token=YOUR_STORAGE_TOKEN"
        // On a network error the empty error listener leaves toolsJson, toolsData, the cache file
        // and the preference flag as they were.
        val stringRequest =
            StringRequest(Request.Method.GET, getUrl, {
                // Stored in the shared field because parseToolsData reads it from there, not from
                // the callback argument.
                toolsJson = it
                // Parsing runs before the write, so the flag writeToLocal saves replaces the one
                // parseToolsData may have just set. The raw response is cached even when it parsed
                // to null. Text Gson rejects, such as an error page, is neither used nor cached.
                try {
                    parseToolsData()
                    writeToLocal(toolsJson)
                } catch (e: JsonSyntaxException) {
                    Log.d(TAG, "Tools Parse Exception : ${e.message}")
                }
            }, {

            })
        // Adding the request to the queue is what starts it.
        App.volleyRequestQueue.add(stringRequest)
    }

    /**
     * Overwrites the cache file with the exact response text and records the outcome in
     * UPDATE_LOCAL_TOOLS. The flag is false after a complete write and true when opening or
     * writing throws.
     */
    private fun writeToLocal(js: String) {
        val sharedPrefUtil = SharedPrefUtil.getInstance()
        try{
            // MODE_PRIVATE replaces any earlier content instead of appending, so each successful
            // write leaves exactly the latest response in the file. use closes the writer, and
            // with it the file stream, even when write throws.
            val outputStreamWriter = OutputStreamWriter(sAppContext!!.openFileOutput("ToolsV1.2.txt", Context.MODE_PRIVATE))
            outputStreamWriter.use { it.write(js) }
            sharedPrefUtil.saveBoolean("UPDATE_LOCAL_TOOLS", false)
        }
        catch (e: Exception){
            sharedPrefUtil.saveBoolean("UPDATE_LOCAL_TOOLS", true)
        }
    }

    /**
     * Tries three sources in order: the shared toolsJson, the bundled tools_1.2.json asset, then
     * the literal below. Gson returns null rather than throwing when the input is empty or a JSON
     * null, and only that case reaches the fallbacks. Malformed text makes fromJson throw
     * JsonSyntaxException, which leaves this method and goes to the caller.
     */
    private fun parseToolsData() {
        toolsData = Gson().fromJson(toolsJson, ToolsData::class.java)
        // Serializing the result back for the log shows what Gson actually set. Keys missing from
        // the input show up as null even though the Kotlin property types are non-null.
        Log.d(TAG, "Tools JSON : ${Gson().toJson(toolsData)}")
        // Example: a cached file containing only blank lines becomes "\n\n", Gson returns null for
        // it, and this branch runs.
        if(null==toolsData) {
            val sharedPrefUtil = SharedPrefUtil.getInstance()
            // The refresh flag and version 1.2 are saved as soon as the primary text gives null,
            // before either fallback is tried. They therefore stay saved even when the asset then
            // parses.
            sharedPrefUtil.saveBoolean("UPDATE_LOCAL_TOOLS", true)
            sharedPrefUtil.saveString("TOOLS_FILE_VERSION", "1.2")
            try {
                // The asset is opened through the stored activity's AssetManager, so sAppContext
                // must still be set here.
                val inputStream = sAppContext!!.assets.open("tools_1.2.json")
                // The buffer is sized from available(), filled by a single read call, and then
                // decoded as UTF-8.
                val size = inputStream.available()
                val buffer = ByteArray(size)
                inputStream.read(buffer)
                val json = String(buffer, Charsets.UTF_8)
                toolsData = Gson().fromJson(json, ToolsData::class.java)
                // The plain Exception thrown on a null result is not an IOException, so the
                // handler below does not catch it. It propagates out of parseToolsData, and in
                // readFromLocal it ends in a network fetch.
                if(null==toolsData) throw Exception()
            } catch (ex: IOException) {
                // Built-in tool list used when the bundled asset can't be read
                val json = "{\n" +
                        "  \"tools\": [\n" +
                        "    {\n" +
                        "      \"tool_id\": \"InstaSave://VIDEOEDITOR\",\n" +
                        "      \"tool_name\": \"Video Editor\",\n" +
                        "      \"tool_des\": \"Trim, Crop, Rotate \u0026 Adjust Ratio, Speed or Volume of your videos\",\n" +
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
                        "      \"tool_des\": \"Super cool templates \u0026 filters for your next Insta story! \",\n" +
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
                // This runs only when the asset cannot be opened or read. The literal lists
                // fifteen tools. Two of them carry a real tool_web_link and the rest use NA, so
                // openTool sends those two to WebToolActivity.
                toolsData = Gson().fromJson(json,ToolsData::class.java)
                Log.d(TAG, "Tools JSON CATCH: ${Gson().toJson(toolsData)}")
                // The full literal is attached under the Tools-Catch key, and true is passed as
                // firebaseOnly.
                val bundle = Bundle()
                bundle.putString("Tools-Catch", json)
                addAnalytics("Tools-Issue", bundle, true)
                ex.printStackTrace()
            }
        } else {
            // The primary text parsed to a non-null object. The same Tools-Issue event is logged
            // here with Tools set to Normal, so it fires after a direct parse or the literal
            // fallback, but not when the asset fallback succeeds.
            val bundle = Bundle()
            bundle.putString("Tools", "Normal")
            addAnalytics("Tools-Issue", bundle, true)
        }
    }

    /**
     * Passes all three arguments unchanged to AnalyticsProvider.logEvent.
     */
    fun addAnalytics(event: String, bundle: Bundle, firebaseOnly: Boolean){
        AnalyticsProvider.logEvent(event,bundle, firebaseOnly)
    }

    /**
     * method responsible to open desired tool on click
     * @param tool Model class
     * @param activity on click context
     */
    fun openTool(tool: ToolsModel,activity: Activity){
        // A tool_web_link of NA, in any letter case, marks a native tool, and tool_id then picks
        // the activity. Any other value is treated as a page address and handed to
        // WebToolActivity.
        if(tool.tool_web_link.equals("NA",ignoreCase = true)){
            when(tool.tool_id) {
                "InstaSave://COLLAGE" -> {
                    // The collage tool does not use a plain Intent from here. It starts through
                    // the pickImages helper on its own activity class, which receives the calling
                    // activity.
                    CollageMakerActivity.pickImages(activity)
                }
                "InstaSave://RESIZE" -> {
                    val intent = Intent(activity, PhotoResizeActivity::class.java)
                    activity.startActivity(intent)
                }
                "InstaSave://DPCREATOR" -> {
                    val intent = Intent(activity, DpCreatorActivity::class.java)
                    activity.startActivity(intent)
                }
                "InstaSave://DPDOWNLOADER" -> {
                    val intent = Intent(activity, DpDownloadActivity::class.java)
                    activity.startActivity(intent)
                }
                "InstaSave://INSTATS" -> {
                    val intent = Intent(activity, InstatsActivity::class.java)
                    activity.startActivity(intent)
                }
                "InstaSave://GRID" -> {
                    val intent = Intent(activity, PhotoGridIntroActivity::class.java)
                    activity.startActivity(intent)
                }
                "InstaSave://LINE" -> {
                    val intent = Intent(activity, CaptionCreatorActivity::class.java)
                    activity.startActivity(intent)
                }
                "InstaSave://WHATSAPP" -> {
                    val intent = Intent(activity, WhatsappActivity::class.java)
                    activity.startActivity(intent)
                }
                "InstaSave://WTS" -> {
                    val intent = Intent(activity, WTSActivity::class.java)
                    activity.startActivity(intent)
                }
                "InstaSave://CAPTION" -> {
                    val intent = Intent(activity, HashtagMakerActivity::class.java)
                    activity.startActivity(intent)
                }
                "InstaSave://HASHTAG" -> {
                    val intent = Intent(activity, HashtagMakerActivity::class.java)
                    activity.startActivity(intent)
                }
            }
        }else{
            // The web screen receives the tool's display name and address as the toolName and
            // toolUrl extras.
            val intent = Intent(activity,WebToolActivity::class.java)
            intent.putExtra("toolName",tool.tool_name)
            intent.putExtra("toolUrl",tool.tool_web_link)
            activity.startActivity(intent)
        }
    }

   /**
    * Root object of the tools JSON. Gson maps keys to these property names directly, since no
    * annotations rename them, so snake_case keys such as tool_id must match exactly. version is
    * 1.2 in the built-in literal.
    */
   data class ToolsData(
    val tools: ArrayList<ToolsModel>,
    val category: ArrayList<ToolsCategory>,
    val version: String
    )

    /**
     * A category entry. It is used both in the top-level category list and inside each tool's
     * tool_category list, and its id is kept as a string rather than a number.
     */
    data class ToolsCategory(
        val category_id: String,
        val category_name: String
    )

    /**
     * Gson builds these objects without calling the Kotlin constructor, so default values are not
     * applied. When the key is absent, is_trending is false only because that is the JVM default
     * for a boolean field, and missing string or list keys stay null. tool_web_link is either NA
     * or a page address, as openTool expects.
     */
    data class ToolsModel(
        val tool_id: String,
        val tool_name: String,
        val tool_des: String,
        val tool_image: String,
        val tool_bg: String,
        val tool_web_link: String,
        val is_trending: Boolean = false,
        val tool_category: ArrayList<ToolsCategory>
    )
}
