package androidx.lifecycle.extensions;

public final class R {

    public static final class anim {
        public static int fragment_fast_out_extra_slow_in = 2130771996;

        private anim() {
        }
    }

    public static final class attr {
        public static int alpha = 2130968629;
        public static int font = 2130969196;
        public static int fontProviderAuthority = 2130969198;
        public static int fontProviderCerts = 2130969199;
        public static int fontProviderFetchStrategy = 2130969200;
        public static int fontProviderFetchTimeout = 2130969201;
        public static int fontProviderPackage = 2130969202;
        public static int fontProviderQuery = 2130969203;
        public static int fontStyle = 2130969205;
        public static int fontVariationSettings = 2130969206;
        public static int fontWeight = 2130969207;
        public static int ttcIndex = 2130970170;

        private attr() {
        }
    }

    public static final class color {
        public static int notification_action_color_filter = 2131100390;
        public static int notification_icon_bg_color = 2131100391;
        public static int ripple_material_light = 2131100428;
        public static int secondary_text_default_material_light = 2131100434;

        private color() {
        }
    }

    public static final class dimen {
        public static int compat_button_inset_horizontal_material = 2131165327;
        public static int compat_button_inset_vertical_material = 2131165328;
        public static int compat_button_padding_horizontal_material = 2131165329;
        public static int compat_button_padding_vertical_material = 2131165330;
        public static int compat_control_corner_material = 2131165331;
        public static int compat_notification_large_icon_max_height = 2131165332;
        public static int compat_notification_large_icon_max_width = 2131165333;
        public static int notification_action_icon_size = 2131166225;
        public static int notification_action_text_size = 2131166226;
        public static int notification_big_circle_margin = 2131166227;
        public static int notification_content_margin_start = 2131166228;
        public static int notification_large_icon_height = 2131166229;
        public static int notification_large_icon_width = 2131166230;
        public static int notification_main_column_padding_top = 2131166231;
        public static int notification_media_narrow_margin = 2131166232;
        public static int notification_right_icon_size = 2131166233;
        public static int notification_right_side_padding_top = 2131166234;
        public static int notification_small_icon_background_padding = 2131166235;
        public static int notification_small_icon_size_as_large = 2131166236;
        public static int notification_subtext_size = 2131166237;
        public static int notification_top_pad = 2131166238;
        public static int notification_top_pad_large_text = 2131166239;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int notification_action_background = 2131231894;
        public static int notification_bg = 2131231895;
        public static int notification_bg_low = 2131231896;
        public static int notification_bg_low_normal = 2131231897;
        public static int notification_bg_low_pressed = 2131231898;
        public static int notification_bg_normal = 2131231899;
        public static int notification_bg_normal_pressed = 2131231900;
        public static int notification_icon_background = 2131231901;
        public static int notification_template_icon_bg = 2131231902;
        public static int notification_template_icon_low_bg = 2131231903;
        public static int notification_tile_bg = 2131231904;
        public static int notify_panel_notification_icon_bg = 2131231905;

        private drawable() {
        }
    }

    public static final class id {
        public static int accessibility_action_clickable_span = 2131427362;
        public static int accessibility_custom_action_0 = 2131427363;
        public static int accessibility_custom_action_1 = 2131427364;
        public static int accessibility_custom_action_10 = 2131427365;
        public static int accessibility_custom_action_11 = 2131427366;
        public static int accessibility_custom_action_12 = 2131427367;
        public static int accessibility_custom_action_13 = 2131427368;
        public static int accessibility_custom_action_14 = 2131427369;
        public static int accessibility_custom_action_15 = 2131427370;
        public static int accessibility_custom_action_16 = 2131427371;
        public static int accessibility_custom_action_17 = 2131427372;
        public static int accessibility_custom_action_18 = 2131427373;
        public static int accessibility_custom_action_19 = 2131427374;
        public static int accessibility_custom_action_2 = 2131427375;
        public static int accessibility_custom_action_20 = 2131427376;
        public static int accessibility_custom_action_21 = 2131427377;
        public static int accessibility_custom_action_22 = 2131427378;
        public static int accessibility_custom_action_23 = 2131427379;
        public static int accessibility_custom_action_24 = 2131427380;
        public static int accessibility_custom_action_25 = 2131427381;
        public static int accessibility_custom_action_26 = 2131427382;
        public static int accessibility_custom_action_27 = 2131427383;
        public static int accessibility_custom_action_28 = 2131427384;
        public static int accessibility_custom_action_29 = 2131427385;
        public static int accessibility_custom_action_3 = 2131427386;
        public static int accessibility_custom_action_30 = 2131427387;
        public static int accessibility_custom_action_31 = 2131427388;
        public static int accessibility_custom_action_4 = 2131427389;
        public static int accessibility_custom_action_5 = 2131427390;
        public static int accessibility_custom_action_6 = 2131427391;
        public static int accessibility_custom_action_7 = 2131427392;
        public static int accessibility_custom_action_8 = 2131427393;
        public static int accessibility_custom_action_9 = 2131427394;
        public static int action_container = 2131427422;
        public static int action_divider = 2131427424;
        public static int action_image = 2131427428;
        public static int action_text = 2131427435;
        public static int actions = 2131427436;
        public static int async = 2131427478;
        public static int blocking = 2131427514;
        public static int chronometer = 2131427618;
        public static int dialog_button = 2131427770;
        public static int forever = 2131427863;
        public static int fragment_container_view_tag = 2131427867;
        public static int icon = 2131427950;
        public static int icon_group = 2131427952;
        public static int info = 2131427973;
        public static int italic = 2131427986;
        public static int line1 = 2131428216;
        public static int line3 = 2131428217;
        public static int normal = 2131428437;
        public static int notification_background = 2131428440;
        public static int notification_main_column = 2131428441;
        public static int notification_main_column_container = 2131428442;
        public static int right_icon = 2131428569;
        public static int right_side = 2131428571;
        public static int tag_accessibility_actions = 2131428712;
        public static int tag_accessibility_clickable_spans = 2131428713;
        public static int tag_accessibility_heading = 2131428714;
        public static int tag_accessibility_pane_title = 2131428715;
        public static int tag_screen_reader_focusable = 2131428719;
        public static int tag_transition_group = 2131428721;
        public static int tag_unhandled_key_event_manager = 2131428722;
        public static int tag_unhandled_key_listeners = 2131428723;
        public static int text = 2131428725;
        public static int text2 = 2131428727;
        public static int time = 2131428750;
        public static int title = 2131428753;
        public static int visible_removing_fragment_view_tag = 2131428997;

