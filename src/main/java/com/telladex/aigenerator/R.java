package com.telladex.aigenerator;

public final class R {
  private R() {}

  public static final class anim {
    private anim() {}

    public static int fade_in = 2130837562;

    public static int fade_out = 2130837563;

    public static int frag_in = 2130837564;

    public static int frag_out = 2130837565;

    public static int frag_prev_in = 2130837566;

    public static int frag_prev_out = 2130837567;
  }

  public static final class color {
    private color() {}

    public static int bg_balloon = 2131099716;

    public static int bg_balloon_overlay = 2131099717;

    public static int bg_gradient_bottom = 2131099718;

    public static int bg_gradient_medium = 2131099719;

    public static int bg_gradient_top = 2131099720;

    public static int bg_main = 2131099721;

    public static int bg_main_2 = 2131099722;

    public static int bg_nsfw_image = 2131099723;

    public static int bg_user_img = 2131099724;

    public static int black = 2131099725;

    public static int black_5 = 2131099726;

    public static int black_transp = 2131099727;

    public static int black_transp_1 = 2131099728;

    public static int blue = 2131099730;

    public static int blue_model_selected = 2131099731;

    public static int blue_model_unselected = 2131099732;

    public static int blue_new = 2131099733;

    public static int blue_transp = 2131099734;

    public static int blue_transp_new = 2131099735;

    public static int button_no = 2131099748;

    public static int button_yes = 2131099749;

    public static int dark = 2131099789;

    public static int dark_blue = 2131099790;

    public static int dark_blue_10 = 2131099791;

    public static int dark_blue_2 = 2131099792;

    public static int dark_blue_3 = 2131099793;

    public static int dark_blue_4 = 2131099794;

    public static int dark_blue_5 = 2131099795;

    public static int dark_blue_6 = 2131099796;

    public static int dark_blue_7 = 2131099797;

    public static int dark_blue_8 = 2131099798;

    public static int dark_blue_9 = 2131099799;

    public static int grey = 2131099875;

    public static int grey_2 = 2131099876;

    public static int grey_3 = 2131099877;

    public static int grey_paywall_start = 2131099878;

    public static int ic_launcher_background = 2131099897;

    public static int icon_menu = 2131099898;

    public static int image_preview = 2131099899;

    public static int new_white = 2131100642;

    public static int not_selected_group = 2131100643;

    public static int panel_text = 2131100647;

    public static int pro_end_gradient = 2131100656;

    public static int pro_start_gradient = 2131100657;

    public static int progress_bar_active = 2131100658;

    public static int progress_bar_active_end = 2131100659;

    public static int progress_bar_active_start = 2131100660;

    public static int progress_bar_not_active = 2131100661;

    public static int push_bg = 2131100662;

    public static int red = 2131100663;

    public static int red_light = 2131100664;

    public static int screen_bg = 2131100667;

    public static int select_start_screens = 2131100672;

    public static int selected_group = 2131100673;

    public static int style_group = 2131100674;

    public static int text_on_bg_default = 2131100682;

    public static int text_on_button_no = 2131100683;

    public static int text_on_button_yes = 2131100684;

    public static int text_on_gradient = 2131100685;

    public static int title_all_styles = 2131100686;

    public static int yellow = 2131100745;
  }

  public static final class dimen {
    private dimen() {}

    public static int button_height = 2131165326;

    public static int button_height_smaller = 2131165327;

    public static int offset = 2131166354;

    public static int pageMargin = 2131166358;
  }

  public static final class drawable {
    private drawable() {}

    public static int anime_manga_choose = 2131230900;

    public static int anime_preview = 2131230901;

    public static int app_icon = 2131230902;

    public static int arrow_back = 2131230986;

    public static int art_choose = 2131230987;

    public static int bg_ai_avatar_image = 2131230991;

    public static int bg_applying_settings_image = 2131230992;

    public static int bg_balloon = 2131230993;

    public static int bg_billing_discount_2 = 2131230994;

    public static int bg_blue = 2131230995;

    public static int bg_btn_billing_selected_yes = 2131230996;

    public static int bg_btn_create_user = 2131230997;

    public static int bg_btn_premium = 2131230998;

    public static int bg_btn_watch_ad = 2131230999;

    public static int bg_dialog_free_trial = 2131231001;

    public static int bg_download = 2131231002;

    public static int bg_enjoy_results_image_default = 2131231003;

    public static int bg_et_prompt = 2131231004;

    public static int bg_et_prompt_empty = 2131231005;

    public static int bg_gradient_linear = 2131231006;

    public static int bg_gradient_linear_from_top = 2131231007;

    public static int bg_gradient_radial = 2131231008;

    public static int bg_like_button = 2131231012;

    public static int bg_many_styles_image = 2131231013;

    public static int bg_paywall_image = 2131231014;

    public static int bg_pro_image_gradient_1 = 2131231015;

    public static int bg_pro_image_gradient_2 = 2131231016;

    public static int bg_pro_image_gradient_3 = 2131231017;

    public static int bg_progress_bar = 2131231018;

    public static int bg_prompt_write_image = 2131231019;

    public static int bg_round_corners = 2131231020;

    public static int bg_round_corners_12 = 2131231021;

    public static int bg_round_corners_20 = 2131231022;

