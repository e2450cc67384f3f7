package com.elrolix.hide.vault.photolock;

public final class R {
    private R() {
    }

    public static final class anim {
        public static final int cycle_7 = 2130771992;
        public static final int pulse = 2130772005;
        public static final int rotation = 2130772006;
        public static final int scan_animation = 2130772007;
        public static final int shake2 = 2130772008;

        private anim() {
        }
    }

    public static final class array {
        public static final int array_question = 2130903040;

        private array() {
        }
    }

    public static final class attr {
        public static final int backgroundColor1 = 2130968647;
        public static final int direction = 2130968920;
        public static final int donut_background_color = 2130968931;
        public static final int donut_circle_starting_degree = 2130968932;
        public static final int donut_finished_color = 2130968933;
        public static final int donut_finished_stroke_width = 2130968934;
        public static final int donut_inner_bottom_text = 2130968935;
        public static final int donut_inner_bottom_text_color = 2130968936;
        public static final int donut_inner_bottom_text_size = 2130968937;
        public static final int donut_inner_drawable = 2130968938;
        public static final int donut_max = 2130968939;
        public static final int donut_prefix_text = 2130968940;
        public static final int donut_progress = 2130968941;
        public static final int donut_show_text = 2130968942;
        public static final int donut_suffix_text = 2130968943;
        public static final int donut_text = 2130968944;
        public static final int donut_text_color = 2130968945;
        public static final int donut_text_size = 2130968946;
        public static final int donut_unfinished_color = 2130968947;
        public static final int donut_unfinished_stroke_width = 2130968948;
        public static final int dotColor = 2130968949;
        public static final int dotWidth = 2130968950;
        public static final int drawDot = 2130968954;
        public static final int enableProgressAnimation = 2130968995;
        public static final int fillBackground = 2130969046;
        public static final int formattingPattern = 2130969096;
        public static final int gradientEndColor = 2130969101;
        public static final int gradientType = 2130969102;
        public static final int isRounded = 2130969157;
        public static final int progressBackgroundColor = 2130969473;
        public static final int progressBackgroundStrokeWidth = 2130969474;
        public static final int progressCap = 2130969477;
        public static final int progressColor = 2130969478;
        public static final int progressColor1 = 2130969479;
        public static final int progressStrokeWidth = 2130969480;
        public static final int srb_clearRatingEnabled = 2130969590;
        public static final int srb_clickable = 2130969591;
        public static final int srb_drawableEmpty = 2130969592;
        public static final int srb_drawableFilled = 2130969593;
        public static final int srb_isIndicator = 2130969594;
        public static final int srb_minimumStars = 2130969595;
        public static final int srb_numStars = 2130969596;
        public static final int srb_rating = 2130969597;
        public static final int srb_scrollable = 2130969598;
        public static final int srb_starHeight = 2130969599;
        public static final int srb_starPadding = 2130969600;
        public static final int srb_starWidth = 2130969601;
        public static final int srb_stepSize = 2130969602;
        public static final int startAngle = 2130969606;
        public static final int textColor = 2130969751;
        public static final int textSize = 2130969769;
        public static final int unselectable = 2130969854;

        private attr() {
        }
    }

    public static final class color {
        public static final int bg_button2 = 2131099686;
        public static final int bg_color = 2131099687;
        public static final int bg_color1 = 2131099688;
        public static final int bg_color2 = 2131099689;
        public static final int bg_devider = 2131099690;
        public static final int bg_native_ad = 2131099691;
        public static final int bg_toolbar = 2131099692;
        public static final int black = 2131099694;
        public static final int colorAccent = 2131099715;
        public static final int color_incoorect = 2131099737;
        public static final int color_incoorect_count = 2131099738;
        public static final int edit_text_box_border = 2131099792;
        public static final int icon_tint = 2131099801;
        public static final int native_textcolor1 = 2131100289;
        public static final int native_textcolor2 = 2131100290;
        public static final int progressBackBlue = 2131100311;
        public static final int progressBlue = 2131100312;
        public static final int purple_200 = 2131100313;
        public static final int purple_500 = 2131100314;
        public static final int teal_200 = 2131100344;
        public static final int teal_700 = 2131100345;
        public static final int textColor1 = 2131100346;
        public static final int textColor2 = 2131100347;
        public static final int textColor3 = 2131100348;
        public static final int text_effect = 2131100349;
        public static final int white = 2131100354;

        private color() {
        }
    }

