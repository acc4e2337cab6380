package instagram.photo.video.downloader.repost.insta.utils

/**
 * Holds the string values that go with event names and property keys, as inlined const vals
 * grouped loosely by feature under comment headers. Many constants share identical text, and
 * others differ only by case, so the string alone cannot show which constant produced it. Every
 * entry is a String, including TRUE and the star ratings, so they must be compared as text.
 */
object CTValueConstants {
    /**
     * YES and LOGIN_YES are both "yes", while NO is "no" but LOGIN_NO is "No", so the two no
     * values differ in case.
     */
    const val YES = "yes"
    const val NO = "no"


    const val FAILED = "Failed"
    const val TOP = "Top"
    const val CAPTION_CREATOR = "Create your captions"
    const val BOTTOM = "Bottom"
    const val CAPTIONS = "captionsGenerator"
    const val ENHANCE = "Enhance your photos"
    const val SELECT = "Select"
    const val SELECT_PHOTO = "Select Photo"
    const val SHARE = "Share"
    const val BANNER = "BANNER"
    const val GET_YOUR_CAPTIONS = "Get your captions"
    const val DPCREATE = "dpcreate"
    const val DPDOWNLOAD = "dpdownload"
    const val IAP = "IAP"
    const val NA = "NA"
    const val INSTAGRAM = "Instagram"
    /**
     * The text is "TRUE" in capitals; it does not equal "true", which is what a Boolean true gives
     * from toString().
     */
    const val TRUE = "TRUE"
    const val COPY_POST = "copyPost"
    const val POST_OPEN = "post opened"
    const val DELETE = "Delete"
    const val COPY_CAPTION = "CopyCaption"
    const val LINK_COPIED = "Link copied"
    const val HASHTAGS_COPIED = "Hashtags copied"
    const val POST_DESCRIPTION_COPIED = "Post Description copied"
    const val COPY_LINK = "copyLink"
    const val TOOLPAGE_CLICKED = "toolPage"
    const val INSTASAVE = "instasave"
    const val COLOR = "color"
    const val BLUR = "blur"
    const val MIRROR = "Mirror"
    const val BACKGROUND = "Background"
    const val HORIZONTAL = "horizontal"
    const val VERTICAL = "vertical"
    /**
     * Each value is the two counts joined by a literal asterisk; for example, THREE_CROSS_TWO is
     * "3*2".
     */
    const val THREE_CROSS_THREE = "3*3"
    const val THREE_CROSS_TWO = "3*2"
    const val THREE_CROSS_ONE = "3*1"
    /**
     * POST_IMG is the short "img", while POST_CAROUSEL and POST_VIDEO below are capitalised words,
     * so the post type values do not follow one style.
     */
    const val POST_IMG = "img"
    const val HASTAG = "copyHashtag"
    const val HASHTAGS = "hashtags"
    const val HASHTAG_CREATOR = "Hashtag Creator"
    const val PASTE_LINK = "inputArea"
    const val PASTE_URL = "paste url"
    const val URL_LINK = "url link/NA"
    /**
     * POST_NA and ROUTE_NA repeat NA's "NA", so at runtime all three are the same string.
     */
    const val POST_NA = "NA"
    const val ROUTE_NA = "NA"
    const val ROUTE_COPY_LINK = "CopyLink"
    const val ROUTE_SHARE_LINK = "ShareWith"
    const val DP_SEARCH = "dp search"
    const val POST_CAROUSEL = "Carousel"
    const val GET_ON_GOOGLE_PLAY = "get it on googleplay"
    const val GET = "get"
    const val YOUTUBE = "YouTube"
    const val POST_VIDEO = "Video"
    const val SETTINGS = "settings"
    const val PIP = "PIP"
    const val LEARN_TO_DOWNLOAD = "LearnToDownload"
    const val RESIZE = "resize"
    const val MORE_APPS = "moreApps"
    const val SHARE_APP = "shareApp"
    const val MORE_TOOLS = "More Tools"
    const val ALL = "all"

    // grid
    const val GRID = "grid"
    const val COLLAGE_HOME = "Collage Home"
    const val COLLAGE = "collage"
    const val FILMSTRIP = "filmstrip"
    const val PHOTO_GRID = "photo grid"
    const val STORYSAVER = "storysaver"
    const val PRIVACY_POLICY = "privacyPolicy"
    const val SAVE_INFO = "Save Info"

    const val STORY = "story"
    /**
     * This is lower-case "postDownloaded", which differs from the event name "PostDownloaded" in
     * CTEventConstants only in its first letter.
     */
    const val DOWNLOAD = "postDownloaded"

    /**
     * Same text as the event name CTEventConstants.STORY_DOWNLOAD.
     */
    const val STORY_DOWNLOAD = "storyDownload"
    const val STORY_REPOST = "storyRepost"
    const val STORY_SHARE = "storyShare"
    const val SAVE_STORY = "saveStory"