    public static int bg_round_corners_stroke = 2131231023;

    public static int bg_round_corners_top = 2131231024;

    public static int bg_rounded = 2131231025;

    public static int bg_rounded_2 = 2131231026;

    public static int bg_rounded_pro = 2131231027;

    public static int bg_rounded_red = 2131231028;

    public static int bg_rounded_white = 2131231029;

    public static int bg_shimmer = 2131231030;

    public static int bg_splash_image = 2131231031;

    public static int bg_start_paywall_image = 2131231032;

    public static int bg_start_prompt = 2131231033;

    public static int bg_straight = 2131231034;

    public static int bg_stroke_active = 2131231035;

    public static int bg_stroke_image_picker = 2131231036;

    public static int bg_styles_likes_image = 2131231037;

    public static int bg_tag_1 = 2131231038;

    public static int bg_turn_yourself_image = 2131231040;

    public static int bg_types_of_photos_image = 2131231041;

    public static int bg_update_to_pro_load = 2131231042;

    public static int bg_words_art_image = 2131231043;

    public static int bottom_nav_color = 2131231130;

    public static int btn_exit = 2131231135;

    public static int btn_get_inspired = 2131231136;

    public static int btn_rounded = 2131231141;

    public static int button_native = 2131231143;

    public static int button_no = 2131231144;

    public static int button_yes = 2131231145;

    public static int cartoon_3d_choose = 2131231146;

    public static int celebs_choose = 2131231169;

    public static int characters_choose = 2131231170;

    public static int circular_progress_bar = 2131231173;

    public static int cursor = 2131231216;

    public static int ic_ad = 2131231344;

    public static int ic_ai_art = 2131231345;

    public static int ic_ai_style = 2131231346;

    public static int ic_baseline_close_24 = 2131231348;

    public static int ic_baseline_close_24_2 = 2131231349;

    public static int ic_camera = 2131231356;

    public static int ic_camera_logo = 2131231357;

    public static int ic_clock = 2131231359;

    public static int ic_close_new = 2131231361;

    public static int ic_complete = 2131231362;

    public static int ic_delete = 2131231363;

    public static int ic_dislike = 2131231364;

    public static int ic_download = 2131231365;

    public static int ic_download_round = 2131231366;

    public static int ic_galery_logo = 2131231367;

    public static int ic_gallery = 2131231368;

    public static int ic_gallery_main = 2131231369;

    public static int ic_get_inspired = 2131231370;

    public static int ic_history = 2131231371;

    public static int ic_launcher_background = 2131231373;

    public static int ic_lightning = 2131231374;

    public static int ic_like = 2131231375;

    public static int ic_loop = 2131231376;

    public static int ic_mark_selected_no = 2131231380;

    public static int ic_mark_selected_yes = 2131231381;

    public static int ic_menu_hamburger_icon = 2131231382;

    public static int ic_next = 2131231388;

    public static int ic_nsfw = 2131231389;

    public static int ic_paywall_benefit = 2131231390;

    public static int ic_premium_main = 2131231391;

    public static int ic_premium_menu = 2131231392;

    public static int ic_premium_round = 2131231393;

    public static int ic_privacy = 2131231394;

    public static int ic_pro_content = 2131231395;

    public static int ic_pro_paywall = 2131231396;

    public static int ic_rate_app = 2131231397;

    public static int ic_repeat = 2131231398;

    public static int ic_report = 2131231399;

    public static int ic_share = 2131231401;

    public static int ic_share_round = 2131231402;

    public static int ic_size_landscape = 2131231403;

    public static int ic_size_portrait = 2131231404;

    public static int ic_size_square = 2131231405;

    public static int ic_terms_of_service = 2131231406;

    public static int ic_update_to_pro_load = 2131231407;

    public static int item_pro = 2131231411;

    public static int pb_splash_bg = 2131231734;

    public static int photos_choose = 2131231735;

    public static int preview_model = 2131231736;

    public static int progress_bar_horizontal = 2131231737;

    public static int progress_bar_round = 2131231738;

    public static int push_bg = 2131231739;

    public static int realistic_choose = 2131231740;

    public static int ripple_transparent = 2131231741;

    public static int shape_number_1 = 2131231744;

    public static int shape_number_1_selected_no = 2131231745;

    public static int shape_number_1_selected_yes = 2131231746;

    public static int unique_styles_choose = 2131231944;
  }

  public static final class font {
    private font() {}

    public static int urbanist_100 = 2131296267;

    public static int urbanist_200 = 2131296268;

    public static int urbanist_300 = 2131296269;

    public static int urbanist_400 = 2131296270;

    public static int urbanist_500 = 2131296271;

    public static int urbanist_600 = 2131296272;

    public static int urbanist_700 = 2131296273;

    public static int urbanist_800 = 2131296274;

    public static int urbanist_900 = 2131296275;
  }

  public static final class id {
    private id() {}

    public static int ApplyingSettingsFragment = 2131361794;

    public static int BillingFragment = 2131361797;

    public static int BillingStartFragment = 2131361798;

    public static int CreateAvatarFragment = 2131361800;

    public static int EnjoyResultsFragment = 2131361801;

    public static int GalleryFragment = 2131361803;

    public static int ImageFullSizeFragment = 2131361804;