    public static final class dimen {
        public static final int double_margin = 2131166103;
        public static final int half_margin = 2131166125;
        public static final int item_space = 2131166133;
        public static final int nav_header_height = 2131166579;
        public static final int single_and_half_margin = 2131166598;
        public static final int single_margin = 2131166599;
        public static final int ten_dp = 2131166629;
        public static final int triple_margin = 2131166639;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int appicon_2 = 2131230838;
        public static final int appicon_3 = 2131230839;
        public static final int appicon_4 = 2131230840;
        public static final int appicon_5 = 2131230841;
        public static final int appicon_6 = 2131230842;
        public static final int avd_grid_to_list = 2131230843;
        public static final int avd_list_to_grid = 2131230845;
        public static final int background_note = 2131230847;
        public static final int bg_cancel = 2131230850;
        public static final int bg_logo = 2131230852;
        public static final int bottom_dialog_bg_white = 2131230855;
        public static final int browser = 2131230856;
        public static final int btn_ad_button = 2131230857;
        public static final int btn_backup = 2131230858;
        public static final int button_submit = 2131230867;
        public static final int custom_progress_primary = 2131230890;
        public static final int edit_text = 2131230897;
        public static final int fingerprint = 2131230910;
        public static final int ic_add_black_24dp = 2131230919;
        public static final int ic_appicon = 2131230920;
        public static final int ic_arrow_back = 2131230921;
        public static final int ic_arrow_back_black_36dp = 2131230922;
        public static final int ic_check_box_black_24dp = 2131230923;
        public static final int ic_check_box_outline_blank_black_24dp = 2131230924;
        public static final int ic_close2 = 2131230926;
        public static final int ic_congrts = 2131230927;
        public static final int ic_delete_black = 2131230928;
        public static final int ic_done_white = 2131230929;
        public static final int ic_file_white = 2131230930;
        public static final int ic_fill_star = 2131230931;
        public static final int ic_launcher_background = 2131230933;
        public static final int ic_more_vert_black_24dp = 2131230937;
        public static final int ic_no_notes = 2131230942;
        public static final int ic_nodata = 2131230943;
        public static final int ic_nodata1 = 2131230944;
        public static final int ic_pause = 2131230945;
        public static final int ic_placeholder = 2131230946;
        public static final int ic_play = 2131230947;
        public static final int ic_rate_us = 2131230948;
        public static final int ic_recyclingbin = 2131230949;
        public static final int ic_search = 2131230950;
        public static final int ic_select_all_white = 2131230951;
        public static final int ic_share = 2131230952;
        public static final int ic_shortcut = 2131230953;
        public static final int ic_unfill_star = 2131230954;
        public static final int ic_unhide = 2131230955;
        public static final int ica_move = 2131230956;
        public static final int ica_trash = 2131230957;
        public static final int ica_unlock = 2131230958;
        public static final int icb_audio = 2131230959;
        public static final int icb_backward = 2131230960;
        public static final int icb_bookmark_black_24dp = 2131230961;
        public static final int icb_camera = 2131230962;
        public static final int icb_file = 2131230963;
        public static final int icb_folder = 2131230964;
        public static final int icb_forward = 2131230965;
        public static final int icb_home_black_24dp = 2131230966;
        public static final int icb_photos = 2131230967;
        public static final int icb_restore = 2131230968;
        public static final int icb_video11 = 2131230969;
        public static final int icb_video_camera = 2131230970;
        public static final int icf_apk = 2131230971;
        public static final int icf_doc = 2131230972;
        public static final int icf_html = 2131230973;
        public static final int icf_jpg = 2131230974;
        public static final int icf_mp3 = 2131230975;
        public static final int icf_other = 2131230976;
        public static final int icf_pdf = 2131230977;
        public static final int icf_ppt = 2131230978;
        public static final int icf_txt = 2131230979;
        public static final int icf_video = 2131230980;
        public static final int icf_xle = 2131230981;
        public static final int icf_zip = 2131230982;
        public static final int icm_others = 2131230983;
        public static final int icm_photos = 2131230984;
        public static final int icm_recover = 2131230985;
        public static final int icm_videos = 2131230986;
        public static final int icn_about = 2131230987;
        public static final int icn_delete = 2131230988;
        public static final int icn_incognito = 2131230989;
        public static final int icn_note = 2131230990;
        public static final int icn_pp = 2131230991;
        public static final int icn_private = 2131230992;
        public static final int icn_recover = 2131230993;
        public static final int icn_setting = 2131230994;
        public static final int icn_vault = 2131230995;
        public static final int icon_back = 2131230996;
        public static final int icon_drawer = 2131230997;
        public static final int icon_restore = 2131230998;
        public static final int ics_alert = 2131230999;
        public static final int ics_anonymous = 2131231000;
        public static final int ics_appicon = 2131231001;
        public static final int ics_incorrect = 2131231002;
        public static final int ics_moon = 2131231003;
        public static final int ics_password = 2131231004;
        public static final int ics_vibrate = 2131231005;
        public static final int iv_bookmark = 2131231008;
        public static final int iv_refresh = 2131231009;
        public static final int iv_right_arrow = 2131231010;
        public static final int iv_unbookmark = 2131231011;
        public static final int iv_web_facebook = 2131231012;
        public static final int iv_web_google = 2131231013;
        public static final int iv_web_home = 2131231014;
        public static final int iv_web_iicon = 2131231015;
        public static final int iv_web_instagram = 2131231016;
        public static final int iv_web_left = 2131231017;
        public static final int iv_web_menu = 2131231018;
        public static final int iv_web_youtube = 2131231019;
        public static final int layout_action_bg = 2131231020;
        public static final int layout_rounded_dark_black = 2131231021;
        public static final int layout_rounded_white = 2131231022;
        public static final int loading = 2131231023;
        public static final int progress_bar_horizontal = 2131231098;
        public static final int rounded_dialog = 2131231099;
        public static final int rounded_progress_bar_horizontal = 2131231100;
        public static final int sd_operate_step = 2131231101;
        public static final int search_back = 2131231102;
        public static final int selector_txt = 2131231103;
        public static final int spinner_triangle_sub = 2131231104;

