package elrerex.storymaker;

public final class R {

    public static final class anim {
        public static final int shake = 2113994752;

        private anim() {
        }
    }

    public static final class array {
        public static final int preloaded_fonts = 2114060288;

        private array() {
        }
    }

    public static final class attr {
        public static final int bar_color = 2114125824;
        public static final int bar_highlight_color = 2114125825;
        public static final int corner_radius = 2114125826;
        public static final int cropAspectRatioX = 2114125827;
        public static final int cropAspectRatioY = 2114125828;
        public static final int cropAutoZoomEnabled = 2114125829;
        public static final int cropBackgroundColor = 2114125830;
        public static final int cropBorderCornerColor = 2114125831;
        public static final int cropBorderCornerLength = 2114125832;
        public static final int cropBorderCornerOffset = 2114125833;
        public static final int cropBorderCornerThickness = 2114125834;
        public static final int cropBorderLineColor = 2114125835;
        public static final int cropBorderLineThickness = 2114125836;
        public static final int cropFixAspectRatio = 2114125837;
        public static final int cropFlipHorizontally = 2114125838;
        public static final int cropFlipVertically = 2114125839;
        public static final int cropGuidelines = 2114125840;
        public static final int cropGuidelinesColor = 2114125841;
        public static final int cropGuidelinesThickness = 2114125842;
        public static final int cropInitialCropWindowPaddingRatio = 2114125843;
        public static final int cropMaxCropResultHeightPX = 2114125844;
        public static final int cropMaxCropResultWidthPX = 2114125845;
        public static final int cropMaxZoom = 2114125846;
        public static final int cropMinCropResultHeightPX = 2114125847;
        public static final int cropMinCropResultWidthPX = 2114125848;
        public static final int cropMinCropWindowHeight = 2114125849;
        public static final int cropMinCropWindowWidth = 2114125850;
        public static final int cropMultiTouchEnabled = 2114125851;
        public static final int cropSaveBitmapToInstanceState = 2114125852;
        public static final int cropScaleType = 2114125853;
        public static final int cropShape = 2114125854;
        public static final int cropShowCropOverlay = 2114125855;
        public static final int cropShowProgressBar = 2114125856;
        public static final int cropSnapRadius = 2114125857;
        public static final int cropTouchRadius = 2114125858;
        public static final int data_type = 2114125859;
        public static final int fix_gap = 2114125860;
        public static final int gap = 2114125861;
        public static final int gridType = 2114125862;
        public static final int left_thumb_color = 2114125863;
        public static final int left_thumb_color_pressed = 2114125864;
        public static final int left_thumb_image = 2114125865;
        public static final int left_thumb_image_pressed = 2114125866;
        public static final int max_start_value = 2114125867;
        public static final int max_value = 2114125868;
        public static final int min_start_value = 2114125869;
        public static final int min_value = 2114125870;
        public static final int pcv_animDuration = 2114125871;
        public static final int pcv_animInterpolator = 2114125872;
        public static final int pcv_backgroundBarColor = 2114125873;
        public static final int pcv_backgroundBarThickness = 2114125874;
        public static final int pcv_backgroundColor = 2114125875;
        public static final int pcv_backgroundOffset = 2114125876;
        public static final int pcv_drawBackground = 2114125877;
        public static final int pcv_drawBackgroundBar = 2114125878;
        public static final int pcv_gradientAngle = 2114125879;
        public static final int pcv_gradientColors = 2114125880;
        public static final int pcv_gradientDistributions = 2114125881;
        public static final int pcv_gradientType = 2114125882;
        public static final int pcv_mode = 2114125883;
        public static final int pcv_orientation = 2114125884;
        public static final int pcv_progress = 2114125885;
        public static final int pcv_progressBarStyle = 2114125886;
        public static final int pcv_progressBarThickness = 2114125887;
        public static final int pcv_progressColor = 2114125888;
        public static final int pcv_startAngle = 2114125889;
        public static final int pcv_textColor = 2114125890;
        public static final int pcv_textShadowColor = 2114125891;
        public static final int pcv_textShadowDistX = 2114125892;
        public static final int pcv_textShadowDistY = 2114125893;
        public static final int pcv_textShadowRadius = 2114125894;
        public static final int pcv_textSize = 2114125895;
        public static final int pcv_textStyle = 2114125896;
        public static final int pcv_typeface = 2114125897;
        public static final int position = 2114125898;
        public static final int right_thumb_color = 2114125899;
        public static final int right_thumb_color_pressed = 2114125900;
        public static final int right_thumb_image = 2114125901;
        public static final int right_thumb_image_pressed = 2114125902;
        public static final int steps = 2114125903;