    public static int MainFragment = 2131361809;

    public static int ManyStylesFragment = 2131361810;

    public static int PromptWriteFragment = 2131361813;

    public static int RequestDoneFragment = 2131361814;

    public static int RequestLoadingFragment = 2131361815;

    public static int SeeAllGroupFragment = 2131361822;

    public static int SelectStyleGroupFragment = 2131361823;

    public static int SelectedImageFragment = 2131361824;

    public static int SplashFragment = 2131361826;

    public static int StylesLikeFragment = 2131361828;

    public static int TurnYourselfFragment = 2131361831;

    public static int TypesOfFhotosFragment = 2131361832;

    public static int WordsArtFragment = 2131361833;

    public static int action_image_to_main = 2131361883;

    public static int action_loadToDone = 2131361884;

    public static int ad_container = 2131361898;

    public static int ad_container_in_loading = 2131361899;

    public static int aiPowerNext = 2131361919;

    public static int ai_art = 2131361920;

    public static int ai_model_card_view = 2131361921;

    public static int ai_model_error = 2131361922;

    public static int ai_model_img = 2131361923;

    public static int ai_model_pro_label = 2131361924;

    public static int ai_model_progress_bar = 2131361925;

    public static int ai_power_title = 2131361926;

    public static int ai_style = 2131361927;

    public static int anime_1 = 2131361978;

    public static int anime_2 = 2131361979;

    public static int anime_error = 2131361980;

    public static int anime_image = 2131361981;

    public static int anime_progress_bar = 2131361982;

    public static int applying_settings_percent = 2131362005;

    public static int applying_settings_progressBar = 2131362006;

    public static int applying_settings_title = 2131362007;

    public static int autoRenewedText4 = 2131362015;

    public static int bg_enjoy_results = 2131362036;

    public static int blur = 2131362049;

    public static int bottom_navigation = 2131362053;

    public static int btnDownload = 2131362065;

    public static int btnNoStartBilling = 2131362066;

    public static int btnPremiun = 2131362067;

    public static int btnRateApp = 2131362068;

    public static int btnShare = 2131362069;

    public static int btnShareApp = 2131362070;

    public static int btnSubscribeStartBilling = 2131362071;

    public static int btn_ads = 2131362072;

    public static int btn_back = 2131362073;

    public static int btn_billing_4 = 2131362074;

    public static int btn_camera = 2131362075;

    public static int btn_cancel_selecting_header = 2131362076;

    public static int btn_change_photo = 2131362077;

    public static int btn_clear_all = 2131362079;

    public static int btn_close_hide_message = 2131362081;

    public static int btn_create = 2131362083;

    public static int btn_create_layout = 2131362084;

    public static int btn_delete = 2131362087;

    public static int btn_delete_selected_header = 2131362088;

    public static int btn_dislike = 2131362089;

    public static int btn_download = 2131362090;

    public static int btn_exit = 2131362091;

    public static int btn_gallery = 2131362092;

    public static int btn_get_priority = 2131362093;

    public static int btn_like = 2131362095;

    public static int btn_menu = 2131362096;

    public static int btn_no = 2131362097;

    public static int btn_no_hide_message = 2131362098;

    public static int btn_premium = 2131362099;

    public static int btn_privacy_policy = 2131362100;

    public static int btn_re_create = 2131362101;

    public static int btn_report = 2131362102;

    public static int btn_result_back = 2131362103;

    public static int btn_result_share = 2131362104;

    public static int btn_subscribe = 2131362107;

    public static int btn_terms_of_service = 2131362108;

    public static int btn_toolbar_layout = 2131362109;

    public static int btn_upload_image = 2131362110;

    public static int btn_watch_ad = 2131362111;

    public static int btn_yes = 2131362113;

    public static int btn_yes_hide_message = 2131362114;

    public static int button_billing_alternative_price = 2131362117;

    public static int button_billing_discount = 2131362118;

    public static int button_billing_price = 2131362119;

    public static int button_billing_title = 2131362120;

    public static int button_cancel_selecting = 2131362121;

    public static int button_delete_selected = 2131362122;

    public static int button_styles_like = 2131362123;

    public static int button_types_of_photos = 2131362124;

    public static int cardHideMessage = 2131362130;

    public static int chip_group_tags = 2131362174;

    public static int containerGradient = 2131362209;

    public static int containerLogo = 2131362210;

    public static int containerResultImage = 2131362211;

    public static int containerSlider = 2131362212;

    public static int containerStyleSlider = 2131362213;

    public static int current_pos = 2131362225;

    public static int dialog_description = 2131362245;

    public static int dialog_image = 2131362246;

    public static int dialog_layout = 2131362247;

    public static int dialog_title = 2131362248;

    public static int drawerLayout = 2131362289;

    public static int enjoyResultsNext = 2131362306;

    public static int enjoy_results_title = 2131362307;

    public static int flFragment = 2131362383;

    public static int gallery_button = 2131362393;

    public static int get_inspired = 2131362394;

    public static int gl65Horizontal = 2131362397;

    public static int guideline = 2131362405;

    public static int guideline50 = 2131362406;

    public static int guideline90Billing4 = 2131362407;

    public static int header_app_description = 2131362410;

    public static int header_app_name = 2131362411;