        private drawable() {
        }
    }

    public static final class font {
        public static final int font_resource = 2131296256;
        public static final int helvetica_neue_regular = 2131296257;
        public static final int helveticaneue_light = 2131296258;
        public static final int helveticaneue_medium = 2131296259;
        public static final int montserrat_bold = 2131296260;
        public static final int montserrat_light = 2131296261;
        public static final int montserrat_regular = 2131296262;

        private font() {
        }
    }

    public static final class id {
        public static final int action_delete = 2131361853;
        public static final int action_list_to_grid = 2131361856;
        public static final int action_open_recover = 2131361862;
        public static final int action_restore = 2131361863;
        public static final int action_select_all = 2131361864;
        public static final int action_sort = 2131361865;
        public static final int adAdvertiser = 2131361869;
        public static final int adAttribute = 2131361870;
        public static final int adContainer = 2131361871;
        public static final int adDescription = 2131361872;
        public static final int adIcon = 2131361873;
        public static final int adLayout = 2131361874;
        public static final int adTitle = 2131361875;
        public static final int ad_stars = 2131361884;
        public static final int ad_view = 2131361886;
        public static final int add_tab_menu_item = 2131361888;
        public static final int backBtn = 2131361907;
        public static final int banner_container = 2131361908;
        public static final int bookmark = 2131361915;
        public static final int bookmark_cancel = 2131361916;
        public static final int bookmark_done = 2131361917;
        public static final int bookmark_edit_title = 2131361918;
        public static final int bookmark_edit_url = 2131361919;
        public static final int bookmark_image = 2131361920;
        public static final int bookmark_optionmenu = 2131361921;
        public static final int bookmark_title = 2131361922;
        public static final int bookmark_url = 2131361923;
        public static final int bottom_button = 2131361926;
        public static final int btnAllow = 2131361939;
        public static final int btnNext = 2131361940;
        public static final int btnSave = 2131361941;
        public static final int btn_later = 2131361942;
        public static final int btn_lay = 2131361943;
        public static final int btn_not_now = 2131361944;
        public static final int btn_rate = 2131361945;
        public static final int butt = 2131361946;
        public static final int callToAction = 2131361950;
        public static final int cardAdvertiseLayout = 2131361953;
        public static final int cardContinue = 2131361954;
        public static final int card_menu1 = 2131361955;
        public static final int cbPic = 2131361957;
        public static final int chkBox = 2131361969;
        public static final int chkTrash = 2131361970;
        public static final int clear_history = 2131361973;
        public static final int clear_search = 2131361974;
        public static final int clear_search_history = 2131361975;
        public static final int clear_tabs_menu_item = 2131361976;
        public static final int clockwise = 2131361980;
        public static final int contentMain = 2131361989;
        public static final int counterclockwise = 2131361996;
        public static final int custom_web = 2131362001;
        public static final int description = 2131362013;
        public static final int drawerLayout = 2131362036;
        public static final int etAnswer = 2131362051;
        public static final int etFolderName = 2131362052;
        public static final int fabAddNote = 2131362056;
        public static final int fabAddVault = 2131362057;
        public static final int facebook = 2131362058;
        public static final int fragmentContent1 = 2131362079;
        public static final int fragment_load = 2131362081;
        public static final int frameAdsContainer = 2131362082;
        public static final int frmAdView = 2131362083;
        public static final int frmContainer = 2131362084;
        public static final int frm_chek = 2131362085;
        public static final int frm_img = 2131362086;
        public static final int frm_pinview = 2131362087;
        public static final int frm_root = 2131362088;
        public static final int gallery_image = 2131362091;
        public static final int google = 2131362100;
        public static final int gridRestored = 2131362103;
        public static final int gvGallery = 2131362108;
        public static final int header = 2131362109;
        public static final int ic_back = 2131362117;
        public static final int icon = 2131362118;
        public static final int image = 2131362124;
        public static final int imgDark = 2131362126;
        public static final int imgDefault = 2131362127;
        public static final int imgDisplay = 2131362128;
        public static final int imgLight = 2131362129;
        public static final int incToolbar = 2131362134;
        public static final int incToolbar1 = 2131362135;
        public static final int inputNoteSubtitle = 2131362139;
        public static final int inputNoteTitle = 2131362140;
        public static final int input_layout_password = 2131362141;
        public static final int input_note = 2131362142;
        public static final int input_titale = 2131362143;
        public static final int instagram = 2131362144;
        public static final int item_note_date_time = 2131362158;
        public static final int item_note_subtitle = 2131362159;
        public static final int item_note_title = 2131362160;
        public static final int ivAddData = 2131362162;
        public static final int ivAppIcon = 2131362163;
        public static final int ivBack = 2131362164;
        public static final int ivBackSelect = 2131362165;
        public static final int ivDone = 2131362166;
        public static final int ivFinger = 2131362167;
        public static final int ivGridList = 2131362168;
        public static final int ivIcon = 2131362169;
        public static final int ivMenuimg = 2131362170;
        public static final int ivPic = 2131362171;
        public static final int ivPlay = 2131362172;
        public static final int iv_back = 2131362173;
        public static final int iv_chek = 2131362174;
        public static final int iv_delete = 2131362175;
        public static final int iv_menuimg1 = 2131362176;
        public static final int iv_share = 2131362177;
        public static final int iv_start_scan_anim = 2131362178;
        public static final int ivbackNormal = 2131362179;
        public static final int layoutGrid = 2131362186;
        public static final int layout_note = 2131362187;
        public static final int linActDelete = 2131362193;
        public static final int linActMove = 2131362194;
        public static final int linActRestore = 2131362195;
        public static final int linActShare = 2131362196;
        public static final int linAction = 2131362197;
        public static final int linAddShortCut = 2131362198;
        public static final int linBreakIn = 2131362199;
        public static final int linBreakInCount = 2131362200;
        public static final int linChangeAppIcon = 2131362201;
        public static final int linChangeEmail = 2131362202;
        public static final int linChangePin = 2131362203;
        public static final int linChangeQuestion = 2131362204;
        public static final int linFPrint = 2131362205;
        public static final int linFeedback = 2131362206;
        public static final int linHelp = 2131362207;
        public static final int linLoader = 2131362208;
        public static final int linLocalPath = 2131362209;
        public static final int linMenuAbout = 2131362210;
        public static final int linMenuBrowser = 2131362211;
        public static final int linMenuIntruder = 2131362212;
        public static final int linMenuNotes = 2131362213;
        public static final int linMenuPrivacy = 2131362214;
        public static final int linMenuRecovery = 2131362215;
        public static final int linMenuRecycler = 2131362216;
        public static final int linMenuSetting = 2131362217;
        public static final int linMenuVault = 2131362218;
        public static final int linNewPath = 2131362219;
        public static final int linNoData = 2131362220;
        public static final int linNoItemFound = 2131362221;
        public static final int linNodata = 2131362222;
        public static final int linOption = 2131362223;
        public static final int linPrivacy = 2131362224;
        public static final int linRate = 2131362225;
        public static final int linTheme = 2131362226;
        public static final int linTresh = 2131362227;
        public static final int linVibrator = 2131362228;
        public static final int linView = 2131362229;
        public static final int lin_approot = 2131362230;
        public static final int lin_bot = 2131362231;
        public static final int linear = 2131362234;
        public static final int listData = 2131362235;
        public static final int ll_top = 2131362238;
        public static final int loutSelect = 2131362239;
        public static final int loutToolbar = 2131362240;
        public static final int mShimmerViewContainer = 2131362242;
        public static final int mainLayout = 2131362243;
        public static final int mediaView = 2131362267;
        public static final int media_thumbnail = 2131362269;
        public static final int menu_book_delete = 2131362270;
        public static final int menu_book_edit = 2131362271;
        public static final int menu_bookmark = 2131362272;
        public static final int menu_history = 2131362273;
        public static final int menu_newtab = 2131362274;
        public static final int next = 2131362328;
        public static final int noButton = 2131362329;
        public static final int no_bookmark = 2131362332;
        public static final int no_gradient = 2131362333;
        public static final int no_history = 2131362334;
        public static final int no_search = 2131362335;
        public static final int notmalTitle = 2131362342;
        public static final int play_btn = 2131362365;
        public static final int previous = 2131362370;
        public static final int privacy_progress = 2131362372;
        public static final int progress = 2131362373;
        public static final int progressBar = 2131362374;
        public static final int radial = 2131362377;
        public static final int rb1 = 2131362380;
        public static final int rb2 = 2131362381;
        public static final int rbt1 = 2131362382;
        public static final int rbt2 = 2131362383;
        public static final int rbt3 = 2131362384;
        public static final int rbt4 = 2131362385;
        public static final int reach_time = 2131362386;
        public static final int recycle_bookmark = 2131362388;
        public static final int recyclerFolderList = 2131362389;
        public static final int recyclerIcon = 2131362390;
        public static final int recyclerList = 2131362391;
        public static final int recyclerNotes = 2131362392;
        public static final int recyclerRecycle = 2131362393;
        public static final int recyclerSelfie = 2131362394;
        public static final int recycler_history = 2131362396;
        public static final int refresh = 2131362398;
        public static final int relAdTxt = 2131362399;
        public static final int relSetup = 2131362400;
        public static final int relSplash = 2131362401;
        public static final int rel_root = 2131362403;
        public static final int rg = 2131362409;
        public static final int rotationratingbar_main = 2131362415;
        public static final int round = 2131362416;
        public static final int saveBtn = 2131362419;
        public static final int search = 2131362430;
        public static final int search_history = 2131362437;
        public static final int search_link = 2131362438;
        public static final int search_text = 2131362442;
        public static final int search_url = 2131362443;
        public static final int spinQuestion = 2131362469;
        public static final int spinnerImages = 2131362470;
        public static final int spinnerTextView = 2131362471;
        public static final int splash_icon = 2131362472;
        public static final int splash_name = 2131362473;
        public static final int subHeading = 2131362495;
        public static final int sweep = 2131362499;
        public static final int swiBreckIn = 2131362500;
        public static final int swiFPrint = 2131362501;
        public static final int swiVibreator = 2131362502;
        public static final int tab_switcher = 2131362507;
        public static final int tab_switcher_button = 2131362508;
        public static final int textView = 2131362655;
        public static final int textView2 = 2131362656;
        public static final int text_date_time = 2131362537;
        public static final int title = 2131362549;
        public static final int toolBarViewAnimator = 2131362553;
        public static final int toolbar = 2131362554;
        public static final int toolbar_bookmark = 2131362555;
        public static final int toolbar_history = 2131362556;
        public static final int total_time = 2131362562;
        public static final int tv0 = 2131362572;
        public static final int tv1 = 2131362573;
        public static final int tv2 = 2131362574;
        public static final int tv3 = 2131362575;
        public static final int tv4 = 2131362576;
        public static final int tv5 = 2131362577;
        public static final int tv6 = 2131362578;
        public static final int tv7 = 2131362579;
        public static final int tv8 = 2131362580;
        public static final int tv9 = 2131362581;
        public static final int tvAppTitle = 2131362582;
        public static final int tvBackup = 2131362583;
        public static final int tvCount = 2131362584;
        public static final int tvEmail = 2131362585;
        public static final int tvForgetPass = 2131362586;
        public static final int tvIncorrect = 2131362587;
        public static final int tvIncorrectCount = 2131362588;
        public static final int tvItems = 2131362589;
        public static final int tvLocalPath = 2131362590;
        public static final int tvName = 2131362591;
        public static final int tvNewPath = 2131362592;
        public static final int tvPinhint = 2131362594;
        public static final int tvPrivacy = 2131362595;
        public static final int tvQuestion = 2131362596;
        public static final int tvRestore = 2131362597;
        public static final int tvStart = 2131362598;
        public static final int tvTheme = 2131362599;
        public static final int tvTital = 2131362600;
        public static final int tvToolbarTitle = 2131362603;
        public static final int tvVersionName = 2131362604;
        public static final int tvVname = 2131362605;
        public static final int tv_exit = 2131362606;
        public static final int tv_filename = 2131362607;
        public static final int tv_message = 2131362657;
        public static final int tv_no = 2131362658;
        public static final int tv_size = 2131362608;
        public static final int tv_tital = 2131362609;
        public static final int tv_title = 2131362659;
        public static final int tv_version = 2131362660;
        public static final int tv_yes = 2131362661;
        public static final int txtDark = 2131362610;
        public static final int txtLight = 2131362611;
        public static final int txtResetEmail = 2131362612;
        public static final int txtSelect = 2131362613;
        public static final int txtSystem = 2131362614;
        public static final int txt_new_update_available = 2131362662;
        public static final int videoView = 2131362625;
        public static final int view_indicator_subtitle = 2131362626;
        public static final int view_pager = 2131362628;
        public static final int view_topview = 2131362629;
        public static final int web_home = 2131362637;
        public static final int web_menu = 2131362638;
        public static final int web_next = 2131362639;
        public static final int web_previous = 2131362640;
        public static final int web_view = 2131362641;
        public static final int webview = 2131362642;
        public static final int yesButton = 2131362653;
        public static final int youtube = 2131362654;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_about = 2131558428;
        public static final int activity_add_note = 2131558429;
        public static final int activity_backup = 2131558431;
        public static final int activity_breakin_fill = 2131558432;
        public static final int activity_browser_tabswitcher = 2131558433;
        public static final int activity_dark_mode = 2131558434;
        public static final int activity_file_anti_lost = 2131558436;
        public static final int activity_fullscreen_view = 2131558437;
        public static final int activity_home = 2131558438;
        public static final int activity_intruder_selfie = 2131558439;
        public static final int activity_main = 2131558440;
        public static final int activity_permission = 2131558441;
        public static final int activity_privacy_policy = 2131558442;
        public static final int activity_recyclebin = 2131558443;
        public static final int activity_restored = 2131558444;
        public static final int activity_scanner = 2131558445;
        public static final int activity_security_queation = 2131558446;
        public static final int activity_setting = 2131558447;
        public static final int activity_setup = 2131558448;
        public static final int activity_splash = 2131558449;
        public static final int activity_video_view = 2131558451;
        public static final int adapter_image = 2131558455;
        public static final int awesome_dilaog = 2131558459;
        public static final int bottom_dialog_bottom_menu = 2131558460;
        public static final int bottom_dialog_change_icon = 2131558461;
        public static final int bottom_navigation_exit = 2131558462;
        public static final int content_first2 = 2131558466;
        public static final int dialog_ask_permission = 2131558606;
        public static final int dialog_bookmark = 2131558483;
        public static final int dialog_rate_us = 2131558484;
        public static final int dialog_update = 2131558607;
        public static final int dilaog_create_folder = 2131558485;
        public static final int dilaog_delete_file = 2131558486;
        public static final int dilaog_forgot_pin = 2131558487;
        public static final int dilaog_move_file = 2131558488;
        public static final int dilaog_restor = 2131558489;
        public static final int empty_view = 2131558492;
        public static final int fragment_bookmark = 2131558494;
        public static final int fragment_browser = 2131558495;
        public static final int fragment_list_history = 2131558496;
        public static final int fragment_notes = 2131558497;
        public static final int fragment_photo_vaulat = 2131558498;
        public static final int fragment_search_web = 2131558499;
        public static final int fragment_vault = 2131558500;
        public static final int item_bookmark = 2131558503;
        public static final int item_container_note = 2131558504;
        public static final int item_files_grid_adapter = 2131558505;
        public static final int item_files_list_adapter = 2131558506;
        public static final int item_history = 2131558507;
        public static final int item_history_header = 2131558508;
        public static final int item_mycollageimage = 2131558509;
        public static final int item_search = 2131558510;
        public static final int layout_app_item = 2131558511;
        public static final int layout_big_native_ad_mob = 2131558512;
        public static final int layout_bottom_menu_item = 2131558513;
        public static final int lexadrawer = 2131558519;
        public static final int row_folder_list = 2131558586;
        public static final int row_fullscreen_image = 2131558587;
        public static final int row_main_list = 2131558588;
        public static final int row_main_menu = 2131558589;
        public static final int spinner_item = 2131558595;
        public static final int spinner_item_dropdown = 2131558596;
        public static final int spinner_value_layout = 2131558597;
        public static final int toolbar = 2131558604;
        public static final int toolbar_inner = 2131558605;