        private attr() {
        }
    }

    public static final class color {
        public static final int black = 2114191360;
        public static final int black_2 = 2114191361;
        public static final int black_dark = 2114191362;
        public static final int blue_color_picker = 2114191363;
        public static final int bottom_bar_dark = 2114191364;
        public static final int colorAccent = 2114191365;
        public static final int colorPrimary = 2114191366;
        public static final int colorPrimaryDark = 2114191367;
        public static final int dark_mode_color = 2114191368;
        public static final int drawer_bg = 2114191369;
        public static final int exo_white = 2114191370;
        public static final int grey = 2114191371;
        public static final int grey_light = 2114191372;
        public static final int light_grey = 2114191373;
        public static final int native_text_body = 2114191374;
        public static final int native_title = 2114191375;
        public static final int roundedBottomSheetPrimaryBackground = 2114191376;
        public static final int roundedBottomSheetPrimaryNavigationBarColor = 2114191377;
        public static final int white = 2114191378;

        private color() {
        }
    }

    public static final class dimen {
        public static final int bubble_thumb_height = 2114256896;
        public static final int bubble_thumb_width = 2114256897;
        public static final int font_eh = 2114256898;
        public static final int font_el = 2114256899;
        public static final int font_g = 2114256900;
        public static final int font_h = 2114256901;
        public static final int font_l = 2114256902;
        public static final int font_m = 2114256903;
        public static final int font_n = 2114256904;
        public static final int font_s = 2114256905;
        public static final int font_t = 2114256906;
        public static final int font_vs = 2114256907;
        public static final int font_vt = 2114256908;
        public static final int roundedBottomSheetCornerRadius = 2114256909;
        public static final int roundedBottomSheetCornerRadiusLeftPadding = 2114256910;
        public static final int roundedBottomSheetCornerRadiusRightPadding = 2114256911;
        public static final int roundedBottomSheetCornerRadiusTopPadding = 2114256912;
        public static final int size_eh = 2114256913;
        public static final int size_el = 2114256914;
        public static final int size_g = 2114256915;
        public static final int size_h = 2114256916;
        public static final int size_i = 2114256917;
        public static final int size_l = 2114256918;
        public static final int size_m = 2114256919;
        public static final int size_n = 2114256920;
        public static final int size_s = 2114256921;
        public static final int size_t = 2114256922;
        public static final int size_vs = 2114256923;
        public static final int size_vt = 2114256924;
        public static final int thumb_height = 2114256925;
        public static final int thumb_width = 2114256926;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int bg_card = 2114322440;
        public static final int bg_category_btn = 2114322441;
        public static final int bg_rounded_bottom_sheet = 2114322442;
        public static final int bottom_nav_icon_color_selector_2 = 2114322443;
        public static final int btn_background = 2114322444;
        public static final int button_round_empty_bg_2 = 2114322445;
        public static final int cat_bg_gradient_1 = 2114322446;
        public static final int crop_image_menu_flip_1 = 2114322447;
        public static final int crop_image_menu_rotate_left_1 = 2114322448;
        public static final int crop_image_menu_rotate_right_1 = 2114322449;
        public static final int edit_gallery_1 = 2114322450;
        public static final int flat_bg_2 = 2114322451;
        public static final int flat_bg_ad_2 = 2114322452;
        public static final int flat_bg_dark_2 = 2114322453;
        public static final int gallery_ic_add = 2114322454;
        public static final int gradient_bg_1 = 2114322455;
        public static final int gredient_dialog = 2114322456;
        public static final int green_whatsapp_share = 2114322457;
        public static final int ic_action_name = 2114322458;
        public static final int ic_add_image = 2114322459;
        public static final int ic_back_1 = 2114322460;
        public static final int ic_baseline_arrow_back_1 = 2114322461;
        public static final int ic_baseline_pause_circle_filled_1 = 2114322462;
        public static final int ic_baseline_play_circle_filled_1 = 2114322463;
        public static final int ic_create_new = 2114322464;
        public static final int ic_delete_1 = 2114322465;
        public static final int ic_download_new = 2114322466;
        public static final int ic_like_new_new = 2114322467;
        public static final int ic_pause_new = 2114322468;
        public static final int ic_play_1 = 2114322469;
        public static final int ic_play_new = 2114322470;
        public static final int ic_share_new_new = 2114322471;
        public static final int ic_share_whatsapp = 2114322472;
        public static final int ic_sm_vector_time = 2114322473;
        public static final int ic_spb_empty = 2114322474;
        public static final int ic_three_cross_one_1 = 2114322475;
        public static final int ic_three_cross_three_1 = 2114322476;
        public static final int ic_three_cross_two_1 = 2114322477;
        public static final int insta_one_step_1 = 2114322478;
        public static final int insta_share = 2114322479;
        public static final int linear_layout_bg_1 = 2114322480;
        public static final int ll_background = 2114322481;
        public static final int music_note = 2114322482;
        public static final int music_pause = 2114322483;
        public static final int navigation_grad_1 = 2114322484;
        public static final int neon_bg = 2114322485;
        public static final int not_connected = 2114322486;
        public static final int orangegradient_1 = 2114322487;
        public static final int play_button = 2114322488;
        public static final int play_new = 2114322489;
        public static final int playlogo_1 = 2114322490;
        public static final int progress_bar_fill = 2114322491;
        public static final int progress_bg_preview = 2114322492;
        public static final int round_button_1 = 2114322493;
        public static final int round_white_1 = 2114322494;
        public static final int rounded_dialog_sm = 2114322495;
        public static final int save_local = 2114322496;
        public static final int share_all = 2114322497;
        public static final int splash_bg_1 = 2114322498;
        public static final int toolbar_bg_sm = 2114322499;
        public static final int toolbar_trans_background_1 = 2114322500;
        public static final int white_background_1 = 2114322501;
        public static final int white_rounded_bg_1 = 2114322502;

