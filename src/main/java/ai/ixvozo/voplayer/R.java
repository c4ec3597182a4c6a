package ai.ixvozo.voplayer;

public final class R {

    public static final class attr {
        private attr() {}

        public static int drawable = 2130969068;
        public static int positions = 2130969742;
        public static int size = 2130969926;
    }

    public static final class color {
        private color() {}

        public static int black = 2131099691;
        public static int green = 2131099821;
        public static int red = 2131100414;
        public static int transparent = 2131100452;
    }

    public static final class drawable {
        private drawable() {}

        public static int action_item_btn = 2131230858;
        public static int actionitem_selected = 2131230859;
        public static int border_all = 2131231092;
        public static int down_arrow = 2131231241;
        public static int ic_library_music = 2131231419;
        public static int ic_more_episodes = 2131231445;
        public static int ic_playlist_play = 2131231608;
        public static int ic_skip_next = 2131231632;
        public static int ic_skip_next_radio = 2131231633;
        public static int ic_skip_next_thick = 2131231634;
        public static int ic_skip_previous = 2131231635;
        public static int ic_skip_previous_radio = 2131231636;
        public static int ic_speed = 2131231640;
        public static int ic_subtitles_thick = 2131231645;
        public static int outline_forward_10_white_48 = 2131231911;
        public static int outline_replay_10_white_48 = 2131231912;
        public static int up_arrow = 2131232059;
    }

    public static final class id {
        private id() {}

        public static int activity_play = 2131427439;
        public static int ad_controller = 2131427444;
        public static int ad_progressbar = 2131427449;
        public static int arrow_down = 2131427475;
        public static int arrow_up = 2131427476;
        public static int back = 2131427488;
        public static int backward_btn = 2131427497;
        public static int bottom_progressbar = 2131427518;
        public static int browse_frame = 2131427530;
        public static int btn_more_details = 2131427549;
        public static int btn_skip_ad = 2131427553;
        public static int btn_skip_intro = 2131427554;
        public static int cl_next_episode = 2131427638;
        public static int current = 2131427724;
        public static int download = 2131427781;
        public static int forward_btn = 2131427865;
        public static int fullscreen = 2131427876;
        public static int icon = 2131427950;
        public static int iv_icon = 2131428023;
        public static int iv_next_episode = 2131428037;
        public static int iv_skip_next = 2131428062;
        public static int iv_skip_previous = 2131428063;
        public static int layout_bottom = 2131428109;
        public static int layout_top = 2131428165;
        public static int ll_next_episode = 2131428238;
        public static int loading = 2131428249;
        public static int loading_tv = 2131428251;
        public static int loading_view = 2131428252;
        public static int media_route_button = 2131428320;
        public static int media_route_menu_item = 2131428321;
        public static int player_cover = 2131428496;
        public static int progress = 2131428539;
        public static int progress_next_episode = 2131428545;
        public static int scroller = 2131428604;
        public static int start = 2131428686;
        public static int subtitle = 2131428700;
        public static int surface_container = 2131428703;
        public static int thumbnailPopupImgView = 2131428746;
        public static int thumbnail_next_episode = 2131428747;
        public static int title = 2131428753;
        public static int total = 2131428784;
        public static int tracks = 2131428787;
        public static int tv_empty_video = 2131428845;
        public static int tv_next_episode = 2131428878;
        public static int tv_title = 2131428924;
        public static int tv_title_next_episode = 2131428927;
    }

    public static final class layout {
        private layout() {}

        public static int action_item_vertical = 2131623984;
        public static int activity_player_view = 2131623995;
        public static int click_item_action = 2131624010;
        public static int empty_control_video = 2131624040;
        public static int horizontal_separator = 2131624083;
        public static int layout_downlaod = 2131624089;
        public static int layout_floating_video = 2131624090;
        public static int player_common_layout = 2131624255;
        public static int player_common_layout_tv_v1 = 2131624256;
        public static int player_loading_layout = 2131624261;
        public static int popup_vertical = 2131624264;
        public static int thumbnailpopup_view = 2131624270;
    }

    public static final class menu {
        private menu() {}

        public static int expanded_controller = 2131755009;
    }

    public static final class string {
        private string() {}

        public static int media_route_menu_title = 2132083212;
        public static int player_audio = 2132083327;
        public static int player_audio_select_title = 2132083328;
        public static int player_autoplay = 2132083329;
        public static int player_change_autoplay = 2132083330;
        public static int player_change_speed = 2132083331;
        public static int player_channels_list_title = 2132083333;
        public static int player_episodes = 2132083334;
        public static int player_next_episodes = 2132083335;
        public static int player_next_song = 2132083336;
        public static int player_no_wifi_tip = 2132083337;
        public static int player_no_wifi_title = 2132083338;
        public static int player_previous_episodes = 2132083339;
        public static int player_previous_song = 2132083340;
        public static int player_skip_intro = 2132083341;
        public static int player_song_list = 2132083342;
        public static int player_speed = 2132083343;
        public static int player_subtitle_select_title = 2132083344;
        public static int player_subtitles = 2132083345;
        public static int skip_ad_button_description = 2132083445;
        public static int tv_player_audio_and_subtitles = 2132083555;
        public static int tv_player_subtitles = 2132083556;
    }

    public static final class styleable {
        private styleable() {}

        public static int AdMarkerSeekBar_drawable = 0;
        public static int AdMarkerSeekBar_positions = 1;
        public static int AdMarkerSeekBar_size = 2;
        public static int[] AdMarkerSeekBar = {2130969068, 2130969742, 2130969926};
    }
}