        private id() {
        }
    }

    public static final class integer {
        public static int status_bar_notification_info_maxnum = 2131492983;

        private integer() {
        }
    }

    public static final class layout {
        public static int custom_dialog = 2131624019;
        public static int notification_action = 2131624240;
        public static int notification_action_tombstone = 2131624241;
        public static int notification_template_custom_big = 2131624248;
        public static int notification_template_icon_group = 2131624249;
        public static int notification_template_part_chronometer = 2131624253;
        public static int notification_template_part_time = 2131624254;

        private layout() {
        }
    }

    public static final class string {
        public static int status_bar_notification_info_overflow = 2132083446;

        private string() {
        }
    }

    public static final class style {
        public static int TextAppearance_Compat_Notification = 2132148682;
        public static int TextAppearance_Compat_Notification_Info = 2132148683;
        public static int TextAppearance_Compat_Notification_Line2 = 2132148685;
        public static int TextAppearance_Compat_Notification_Time = 2132148688;
        public static int TextAppearance_Compat_Notification_Title = 2132148690;
        public static int Widget_Compat_NotificationActionContainer = 2132149119;
        public static int Widget_Compat_NotificationActionText = 2132149120;

        private style() {
        }
    }

    public static final class styleable {
        public static int ColorStateListItem_alpha = 3;
        public static int ColorStateListItem_android_alpha = 1;
        public static int ColorStateListItem_android_color = 0;
        public static int ColorStateListItem_android_lStar = 2;
        public static int ColorStateListItem_lStar = 4;
        public static int FontFamilyFont_android_font = 0;
        public static int FontFamilyFont_android_fontStyle = 2;
        public static int FontFamilyFont_android_fontVariationSettings = 4;
        public static int FontFamilyFont_android_fontWeight = 1;
        public static int FontFamilyFont_android_ttcIndex = 3;
        public static int FontFamilyFont_font = 5;
        public static int FontFamilyFont_fontStyle = 6;
        public static int FontFamilyFont_fontVariationSettings = 7;
        public static int FontFamilyFont_fontWeight = 8;
        public static int FontFamilyFont_ttcIndex = 9;
        public static int FontFamily_fontProviderAuthority = 0;
        public static int FontFamily_fontProviderCerts = 1;
        public static int FontFamily_fontProviderFetchStrategy = 2;
        public static int FontFamily_fontProviderFetchTimeout = 3;
        public static int FontFamily_fontProviderPackage = 4;
        public static int FontFamily_fontProviderQuery = 5;
        public static int FontFamily_fontProviderSystemFontFamily = 6;
        public static int FragmentContainerView_android_name = 0;
        public static int FragmentContainerView_android_tag = 1;
        public static int Fragment_android_id = 1;
        public static int Fragment_android_name = 0;
        public static int Fragment_android_tag = 2;
        public static int GradientColorItem_android_color = 0;
        public static int GradientColorItem_android_offset = 1;
        public static int GradientColor_android_centerColor = 7;
        public static int GradientColor_android_centerX = 3;
        public static int GradientColor_android_centerY = 4;
        public static int GradientColor_android_endColor = 1;
        public static int GradientColor_android_endX = 10;
        public static int GradientColor_android_endY = 11;
        public static int GradientColor_android_gradientRadius = 5;
        public static int GradientColor_android_startColor = 0;
        public static int GradientColor_android_startX = 8;
        public static int GradientColor_android_startY = 9;
        public static int GradientColor_android_tileMode = 6;
        public static int GradientColor_android_type = 2;
        public static int[] ColorStateListItem = {16843173, 16843551, 16844359, 2130968629, 2130969376};
        public static int[] FontFamily = {2130969198, 2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204};
        public static int[] FontFamilyFont = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969196, 2130969205, 2130969206, 2130969207, 2130970170};
        public static int[] Fragment = {16842755, 16842960, 16842961};
        public static int[] FragmentContainerView = {16842755, 16842961};
        public static int[] GradientColor = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        public static int[] GradientColorItem = {16843173, 16844052};

        private styleable() {
        }
    }

    private R() {
    }
}
