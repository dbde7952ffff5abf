package io.dcloud.feature.gallerydmc;

public final class R {
    private R() {
    }

    public static final class string {
        public static final int dcloud_gallery_all_dir_name = 2131427361;
        public static final int dcloud_gallery_all_image = 2131427362;
        public static final int dcloud_gallery_all_video = 2131427363;
        public static final int dcloud_gallery_cant_play_video = 2131427365;
        public static final int dcloud_gallery_count_string = 2131427366;
        public static final int dcloud_gallery_done = 2131427367;
        public static final int dcloud_gallery_library_name = 2131427368;
        public static final int dcloud_gallery_msg_amount_limit = 2131427369;
        public static final int dcloud_gallery_msg_size_limit = 2131427370;
        public static final int dcloud_gallery_preview = 2131427371;
        public static final int dcloud_gallery_read_external_storage = 2131427372;
        public static final int dcloud_gallery_select = 2131427373;
        public static final int dcloud_gallery_select_image_title = 2131427374;
        public static final int dcloud_gallery_select_null = 2131427375;
        public static final int dcloud_gallery_select_title = 2131427376;
        public static final int dcloud_gallery_select_video_title = 2131427377;
        public static final int dcloud_gallery_video = 2131427378;
        public static final int dcloud_gallery_video_dir_name = 2131427379;

        private string() {
        }
    }

    public static final class layout {
        public static final int dcloud_gallery_folders_view_item = 2131296307;
        public static final int dcloud_gallery_media_view_item = 2131296308;
        public static final int dcloud_gallery_picker_actionbar = 2131296309;
        public static final int dcloud_gallery_picker_main = 2131296310;
        public static final int dcloud_gallery_preview_actionbar = 2131296311;
        public static final int dcloud_gallery_preview_bottombar = 2131296312;
        public static final int dcloud_gallery_preview_fragment_item = 2131296313;
        public static final int dcloud_gallery_preview_main = 2131296314;

        private layout() {
        }
    }

    public static final class id {
        public static final int bar_title = 2131165227;
        public static final int bottom = 2131165231;
        public static final int btn_back = 2131165233;
        public static final int category_btn = 2131165240;
        public static final int check_image = 2131165244;
        public static final int check_layout = 2131165245;
        public static final int cover = 2131165253;
        public static final int done = 2131165291;
        public static final int footer = 2131165304;
        public static final int gif_info = 2131165359;
        public static final int indicator = 2131165373;
        public static final int mask_view = 2131165394;
        public static final int media_image = 2131165396;
        public static final int name = 2131165402;
        public static final int page = 2131165410;
        public static final int path = 2131165413;
        public static final int photoview = 2131165414;
        public static final int play_view = 2131165415;
        public static final int preview = 2131165416;
        public static final int recycler_view = 2131165422;
        public static final int select_text = 2131165445;
        public static final int size = 2131165460;
        public static final int textView_gif = 2131165483;
        public static final int textView_size = 2131165484;
        public static final int top = 2131165491;
        public static final int video_info = 2131165500;
        public static final int viewpager = 2131165501;

        private id() {
        }
    }

    public static final class drawable {
        public static final int dcloud_gallery_action_btn = 2131099778;
        public static final int dcloud_gallery_btn_selected = 2131099779;
        public static final int dcloud_gallery_btn_unselected = 2131099780;
        public static final int dcloud_gallery_default_check = 2131099781;
        public static final int dcloud_gallery_default_image = 2131099782;
        public static final int dcloud_gallery_ic_back = 2131099783;
        public static final int dcloud_gallery_text_indicator = 2131099784;
        public static final int dcloud_gallery_video = 2131099785;

        private drawable() {
        }
    }

    public static final class color {
        public static final int default_text_color = 2130968616;

        private color() {
        }
    }
}
