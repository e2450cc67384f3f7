package com.ads.google;

public final class R {
    private R() {}

    public static final class color {
        public static final int ad_text_color = 2131099675;
        public static final int ad_text_primary = 2131099676;
        public static final int ad_text_secondary = 2131099677;
        public static final int bg_ad_button = 2131099685;
        public static final int colorAccent = 2131099715;
        public static final int colorPrimary = 2131099716;
        public static final int colorPrimaryDark = 2131099717;
        public static final int colorWhite = 2131099736;
        public static final int gray = 2131099798;
        public static final int light_gray = 2131099802;
        public static final int natv_button_color = 2131100291;
        public static final int natvive_ad_bg = 2131100292;
        public static final int serarch_etdit_text = 2131100322;
        public static final int textcolorwhite = 2131100350;
        public static final int white = 2131100354;

        private color() {}
    }

    public static final class dimen {
        public static final int _10dp = 2131165195;
        public static final int _15dp = 2131165256;
        public static final int dp_4 = 2131166104;
        public static final int text_5 = 2131166630;

        private dimen() {}
    }

    public static final class drawable {
        public static final int ad_coich_fb_bg = 2131230833;
        public static final int ad_exit_three = 2131230834;
        public static final int adc_bg = 2131230835;
        public static final int bg_ads_button = 2131230848;
        public static final int bg_ads_main = 2131230849;
        public static final int bg_exit = 2131230851;
        public static final int bg_shimmer_ads_button = 2131230853;
        public static final int bg_update_dialog = 2131230854;
        public static final int default_image = 2131230891;
        public static final int gnt_rounded_corners_shape = 2131230916;
        public static final int install_btn = 2131231006;
        public static final int install_btn_extra_dul = 2131231007;
        public static final int newappdialog = 2131231080;
        public static final int no_internet = 2131231081;
        public static final int rounded_dialog = 2131231099;

        private drawable() {}
    }

    public static final class id {
        public static final int adAdvertiser = 2131361869;
        public static final int ad_advertiser = 2131361876;
        
        
        public static final int adIcon = 2131361873;

        public static final int adTitle = 2131361875;

        public static final int adLayout = 2131361874;

        public static final int bottom = 2131361925;
        public static final int callToAction = 2131361950;
        public static final int data = 2131362004;
        public static final int image_dialog = 2131362125;
        public static final int imgbot = 2131362131;
        public static final int imgtop = 2131362132;
        public static final int lable = 2131362183;
        public static final int mShimmerViewContainer = 2131362242;
        public static final int mediaView = 2131362267;
        public static final int relText = 2131362402;
        public static final int rellable = 2131362404;
        public static final int retry_buttton = 2131362406;
        public static final int sponserd = 2131362476;
        public static final int tvNoThanks = 2131362593;
        public static final int tvVersionName = 2131362604;
        public static final int tv_exit = 2131362606;
        public static final int txt_decription = 2131362615;
        public static final int txt_title = 2131362616;
        public static final int update = 2131362621;
        public static final int adAttribute = 2131361870;
        public static final int adDescription = 2131361872;
        public static final int ad_app_icon = 2131361877;
        public static final int ad_body = 2131361878;
        public static final int ad_call_to_action = 2131361879;
        public static final int ad_choices_container = 2131361880;
        public static final int ad_headline = 2131361881;
        public static final int ad_media = 2131361882;
        public static final int ad_price = 2131361883;
        public static final int ad_stars = 2131361884;
        public static final int ad_store = 2131361885;
        public static final int ad_view = 2131361886;
        public static final int native_ad_body = 2131362310;
        public static final int native_ad_call_to_action = 2131362311;
        public static final int native_ad_icon = 2131362312;
        public static final int native_ad_media = 2131362313;
        public static final int native_ad_social_context = 2131362314;
        public static final int native_ad_sponsored_label = 2131362315;
        public static final int native_ad_title = 2131362316;








        private id() {}
    }

    public static final class layout {
        public static final int activity_ads_splash = 2131558430;
        public static final int ad_progress_dialog = 2131558452;
        public static final int ad_unified = 2131558453;
        public static final int ad_unit_admob_small = 2131558454;
        public static final int ads_nativ_startapp = 2131558457;
        public static final int ads_nb_startapp = 2131558458;
        public static final int bottom_navigation_exit = 2131558462;

        public static final int installnewappdialog = 2131558501;
        public static final int installnewappdialog1 = 2131558502;
        public static final int layout_big_native_ad_mob = 2131558512;
        public static final int layout_native_ad_medium_banner = 2131558516;
        public static final int layout_shimmer_medium_native_ads = 2131558517;
        public static final int layout_shimmer_native_ad_medium_banner = 2131558518;




        private layout() {}
        public static final int retry_layout = 2131558585;
    }

    public static final class string {
        public static final int banner_id = 2131951655;
        public static final int interstitial_id = 2131951749;
        public static final int native_id = 2131951844;
        public static final int sponser_lebel = 2131951887;
        public static final int retry = 2131951876;



        public static final int connect_internet = 2131951698;

        private string() {}
    }

    public static final class style {
        public static final int AppTheme_AppBarOverlay = 2132017159;
        public static final int AppTheme_PopupOverlay = 2132017160;
        public static final int AppTheme_Spinner = 2132017161;
        public static final int CustomBottomSheetStyle = 2132017431;
        public static final int CustomTextView = 2132017432;
        public static final int EditTextAppearance = 2132017433;

        public static final int SCBSwitch = 2132017487;
        public static final int Theme_MyValut = 2132017764;


        public static final int shimmerMediumNativeAdsLoutStyle = 2132018251;

        public static final int exitDialogBottomSheetDialogTheme = 2132018242;
        public static final int full_screen_dialog = 2132018243;
        private style() {}
    }
}