        private drawable() {
        }
    }

    public static final class font {
        public static final int poppins_1 = 2114387968;
        public static final int poppins_medium_1 = 2114387969;
        public static final int poppins_semibold_1 = 2114387970;

        private font() {
        }
    }

    public static final class id_2 {
        public static final int CropOverlayView = 2114453504;
        public static final int CropProgressBar = 2114453505;
        public static final int ImageView_image = 2114453506;
        public static final int _byte = 2114453507;
        public static final int _double = 2114453508;
        public static final int _float = 2114453509;
        public static final int _integer = 2114453510;
        public static final int _long = 2114453511;
        public static final int _short = 2114453512;
        public static final int aaa = 2114453513;
        public static final int accelerate = 2114453514;
        public static final int accelerate_decelerate = 2114453515;
        public static final int adView = 2114453516;
        public static final int ad_advertiser = 2114453517;
        public static final int ad_app_icon = 2114453518;
        public static final int ad_attribution = 2114453519;
        public static final int ad_body;
        public static final int ad_call_to_action;
        public static final int ad_headline;
        public static final int ad_icon;
        public static final int ad_image = 2114453524;
        public static final int ad_layout = 2114453525;
        public static final int ad_main;
        public static final int ad_media = 2114453527;
        public static final int ad_price;
        public static final int ad_stars;
        public static final int ad_store = 2114453530;
        public static final int ad_view = 2114453531;
        public static final int ad_view_layout = 2114453532;
        public static final int admost_250 = 2114453533;
        public static final int admost_50 = 2114453534;
        public static final int all_videos;
        public static final int animationView;
        public static final int anticipate = 2114453537;
        public static final int anticipate_overshoot = 2114453538;
        public static final int back = 2114453539;
        public static final int bold = 2114453540;
        public static final int bottom = 2114453541;
        public static final int bottom1 = 2114453542;
        public static final int bottom_navigation = 2114453543;
        public static final int bounce = 2114453544;
        public static final int btn_try_again = 2114453545;
        public static final int c_myImage = 2114453546;
        public static final int cancel = 2114453547;
        public static final int cancel_trim = 2114453548;
        public static final int card = 2114453549;
        public static final int card_images = 2114453550;
        public static final int card_text_img = 2114453551;
        public static final int card_txet_video = 2114453552;
        public static final int card_video = 2114453553;
        public static final int cat_img = 2114453554;
        public static final int cat_title = 2114453555;
        public static final int center = 2114453556;
        public static final int centerCrop = 2114453557;
        public static final int centerInside = 2114453558;
        public static final int clockwise = 2114453559;
        public static final int counter_clockwise = 2114453560;
        public static final int create_video = 2114453561;
        public static final int cropImageView = 2114453562;
        public static final int crop_image_menu_crop = 2114453563;
        public static final int crop_image_menu_flip = 2114453564;
        public static final int crop_image_menu_flip_horizontally = 2114453565;
        public static final int crop_image_menu_flip_vertically = 2114453566;
        public static final int crop_image_menu_rotate_left = 2114453567;
        public static final int crop_image_menu_rotate_right = 2114453568;
        public static final int crystalRangeSeekbar = 2114453569;
        public static final int cv_use_music = 2114453570;
        public static final int decelerate = 2114453571;
        public static final int delete = 2114453572;
        public static final int download = 2114453573;
        public static final int download_count = 2114453574;
        public static final int exo_player_video_detail = 2114453575;
        public static final int export_video = 2114453576;
        public static final int facebook = 2114453577;
        public static final int fast_out_linear_in = 2114453578;
        public static final int fast_out_slow_in = 2114453579;
        public static final int fb_container = 2114453580;
        public static final int fill = 2114453581;
        public static final int fitCenter = 2114453582;
        public static final int fl_adplaceholder = 2114453583;
        public static final int fl_sm_album_ad;
        public static final int fl_sm_home = 2114453585;
        public static final int fl_sm_native_ad;
        public static final int gallery = 2114453587;
        public static final int home = 2114453588;
        public static final int im_close = 2114453589;
        public static final int im_sm_album;
        public static final int im_sm_close;
        public static final int imageView1 = 2114453592;
        public static final int insta = 2114453593;
        public static final int italic = 2114453594;
        public static final int iv_play_pause = 2114453595;
        public static final int iv_song_thumb = 2114453596;
        public static final int label = 2114453597;
        public static final int layout_parent = 2114453598;
        public static final int layout_try_again = 2114453599;
        public static final int layout_use = 2114453600;
        public static final int lee = 2114453601;
        public static final int left = 2114453602;
        public static final int like_img = 2114453603;
        public static final int like_txt = 2114453604;
        public static final int linear = 2114453605;
        public static final int linear_out_slow_in = 2114453606;
        public static final int ll_cancel_download = 2114453607;
        public static final int ll_sm;
        public static final int loading_cutter = 2114453609;
        public static final int loading_sm;
        public static final int lottiAnimationNodata;
        public static final int media_container = 2114453612;
        public static final int more = 2114453613;
        public static final int music_icon = 2114453614;
        public static final int music_title = 2114453615;
        public static final int native_ad_advertiser = 2114453616;
        public static final int native_ad_headline = 2114453617;
        public static final int native_ad_icon = 2114453618;
        public static final int native_ad_layout = 2114453619;
        public static final int native_ad_stars = 2114453620;
        public static final int native_add_cal_to_action = 2114453621;
        public static final int native_media_view = 2114453622;
        public static final int no = 2114453623;
        public static final int no_data;
        public static final int no_data_sm;
        public static final int normal = 2114453626;
        public static final int num_img_list = 2114453627;
        public static final int off = 2114453628;
        public static final int ok_trim = 2114453629;
        public static final int on = 2114453630;
        public static final int onTouch = 2114453631;
        public static final int oval = 2114453632;
        public static final int overshoot = 2114453633;
        public static final int parent = 2114453634;
        public static final int pie = 2114453635;
        public static final int playAttribution;
        public static final int play_pause = 2114453637;
        public static final int playing_status = 2114453638;
        public static final int progreee;
        public static final int progressBar = 2114453640;
        public static final int progressBar_exoplayer = 2114453641;
        public static final int progress_creating = 2114453642;
        public static final int progress_download_video = 2114453643;
        public static final int radial = 2114453644;
        public static final int rateUsView = 2114453645;
        public static final int ratingBar = 2114453646;
        public static final int rectangle = 2114453647;
        public static final int recycler_view = 2114453648;
        public static final int refreshLayout = 2114453649;
        public static final int remove = 2114453650;
        public static final int remove1 = 2114453651;
        public static final int reset_to_default = 2114453652;
        public static final int right = 2114453653;
        public static final int ring = 2114453654;
        public static final int round = 2114453655;
        public static final int rv_songlist = 2114453656;
        public static final int save_icon = 2114453657;
        public static final int save_video = 2114453658;
        public static final int select_music = 2114453659;
        public static final int share = 2114453660;
        public static final int share_count = 2114453661;
        public static final int side_menu = 2114453662;
        public static final int songName = 2114453663;
        public static final int square = 2114453664;
        public static final int squareProgressBar = 2114453665;
        public static final int squareProgressBar1 = 2114453666;
        public static final int submit_rating = 2114453667;
        public static final int sweep = 2114453668;
        public static final int text_layout = 2114453669;
        public static final int three_cross_one = 2114453670;
        public static final int three_cross_three = 2114453671;
        public static final int three_cross_two = 2114453672;
        public static final int threecrossone = 2114453673;
        public static final int threecrossthree = 2114453674;
        public static final int threecrosstwo = 2114453675;
        public static final int thumbnail = 2114453676;
        public static final int timeLine = 2114453677;
        public static final int title = 2114453678;
        public static final int tl_storymaker;
        public static final int toolbar = 2114453680;
        public static final int tvDownloading = 2114453681;
        public static final int tvDuration = 2114453682;
        public static final int tv_no_audio = 2114453683;
        public static final int tv_sm_preview_text = 2114453684;
        public static final int tv_song_artist = 2114453685;
        public static final int tv_song_title = 2114453686;
        public static final int tv_title = 2114453687;
        public static final int unified = 2114453688;
        public static final int useNow = 2114453689;
        public static final int video_list;
        public static final int video_name = 2114453691;
        public static final int video_name1 = 2114453692;
        public static final int video_thumb = 2114453693;
        public static final int view = 2114453694;
        public static final int view_thumb = 2114453695;
        public static final int volume_control = 2114453696;
        public static final int vp_sm_categories;
        public static final int vv = 2114453698;
        public static final int watchAd = 2114453699;
        public static final int whatsapp = 2114453700;
        public static final int withWatermark = 2114453701;
        public static final int yes = 2114453702;