    public static int header_app_version = 2131362412;

    public static int icon_clock = 2131362459;

    public static int icon_pro = 2131362465;

    public static int image_preview = 2131362477;

    public static int image_view = 2131362479;

    public static int image_view_ai_result = 2131362480;

    public static int image_view_alpha = 2131362481;

    public static int image_view_checkbox = 2131362482;

    public static int image_who_are_you_looking = 2131362483;

    public static int img_background = 2131362484;

    public static int img_result_layout = 2131362485;

    public static int img_size_pro = 2131362486;

    public static int img_size_rb = 2131362487;

    public static int include_privacy_start_paywall = 2131362489;

    public static int item_pro_benefit_iv = 2131362578;

    public static int item_pro_benefit_tv = 2131362579;

    public static int item_prompt_text = 2131362580;

    public static int ivBackground = 2131362587;

    public static int ivHistory = 2131362588;

    public static int ivLabelBilling4 = 2131362589;

    public static int ivNsfwLogo = 2131362590;

    public static int ivOption = 2131362591;

    public static int ivPro = 2131362593;

    public static int ivRepeat = 2131362594;

    public static int ivResult = 2131362595;

    public static int ivSeeAll = 2131362596;

    public static int ivSizeIcon = 2131362597;

    public static int ivStandardImage = 2131362598;

    public static int ivStyleLogo = 2131362599;

    public static int ivStyleLogoEffect = 2131362600;

    public static int iv_ads_icon = 2131362601;

    public static int iv_selected_image = 2131362606;

    public static int layout_bottom = 2131362616;

    public static int layout_bottom_buttons = 2131362617;

    public static int layout_choose_ai_model = 2131362618;

    public static int layout_choose_tags = 2131362619;

    public static int layout_choosers = 2131362620;

    public static int layout_content = 2131362623;

    public static int layout_empty = 2131362624;

    public static int layout_header = 2131362626;

    public static int layout_header_main = 2131362627;

    public static int layout_header_selecting = 2131362628;

    public static int layout_hint_prompt_button = 2131362629;

    public static int layout_hint_prompt_text = 2131362630;

    public static int layout_image_details = 2131362631;

    public static int layout_image_sizes = 2131362632;

    public static int layout_img_result_rv = 2131362633;

    public static int layout_img_result_single = 2131362634;

    public static int layout_loaded = 2131362635;

    public static int layout_loading = 2131362636;

    public static int layout_nothing_found = 2131362638;

    public static int layout_priority = 2131362640;

    public static int layout_privacy_4 = 2131362641;

    public static int layout_prompt = 2131362642;

    public static int layout_rewarded_ad = 2131362643;

    public static int layout_selected = 2131362644;

    public static int layout_selection = 2131362645;

    public static int layout_top = 2131362647;

    public static int like_dislike_layout = 2131362654;

    public static int linearLayout4 = 2131362659;

    public static int llInfoContainer = 2131362663;

    public static int loading_text = 2131362670;

    public static int lottie = 2131362673;

    public static int lottie_liked = 2131362675;

    public static int lottie_loading = 2131362676;

    public static int lottie_nothing_found = 2131362677;

    public static int manyStylesNext = 2131362680;

    public static int many_styles_hint = 2131362681;

    public static int many_styles_title = 2131362682;

    public static int media_view = 2131362876;

    public static int nav_graph = 2131362924;

    public static int nav_host_fragment_content_app = 2131362926;

    public static int navigation_drawer = 2131362933;

    public static int pager_tags = 2131362978;

    public static int percent = 2131362988;

    public static int playerVideoFreeTrial = 2131362991;

    public static int premium_button = 2131362995;

    public static int previousScreenBilling4 = 2131362997;

    public static int productInfo4 = 2131363000;

    public static int progressBar = 2131363001;

    public static int progress_bar = 2131363002;

    public static int promptWriteNext = 2131363005;

    public static int prompt_btn_clear = 2131363006;

    public static int prompt_btn_history = 2131363007;

    public static int prompt_et = 2131363008;

    public static int prompt_linear_layout = 2131363009;

    public static int prompt_symbols_count = 2131363010;

    public static int prompt_write_title = 2131363011;

    public static int prompt_write_view = 2131363012;

    public static int push_small_button = 2131363016;

    public static int push_small_desc = 2131363017;

    public static int push_small_layout = 2131363018;

    public static int push_small_title = 2131363019;

    public static int rvGroups = 2131363049;

    public static int rvImageOption = 2131363050;

    public static int rvSize = 2131363051;

    public static int rvStyles = 2131363052;

    public static int rv_benefits = 2131363053;

    public static int rv_choose_ai_model = 2131363054;

    public static int rv_hint_tags = 2131363055;

    public static int rv_images = 2131363056;

    public static int rv_images_see_all = 2131363057;

    public static int rv_prompts = 2131363058;

    public static int rv_styles_like = 2131363059;

    public static int rv_types_of_photos = 2131363060;

    public static int shimmer_view_container = 2131363086;

    public static int splashAcceptPolicyBtn = 2131363114;

    public static int splashPolicyText = 2131363115;

    public static int splash_hint = 2131363123;

    public static int splash_logo_hint = 2131363125;

    public static int splash_logo_title = 2131363126;

