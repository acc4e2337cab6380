/*
 * Holds the app's shared constants and storage-path state: builders that return relative request
 * paths with the caller's ids inserted, JavaScript snippets to run inside a web page, download
 * directories, and many key and id constants. setDownloadsPath must run before DOWNLOAD_PATH,
 * HIDDEN_DOWNLOAD_PATH or FILES_PATH is read, because those are lateinit. The same call fills the
 * two mutable legacy paths and copies the current paths into Constants. The path builders keep no
 * state and only concatenate text, so each argument is sent exactly as passed, with no URL
 * encoding.
 */
package instagram.photo.video.downloader.repost.insta.utils

import android.content.Context
import android.os.Build
import android.os.Environment
import com.calvetec.collagemaker.utils.Constants
import instagram.photo.video.downloader.repost.insta.BuildConfig
import java.io.File

object Constant {

    /**
     * Script text to evaluate in a page; it defines httpGet but does not call it. httpGet appends
     * '?&__a=1' to the given post URL and fetches it synchronously. It reads
     * graphql.shortcode_media and collects media URLs: for a GraphSidecar it takes video_url from
     * GraphVideo children and display_url from GraphImage children, skipping other child types,
     * and for a single GraphImage or GraphVideo it takes one URL. It then passes
     * mediaList.toString() to Android.postDetails. JavaScript joins array items with commas, so
     * two items give "a,b" and an unknown type gives "". A response without
     * graphql.shortcode_media makes the script throw before postDetails runs.
     */
    var downloadJs = "function httpGet(theUrl){theUrl += '?&__a=1';var xmlHttp = new XMLHttpRequest(); xmlHttp.open( 'GET', theUrl, false ); xmlHttp.send( null ); var jsonData = JSON.parse(xmlHttp.responseText); var mediaList = []; var typeName = jsonData['graphql']['shortcode_media']['__typename']; if(typeName == 'GraphSidecar'){var edges = jsonData['graphql']['shortcode_media']['edge_sidecar_to_children']['edges']; for(let i=0;i<edges.length;i++){if(edges[i]['node']['__typename'] == 'GraphVideo'){mediaList.push(edges[i]['node']['video_url']);}else if(edges[i]['node']['__typename'] == 'GraphImage'){mediaList.push(edges[i]['node']['display_url']);}}}else if(typeName == 'GraphImage'){mediaList.push(jsonData['graphql']['shortcode_media']['display_url']);}else if(typeName == 'GraphVideo'){mediaList.push(jsonData['graphql']['shortcode_media']['video_url']);}Android.postDetails(mediaList.toString());}"
    /**
     * A var, so any code can replace this value at run time.
     */
    var downloadWebsite = "https://en.savefrom.net/"

    /**
     * Builds exactly the same string as getUserDp. For example, "abc" gives "abc/?__a=1".
     */
    fun getUserFullData(username: String): String {
        return "$username/?__a=1"
    }

    /**
     * Takes no arguments and always returns the same fixed query, with only_stories set to true.
     */
    fun getFriendsStories(): String {
        return "graphql/query/?query_hash=5ff0ea71b469b0c684df3e608a5af0b3&variables={\"only_stories\":true}"
    }

    /**
     * Unlike the other builders, this path begins with a slash.
     */
    fun getReelsApi(): String {
        return "/api/v1/clips/user/"
    }

    /**
     * userId is inserted unquoted between the reel_ids brackets. "123" gives [123], and "1,2"
     * would give a two-element array. A non-numeric id would produce invalid JSON in the query.
     */
    fun getStories(userId: String): String {
        return "graphql/query/?query_hash=90709b530ea0969f002c86a89b4f2b8d&variables={\"reel_ids\":[${userId}],\"tag_names\":[],\"location_ids\":[],\"highlight_reel_ids\":[],\"precomposed_overlay\":true,\"show_story_viewer_list\":true,\"story_viewer_fetch_count\":50,\"story_viewer_cursor\":\"\",\"stories_video_dash_manifest\":false}"
    }

    /**
     * Its output is identical to getUserFullData for the same name.
     */
    fun getUserDp(userName: String): String {
        return "$userName/?__a=1"
    }

    /**
     * The uid becomes a path segment, so a value containing "/" would change the path.
     */
    fun getUserDetails(uid: String): String {
        return "api/v1/feed/user/$uid/reel_media/"
    }