        static {
            ad_body = 2114453520;
            ad_call_to_action = 2114453521;
            ad_headline = 2114453522;
            ad_icon = 2114453523;
            ad_main = 2114453526;
            ad_price = 2114453528;
            ad_stars = 2114453529;
            all_videos = 2114453535;
            animationView = 2114453536;
            fl_sm_album_ad = 2114453584;
            fl_sm_native_ad = 2114453586;
            im_sm_album = 2114453590;
            im_sm_close = 2114453591;
            ll_sm = 2114453608;
            loading_sm = 2114453610;
            lottiAnimationNodata = 2114453611;
            no_data = 2114453624;
            no_data_sm = 2114453625;
            playAttribution = 2114453636;
            progreee = 2114453639;
            tl_storymaker = 2114453679;
            video_list = 2114453690;
            vp_sm_categories = 2114453697;
        }

        private id_2() {
        }
    }

    public static final class layout {
        public static final int activity_album = 2114519040;
        public static final int activity_music_selection = 2114519041;
        public static final int activity_preview = 2114519042;
        public static final int activity_saved = 2114519043;
        public static final int activity_story_maker = 2114519044;
        public static final int activity_trim_video = 2114519045;
        public static final int activity_video_editor = 2114519046;
        public static final int ad_native_250_dark_sm = 2114519047;
        public static final int ad_native_250_sm = 2114519048;
        public static final int ad_native_50_dark_sm = 2114519049;
        public static final int ad_native_50_sm = 2114519050;
        public static final int crop_image_activity_sm = 2114519051;
        public static final int crop_image_view_sm = 2114519052;
        public static final int dialog_confirm_back = 2114519053;
        public static final int dialog_download_file = 2114519054;
        public static final int fragment_category_video = 2114519055;
        public static final int item_album = 2114519056;
        public static final int item_banner_ads_template = 2114519057;
        public static final int item_img_list = 2114519058;
        public static final int item_sm_ad_home = 2114519059;
        public static final int item_sm_category = 2114519060;
        public static final int item_sm_video = 2114519061;
        public static final int item_watermark = 2114519062;
        public static final int layout_nativead_small_1 = 2114519063;
        public static final int layout_no_internet = 2114519064;
        public static final int layout_video_list_item = 2114519065;
        public static final int native_big_ad_1 = 2114519066;
        public static final int progressbarview = 2114519067;
        public static final int song_cutter_layout = 2114519068;
        public static final int song_list_item = 2114519069;