    public static int splash_title = 2131363130;

    public static int star_rating = 2131363147;

    public static int styleResultFragment = 2131363158;

    public static int switchDiscountBilling4 = 2131363163;

    public static int tab_layout_tags = 2131363166;

    public static int tag_text = 2131363177;

    public static int text_who_are_you_looking = 2131363194;

    public static int titleStartPaywall = 2131363207;

    public static int title_hide_message = 2131363208;

    public static int title_image = 2131363209;

    public static int title_styles_like = 2131363210;

    public static int title_toolbar = 2131363212;

    public static int title_types_of_photos = 2131363213;

    public static int toolbar = 2131363215;

    public static int toolbar_see_all = 2131363217;

    public static int turnYourselfNext = 2131363239;

    public static int turn_yourself_title = 2131363240;

    public static int tvAutoRenewedStartStartPaywall = 2131363241;

    public static int tvDescription = 2131363242;

    public static int tvGroupName = 2131363243;

    public static int tvPriceStartPaywall = 2131363244;

    public static int tvPrivacyBilling = 2131363245;

    public static int tvPro = 2131363246;

    public static int tvProLabel = 2131363247;

    public static int tvRestoreBilling = 2131363248;

    public static int tvSeeAll = 2131363249;

    public static int tvSizeName = 2131363250;

    public static int tvTermsBilling = 2131363251;

    public static int tvTitle = 2131363252;

    public static int tv_advertiser_ads = 2131363253;

    public static int tv_ai_is_working = 2131363255;

    public static int tv_body_text_ads = 2131363256;

    public static int tv_choose_tags = 2131363257;

    public static int tv_chose_ai_model = 2131363258;

    public static int tv_chose_inspired = 2131363259;

    public static int tv_creating = 2131363262;

    public static int tv_desc = 2131363263;

    public static int tv_details = 2131363265;

    public static int tv_headline_ads = 2131363269;

    public static int tv_image_size = 2131363270;

    public static int tv_model_name = 2131363271;

    public static int tv_prompt = 2131363272;

    public static int tv_prompt_value = 2131363273;

    public static int tv_re_create = 2131363274;

    public static int tv_result_title = 2131363275;

    public static int tv_selected_ph = 2131363276;

    public static int tv_style = 2131363279;

    public static int tv_style_value = 2131363280;

    public static int tv_takes_time = 2131363281;

    public static int tv_title = 2131363282;

    public static int user_photo = 2131363289;

    public static int view_pager = 2131363302;

    public static int vp_image_select_style = 2131363311;

    public static int wordsArtNext = 2131363324;

    public static int words_art_title = 2131363325;
  }

  public static final class integer {
    private integer() {}

    public static int alpha_anim_time = 2131427332;

    public static int dialog_anim_time_normal = 2131427340;

    public static int dialog_anim_time_small = 2131427341;

    public static int fade_anim_time = 2131427344;

    public static int slide_anim_time = 2131427421;

    public static int zoom_anim_time = 2131427425;

    public static int zoom_anim_time_extra = 2131427426;
  }

  public static final class layout {
    private layout() {}

    public static int activity_main = 2131558430;

    public static int dialog_confirmation = 2131558582;

    public static int dialog_delete = 2131558583;

    public static int dialog_free_trial = 2131558584;

    public static int dialog_history = 2131558585;

    public static int dialog_image_picker = 2131558586;

    public static int dialog_report_image = 2131558587;

    public static int fragment_animation_load = 2131558598;

    public static int fragment_anime = 2131558599;

    public static int fragment_applying_settings = 2131558600;

    public static int fragment_art = 2131558601;

    public static int fragment_billing = 2131558602;

    public static int fragment_billing_start = 2131558603;

    public static int fragment_create_avatar = 2131558604;

    public static int fragment_enjoy_results = 2131558605;

    public static int fragment_gallery = 2131558606;

    public static int fragment_groups = 2131558607;

    public static int fragment_image_full_size = 2131558608;

    public static int fragment_main = 2131558609;

    public static int fragment_many_styles = 2131558610;

    public static int fragment_prompt_write = 2131558611;

    public static int fragment_request_create = 2131558612;

    public static int fragment_request_done = 2131558613;

    public static int fragment_request_loading = 2131558614;

    public static int fragment_see_all_group = 2131558615;

    public static int fragment_select_style_group = 2131558616;

    public static int fragment_selected_image = 2131558617;

    public static int fragment_splash = 2131558618;

    public static int fragment_style_result = 2131558619;

    public static int fragment_styles_like = 2131558620;

    public static int fragment_turn_yourself = 2131558621;

    public static int fragment_types_of_photos = 2131558622;

    public static int fragment_words_art = 2131558623;

    public static int image_anime_preview = 2131558633;

    public static int item_ai_model = 2131558636;

    public static int item_billing = 2131558637;

    public static int item_group_name = 2131558638;

    public static int item_image = 2131558639;

    public static int item_image_full_size = 2131558640;

    public static int item_image_in_result = 2131558641;

    public static int item_image_selectable = 2131558642;

    public static int item_image_size = 2131558643;

    public static int item_images_number = 2131558644;

    public static int item_paywall_privacy_buttons = 2131558645;

    public static int item_pro_benefit = 2131558646;