    /**
     * userName is placed in the query string without encoding, so a name containing "&" or a space
     * would split or break the parameter.
     */
    fun getUserDetailsByName(userName: String): String {
        return "web/search/topsearch/?context=blended&query=${userName}&rank_token=0.3512311409837514&include_reel=true"
    }

    /**
     * userId is written as a quoted JSON string, and every other flag in the variables object is
     * fixed.
     */
    fun getHighlightsApi(userId: String, endCursor: String? = null): String {
        return "graphql/query/?query_hash=d4d88dc1500312af6f937f7b804c68c3&variables={\"user_id\":\"$userId\",\"include_chaining\":false,\"include_reel\":false,\"include_suggested_users\":false,\"include_logged_out_extras\":false,\"include_highlight_reels\":true,\"include_live_status\":false}"
    }

    /**
     * Paging works the same way as in getPostsApi: fifteen items per page, with an "after" field
     * added only when endCursor is non-null.
     */
    fun getIGTVApi(userId: String, endCursor: String? = null): String {
        return "graphql/query/?query_hash=bc78b344a68ed16dd5d7f264681c4c76&variables={\"id\":\"$userId\",\"first\":15" + (endCursor?.let {
            ",\"after\":\"$endCursor\""
        } ?: "") + "}"
    }

    /**
     * For example, ("123", null) ends in {"id":"123","first":15}, while ("123", "X") ends in
     * {"id":"123","first":15,"after":"X"}. An empty cursor is not null, so it still adds
     * "after":"".
     */
    fun getPostsApi(userId: String, endCursor: String? = null): String {
        return "graphql/query/?query_hash=32b14723a678bd4628d70c1f877b94c9&variables={\"id\":\"$userId\",\"first\":15" + (endCursor?.let {
            ",\"after\":\"$endCursor\""
        } ?: "") + "}"
    }