        private layout() {
        }
    }

    public static final class menu {
        public static final int bottom_navigation_menu_crop_sm = 2114584576;
        public static final int crop_image_menu_sm = 2114584577;

        private menu() {
        }
    }

    public static final class raw {
        public static final int watermark1 = 2114650112;
        public static final int watermark2 = 2114650113;

        private raw() {
        }
    }

    public static final class string {
        public static final int add_images = 2114715648;
        public static final int add_video = 2114715649;
        public static final int app_name = 2114715650;
        public static final int cannot_retrieve_video = 2114715651;
        public static final int cant_go_back = 2114715652;
        public static final int change_music = 2114715653;
        public static final int crafting = 2114715654;
        public static final int create = 2114715655;
        public static final int crop_image_activity_no_permissions = 2114715656;
        public static final int crop_image_activity_title = 2114715657;
        public static final int crop_image_menu_crop = 2114715658;
        public static final int crop_image_menu_flip = 2114715659;
        public static final int crop_image_menu_flip_horizontally = 2114715660;
        public static final int crop_image_menu_flip_vertically = 2114715661;
        public static final int crop_image_menu_rotate_left = 2114715662;
        public static final int crop_image_menu_rotate_right = 2114715663;
        public static final int cropping_error = 2114715664;
        public static final int default_label = 2114715665;
        public static final int default_music_reset = 2114715666;
        public static final int description = 2114715667;
        public static final int downloading = 2114715668;
        public static final int facebook = 2114715669;
        public static final int facebook_not_found = 2114715670;
        public static final int fetching_data = 2114715671;
        public static final int file_corrupt = 2114715672;
        public static final int instagram_2 = 2114715673;
        public static final int install_instagram = 2114715674;
        public static final int loading = 2114715675;
        public static final int my_videos = 2114715676;
        public static final int no = 2114715677;
        public static final int no_data_found = 2114715678;
        public static final int no_internet_warning = 2114715679;
        public static final int no_mp3_audio_found = 2114715680;
        public static final int no_playstore = 2114715681;
        public static final int no_video_found = 2114715682;
        public static final int nothing_found = 2114715683;
        public static final int permission_guide = 2114715684;
        public static final int pick_image_intent_chooser_title = 2114715685;
        public static final int post_downloaded_already = 2114715686;
        public static final int save = 2114715687;
        public static final int saved_in_gallery = 2114715688;
        public static final int share = 2114715689;
        public static final int share_text = 2114715690;
        public static final int slow_network = 2114715691;
        public static final int something_went_wrong = 2114715692;
        public static final int story_maker = 2114715693;
        public static final int sure_to_delete = 2114715694;
        public static final int swipe_up_for_next = 2114715695;
        public static final int title_storymaker = 2114715696;
        public static final int trimming = 2114715697;
        public static final int use = 2114715698;
        public static final int wait_crafting = 2114715699;
        public static final int wait_creating_video = 2114715700;
        public static final int whatsapp = 2114715701;
        public static final int whatsapp_not_installed = 2114715702;
        public static final int yes = 2114715703;