    public static int item_prompt_in_history = 2131558647;

    public static int item_rv_ai_group = 2131558648;

    public static int item_rv_ai_group_style = 2131558649;

    public static int item_rv_ai_see_all_group_style = 2131558650;

    public static int item_rv_ai_style = 2131558651;

    public static int item_rv_image_in_result = 2131558652;

    public static int item_rv_image_nsfw = 2131558653;

    public static int item_rv_image_pro = 2131558654;

    public static int item_standart_image = 2131558655;

    public static int item_tag_solid = 2131558656;

    public static int item_tags_group = 2131558657;

    public static int item_types_of_photos = 2131558658;

    public static int item_user_image = 2131558659;

    public static int item_vp_ai_style = 2131558660;

    public static int layout_balloon = 2131558661;

    public static int layout_balloon_with_button = 2131558662;

    public static int layout_baner_container_adaptive = 2131558663;

    public static int layout_baner_container_rect = 2131558664;

    public static int layout_image_details = 2131558665;

    public static int layout_logo = 2131558666;

    public static int layout_native_content = 2131558667;

    public static int layout_push_small = 2131558668;

    public static int toolbar_main = 2131558829;
  }

  public static final class menu {
    private menu() {}

    public static int bottom_navigation_menu = 2131689472;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_launcher = 2131755008;

    public static int ic_launcher_foreground = 2131755009;

    public static int ic_launcher_round = 2131755010;
  }

  public static final class navigation {
    private navigation() {}

    public static int nav_graph = 2131820544;
  }

  public static final class raw {
    private raw() {}

    public static int ai_girl_inspirations = 2131951616;

    public static int anim_crown = 2131951617;

    public static int anim_empty_box = 2131951618;

    public static int anim_liked = 2131951619;

    public static int anim_loading = 2131951620;

    public static int anim_loading_image = 2131951621;

    public static int anim_premium = 2131951622;

    public static int anim_premium_8 = 2131951623;

    public static int cas_settings25r = 2131951628;

    public static int dialog_pro_video = 2131951631;

    public static int fal_ai_config = 2131951632;

    public static int fal_ai_girl_models = 2131951633;

    public static int fal_ai_style_config = 2131951634;

    public static int fal_ai_styles = 2131951635;

    public static int suggestions = 2131951642;

    public static int tags = 2131951643;
  }

  public static final class string {
    private string() {}

    public static int ad = 2132017180;

    public static int ad_loading = 2132017182;

    public static int admob_app_id = 2132017185;

    public static int ai_art_title = 2132017189;

    public static int ai_girl = 2132017190;

    public static int ai_is_generating_image = 2132017191;

    public static int ai_is_generating_image_new = 2132017192;

    public static int ai_is_processing_selfie = 2132017193;

    public static int ai_power_title = 2132017194;

    public static int ai_power_title_xml = 2132017195;

    public static int ai_redactor = 2132017196;

    public static int ai_style_title = 2132017197;

    public static int allow_notification = 2132017252;

    public static int allow_now = 2132017253;

    public static int almost_done = 2132017254;

    public static int anime = 2132017256;

    public static int anime_manga_choose = 2132017257;

    public static int app_description_ph = 2132017259;

    public static int app_name = 2132017260;

    public static int caltalia_api_key = 2132017264;

    public static int applying_settings = 2132017277;

    public static int applying_settings_xml = 2132017278;

    public static int art = 2132017279;

    public static int art_choose = 2132017280;

    public static int auto_renewed_cancel_anytime = 2132017281;

    public static int balloon_hint_1_text = 2132017282;

    public static int balloon_hint_2_text = 2132017283;

    public static int camera = 2132017327;

    public static int cancel = 2132017331;

    public static int cartoon_3d_choose = 2132017332;

    public static int celebs_choose = 2132017341;

    public static int characters_choose = 2132017345;

    public static int check_your_network = 2132017346;

    public static int choose_al_model = 2132017347;

    public static int choose_some_tags = 2132017348;

    public static int clear_all = 2132017349;

    public static int com_google_firebase_crashlytics_mapping_file_id = 2132017351;

    public static int coming_soon = 2132017375;

    public static int confirm = 2132017395;

    public static int continue_for = 2132017396;

    public static int continue_text = 2132017397;

    public static int continue_with_ad = 2132017398;

    public static int continue_with_unlimited_access_for_only = 2132017399;

    public static int create = 2132017401;

    public static int create_ai_anime = 2132017402;

    public static int create_ai_art = 2132017403;

    public static int create_ai_art_new = 2132017404;

    public static int create_ai_girl = 2132017405;

    public static int create_artwork = 2132017406;

    public static int create_btn = 2132017407;

    public static int create_prompt = 2132017408;

    public static int created = 2132017409;

    public static int creating = 2132017410;

    public static int default_web_client_id = 2132017413;

    public static int delete_1_photo = 2132017415;

    public static int delete_text = 2132017416;

    public static int desc_dialog_pro = 2132017417;

    public static int describe_what_you_want_to_generate_or = 2132017418;

    public static int dialog_allow_desc = 2132017420;

    public static int dialog_allow_title = 2132017421;

    public static int enjoy_results_title = 2132017442;

    public static int enjoy_results_title_xml = 2132017443;

    public static int error_code_ph = 2132017445;

