package cm.pass.sdk;

public final class R {
    private R() {
    }

    public static final class anim {
        public static final int umcsdk_anim_loading = 2130772034;

        private anim() {
        }
    }

    public static final class dimen {
        public static final int umcsdk_btn_height = 2131100299;
        public static final int umcsdk_capaids_margin = 2131100300;
        public static final int umcsdk_dimen_eight = 2131100301;
        public static final int umcsdk_dimen_fifteen = 2131100302;
        public static final int umcsdk_dimen_ten = 2131100303;
        public static final int umcsdk_dimen_twenty = 2131100304;
        public static final int umcsdk_font_eighteen = 2131100305;
        public static final int umcsdk_font_eleven = 2131100306;
        public static final int umcsdk_font_fourteen = 2131100307;
        public static final int umcsdk_font_seventeen = 2131100308;
        public static final int umcsdk_font_sixteen = 2131100309;
        public static final int umcsdk_font_ten = 2131100310;
        public static final int umcsdk_font_thirteen = 2131100311;
        public static final int umcsdk_font_twenteen = 2131100312;
        public static final int umcsdk_loginbtn_left = 2131100313;
        public static final int umcsdk_loginbtn_margin = 2131100314;
        public static final int umcsdk_min_width = 2131100315;
        public static final int umcsdk_mobilelogo_margin = 2131100316;
        public static final int umcsdk_padding_account = 2131100317;
        public static final int umcsdk_padding_container = 2131100318;
        public static final int umcsdk_server_checkbox_size = 2131100319;
        public static final int umcsdk_server_clause_margin = 2131100320;
        public static final int umcsdk_smscode_login_margin = 2131100321;
        public static final int umcsdk_smscode_margin = 2131100322;
        public static final int umcsdk_title_height = 2131100323;
        public static final int umcsdk_version_margin = 2131100324;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int dialog_loading = 2131165298;
        public static final int umcsdk_check_image = 2131165532;
        public static final int umcsdk_exception_bg = 2131165533;
        public static final int umcsdk_exception_icon = 2131165534;
        public static final int umcsdk_get_smscode_btn_bg = 2131165535;
        public static final int umcsdk_load_complete_w = 2131165536;
        public static final int umcsdk_load_dot_white = 2131165537;
        public static final int umcsdk_login_btn_bg = 2131165539;
        public static final int umcsdk_login_btn_normal = 2131165540;
        public static final int umcsdk_login_btn_press = 2131165541;
        public static final int umcsdk_login_btn_unable = 2131165542;
        public static final int umcsdk_mobile_logo = 2131165543;
        public static final int umcsdk_return_bg = 2131165544;
        public static final int umcsdk_shape_input = 2131165545;
        public static final int umcsdk_sms_normal = 2131165546;
        public static final int umcsdk_sms_press = 2131165547;
        public static final int umcsdk_sms_unable = 2131165548;
        public static final int umcsdk_toast_bg = 2131165549;
        public static final int umcsdk_uncheck_image = 2131165550;

        private drawable() {
        }
    }

    public static final class string {
        public static final int umcsdk_account_login = 2131755281;
        public static final int umcsdk_account_name = 2131755282;
        public static final int umcsdk_auto_login = 2131755283;
        public static final int umcsdk_auto_login_ing = 2131755284;
        public static final int umcsdk_capability = 2131755285;
        public static final int umcsdk_capaids_text = 2131755286;
        public static final int umcsdk_cmcc_wap = 2131755288;
        public static final int umcsdk_cmcc_wifi = 2131755289;
        public static final int umcsdk_get = 2131755290;
        public static final int umcsdk_get_sms_code = 2131755291;
        public static final int umcsdk_getphonenumber_timeout = 2131755292;
        public static final int umcsdk_getsmscode_failure = 2131755293;
        public static final int umcsdk_hint_passwd = 2131755294;
        public static final int umcsdk_hint_username = 2131755295;
        public static final int umcsdk_local_mobile = 2131755296;
        public static final int umcsdk_login = 2131755297;
        public static final int umcsdk_login_account_info_expire = 2131755298;
        public static final int umcsdk_login_failure = 2131755299;
        public static final int umcsdk_login_ing = 2131755300;
        public static final int umcsdk_login_limit = 2131755301;
        public static final int umcsdk_login_other_number = 2131755302;
        public static final int umcsdk_login_owner_number = 2131755303;
        public static final int umcsdk_login_success = 2131755304;
        public static final int umcsdk_network_error = 2131755305;
        public static final int umcsdk_oauth_version_name = 2131755306;
        public static final int umcsdk_openapi_error = 2131755307;
        public static final int umcsdk_other_wap = 2131755308;
        public static final int umcsdk_other_wifi = 2131755309;
        public static final int umcsdk_permission = 2131755310;
        public static final int umcsdk_permission_no = 2131755311;
        public static final int umcsdk_permission_ok = 2131755312;
        public static final int umcsdk_permission_tips = 2131755313;
        public static final int umcsdk_phonenumber_failure = 2131755314;
        public static final int umcsdk_pref_about = 2131755315;
        public static final int umcsdk_pref_item1 = 2131755316;
        public static final int umcsdk_pref_item2 = 2131755317;
        public static final int umcsdk_pref_value1 = 2131755318;
        public static final int umcsdk_pref_value2 = 2131755319;
        public static final int umcsdk_sms_login = 2131755320;
        public static final int umcsdk_smscode_error = 2131755321;
        public static final int umcsdk_smscode_wait_time = 2131755322;
        public static final int umcsdk_smslogin_failure = 2131755323;
        public static final int umcsdk_sure = 2131755324;
        public static final int umcsdk_switch_account = 2131755325;
        public static final int umcsdk_verify_identity = 2131755326;
        public static final int umcsdk_version_name = 2131755327;

        private string() {
        }
    }
}