    /**
     * These two legacy paths start as "". setDownloadsPath fills them only when the
     * media-directory lookup succeeds; otherwise they stay "".
     */
    var DOWNLOAD_PATH_OLD_7 = ""
    var DOWNLOAD_PATH_OLD_6 = ""
    /**
     * These legacy paths are computed once, when the object is first initialized, from the
     * external storage root. Only this one depends on the flavor: "collage" picks a different
     * folder name.
     */
    val DOWNLOAD_PATH_OLD_5 =
        Environment.getExternalStorageDirectory().absolutePath + if (BuildConfig.FLAVOR == "collage") "/Collage Maker/" else "/In-Store Downloader/"
    val DOWNLOAD_PATH_OLD_4 =
        Environment.getExternalStorageDirectory().absolutePath + "/InStore Downloader/"
    val DOWNLOAD_PATH_OLD_3 =
        Environment.getExternalStorageDirectory().absolutePath + "/InsTag Downloader/"
    val DOWNLOAD_PATH_OLD_2 =
        Environment.getExternalStorageDirectory().absolutePath + "/InsTagDownloader/"
    val DOWNLOAD_PATH_OLD =
        Environment.getExternalStorageDirectory().absolutePath + "/Insta-Downloader/"
    /**
     * These three must be set by setDownloadsPath before they are read. Reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var DOWNLOAD_PATH: String
    lateinit var HIDDEN_DOWNLOAD_PATH: String
    lateinit var FILES_PATH: String


    /**
     * Sets the download paths for the current build flavor and Android version. It mirrors two of
     * them into Constants and resets the hidden temp folder. Calling it again recomputes every
     * value and empties the hidden folder again.
     */
    fun setDownloadsPath(context: Context) {
        // Picks a folder name with a trailing slash. For example, "story" gives "Story
        // Downloader/", and any unlisted flavor falls to "In-Store Downloader/".
        val instatag = when (BuildConfig.FLAVOR) {
            "collage" -> {
                "Collage Photo Grid/"
            }
            "story" -> {
                "Story Downloader/"
            }
            "hashtag" -> {
                "Hashtag Maker/"
            }
            else -> {
                "In-Store Downloader/"
            }
        }
        // Any exception here, such as first() on an empty externalMediaDirs array, is swallowed.
        // In that case both legacy paths keep their previous value.
        try {
            DOWNLOAD_PATH_OLD_6 = context.externalMediaDirs
                .first().absolutePath + "/" + if (BuildConfig.FLAVOR == "collage") "AH Collage Maker/" else "InStore/"
            DOWNLOAD_PATH_OLD_7 = context.externalMediaDirs
                .first().absolutePath + "/" + instatag
        } catch (e: Exception) {
        }
        // Android 9 (API 28) and below use the external storage root, and later versions use the
        // first app media directory. On those later versions nothing catches an exception here, so
        // at least one media directory must exist.
        FILES_PATH = if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            Environment.getExternalStorageDirectory().absolutePath + "/"
        } else {
            context.externalMediaDirs
                .first().absolutePath + "/"
        }
        // For example, with flavor "story" on API 30 this gives "<media dir>/Story Downloader/".
        // HIDDEN_DOWNLOAD_PATH then becomes "<media dir>/Story Downloader/.temp/".
        DOWNLOAD_PATH = FILES_PATH + "$instatag"
        HIDDEN_DOWNLOAD_PATH = DOWNLOAD_PATH + ".temp/"
        // Constants receives copies of these strings. Reassigning the fields here later does not
        // update Constants unless this method runs again.
        Constants.DOWNLOAD_PATH = DOWNLOAD_PATH
        Constants.HIDDEN_DOWNLOAD_PATH = HIDDEN_DOWNLOAD_PATH
        val hidden = File(HIDDEN_DOWNLOAD_PATH)
        // An existing hidden folder is passed to deleteFile before mkdirs recreates it. Anything
        // left in ".temp/" from an earlier run is therefore not expected to survive this call.
        if (hidden.exists()) deleteFile(context, hidden)
        hidden.mkdirs()
    }

    /**
     * Two commands, start and stop, for a foreground mode.
     */
    enum class ACTION {
        STARTFOREGROUND,
        STOPFOREGROUND
    }

    enum class TYPE {
        AudioUpload
    }

    /**
     * Integer category codes from 0 to 8, each distinct. OTHER is 0.
     */
    interface PostCategory {
        companion object {
            const val OTHER = 0
            const val POST = 1
            const val STORY = 2
            const val DP = 3
            const val REEL = 4
            const val IGTV = 5
            const val HIGHLIGHT = 6
            const val MUSIC = 7
            const val CAPTION = 8
        }
    }

    /**
     * LOGIN_INSTAGRAM is 100, which is separate from REQUEST_OPEN_STORIES below.
     */
    interface RequestCodes {
        companion object {
            const val LOGIN_INSTAGRAM = 100
        }
    }

    const val REQUEST_OPEN_STORIES = 20795
    const val FACEBOOK_DOMAIN = "https://www.facebook.com/"
    const val INSTA_DOMAIN = "https://www.instagram.com/"
    const val INSTA_DOMAIN_REELS = "https://i.instagram.com/"
    const val STORIES_SEARCH = "STORIES_SEARCH"
    const val COOKIES_FACEBOOK = "COOKIES_FACEBOOK"
    const val COOKIES_INSTAGRAM = "COOKIES"
    const val DEVICE_ID = "DEVICE_ID"
    const val FB_DTSG = "FB_DTSG"
    const val CURRENT_UID = "CURRENT_UID"
    const val CURRENT_ACCOUNT_TYPE = "CURRENT_ACCOUNT"
    /**
     * Account-type numbers 0, 1 and 2, each distinct.
     */
    const val INSTA = 0
    const val FB = 1
    const val LINKEDIN = 2
    const val STORY_SEARCH_PIC = "STORY_SEARCH_PIC"
    const val STORY_SEARCH_NAME = "STORY_SEARCH_NAME"
    const val STORY_SEARCH_ID = "STORY_SEARCH_ID"
    const val STORY_FOLLOWER = "STORY_FOLLOWER"
    const val LOGGED_IN_FACEBOOK = "LOGGED_IN_FACEBOOK"
    const val LOGGED_IN_INSTA = "LOGGED_IN_INSTA"
    const val USER_ID_FB = "USER_ID_FB"
    const val FACEBOOK_NAME = "FACEBOOK_NAME"
    const val STORY_POSITION = "STORY_POSITION"
    const val SAVEDSTORIES = "SAVEDSTORIES"
    const val FOLLOWINGSTORIES = "FOLLOWINGSTORIES"
    const val SAVEDSTORIES_FB = "SAVEDSTORIES_FB"
    /**
     * Several constants hold text that differs from their own name, such as "MIGRATION_v3",
     * "COOKIES" and "CURRENT_ACCOUNT". Renaming a constant keeps its text, but editing the text
     * changes the name that any stored value is looked up by.
     */
    const val MIGRATION_CHECK = "MIGRATION_v3"
    const val PLATFORM = "Android"
    const val UPDATE_LOCAL_JS = "UPDATE_LOCAL_JS"
    const val IAT_YOUTUBE = "IssuedAtTimeYoutube"
    const val JWT_TOKEN_YOUTUBE = "JWT_TOKEN_YOUTUBE"
    /**
     * Runs over every button element. When a button's innerHTML is exactly 'Follow' or 'Follow
     * Back', it clicks the first element that has that button's className, which may not be the
     * matched button itself. Text with extra markup or whitespace does not match.
     */
    const val FOLLOW_JS =
        "var followelements = document.getElementsByTagName('button');for (let i = 0; i < followelements.length; i++) {    if (followelements[i].innerHTML === 'Follow' || followelements[i].innerHTML === 'Follow Back') {        document.getElementsByClassName(followelements[i].className)[0].click()    }};"
    const val FROM_PUBLISHER = "FROM_PUBLISHER"
    const val FIRST_TIME_OPEN = "FIRST_TIME_OPEN"
    const val INSTA_FRAG_OPEN_TIME = "INSTA_FRAG_OPEN_TIME"
    const val INSTA_INSTORE_URL = "https://www.instagram.com/sample.profile/"

    const val SAVE_MEDIA_JS_VERSION = "SAVE_MEDIA_JS_VERSION"
    const val POST_URL = "POST_URL"
    const val RecentToolsJson = "RecentToolsJson"
    const val INSTA_HANDLE = "INSTA_HANDLE"

    const val IS_NIGHT_MODE = "IS_NIGHT_MODE"
    /**
     * These match the __typename values that downloadJs compares against, so changing them here
     * does not change the script.
     */
    const val GraphSidecar = "GraphSidecar"
    const val GraphVideo = "GraphVideo"
    const val GraphImage = "GraphImage"
    const val GraphHighlightReel = "GraphHighlightReel"

    //tools json version
    const val TOOLS_FILE_VERSION = "TOOLS_FILE_VERSION"

    //tool ids
    const val TOOL_GRID = 1
    /**
     * The tool ids run from 1 (TOOL_GRID) to 11, one value per tool, each distinct.
     */
    const val TOOL_RESIZE = 2
    const val TOOL_COLLAGE = 3
    const val TOOL_STORY = 4
    const val TOOL_WHATSAPP = 5
    const val TOOL_CAPTION_ED = 6
    const val TOOL_CAPTION_GN = 7
    const val TOOL_DP_CREATOR = 8
    const val TOOL_DP_DOWNLOADER = 9
    const val TOOL_HASHTAG_GN = 10
    const val TOOL_PANORAMA = 11

    /**
     * Built-in tools catalogue as JSON text. It has a "tools" array, a "category" array and
     * "version" "1.2". Each tool has an id, name, description, image, background colour, web link
     * ("NA" when there is none) and its own category list.
     */
    const val TOOLS_FALLBACK =
        "{\n  \"tools\": [\n    {\n      \"tool_id\": \"InstaSave://VIDEOEDITOR\",\n      \"tool_name\": \"Video Editor\",\n      \"tool_des\": \"Trim, Crop, Rotate & Adjust Ratio, Speed or Volume of your videos\",\n      \"tool_image\": \"https://i.imgur.com/x8wKu6p.png\",\n      \"tool_bg\": \"#fef9e6\",\n      \"tool_web_link\": \"NA\",\n      \"tool_category\": [\n        {\n          \"category_id\": \"2\",\n          \"category_name\": \"Enhancers\"\n        },\n        {\n          \"category_id\": \"3\",\n          \"category_name\": \"Creators\"\n        }\n      ]\n    },\n    {\n      \"tool_id\": \"InstaSave://COLLAGE\",\n      \"tool_name\": \"Collage Maker\",\n      \"tool_des\": \"Create stylish collages for your insta feed. Choose from 100+ templates!\",\n      \"tool_image\": \"https://i.imgur.com/5WIxG8B.png\",\n      \"tool_bg\": \"#fae8fe\",\n      \"tool_web_link\": \"NA\",\n      \"tool_category\": [\n        {\n          \"category_id\": \"2\",\n          \"category_name\": \"Enhancers\"\n        },\n        {\n          \"category_id\": \"3\",\n          \"category_name\": \"Creators\"\n        }\n      ]\n    },\n    {\n      \"tool_id\": \"InstaSave://GRID\",\n      \"tool_name\": \"Grid Maker\",\n      \"tool_des\": \"Re-arrange beautiful photos into stunning memories with ultimate grid designs.\",\n      \"tool_image\": \"https://i.imgur.com/PrVT193.png\",\n      \"tool_bg\": \"#fee6e6\",\n      \"tool_web_link\": \"NA\",\n      \"tool_category\": [\n        {\n          \"category_id\": \"2\",\n          \"category_name\": \"Enhancers\"\n        },\n        {\n          \"category_id\": \"3\",\n          \"category_name\": \"Creators\"\n        }\n      ]\n    },\n    {\n      \"tool_id\": \"InstaSave://STORYMAKER\",\n      \"tool_name\": \"Story Maker\",\n      \"tool_des\": \"Super cool templates & filters for your next Insta story! \",\n      \"tool_image\": \"https://i.imgur.com/FK8Nn09.png\",\n      \"tool_bg\": \"#fef9e6\",\n      \"tool_web_link\": \"NA\",\n      \"tool_category\": [\n        {\n          \"category_id\": \"3\",\n          \"category_name\": \"Creators\"\n        }\n      ]\n    },\n    {\n      \"tool_id\": \"InstaSave://RESIZE\",\n      \"tool_name\": \"Resize Photo\",\n      \"tool_des\": \"Crop, enlarge, zoom in or out, resize to any size and restyle your photos! Edit just to the right size!  Get a perfect picture ratio for all your photos!\",\n      \"tool_image\": \"https://i.imgur.com/rp0PyEO.png\",\n      \"tool_bg\": \"#dbe8fe\",\n      \"tool_web_link\": \"NA\",\n      \"tool_category\": [\n        {\n          \"category_id\": \"2\",\n          \"category_name\": \"Enhancers\"\n        },\n        {\n          \"category_id\": \"3\",\n          \"category_name\": \"Creators\"\n        }\n      ]\n    },\n    {\n      \"tool_id\": \"InstaSave://HASHTAG\",\n      \"tool_name\": \"Hashtag Generator\",\n      \"tool_des\": \"Get fun trending hashtags to get your next post viral! \",\n      \"tool_image\": \"https://i.imgur.com/4LLx9iO.png\",\n      \"tool_bg\": \"#fae8fe\",\n      \"tool_web_link\": \"NA\",\n      \"tool_category\": [\n        {\n          \"category_id\": \"3\",\n          \"category_name\": \"Creators\"\n        }\n      ]\n    },\n    {\n      \"tool_id\": \"InstaSave://DPDOWNLOADER\",\n      \"tool_name\": \"DP Downloader\",\n      \"tool_des\": \"View and download full size IG DPs instantly!\",\n      \"tool_image\": \"https://i.imgur.com/RUitsvy.png\",\n      \"tool_bg\": \"#fee6e6\",\n      \"tool_web_link\": \"NA\",\n      \"tool_category\": [\n        {\n          \"category_id\": \"1\",\n          \"category_name\": \"Downloaders\"\n        }\n      ]\n    },\n    {\n      \"tool_id\": \"InstaSave://CAPTION\",\n      \"tool_name\": \"Caption Generator\",\n      \"tool_des\": \"Just upload a photo to get smart caption suggestions. Thank us later ;)\",\n      \"tool_image\": \"https://i.imgur.com/pEX68dt.png\",\n      \"tool_bg\": \"#dbe8fe\",\n      \"tool_web_link\": \"NA\",\n      \"tool_category\": [\n        {\n          \"category_id\": \"3\",\n          \"category_name\": \"Creators\"\n        }\n      ]\n    },\n    {\n      \"tool_id\": \"InstaSave://GIPHY\",\n      \"tool_name\": \"Giphy\",\n      \"tool_des\": \"GIPHY is not just GIFs... we are Stickers, Arcade, Clips, and much more. Every day, we are serving 10+ billion pieces of GIPHY content.\",\n      \"tool_image\": \"https://i.imgur.com/KdWSwb6.png\",\n      \"tool_bg\": \"#dbfee3\",\n      \"tool_web_link\": \"https://giphy.com/\",\n      \"tool_category\": [\n        {\n          \"category_id\": \"2\",\n          \"category_name\": \"Enhancers\"\n        },\n        {\n          \"category_id\": \"1\",\n          \"category_name\": \"Downloaders\"\n        }\n      ]\n    },\n    {\n      \"tool_id\": \"InstaSave://REMOVEBG\",\n      \"tool_name\": \"Remove Background\",\n      \"tool_des\": \"Remove backgrounds 100% automatically in 5 seconds!\",\n      \"tool_image\": \"https://i.imgur.com/N8RCirt.png\",\n      \"tool_bg\": \"#fae8fe\",\n      \"tool_web_link\": \"https://www.remove.bg/\",\n      \"tool_category\": [\n        {\n          \"category_id\": \"2\",\n          \"category_name\": \"Enhancers\"\n        },\n        {\n          \"category_id\": \"3\",\n          \"category_name\": \"Creators\"\n        }\n      ]\n    },\n    {\n      \"tool_id\": \"InstaSave://WHATSAPP\",\n      \"tool_name\": \"Whatsapp Downloader\",\n      \"tool_des\": \"Download whatsapp status before they vanish!\",\n      \"tool_image\": \"https://i.imgur.com/QVklJvV.png\",\n      \"tool_bg\": \"#fef9e6\",\n      \"tool_web_link\": \"NA\",\n      \"tool_category\": [\n        {\n          \"category_id\": \"1\",\n          \"category_name\": \"Downloaders\"\n        }\n      ]\n    },\n    {\n      \"tool_id\": \"InstaSave://INSTATS\",\n      \"tool_name\": \"Insta Statistics\",\n      \"tool_des\": \"Get statics for your instagram account\",\n      \"tool_image\": \"https://i.imgur.com/m14TgYV.png\",\n      \"tool_bg\": \"#dbe8fe\",\n      \"tool_web_link\": \"NA\",\n      \"tool_category\": [\n        {\n          \"category_id\": \"3\",\n          \"category_name\": \"Creators\"\n        }\n      ]\n    },\n    {\n      \"tool_id\": \"InstaSave://WTS\",\n      \"tool_name\": \"Identify Songs\",\n      \"tool_des\": \"Identify songs playing around you instantly!\",\n      \"tool_image\": \"https://i.imgur.com/lm7Zdil.png\",\n      \"tool_bg\": \"#dbe8ff\",\n      \"tool_web_link\": \"NA\",\n      \"tool_category\": [\n        {\n          \"category_id\": \"1\",\n          \"category_name\": \"Downloaders\"\n        }\n      ]\n    },\n    {\n      \"tool_id\": \"InstaSave://LINE\",\n      \"tool_name\": \"Caption Creator\",\n      \"tool_des\": \"Write captions in beautiful fonts, line breaks and much more swag!\",\n      \"tool_image\": \"https://i.imgur.com/oyQKhf6.png\",\n      \"tool_bg\": \"#fef9e6\",\n      \"tool_web_link\": \"NA\",\n      \"tool_category\": [\n        {\n          \"category_id\": \"3\",\n          \"category_name\": \"Creators\"\n        }\n      ]\n    },\n    {\n      \"tool_id\": \"InstaSave://DPCREATOR\",\n      \"tool_name\": \"DP Creator\",\n      \"tool_des\": \"Make your DP stand out with dozens of profile picture designs!\",\n      \"tool_image\": \"https://i.imgur.com/riR4NKr.png\",\n      \"tool_bg\": \"#fae8fe\",\n      \"tool_web_link\": \"NA\",\n      \"tool_category\": [\n        {\n          \"category_id\": \"2\",\n          \"category_name\": \"Enhancers\"\n        },\n        {\n          \"category_id\": \"3\",\n          \"category_name\": \"Creators\"\n        }\n      ]\n    }\n  ],\n  \"category\": [\n    {\n      \"category_id\": \"1\",\n      \"category_name\": \"Creators\"\n    },\n    {\n      \"category_id\": \"2\",\n      \"category_name\": \"Enhancers\"\n    },\n    {\n      \"category_id\": \"3\",\n      \"category_name\": \"Downloaders\"\n    }\n  ],\n  \"version\": \"1.2\"\n}"

    const val USER_NAME = "USER_NAME"
    const val USER_ID = "USER_ID"
    const val LANGUAGE = "LANGUAGE_DEVICE"
    const val LANGUAGE_SELECTED = "LANGUAGE_DEVICE_SELECTED"
    const val POST = "POST"
    const val STORY = "STORY"
    const val MEDIA_LOCAL_PATH = "MEDIA_LOCAL_PATH"
    const val CURRENT_STORY = "CURRENT_STORY"
    const val CURRENT_STORY_INDEX = "CURRENT_STORY_INDEX"
    const val LOGGED_IN = "LOGGED_IN"
    const val HIDE_GUIDE = "HIDE_GUIDE"
    const val STORAGE_PERM_GRANTED = "STORAGE_PERM_GRANTED"
    const val OPEN = "OPEN"
    const val TIMES = "TIMES"
    const val COUNTRY = "COUNTRY"
    /**
     * Millisecond durations stored as Int. The largest is 24*60*60*1000 = 86,400,000, which fits
     * well within Int range.
     */
    const val DAY_MILLIS = 24 * 60 * 60 * 1000
    const val HOUR_MILLIS = 60 * 60 * 1000
    const val MINUTE_MILLIS = 60 * 1000
    const val SECOND_MILLIS = 1000
    /**
     * This is a lowercase text value and is unrelated to the integer PostCategory.IGTV (5).
     */
    const val IGTV = "igtv"

    const val USER_PROFILE_PIC = "USER_PROFILE_PIC"
    const val USER_PROFILE_NAME = "USER_PROFILE_NAME"
    const val USER_PROFILE_ID = "USER_PROFILE_ID"
    const val SHOW_LANDING = "SHOW_LANDING"

    const val WHAT_THE_SONG = "WHATTHESONG"
    const val UPDATE_LOCAL_TOOLS = "UPDATE_LOCAL_TOOLS"
    const val RATED = "RATED"
    const val SHOW_ADS = "SHOW_ADS"
    const val AUD_IO = "https://api.audd.io/"

    const val USER_IMAGE = "USER_IMAGE"
    const val ALREADY_TRIGGERED_LOGIN = "ALREADY_TRIGGERED_LOGIN"
    const val SHOW_WHEN_LOGGED_IN = "showWhenLoggedIn"
    const val SHOW_INSTA_TAB = "SHOW_INSTA_TAB"

    /**
     * Groups key names under FirebaseKeys. Most are snake_case, but some use camelCase, such as
     * "loginScreen" and "isServerParserEnabled".
     */
    object FirebaseKeys {
        const val DISPLAY_INSTA_TAB = "display_insta_tab"
        const val INSTA_BROWSER_AD_FREQ = "insta_browser_ad_freq"
        const val JS_FILE_VERSION = "js_file_version"
        const val TOOLS_FILE_VERSION = "tools_file_version"
        const val TOOLS_AD_TYPE = "tools_ad_type"
        const val HOME_AD_TYPE = "home_ad_type"
        const val LOGIN_SCREEN = "loginScreen"
        /**
         * These two entries hold links rather than key names, even though they sit among the keys.
         */
        const val POLICY_LINK = "https://policy.example/privacy"
        const val TOU_LINK = "https://policy.example/terms"
        const val INSTORE_PRODUCT_IDS = "instore_product_ids"
        const val DISPLAY_ADS = "display_ads"
        const val SHOW_LANGUAGE_CHOICE = "show_language_choice"
        const val APP_HOME_WEBVIEW = "app_home_webview"
        const val HUMBURGER_NATIVE_ADS = "humburger_native_ads"
        const val SHOW_INSTA_BROWSER_AD = "show_insta_browser_ad"
        const val DYNAMIC_HOME_JSON = "dynamic_home_json"
        const val SERVER_PARSER_ENABLED = "isServerParserEnabled"
        const val SERVER_SCRAPER_ENABLED = "isServerScraperEnabled"
        const val AUDDIO_API_TOKEN = "auddio_api_token"
        const val EXIT_I_ENABLED = "exit_i_enabled"
        const val SPLASH_I_TIMEOUT = "splash_i_timeout"
        const val SPLASH_ADS_TIMEOUT = "splash_ads_timeout"
        const val HOME_CTA = "home_cta"
        const val CAROUSEL_IMAGES = "carousel_images"
        const val FEEDSDK_LANGUAGE = "feedsdk_language"
        const val FEEDSDK_INTERESTS = "feedsdk_interests"
        const val CURATED_CATEGORY = "curated_category"
        const val HIDE_CURATED = "hide_curated"
        /**
         * A key name whose value is read elsewhere; this file does not fix its type or default.
         */
        const val AD_THRESHOLD = "ad_threshold"
    }
}