    public static int error_permission = 2132017447;

    public static int error_timeout = 2132017448;

    public static int error_title = 2132017449;

    public static int facebook_app_id = 2132017507;

    public static int facebook_client_token = 2132017508;

    public static int failed_getting_reward = 2132017509;

    public static int find_me_in = 2132017514;

    public static int gallery = 2132017515;

    public static int gcm_defaultSenderId = 2132017516;

    public static int generating_image_takes = 2132017517;

    public static int generation_continue = 2132017518;

    public static int get_inspired = 2132017519;

    public static int get_priority_queue = 2132017520;

    public static int go_premium = 2132017521;

    public static int google_api_key = 2132017522;

    public static int google_app_id = 2132017523;

    public static int google_crash_reporting_api_key = 2132017524;

    public static int google_storage_bucket = 2132017525;

    public static int got_it = 2132017526;

    public static int got_that = 2132017527;

    public static int grant = 2132017528;

    public static int grant_our_app_permission_to_notifications_to_work_correctly = 2132017529;

    public static int grant_permissions_to_continue = 2132017530;

    public static int grant_text = 2132017531;

    public static int history = 2132017535;

    public static int image_saved = 2132017543;

    public static int image_successfully_saved = 2132017544;

    public static int it_will_take_longer = 2132017549;

    public static int label_billing_privacy = 2132017551;

    public static int label_billing_restore = 2132017552;

    public static int label_billing_terms = 2132017553;

    public static int let_s_go = 2132017554;

    public static int link_policy = 2132017555;

    public static int link_terms = 2132017556;

    public static int loading = 2132017557;

    public static int main = 2132017582;

    public static int many_styles_desc = 2132017583;

    public static int many_styles_title = 2132017584;

    public static int many_styles_title_xml = 2132017585;

    public static int max_speed_benefit_title = 2132017608;

    public static int maybe_later = 2132017609;

    public static int message_change_prompt = 2132017633;

    public static int message_error = 2132017634;

    public static int message_error_browser_not_found = 2132017635;

    public static int message_no_active_subscription = 2132017636;

    public static int message_subscribed = 2132017637;

    public static int message_subscription_has_been_restored = 2132017638;

    public static int month = 2132017669;

    public static int monthly = 2132017670;

    public static int my_gallery = 2132017733;

    public static int no_ads_benefit_title = 2132017740;

    public static int no_restr_benefit_title = 2132017741;

    public static int no_thanks = 2132017742;

    public static int nothing_found = 2132017745;

    public static int nothing_found_see_all = 2132017746;

    public static int notification_1_desc = 2132017747;

    public static int notification_1_title = 2132017748;

    public static int notification_2_desc = 2132017749;

    public static int notification_2_title = 2132017750;

    public static int notification_3_desc = 2132017751;

    public static int notification_3_title = 2132017752;

    public static int notification_4_desc = 2132017753;

    public static int notification_4_title = 2132017754;

    public static int notification_5_desc = 2132017755;

    public static int notification_5_title = 2132017756;

    public static int notification_6_desc = 2132017757;

    public static int notification_6_title = 2132017758;

    public static int notification_7_desc = 2132017759;

    public static int notification_7_title = 2132017760;

    public static int notification_test_desc = 2132017761;

    public static int notification_test_title = 2132017762;

    public static int number_of_images = 2132017766;

    public static int ok = 2132017775;

    public static int okay = 2132017776;

    public static int one_week = 2132017777;

    public static int one_week_desc = 2132017778;

    public static int one_week_free_trial_desc = 2132017779;

    public static int one_year = 2132017780;

    public static int one_year_desc = 2132017781;

    public static int percent_0 = 2132017787;

    public static int permissions_needed = 2132017788;

    public static int ph_delete_photos = 2132017789;

    public static int ph_label_billing_switch_label = 2132017790;

    public static int ph_percent = 2132017791;

    public static int ph_percent_discount_2 = 2132017792;

    public static int ph_share_text = 2132017793;

    public static int photos_choose = 2132017794;

    public static int placeholder_demo_number = 2132017795;

    public static int please_try_again = 2132017796;

    public static int premium_custom_benefit_title = 2132017797;

    public static int premium_user = 2132017798;

    public static int privacy_policy = 2132017799;

    public static int pro = 2132017800;

    public static int pro_benefit_2 = 2132017801;

    public static int pro_benefit_3 = 2132017802;

    public static int pro_benefit_4 = 2132017803;

    public static int pro_benefit_5 = 2132017804;

    public static int pro_benefit_6 = 2132017805;

    public static int pro_benefits = 2132017806;

    public static int project_id = 2132017807;

    public static int prompt = 2132017808;

    public static int prompt_hint_ai_art = 2132017809;

    public static int prompt_hint_art = 2132017810;

    public static int prompt_hint_girl = 2132017811;

    public static int prompt_hint_girl_without_tags = 2132017812;

    public static int prompt_write_title = 2132017813;

    public static int prompt_write_title_xml = 2132017814;

    public static int rate_us = 2132017816;

    public static int realistic_choose = 2132017817;

    public static int recent_prompts = 2132017818;

    public static int remove_limits = 2132017819;

    public static int report_image_dialog_tittle = 2132017820;