        private layout() {
        }
    }

    public static final class menu {
        public static final int menu_bookmark = 2131689474;
        public static final int menu_listgrid = 2131689475;
        public static final int menu_recover = 2131689476;
        public static final int menu_unhide = 2131689477;
        public static final int restore_menu = 2131689478;
        public static final int tab_switcher = 2131689479;
        public static final int web_menu = 2131689480;

        private menu() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131755008;
        public static final int ic_launcher_foreground = 2131755009;
        public static final int ic_launcher_round = 2131755010;

        private mipmap() {
        }
    }

    public static final class plurals {
        public static final int dialog_mes_delete = 2131820544;
        public static final int dialog_move_tital = 2131820545;
        public static final int dialog_msg_restore = 2131820546;
        public static final int dialog_tital_delete = 2131820547;
        public static final int dialog_titale_restore = 2131820548;

        private plurals() {
        }
    }

    public static final class string {
        public static final int action_cancel = 2131951643;
        public static final int add_tab_menu_item = 2131951644;
        public static final int admob_app_id = 2131951645;
        public static final int admob_app_open_id = 2131951646;
        public static final int app_name = 2131951648;
        public static final int app_name2 = 2131951649;
        public static final int app_name3 = 2131951650;
        public static final int app_name4 = 2131951651;
        public static final int app_name5 = 2131951652;
        public static final int app_name6 = 2131951653;
        public static final int biometric_description = 2131951656;
        public static final int biometric_subtital = 2131951657;
        public static final int biometric_title = 2131951658;
        public static final int bottom_text1 = 2131951660;
        public static final int bottom_text2 = 2131951661;
        public static final int bottom_text3 = 2131951662;
        public static final int bottom_text4 = 2131951663;
        public static final int bottom_text5 = 2131951664;
        public static final int clear_tabs_menu_item = 2131951673;
        public static final int cleared_tabs_snackbar = 2131951675;
        public static final int click_checkbox_toast = 2131951676;
        public static final int com_google_firebase_crashlytics_mapping_file_id = 2131951677;
        public static final int congratulations = 2131951697;
        public static final int dark = 2131951700;
        public static final int default_web_client_id = 2131951702;
        public static final int done = 2131951704;
        public static final int error_of_rating = 2131951721;
        public static final int feedback_email = 2131951728;
        public static final int file_provider_authorities = 2131951729;
        public static final int gcm_defaultSenderId = 2131951737;
        public static final int google_api_key = 2131951741;
        public static final int google_app_id = 2131951742;
        public static final int google_crash_reporting_api_key = 2131951743;
        public static final int google_storage_bucket = 2131951744;
        public static final int in_app_name = 2131951747;
        public static final int internet_message = 2131951748;
        public static final int lbl_slow_connection = 2131951751;
        public static final int light = 2131951752;
        public static final int msg_answer = 2131951784;
        public static final int msg_wrong_answer = 2131951785;
        public static final int navigation_drawer_close = 2131951846;
        public static final int navigation_drawer_open = 2131951847;
        public static final int needsaccesssummary = 2131951848;
        public static final int needsaccesssummary1 = 2131951849;
        public static final int no_file = 2131951850;
        public static final int per_Camera = 2131951866;
        public static final int per_Camera1 = 2131951867;
        public static final int per_storage = 2131951868;
        public static final int per_storage1 = 2131951869;
        public static final int permission_tital = 2131951870;
        public static final int pin_not_matach = 2131951871;
        public static final int privacy_url = 2131951872;
        public static final int project_id = 2131951873;
        public static final int rate_text = 2131951874;
        public static final int removed_tab_snackbar = 2131951875;
        public static final int security_question = 2131951885;
        public static final int selected = 2131951886;
        public static final int str_answer_note = 2131951889;
        public static final int str_anti1 = 2131951890;
        public static final int str_anti2 = 2131951891;
        public static final int str_anti3 = 2131951892;
        public static final int str_anti4 = 2131951893;
        public static final int str_breakon = 2131951894;
        public static final int str_chagne_email = 2131951895;
        public static final int str_chagne_pwd = 2131951896;
        public static final int str_chagne_pwd1 = 2131951897;
        public static final int str_feedback = 2131951898;
        public static final int str_feedback1 = 2131951899;
        public static final int str_finger1 = 2131951900;
        public static final int str_helpus = 2131951901;
        public static final int str_helpus1 = 2131951902;
        public static final int str_no_tabs = 2131951903;
        public static final int str_private_camera = 2131951904;
        public static final int str_private_camera1 = 2131951905;
        public static final int str_undo = 2131951906;
        public static final int success_body = 2131951907;
        public static final int systemdef = 2131951908;
        public static final int tab_title = 2131951909;
        public static final int tital_intruder_selfie = 2131951910;
        public static final int tital_setting = 2131951911;
        public static final int title_of_rate_us = 2131951912;
        public static final int toggle_tab_switcher_menu_item = 2131951913;
        public static final int tv_write_answer_hint = 2131951914;
        public static final int wrong_pwd = 2131951934;

