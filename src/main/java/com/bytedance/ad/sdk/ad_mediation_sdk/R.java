package com.bytedance.ad.sdk.ad_mediation_sdk;

public final class R {
    private R() {}

    public static final class color {
        private color() {}

        public static final int tt_mediation_transparent = 2131034682;
    }

    public static final class id {
        private id() {}

        public static final int tt_admob_developer_view_root_tag_key = 2131299918;
        public static final int tt_admob_developer_view_tag_key = 2131299919;
        public static final int tt_gdt_developer_view_root_tag_key = 2131299933;
        public static final int tt_gdt_developer_view_tag_key = 2131299934;
        public static final int tt_gdt_developer_view_logo_tag_key = 2131299932;
        public static final int tt_mtg_ad_choice = 2131299935;
    }

    public static final class string {
        private string() {}

        public static final int tt_label_ok = 2131821394;
        public static final int tt_label_cancel = 2131821393;
        public static final int tt_permission_denied = 2131821395;
        public static final int tt_request_permission_descript_location = 2131821397;
        public static final int tt_request_permission_descript_read_phone_state = 2131821398;
        public static final int tt_request_permission_descript_external_storage = 2131821396;
        public static final int format_adapter_name = 2131820829;
        public static final int format_error_msg = 2131820830;
        public static final int format_no_ad_error_msg = 2131820831;
        public static final int format_setting_error_msg = 2131820832;
        public static final int format_show_success_msg = 2131820833;
        public static final int format_success_msg = 2131820834;
        public static final int app_name = 2131820638;
    }
}