    const val IGTV_TAB = "IGTV Tab"
    const val REELS_TAB = "Reels Tab"
    const val HIGHLIGHTS_TAB = "Highlights Tab"
    const val POSTS_TAB = "Posts Tab"
    const val CAPTIONS_CREATOR = "captionCreator"
    const val CAPTIONS_GENERATOR = "caption generator"
    /**
     * The value is "home", although the identifier speaks of a download click; code that matches
     * this value sees "home".
     */
    const val DOWNLOAD_CLICKED = "home"
    const val STORYPAGE_CLICKED = "storyPage"
    const val HISTORY_CLICKED = "history"
    const val REELS_PAGE = "reelsPage"
    const val OPEN_INSTAGRAM = "Open Instagram"
    const val CHOOSE_LANGUAGE = "choose language"
    const val HASHTAG_HOME_CLICKED = "hashtagHome"
    const val HOW_TO_DOWNLOAD = "howToDownload"
    const val GALLERY = "gallery"
    const val SHARE_FEED_BACK = "shareFeedBack"
    const val LANGUAGE_HAMBURGER = "languageSettings"
    const val LOGIN = "login"
    const val LOGIN_NO = "No"
    const val TRENDING = "trending"
    const val SIGN_UP = "signup"
    const val GENERAL = "general"
    const val PROFILE_TAB = "ProfileTab"
    const val RECENT = "Recent"
    const val RECENT_TAB = "recent tab"
    const val SHOW_MORE = "Show More"
    const val SEARCH = "search"
    const val DP_RECENT_SEARCH = "dp-recent search"
    const val PROFILE_SEARCH = "profileSearchResult"
    const val DP_CREATOR = "DP Creator"
    const val PROFILE_RECENT = "profileRecent"
    const val BACK = "Back"
    const val COPY = "Copy"
    const val REPOST = "repost"
    const val POST_DOWNLOAD_TAB = "post download tab"
    /**
     * RECENT_DOWNLOADS and RECENT_DOWNLOAD further down both hold "recentDownloads".
     */
    const val RECENT_DOWNLOADS = "recentDownloads"
    const val LOGIN_YES = "yes"
    const val LOGIN_TO_INSTA = "loginToInsta"
    const val LOGIN_BUTTON_CLICKED = "login button clicked"
    /**
     * INSTA_WEB_VIEW_CLICKED and INSTA_WEB_VIEW hold the same "InstaWebView", which is also the
     * value of the event name CTEventConstants.INSTA_WEB_VIEW.
     */
    const val INSTA_WEB_VIEW_CLICKED = "InstaWebView"
    const val INSTA_WEB_VIEW = "InstaWebView"
    const val FB_TAB = "fb tab"
    const val DP_TAB = "dp tab"
    const val FB_BANNER = "fb-login banner"
    const val IG_BANNER = "ig-login banner"
    const val IMAGE_RESIZE = "Image Resize"
    const val STORY_SAVER = "Story Saver"
    const val STORY_MAKER = "Story Maker"
    const val POST_SAVER = "Post Saver"
    const val DOWNLOADs_PAGE = "Downloads"
    const val RECENT_DOWNLOAD = "recentDownloads"
    const val OPEN_DOWNLOADED_POST = "OpenDownloadedPost"
    const val SHARE_DOWNLOADED_POST = "ShareDownloadedPost"
    const val VIEW_ORIGINAL = "openInInstagram"
    const val ONBOARDING = "onboarding"
    const val FOLLOW = "follow"
    const val VIEW_STORY = "viewStory"
    const val VIEW_ALL_STORIES = "view all stories"
    /**
     * These are capitalised ("Accept" and "Deny"), unlike most of the lower-case values around
     * them.
     */
    const val MEDIA_PERMISSION_ACCEPT = "Accept"
    const val MEDIA_PERMISSION_DENY = "Deny"
    const val ADD_ACCOUNT = "add account"
    const val CURATED_STORY = "curatedStory"
    /**
     * Star ratings are the digit strings "5" down to "1"; toInt() turns them into the rating
     * number, so FOUR_STARS becomes 4.
     */
    const val FIVE_STARS = "5"
    const val FOUR_STARS = "4"
    const val THREE_STARS = "3"
    const val TWO_STARS = "2"
    const val ONE_STAR = "1"
    const val IDENTIFY_SONG = "Identify Songs"
    const val HISTORY_TAB = "history tab"
    const val INSTALL_APP_BUTTON = "Install App Button"
    const val PLAY = "Play"
    const val LISTEN_NOW = "Listen Now"
    const val NOT_NOW = "Not Now"
    const val SUCCESS = "Success"
    const val STORY_FB = "storyFb"
    const val WA_STATUS = "whatsapp status"
    const val WA_STORY_DOWNLOADER = "whatsappStoryDownloader"
    const val SOUNDCLOUD = "SoundCloud"
}