        private string() {
        }
    }

    public static final class style {
        public static final int AdAttribution = 2114781184;
        public static final int AppBaseTheme = 2114781185;
        public static final int AppBottomSheetDialogTheme = 2114781186;
        public static final int AppModalStyle = 2114781187;
        public static final int BaseBottomSheetDialog = 2114781188;
        public static final int BottomSheet = 2114781189;
        public static final int BottomSheetDialogTheme = 2114781190;
        public static final int RatingBar = 2114781191;
        public static final int StoryMakerTheme = 2114781192;

        private style() {
        }
    }

    public static final class styleable {
        public static final int CropImageView_cropAspectRatioX = 0;
        public static final int CropImageView_cropAspectRatioY = 1;
        public static final int CropImageView_cropAutoZoomEnabled = 2;
        public static final int CropImageView_cropBackgroundColor = 3;
        public static final int CropImageView_cropBorderCornerColor = 4;
        public static final int CropImageView_cropBorderCornerLength = 5;
        public static final int CropImageView_cropBorderCornerOffset = 6;
        public static final int CropImageView_cropBorderCornerThickness = 7;
        public static final int CropImageView_cropBorderLineColor = 8;
        public static final int CropImageView_cropBorderLineThickness = 9;
        public static final int CropImageView_cropFixAspectRatio = 10;
        public static final int CropImageView_cropFlipHorizontally = 11;
        public static final int CropImageView_cropFlipVertically = 12;
        public static final int CropImageView_cropGuidelines = 13;
        public static final int CropImageView_cropGuidelinesColor = 14;
        public static final int CropImageView_cropGuidelinesThickness = 15;
        public static final int CropImageView_cropInitialCropWindowPaddingRatio = 16;
        public static final int CropImageView_cropMaxCropResultHeightPX = 17;
        public static final int CropImageView_cropMaxCropResultWidthPX = 18;
        public static final int CropImageView_cropMaxZoom = 19;
        public static final int CropImageView_cropMinCropResultHeightPX = 20;
        public static final int CropImageView_cropMinCropResultWidthPX = 21;
        public static final int CropImageView_cropMinCropWindowHeight = 22;
        public static final int CropImageView_cropMinCropWindowWidth = 23;
        public static final int CropImageView_cropMultiTouchEnabled = 24;
        public static final int CropImageView_cropSaveBitmapToInstanceState = 25;
        public static final int CropImageView_cropScaleType = 26;
        public static final int CropImageView_cropShape = 27;
        public static final int CropImageView_cropShowCropOverlay = 28;
        public static final int CropImageView_cropShowProgressBar = 29;
        public static final int CropImageView_cropSnapRadius = 30;
        public static final int CropImageView_cropTouchRadius = 31;
        public static final int CropImageView_gridType = 32;
        public static final int CrystalRangeSeekbar_bar_color = 0;
        public static final int CrystalRangeSeekbar_bar_highlight_color = 1;
        public static final int CrystalRangeSeekbar_corner_radius = 2;
        public static final int CrystalRangeSeekbar_data_type = 3;
        public static final int CrystalRangeSeekbar_fix_gap = 4;
        public static final int CrystalRangeSeekbar_gap = 5;
        public static final int CrystalRangeSeekbar_left_thumb_color = 6;
        public static final int CrystalRangeSeekbar_left_thumb_color_pressed = 7;
        public static final int CrystalRangeSeekbar_left_thumb_image = 8;
        public static final int CrystalRangeSeekbar_left_thumb_image_pressed = 9;
        public static final int CrystalRangeSeekbar_max_start_value = 10;
        public static final int CrystalRangeSeekbar_max_value = 11;
        public static final int CrystalRangeSeekbar_min_start_value = 12;
        public static final int CrystalRangeSeekbar_min_value = 13;
        public static final int CrystalRangeSeekbar_position = 14;
        public static final int CrystalRangeSeekbar_right_thumb_color = 15;
        public static final int CrystalRangeSeekbar_right_thumb_color_pressed = 16;
        public static final int CrystalRangeSeekbar_right_thumb_image = 17;
        public static final int CrystalRangeSeekbar_right_thumb_image_pressed = 18;
        public static final int CrystalRangeSeekbar_steps = 19;
        public static final int PercentageChartView_pcv_animDuration = 0;
        public static final int PercentageChartView_pcv_animInterpolator = 1;
        public static final int PercentageChartView_pcv_backgroundBarColor = 2;
        public static final int PercentageChartView_pcv_backgroundBarThickness = 3;
        public static final int PercentageChartView_pcv_backgroundColor = 4;
        public static final int PercentageChartView_pcv_backgroundOffset = 5;
        public static final int PercentageChartView_pcv_drawBackground = 6;
        public static final int PercentageChartView_pcv_drawBackgroundBar = 7;
        public static final int PercentageChartView_pcv_gradientAngle = 8;
        public static final int PercentageChartView_pcv_gradientColors = 9;
        public static final int PercentageChartView_pcv_gradientDistributions = 10;
        public static final int PercentageChartView_pcv_gradientType = 11;
        public static final int PercentageChartView_pcv_mode = 12;
        public static final int PercentageChartView_pcv_orientation = 13;
        public static final int PercentageChartView_pcv_progress = 14;
        public static final int PercentageChartView_pcv_progressBarStyle = 15;
        public static final int PercentageChartView_pcv_progressBarThickness = 16;
        public static final int PercentageChartView_pcv_progressColor = 17;
        public static final int PercentageChartView_pcv_startAngle = 18;
        public static final int PercentageChartView_pcv_textColor = 19;
        public static final int PercentageChartView_pcv_textShadowColor = 20;
        public static final int PercentageChartView_pcv_textShadowDistX = 21;
        public static final int PercentageChartView_pcv_textShadowDistY = 22;
        public static final int PercentageChartView_pcv_textShadowRadius = 23;
        public static final int PercentageChartView_pcv_textSize = 24;
        public static final int PercentageChartView_pcv_textStyle = 25;
        public static final int PercentageChartView_pcv_typeface = 26;
        public static final int[] CropImageView = {R.attr.cropAspectRatioX, R.attr.cropAspectRatioY, R.attr.cropAutoZoomEnabled, R.attr.cropBackgroundColor, R.attr.cropBorderCornerColor, R.attr.cropBorderCornerLength, R.attr.cropBorderCornerOffset, R.attr.cropBorderCornerThickness, R.attr.cropBorderLineColor, R.attr.cropBorderLineThickness, R.attr.cropFixAspectRatio, R.attr.cropFlipHorizontally, R.attr.cropFlipVertically, R.attr.cropGuidelines, R.attr.cropGuidelinesColor, R.attr.cropGuidelinesThickness, R.attr.cropInitialCropWindowPaddingRatio, R.attr.cropMaxCropResultHeightPX, R.attr.cropMaxCropResultWidthPX, R.attr.cropMaxZoom, R.attr.cropMinCropResultHeightPX, R.attr.cropMinCropResultWidthPX, R.attr.cropMinCropWindowHeight, R.attr.cropMinCropWindowWidth, R.attr.cropMultiTouchEnabled, R.attr.cropSaveBitmapToInstanceState, R.attr.cropScaleType, R.attr.cropShape, R.attr.cropShowCropOverlay, R.attr.cropShowProgressBar, R.attr.cropSnapRadius, R.attr.cropTouchRadius, R.attr.gridType};
        public static final int[] CrystalRangeSeekbar = {R.attr.bar_color, R.attr.bar_highlight_color, R.attr.corner_radius, R.attr.data_type, R.attr.fix_gap, R.attr.gap, R.attr.left_thumb_color, R.attr.left_thumb_color_pressed, R.attr.left_thumb_image, R.attr.left_thumb_image_pressed, R.attr.max_start_value, R.attr.max_value, R.attr.min_start_value, R.attr.min_value, R.attr.position, R.attr.right_thumb_color, R.attr.right_thumb_color_pressed, R.attr.right_thumb_image, R.attr.right_thumb_image_pressed, R.attr.steps};
        public static final int[] PercentageChartView = {R.attr.pcv_animDuration, R.attr.pcv_animInterpolator, R.attr.pcv_backgroundBarColor, R.attr.pcv_backgroundBarThickness, R.attr.pcv_backgroundColor, R.attr.pcv_backgroundOffset, R.attr.pcv_drawBackground, R.attr.pcv_drawBackgroundBar, R.attr.pcv_gradientAngle, R.attr.pcv_gradientColors, R.attr.pcv_gradientDistributions, R.attr.pcv_gradientType, R.attr.pcv_mode, R.attr.pcv_orientation, R.attr.pcv_progress, R.attr.pcv_progressBarStyle, R.attr.pcv_progressBarThickness, R.attr.pcv_progressColor, R.attr.pcv_startAngle, R.attr.pcv_textColor, R.attr.pcv_textShadowColor, R.attr.pcv_textShadowDistX, R.attr.pcv_textShadowDistY, R.attr.pcv_textShadowRadius, R.attr.pcv_textSize, R.attr.pcv_textStyle, R.attr.pcv_typeface};

        private styleable() {
        }
    }

    private R() {
    }
}