        private string() {
        }
    }

    public static final class style {
        public static final int AppTheme_AppBarOverlay = 2132017159;
        public static final int AppTheme_PopupOverlay = 2132017160;
        public static final int AppTheme_Spinner = 2132017161;
        public static final int CustomBottomSheetDialogTheme = 2132017430;
        public static final int CustomBottomSheetStyle = 2132017431;
        public static final int CustomTextView = 2132017432;
        public static final int EditTextAppearance = 2132017433;
        public static final int MyTextInputEditText = 2132017454;
        public static final int MyTextInputLayout = 2132017455;
        public static final int SCBSwitch = 2132017487;
        public static final int Theme_MyValut = 2132017764;
        public static final int WideDialog = 2132017880;
        public static final int antilost_small_text_style = 2132018240;
        public static final int cardAdsFrameContainerStyle = 2132018241;
        public static final int full_screen_dialog = 2132018243;
        public static final int menu_icon_style = 2132018244;
        public static final int menu_item_style = 2132018245;
        public static final int menu_text_style = 2132018246;
        public static final int setting_big_text_style = 2132018247;
        public static final int setting_devider_style = 2132018248;
        public static final int setting_icon_style = 2132018249;
        public static final int setting_small_text_style = 2132018250;

        private style() {
        }
    }