    public static int request_done_prompt = 2132017821;

    public static int request_done_re_create = 2132017822;

    public static int request_done_style = 2132017823;

    public static int request_for_permission_desc = 2132017824;

    public static int restore = 2132017825;

    public static int retrying_ph = 2132017826;

    public static int save_to_gallery = 2132017834;

    public static int see_all = 2132017842;

    public static int selected_0_from_0 = 2132017843;

    public static int selected_image = 2132017844;

    public static int selected_ph = 2132017845;

    public static int share_us = 2132017846;

    public static int share_with = 2132017847;

    public static int shared_intent_key = 2132017848;

    public static int size_of_images = 2132017851;

    public static int skip_tips = 2132017856;

    public static int slash_one_month = 2132017857;

    public static int slash_one_week = 2132017858;

    public static int slash_one_year = 2132017859;

    public static int slash_three_month = 2132017860;

    public static int splash_hint = 2132017861;

    public static int splash_policy_text = 2132017862;

    public static int splash_policy_text_xml = 2132017863;

    public static int splash_title = 2132017864;

    public static int splash_title_xml = 2132017865;

    public static int start_paywall_title = 2132017866;

    public static int start_paywall_title_xml = 2132017867;

    public static int start_prompt_1 = 2132017868;

    public static int start_prompt_10 = 2132017869;

    public static int start_prompt_11 = 2132017870;

    public static int start_prompt_12 = 2132017871;

    public static int start_prompt_13 = 2132017872;

    public static int start_prompt_14 = 2132017873;

    public static int start_prompt_15 = 2132017874;

    public static int start_prompt_16 = 2132017875;

    public static int start_prompt_2 = 2132017876;

    public static int start_prompt_3 = 2132017877;

    public static int start_prompt_4 = 2132017878;

    public static int start_prompt_5 = 2132017879;

    public static int start_prompt_6 = 2132017880;

    public static int start_prompt_7 = 2132017881;

    public static int start_prompt_8 = 2132017882;

    public static int start_prompt_9 = 2132017883;

    public static int styles_benefit_title = 2132017885;

    public static int styles_like_title = 2132017886;

    public static int styles_like_title_xml = 2132017887;

    public static int subscribe = 2132017888;

    public static int subscribe_now = 2132017889;

    public static int subscribe_to_unlock_limit = 2132017890;

    public static int swap_photo = 2132017891;

    public static int tap_again_to_exit = 2132017893;

    public static int tenjin_api_key = 2132017895;

    public static int terms_of_service = 2132017896;

    public static int thank_you_for_feedback = 2132017897;

    public static int this_action_ads = 2132017898;

    public static int title_dialog_pro = 2132017899;

    public static int title_load_pro = 2132017900;

    public static int tittle_content_detected = 2132017901;

    public static int tittle_not_safe_for_work = 2132017902;

    public static int turn_your_selfie_to_anime_style = 2132018054;

    public static int turn_yourself_title = 2132018055;

    public static int turn_yourself_title_xml = 2132018056;

    public static int types_of_photos_title = 2132018057;

    public static int types_of_photos_title_xml = 2132018058;

    public static int unique_styles_choose = 2132018059;

    public static int unknown = 2132018060;

    public static int update_to = 2132018061;

    public static int upload_image = 2132018062;

    public static int version_ph = 2132018064;

    public static int wanna_more = 2132018065;

    public static int warning = 2132018066;

    public static int watch_ad_to_create = 2132018067;

    public static int watch_ad_to_get_free_trial = 2132018068;

    public static int week = 2132018070;

    public static int weekly = 2132018071;

    public static int words_art_title = 2132018072;

    public static int words_art_title_xml = 2132018073;

    public static int wow_amazing = 2132018074;

    public static int year = 2132018078;

    public static int yearly = 2132018079;

    public static int you_can_view_it = 2132018081;

    public static int you_will_get_1_free_generate = 2132018082;
  }

  public static final class style {
    private style() {}

    public static int BottomSheetDialog = 2132083017;

    public static int ButtonNative = 2132083018;

    public static int ButtonNo = 2132083019;

    public static int ButtonYes = 2132083020;

    public static int ButtonYesBlue = 2132083021;

    public static int ButtonYesSmall = 2132083022;

    public static int CircularProgressBar = 2132083026;

    public static int CustomDialog = 2132083028;

    public static int FullScreenDialog = 2132083075;

    public static int MainActivityTheme = 2132083079;

    public static int MyAlertDialog = 2132083129;

    public static int NavDrawer = 2132083130;

    public static int RoundedCornersImage = 2132083145;

    public static int SwitchBilling4 = 2132083226;

    public static int TabLayoutTags = 2132083227;

    public static int TabTextAppearanceTags = 2132083228;

    public static int ThemeOverlay_App_BottomNavigationView = 2132083463;

    public static int Theme_AppTheme = 2132083377;

    public static int Widget_App_BottomNavigationView = 2132083579;
  }

  public static final class transition {
    private transition() {}

    public static int image_shared_element_transition = 2132213760;
  }

  public static final class xml {
    private xml() {}

    public static int backup_rules = 2132279296;

    public static int data_extraction_rules = 2132279298;

    public static int file_paths = 2132279300;

    public static int network_security_config = 2132279304;
  }
}
