package com.eltetec.webview;

public final class R {

    public static final class color {
        public static final int eltetec_webview_colorAccent = 2131100820;
        public static final int eltetec_webview_colorPrimary = 2131100821;
        public static final int eltetec_webview_colorPrimaryDark = 2131100822;
        public static final int eltetec_webview_control_highlight = 2131100823;
        public static final int eltetec_webview_default_bg = 2131100824;
        public static final int eltetec_webview_default_disable_text = 2131100825;
        public static final int eltetec_webview_default_sub_text = 2131100826;
        public static final int eltetec_webview_default_text = 2131100827;
        public static final int eltetec_webview_progress_background = 2131100828;

        private color() {
        }
    }

    public static final class drawable {
        public static final int ic_eltetec_progress_loading = 2131231243;
        public static final int selector_pre_lollipop = 2131232164;

        private drawable() {
        }
    }

    public static final class id {
        public static final int layout_progress = 2131297099;
        public static final int layout_webview_container = 2131297131;
        public static final int eltetec_webview = 2131297367;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_eltetec_webivew_permission = 2131492942;
        public static final int activity_eltetec_webview = 2131492943;
        public static final int activity_eltetec_webview_container = 2131492944;
        public static final int layout_eltetec_webview_progress = 2131493159;

        private layout() {
        }
    }

    public static final class string {
        public static final int eltetec_webview_accept = 2131821642;
        public static final int eltetec_webview_agree = 2131821643;
        public static final int eltetec_webview_already_installed = 2131821644;
        public static final int eltetec_webview_bg = 2131821645;
        public static final int eltetec_webview_cancel = 2131821646;
        public static final int eltetec_webview_confirm = 2131821647;
        public static final int eltetec_webview_error_json = 2131821648;
        public static final int eltetec_webview_error_network = 2131821649;
        public static final int eltetec_webview_error_user_info_fail = 2131821650;
        public static final int eltetec_webview_info_not_found = 2131821651;
        public static final int eltetec_webview_installed = 2131821652;
        public static final int eltetec_webview_no = 2131821653;
        public static final int eltetec_webview_not_found_user_info = 2131821654;
        public static final int eltetec_webview_not_init = 2131821655;
        public static final int eltetec_webview_not_installed = 2131821656;
        public static final int eltetec_webview_reject = 2131821657;
        public static final int eltetec_webview_user_info_null = 2131821658;
        public static final int eltetec_webview_yes = 2131821659;

        private string() {
        }
    }

    public static final class anim {
        public static final int eltetec_webview_progress_anim = 2130772026;

        private anim() {
        }
    }

    private R() {
    }
}
