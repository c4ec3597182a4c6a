package ai.ixvozo.videoplayer;

public final class R {

    public static final class attr {
        public static int download_bg_line_color = 0x7f0401e2;
        public static int download_bg_line_width = 0x7f0401e3;
        public static int download_line_color = 0x7f0401e4;
        public static int download_line_width = 0x7f0401e5;
        public static int download_text_color = 0x7f0401e6;
        public static int download_text_size = 0x7f0401e7;
        public static int play_bg_line_color = 0x7f04046d;
        public static int play_bg_line_width = 0x7f04046e;
        public static int play_line_color = 0x7f04046f;
        public static int play_line_width = 0x7f040470;

        private attr() {
        }
    }

    public static final class color {
        public static int style_color = 0x7f060318;

        private color() {
        }
    }

    public static final class drawable {
        public static int live_click_pause_selector = 0x7f080416;
        public static int live_pause_normal = 0x7f080417;
        public static int lock = 0x7f080419;
        public static int unlock = 0x7f08053a;
        public static int video_back = 0x7f080545;
        public static int video_backward_icon = 0x7f080546;
        public static int video_brightness_6_white_36dp = 0x7f080547;
        public static int video_click_error_selector = 0x7f080548;
        public static int video_click_pause_selector = 0x7f080549;
        public static int video_click_play_selector = 0x7f08054a;
        public static int video_click_replay_selector = 0x7f08054b;
        public static int video_click_replay_tv = 0x7f08054c;
        public static int video_dialog_progress = 0x7f08054d;
        public static int video_dialog_progress_bg = 0x7f08054e;
        public static int video_enlarge = 0x7f08054f;
        public static int video_error_normal = 0x7f080550;
        public static int video_error_pressed = 0x7f080551;
        public static int video_forward_icon = 0x7f080552;
        public static int video_pause_normal = 0x7f080553;
        public static int video_play_normal = 0x7f080554;
        public static int video_progress = 0x7f080555;
        public static int video_seek_ad_progress = 0x7f080556;
        public static int video_seek_progress = 0x7f080557;
        public static int video_seek_thumb = 0x7f080558;
        public static int video_seek_thumb_focus = 0x7f080559;
        public static int video_seek_thumb_normal = 0x7f08055a;
        public static int video_seek_thumb_pressed = 0x7f08055b;
        public static int video_shrink = 0x7f08055c;
        public static int video_small_close = 0x7f08055d;
        public static int video_title_bg = 0x7f08055e;
        public static int video_volume_icon = 0x7f08055f;
        public static int video_volume_progress_bg = 0x7f080560;

        private drawable() {
        }
    }

    public static final class id {
        public static int ad_full_id = 0x7f0b0075;
        public static int ad_small_id = 0x7f0b007c;
        public static int app_video_brightness = 0x7f0b008f;
        public static int app_video_brightness_box = 0x7f0b0090;
        public static int app_video_brightness_icon = 0x7f0b0091;
        public static int back = 0x7f0b00a0;
        public static int back_tiny = 0x7f0b00a1;
        public static int backward_btn = 0x7f0b00a9;
        public static int bottom_progressbar = 0x7f0b00be;
        public static int content = 0x7f0b016e;
        public static int current = 0x7f0b018c;
        public static int duration_image_tip = 0x7f0b01d2;
        public static int duration_progressbar = 0x7f0b01d3;
        public static int forward_btn = 0x7f0b0219;
        public static int full_id = 0x7f0b0223;
        public static int fullscreen = 0x7f0b0224;
        public static int layout_bottom = 0x7f0b030d;
        public static int layout_end = 0x7f0b0316;
        public static int layout_top = 0x7f0b0345;
        public static int loading = 0x7f0b0399;
        public static int lock_screen = 0x7f0b039f;
        public static int progress = 0x7f0b04bb;
        public static int small_close = 0x7f0b0534;
        public static int small_id = 0x7f0b0535;
        public static int start = 0x7f0b054e;
        public static int surface_container = 0x7f0b055f;
        public static int thumb = 0x7f0b0589;
        public static int title = 0x7f0b0591;
        public static int total = 0x7f0b05b0;
        public static int tv_current = 0x7f0b05dc;
        public static int tv_duration = 0x7f0b05e8;
        public static int volume_progressbar = 0x7f0b0687;

        private id() {
        }
    }

    public static final class layout {
        public static int video_brightness = 0x7f0e0151;
        public static int video_layout_normal = 0x7f0e0152;
        public static int video_layout_standard = 0x7f0e0153;
        public static int video_progress_dialog = 0x7f0e0154;
        public static int video_volume_dialog = 0x7f0e0156;

        private layout() {
        }
    }

    public static final class string {
        public static int no_net = 0x7f150269;
        public static int no_url = 0x7f15026a;
        public static int tips_not_wifi = 0x7f150358;
        public static int tips_not_wifi_cancel = 0x7f150359;
        public static int tips_not_wifi_confirm = 0x7f15035a;

        private string() {
        }
    }

    public static final class style {
        public static int video_popup_toast_anim = 0x7f16050b;
        public static int video_style_dialog_progress = 0x7f16050c;
        public static int video_vertical_progressBar = 0x7f16050d;

        private style() {
        }
    }

    public static final class styleable {
        public static int[] download = new int[]{
                0x7f0401e2,
                0x7f0401e3,
                0x7f0401e4,
                0x7f0401e5,
                0x7f0401e6,
                0x7f0401e7
        };
        public static int download_download_bg_line_color = 0x00000000;
        public static int download_download_bg_line_width = 0x00000001;
        public static int download_download_line_color = 0x00000002;
        public static int download_download_line_width = 0x00000003;
        public static int download_download_text_color = 0x00000004;
        public static int download_download_text_size = 0x00000005;
        public static int[] play = new int[]{
                0x7f04046d,
                0x7f04046e,
                0x7f04046f,
                0x7f040470
        };
        public static int play_play_bg_line_color = 0x00000000;
        public static int play_play_bg_line_width = 0x00000001;
        public static int play_play_line_color = 0x00000002;
        public static int play_play_line_width = 0x00000003;

        private styleable() {
        }
    }

}