    public static final class styleable {
        public static final int BaseRatingBar_srb_clearRatingEnabled = 0;
        public static final int BaseRatingBar_srb_clickable = 1;
        public static final int BaseRatingBar_srb_drawableEmpty = 2;
        public static final int BaseRatingBar_srb_drawableFilled = 3;
        public static final int BaseRatingBar_srb_isIndicator = 4;
        public static final int BaseRatingBar_srb_minimumStars = 5;
        public static final int BaseRatingBar_srb_numStars = 6;
        public static final int BaseRatingBar_srb_rating = 7;
        public static final int BaseRatingBar_srb_scrollable = 8;
        public static final int BaseRatingBar_srb_starHeight = 9;
        public static final int BaseRatingBar_srb_starPadding = 10;
        public static final int BaseRatingBar_srb_starWidth = 11;
        public static final int BaseRatingBar_srb_stepSize = 12;
        public static final int CircularProgressIndicator_direction = 0;
        public static final int CircularProgressIndicator_dotColor = 1;
        public static final int CircularProgressIndicator_dotWidth = 2;
        public static final int CircularProgressIndicator_drawDot = 3;
        public static final int CircularProgressIndicator_enableProgressAnimation = 4;
        public static final int CircularProgressIndicator_fillBackground = 5;
        public static final int CircularProgressIndicator_formattingPattern = 6;
        public static final int CircularProgressIndicator_gradientEndColor = 7;
        public static final int CircularProgressIndicator_gradientType = 8;
        public static final int CircularProgressIndicator_indicatorDirectionCircular = 9;
        public static final int CircularProgressIndicator_indicatorInset = 10;
        public static final int CircularProgressIndicator_indicatorSize = 11;
        public static final int CircularProgressIndicator_progressBackgroundColor = 12;
        public static final int CircularProgressIndicator_progressBackgroundStrokeWidth = 13;
        public static final int CircularProgressIndicator_progressCap = 14;
        public static final int CircularProgressIndicator_progressColor = 15;
        public static final int CircularProgressIndicator_progressStrokeWidth = 16;
        public static final int CircularProgressIndicator_startAngle = 17;
        public static final int CircularProgressIndicator_textColor = 18;
        public static final int CircularProgressIndicator_textSize = 19;
        public static final int DonutProgress_donut_background_color = 0;
        public static final int DonutProgress_donut_circle_starting_degree = 1;
        public static final int DonutProgress_donut_finished_color = 2;
        public static final int DonutProgress_donut_finished_stroke_width = 3;
        public static final int DonutProgress_donut_inner_bottom_text = 4;
        public static final int DonutProgress_donut_inner_bottom_text_color = 5;
        public static final int DonutProgress_donut_inner_bottom_text_size = 6;
        public static final int DonutProgress_donut_inner_drawable = 7;
        public static final int DonutProgress_donut_max = 8;
        public static final int DonutProgress_donut_prefix_text = 9;
        public static final int DonutProgress_donut_progress = 10;
        public static final int DonutProgress_donut_show_text = 11;
        public static final int DonutProgress_donut_suffix_text = 12;
        public static final int DonutProgress_donut_text = 13;
        public static final int DonutProgress_donut_text_color = 14;
        public static final int DonutProgress_donut_text_size = 15;
        public static final int DonutProgress_donut_unfinished_color = 16;
        public static final int DonutProgress_donut_unfinished_stroke_width = 17;
        public static final int NestedRadioGroup_unselectable = 0;
        public static final int RoundedHorizontalProgress_backgroundColor1 = 0;
        public static final int RoundedHorizontalProgress_isRounded = 1;
        public static final int RoundedHorizontalProgress_progressColor1 = 2;
        public static final int[] BaseRatingBar = new int[]{
                R.attr.srb_clearRatingEnabled,
                R.attr.srb_clickable,
                R.attr.srb_drawableEmpty,
                R.attr.srb_drawableFilled,
                R.attr.srb_isIndicator,
                R.attr.srb_minimumStars,
                R.attr.srb_numStars,
                R.attr.srb_rating,
                R.attr.srb_scrollable,
                R.attr.srb_starHeight,
                R.attr.srb_starPadding,
                R.attr.srb_starWidth,
                R.attr.srb_stepSize
        };
        public static final int[] CircularProgressIndicator = new int[]{
                R.attr.direction,
                R.attr.dotColor,
                R.attr.dotWidth,
                R.attr.drawDot,
                R.attr.enableProgressAnimation,
                R.attr.fillBackground,
                R.attr.formattingPattern,
                R.attr.gradientEndColor,
                R.attr.gradientType,
                2130969146,
                2130969148,
                2130969149,
                R.attr.progressBackgroundColor,
                R.attr.progressBackgroundStrokeWidth,
                R.attr.progressCap,
                R.attr.progressColor,
                R.attr.progressStrokeWidth,
                R.attr.startAngle,
                R.attr.textColor,
                R.attr.textSize
        };
        public static final int[] DonutProgress = new int[]{
                R.attr.donut_background_color,
                R.attr.donut_circle_starting_degree,
                R.attr.donut_finished_color,
                R.attr.donut_finished_stroke_width,
                R.attr.donut_inner_bottom_text,
                R.attr.donut_inner_bottom_text_color,
                R.attr.donut_inner_bottom_text_size,
                R.attr.donut_inner_drawable,
                R.attr.donut_max,
                R.attr.donut_prefix_text,
                R.attr.donut_progress,
                R.attr.donut_show_text,
                R.attr.donut_suffix_text,
                R.attr.donut_text,
                R.attr.donut_text_color,
                R.attr.donut_text_size,
                R.attr.donut_unfinished_color,
                R.attr.donut_unfinished_stroke_width
        };
        public static final int[] NestedRadioGroup = new int[]{
                R.attr.unselectable
        };
        public static final int[] RoundedHorizontalProgress = new int[]{
                R.attr.backgroundColor1,
                R.attr.isRounded,
                R.attr.progressColor1
        };

        private styleable() {
        }
    }

    public static final class xml {
        public static final int network_security_config = 2132148227;
        public static final int provider_paths = 2132148228;
        public static final int remote_config_defaults = 2132148229;
        public static final int shortcuts = 2132148230;

        private xml() {
        }
    }
}
