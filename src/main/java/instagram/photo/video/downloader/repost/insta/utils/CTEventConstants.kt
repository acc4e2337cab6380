/*
 * Holds event-name strings as compile-time constants in one object, grouped loosely by feature
 * under comment headers. Because each is a const val, Kotlin inlines the string into every caller
 * at compile time, so a changed value only reaches callers that are recompiled. The string itself,
 * not the constant's name, is what ends up at each call site. The values mix spaces, camelCase and
 * lower_snake_case and must be kept exactly as written.
 */
package instagram.photo.video.downloader.repost.insta.utils

object CTEventConstants {
    /**
     * Contains a space, unlike most names below; the exact text, including spaces and capitals, is
     * the value callers get.
     */
    const val APP_OPENED = "App Opened"


    // grid
    const val GRID_INTRO = "GridIntro"
    const val GRID_PHOTO_SELECTED  = "GridPhotoSelected"
    const val GRID_SHARED = "gridShared"
    const val GRID_CREATED = "gridCreated"

    // caption
    const val CAPTION_CREATED = "captionCreated"

    // resize
    const val RESIZE_PHOTO_SELECTED = "ResizePhotoSelected"
    const val RESIZE_SHARED = "resizeShared"
    const val RESIZE_CREATED = "resizeCreated"

    // collage
    const val COLLAGE_CREATED = "collageCreated"
    const val COLLAGE_SHARED= "collageShared"

    // Story
    const val STORY_IG  = "IG Story View"
    const val STORY_FB  = "FB Story View"
    const val STORY_CURATED = "Currate Story View"
    const val INSTA_WEB_VIEW = "InstaWebView"
    const val INSTA_WEB_VIEW_CAPTION = "InstaWebViewCaption"


    const val FB_LOGGED_IN = "FbLoggedIn"
    const val DP_DOWNLOADED = "DP Downloaded"
    const val POST_DOWNLOADED = "PostDownloaded"
    const val DOWNLOAD_PAGE_CLICK ="DownloadPageClick"
    const val ERROR_DOWNLOAD = "ErrorDownload"
    const val POST_DETAILS_VIEW = "PostDetailView"
    const val SONG_DETECTED = "SongDetected"

    const val OLD_UI_POST_DOWNLOADED = "OldUiPostDownloaded"
    const val RETRY_DOWNLOAD = "RetryDownload"

    const val SCRAPING_ATTEMPTED = "ScrapingAttempted"
    const val SCRAPING_DONE = "ScrapingDone"
    const val SCRAPING_FAILED = "ScrapingFailed"
    const val MEDIA_LINK_OBTAINED = "MediaLinkObtained"
    const val MEDIA_LINK_ERROR = "MediaLinkError"
    const val DOWN_FROM_WEBVIEW = "DownFromWebView"
    const val POST_DOWNLOAD = "PostDownload"
    const val SOCKET_USED = "SocketUsed"
    const val SOCKET_RESULT = "SocketResult"
    const val HOME_ITEM_CLICKED = "HomeItemClicked"
    /**
     * The identifier is camelCase, unlike its upper-case neighbours, but callers refer to it by
     * this exact name, and its value matches the identifier.
     */
    const val IdentifySongPageClick = "IdentifySongPageClick"
    const val PROFILE_PAGE_CLICK = "ProfilePageClick"
    const val HISTORY_PAGE_CLICKED = "HistoryPageClick"
    const val STORIES_VIEW = "StoriesView"
    const val FB_STORY_DOWNLOAD = "fbStoryDownload"
    const val FB_STORY_VIEWED = "fbStoryViewed"
    const val NOTIFICATION_CLICK = "NotificationClick"
    /**
     * Capitalised here, while CTPropertyConstants.LANGUAGE is the lower-case "language", so the
     * two are different strings.
     */
    const val LANGUAGE = "Language"
    const val TOOLS_PAGE = "ToolsPage"
    const val PROFILE_PAGE = "ProfilePage"
    const val CHARGED = "charged"
    const val STARTED_DOWNLOAD = "startedDownload"
    const val TRIED_CHARGED = "triedCharged"
    const val PROFILE_DOWNLOAD = "Profile Download"
    const val InstatsPage = "InstatsPage"
    /**
     * Holds the same text as CTValueConstants.STORY_DOWNLOAD, so an event name and a property
     * value can be equal strings.
     */
    const val STORY_DOWNLOAD = "storyDownload"
    const val REELS_OPEN = "reelsOpen"

    const val RATING_POP_RATED = "ratingPopRated"

    // user properties
    const val USER_PROPERTIES = "UserProperties"
    const val NAVI_CLICK = "naviClick"


    // login
    const val LOGGED_IN = "loggedIn"
    const val LOGGED_OUT = "loggedOut"
    const val LOGIN_LANDING = "loginLanding"

    //navi click
    const val NAVI_CLICK_DOWNLOAD = "navi_click_download"
    const val NAVI_CLICK_HISTORY = "navi_click_history"
    const val NAVI_CLICK_INSTAGRAM = "navi_click_instagram"

    const val HAMBURGER = "Hamburger"
    const val LOGIN_REQUESTED = "LoginRequested"

    const val DOWNLOADED_CURATED_STORY = "downloadedCuratedStory"
    const val SEARCH_STORY = "searchedStoryOfUser"
    const val WATCHED_CURATED_STORIES = "watchedCuratedStories"
    const val SEARCH_STORY_CLICKED = "searchStoryClicked"
    const val SEARCH_STORY_PROFILE = "storySearchProfilePage"
    const val DOWN_PAGE_CLICKED = "downPageClicked"
    const val STORIES_PAGE = "StoriesPage"
    const val NULL_BITMAP = "nullBitmap"

    const val SWITCHED_ACCOUNT = "clickedOnAccountSwitch"

    const val MEDIA_PERMISSION = "Permissions"

    const val WHATSAPP_DOWNLOAD = "whatsAppDownload"
    const val WHATSAPP_STATUS_VIEWER = "whatsAppStatusViewer"


}
