package instagram.photo.video.downloader.repost.insta.utils

/**
 * Holds property-key strings as inlined const vals, separate from the event names and values kept
 * in the sibling objects. Several keys share the same text, so code reading them back cannot tell
 * which constant was used. Others differ only by letter case and are distinct strings.
 */
object CTPropertyConstants {
    const val SHARED_ON = "sharedOn"
    const val FONT_USED = "fontUsed"
    const val FEATURE_USED = "featureUsed"
    const val TEXT = "Text"
    const val IMAGE_LINK = "imageLink"

    const val ROTATED = "rotated"
    const val FLIPPED = "flipped"
    const val STARS = "stars"

    const val BUTTON_LOCATION = "ButtonLocation"
    const val ACCOUNT_CHANGE_LOCATION = "accountChangeLocation"

    /**
     * USERNAME and USER_NAME differ in case ("Username" and "userName"), so they are two different
     * keys.
     */
    const val USERNAME = "Username"
    const val USER_NAME = "userName"
    const val TYPE = "type"

    const val NUMBER_OF_POSTS = "Number of Posts"
    const val CAPTION = "Caption"

    const val METHOD = "method"

    /**
     * INSTASAVE_CLICK, DOWNLOAD_CLICK, STORYPAGE_CLICK, HISTORY_CLICK and REELS_CLICK all equal
     * "naviClicked", so they name one and the same key whichever constant is used.
     */
    const val INSTASAVE_CLICK = "naviClicked"
    const val LAYOUT_SELECTED = "layoutSelected"
    const val CLICK_ON = "ClickedOn"
    const val REASON = "reason"
    const val PHOTOS = "photos"
    const val OPEN = "open"

    const val INSTA_USER_NAME = "instaUserName"
    const val FB_USER_NAME = "fbUserName"
    const val PACK = "pack"

    const val URL = "url"

    const val VIDEO_LINK = "VideoLink"
    const val INSTA_WEB_VIEW_CLICKED = "instaWebViewClicked"

    const val NAME = "name"
    const val INSTA_HANDLE = "instaHandle"
    const val NAME_PUBLISHER = "nameOfPublisher"
    const val POST_TYPE = "postType"

    const val OTHER_USER_HANDLE = "otherUserHandle"
    const val OTHER_USER_NAME = "otherUserName"

    const val HAM_CLICKED = "hamClicked"
    const val LANGUAGE = "language"

    const val DETAILED_VIEW = "detailViewed"

    const val DOWNLOAD_CLICK = "naviClicked"
    const val POST_DETAILS_CLICKED = "postDetailClicked"
    const val DOWNLOAD_PAGE_CLICKED = "downloadPageClicked"

    const val STORYPAGE_CLICK = "naviClicked"
    const val HISTORY_CLICK = "naviClicked"
    const val REELS_CLICK = "naviClicked"
    /**
     * The value starts with a digit, which a string allows even though a Kotlin identifier cannot.
     */
    const val THREE_DOTS_CLICKED = "3DotsClicked"

    const val ACTION = "action"
    const val MEDIA_PERMISSION = "mediaPermission"
    const val FEATURE = "feature"
    const val URI_IMAGE = "uri_image"

    const val SONG_NAME = "SongName"

    const val ERROR = "error"
    const val ROUTE = "route"
    const val RESPONSE_FROM = "ResponseFrom"

    const val LINK = "link"

    const val SHOWING_LOGIN = "showing_login"

    const val FB_ID = "fbId"

    const val COOKIES_LOGIN = "login_cookies"

    /**
     * LOG_IN is "loggedIn" and LOGGED_IN is "LoggedIn"; they differ only in the case of the first
     * letter and are separate keys.
     */
    const val LOG_IN = "loggedIn"
    const val LOGGED_IN = "LoggedIn"
    const val LOG_OUT = "logOut"
    const val LOGOUT_URL = "logout_url"

    const val POST_SAVED = "postsSaved"

    const val TIMES_SINCE_LOGIN = "times_since_login"

    /**
     * The value is "navli clicked", a different string from the "naviClicked" keys above, so it
     * never equals them.
     */
    const val NAVI_CLICKED = "navli clicked"

    const val CURRENCY = "currency"
    const val PRICE = "price"
    const val ACCOUNT_TYPE = "accountType"


    // user properties
    const val STATUS = "status"
    const val SEARCH_STORY_RESULT = "searchResults"
    const val SEARCH_STORY_QUERY = "searchQuery"

    const val RECENT_DOWNLOADS_CLICK = "recent_downloads_click"

    const val CANCEL_REASON = "cancel_reason"

    const val SECTION = "section"

    const val CONTRAST = "contrast"
    const val SATURATION = "saturation"
    const val HUE = "hue"
}
