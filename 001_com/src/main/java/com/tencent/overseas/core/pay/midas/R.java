package com.tencent.overseas.core.pay.midas;

/**
 * Wrapper class for Android resources.
 */
public final class R {

    private R() {
    }

    public static final class string {
        public static int ankee = 2131820578;
        public static int ima = 2131820696;
        public static int ce = 2131820613;
        public static int elta = 2131820675;
        public static int niform = 2131820885;
        public static int harlie = 2131820691;
        public static int olf = 2131820888;
        public static int unipay_dlg_tip = 2131821215;
        public static int unipay_tip_setting = 2131821248;
        public static int ravo = 2131820899;
        public static int lpha = 2131820701;
        public static int Ike = 2131820548;
        public static int ierra = 2131820694;
        public static int ike = 2131820695;
        public static int ot = 2131820890;
        public static int unipay_cancel = 2131821005;
        public static int unipay_waiting = 2131821250;
        public static int unipay_abroad_iconsuc = 2131821001;
        public static int unipay_buy = 2131821004;
        public static int unipay_clear = 2131821006;
        public static int unipay_hints = 2131821226;
        public static int unipay_no_charge_hints = 2131821234;
        public static int unipay_sure = 2131821247;
        public static int unipay_clear_hind = 2131821007;
        public static int unipay_network_error_1 = 2131821229;
        public static int unipay_network_error_2 = 2131821230;
        public static int unipay_network_error_3 = 2131821231;
        public static int unipay_network_error_4 = 2131821232;
        public static int unipay_network_error_5 = 2131821233;
        public static int unipay_no_sim = 2131821235;
        public static int unipay_pay_send_explain = 2131821243;
        public static int unipay_pay_busy = 2131821238;
        public static int unipay_pay_buy = 2131821239;
        public static int unipay_pay_error_tip = 2131821240;
        public static int unipay_pay_no_goods = 2131821242;
        public static int unipay_payment_successful = 2131821246;
        public static int unipay_pay_fortumo_tip = 2131821241;
        public static int unipay_pay_unkwon = 2131821245;
        public static int unipay_pay_send_once = 2131821244;
        public static int unipay_country_AD = 2131821009;
        public static int unipay_country_AE = 2131821010;
        public static int unipay_country_AF = 2131821011;
        public static int unipay_country_AG = 2131821012;
        public static int unipay_country_AI = 2131821013;
        public static int unipay_country_AL = 2131821014;
        public static int unipay_country_AM = 2131821015;
        public static int unipay_country_AN = 2131821016;
        public static int unipay_country_AO = 2131821017;
        public static int unipay_country_AR = 2131821018;
        public static int unipay_country_AT = 2131821019;
        public static int unipay_country_AU = 2131821020;
        public static int scar = 2131820906;
        public static int unipay_country_AZ = 2131821021;
        public static int unipay_country_BA = 2131821022;
        public static int unipay_country_BB = 2131821023;
        public static int unipay_country_BD = 2131821024;
        public static int unipay_country_BE = 2131821025;
        public static int unipay_country_BF = 2131821026;
        public static int unipay_country_BG = 2131821027;
        public static int unipay_country_BH = 2131821028;
        public static int unipay_country_BI = 2131821029;
        public static int unipay_country_BJ = 2131821030;
        public static int unipay_country_BM = 2131821031;
        public static int unipay_country_BN = 2131821032;
        public static int unipay_country_BO = 2131821033;
        public static int unipay_country_BR = 2131821034;
        public static int unipay_country_BS = 2131821035;
        public static int unipay_country_BT = 2131821036;
        public static int unipay_country_BW = 2131821037;
        public static int unipay_country_BY = 2131821038;
        public static int unipay_country_BZ = 2131821039;
        public static int unipay_country_CA = 2131821040;
        public static int unipay_country_CF = 2131821041;
        public static int unipay_country_CG = 2131821042;
        public static int unipay_country_CH = 2131821043;
        public static int unipay_country_CI = 2131821044;
        public static int unipay_country_CK = 2131821045;
        public static int unipay_country_CL = 2131821046;
        public static int unipay_country_CM = 2131821047;
        public static int unipay_country_CN = 2131821048;
        public static int unipay_country_CO = 2131821049;
        public static int unipay_country_CR = 2131821050;
        public static int unipay_country_CU = 2131821051;
        public static int unipay_country_CV = 2131821052;
        public static int unipay_country_CY = 2131821053;
        public static int unipay_country_CZ = 2131821054;
        public static int unipay_country_DE = 2131821055;
        public static int unipay_country_DJ = 2131821056;
        public static int unipay_country_DK = 2131821057;
        public static int unipay_country_DM = 2131821058;
        public static int unipay_country_DO = 2131821059;
        public static int unipay_country_DZ = 2131821060;
        public static int unipay_country_EC = 2131821061;
        public static int unipay_country_EE = 2131821062;
        public static int unipay_country_EG = 2131821063;
        public static int unipay_country_ER = 2131821064;
        public static int unipay_country_ES = 2131821065;
        public static int unipay_country_ET = 2131821066;
        public static int unipay_country_FI = 2131821067;
        public static int unipay_country_FJ = 2131821068;
        public static int unipay_country_FM = 2131821069;
        public static int unipay_country_FR = 2131821070;
        public static int unipay_country_GA = 2131821071;
        public static int unipay_country_GB = 2131821072;
        public static int unipay_country_GD = 2131821073;
        public static int unipay_country_GE = 2131821074;
        public static int unipay_country_GF = 2131821075;
        public static int unipay_country_GH = 2131821076;
        public static int unipay_country_GI = 2131821077;
        public static int unipay_country_GM = 2131821078;
        public static int unipay_country_GN = 2131821079;
        public static int unipay_country_GQ = 2131821080;
        public static int unipay_country_GR = 2131821081;
        public static int unipay_country_GT = 2131821082;
        public static int unipay_country_GU = 2131821083;
        public static int unipay_country_GW = 2131821084;
        public static int unipay_country_GY = 2131821085;
        public static int unipay_country_HN = 2131821086;
        public static int unipay_country_HR = 2131821087;
        public static int unipay_country_HT = 2131821088;
        public static int unipay_country_HU = 2131821089;
        public static int unipay_country_ID = 2131821090;
        public static int unipay_country_IE = 2131821091;
        public static int unipay_country_IL = 2131821092;
        public static int unipay_country_IN = 2131821093;
        public static int unipay_country_IQ = 2131821094;
        public static int unipay_country_IR = 2131821095;
        public static int unipay_country_IS = 2131821096;
        public static int unipay_country_IT = 2131821097;
        public static int unipay_country_JM = 2131821098;
        public static int unipay_country_JO = 2131821099;
        public static int unipay_country_JP = 2131821100;
        public static int unipay_country_KE = 2131821101;
        public static int unipay_country_KG = 2131821102;
        public static int unipay_country_KH = 2131821103;
        public static int unipay_country_KI = 2131821104;
        public static int unipay_country_KM = 2131821105;
        public static int unipay_country_KP = 2131821106;
        public static int unipay_country_KR = 2131821107;
        public static int unipay_country_KT = 2131821108;
        public static int unipay_country_KW = 2131821109;
        public static int unipay_country_KY = 2131821110;
        public static int unipay_country_KZ = 2131821111;
        public static int unipay_country_LA = 2131821112;
        public static int unipay_country_LB = 2131821113;
        public static int unipay_country_LC = 2131821114;
        public static int unipay_country_LI = 2131821115;
        public static int unipay_country_LK = 2131821116;
        public static int unipay_country_LR = 2131821117;
        public static int unipay_country_LS = 2131821118;
        public static int unipay_country_LT = 2131821119;
        public static int unipay_country_LU = 2131821120;
        public static int unipay_country_LV = 2131821121;
        public static int unipay_country_LY = 2131821122;
        public static int unipay_country_MA = 2131821123;
        public static int unipay_country_MC = 2131821124;
        public static int unipay_country_MD = 2131821125;
        public static int unipay_country_MG = 2131821126;
        public static int unipay_country_MH = 2131821127;
        public static int unipay_country_MK = 2131821128;
        public static int unipay_country_ML = 2131821129;
        public static int unipay_country_MM = 2131821130;
        public static int unipay_country_MN = 2131821131;
        public static int unipay_country_MP = 2131821132;
        public static int unipay_country_MQ = 2131821133;
        public static int unipay_country_MR = 2131821134;
        public static int unipay_country_MS = 2131821135;
        public static int unipay_country_MT = 2131821136;
        public static int unipay_country_MU = 2131821137;
        public static int unipay_country_MV = 2131821138;
        public static int unipay_country_MW = 2131821139;
        public static int unipay_country_MX = 2131821140;
        public static int unipay_country_MY = 2131821141;
        public static int unipay_country_MZ = 2131821142;
        public static int unipay_country_NA = 2131821143;
        public static int unipay_country_NE = 2131821144;
        public static int unipay_country_NG = 2131821145;
        public static int unipay_country_NI = 2131821146;
        public static int unipay_country_NL = 2131821147;
        public static int unipay_country_NO = 2131821148;
        public static int unipay_country_NP = 2131821149;
        public static int unipay_country_NR = 2131821150;
        public static int unipay_country_NZ = 2131821151;
        public static int unipay_country_OM = 2131821152;
        public static int unipay_country_PA = 2131821153;
        public static int unipay_country_PE = 2131821154;
        public static int unipay_country_PF = 2131821155;
        public static int unipay_country_PG = 2131821156;
        public static int unipay_country_PH = 2131821157;
        public static int unipay_country_PK = 2131821158;
        public static int unipay_country_PL = 2131821159;
        public static int unipay_country_PR = 2131821160;
        public static int unipay_country_PS = 2131821161;
        public static int unipay_country_PT = 2131821162;
        public static int unipay_country_PW = 2131821163;
        public static int unipay_country_PY = 2131821164;
        public static int unipay_country_QA = 2131821165;
        public static int unipay_country_RE = 2131821166;
        public static int unipay_country_RO = 2131821167;
        public static int unipay_country_RU = 2131821168;
        public static int unipay_country_RW = 2131821169;
        public static int unipay_country_SA = 2131821170;
        public static int unipay_country_SB = 2131821171;
        public static int unipay_country_SC = 2131821172;
        public static int unipay_country_SD = 2131821173;
        public static int unipay_country_SE = 2131821174;
        public static int unipay_country_SG = 2131821175;
        public static int unipay_country_SI = 2131821176;
        public static int unipay_country_SK = 2131821177;
        public static int unipay_country_SL = 2131821178;
        public static int unipay_country_SM = 2131821179;
        public static int unipay_country_SN = 2131821180;
        public static int unipay_country_SO = 2131821181;
        public static int unipay_country_SR = 2131821182;
        public static int unipay_country_ST = 2131821183;
        public static int unipay_country_SV = 2131821184;
        public static int unipay_country_SY = 2131821185;
        public static int unipay_country_SZ = 2131821186;
        public static int unipay_country_TD = 2131821187;
        public static int unipay_country_TG = 2131821188;
        public static int unipay_country_TH = 2131821189;
        public static int unipay_country_TJ = 2131821190;
        public static int unipay_country_TM = 2131821191;
        public static int unipay_country_TN = 2131821192;
        public static int unipay_country_TO = 2131821193;
        public static int unipay_country_TR = 2131821194;
        public static int unipay_country_TT = 2131821195;
        public static int unipay_country_TV = 2131821196;
        public static int unipay_country_TZ = 2131821197;
        public static int unipay_country_UA = 2131821198;
        public static int unipay_country_UG = 2131821199;
        public static int unipay_country_US = 2131821200;
        public static int unipay_country_UY = 2131821201;
        public static int unipay_country_UZ = 2131821202;
        public static int unipay_country_VA = 2131821203;
        public static int unipay_country_VC = 2131821204;
        public static int unipay_country_VE = 2131821205;
        public static int unipay_country_VN = 2131821206;
        public static int unipay_country_VU = 2131821207;
        public static int unipay_country_WS = 2131821208;
        public static int unipay_country_YE = 2131821209;
        public static int unipay_country_YU = 2131821210;
        public static int unipay_country_ZA = 2131821211;
        public static int unipay_country_ZM = 2131821212;
        public static int unipay_country_ZR = 2131821213;
        public static int unipay_country_ZW = 2131821214;
        public static int unipay_country_AC = 2131821008;
        public static int unipay_error_network_not_connected = 2131821217;
        public static int unipay_error_not_installed = 2131821218;
        public static int unipay_jlz_query_productinfo_error = 2131821227;
        public static int unipay_gw_pay_error_account = 2131821222;
        public static int unipay_gw_pay_error_item_owned = 2131821224;
        public static int unipay_gw_pay_error_device = 2131821223;
        public static int unipay_gw_pay_error_null_data = 2131821225;
        public static int unipay_error_sub_owned_diffuser = 2131821219;
        public static int unipay_error_sub_owned_sameuser = 2131821220;
        public static int unipay_error_sub_upgrade_purchase_null = 2131821221;
        public static int unipay_key_time_error = 2131821228;
        public static int unipay_order_release_tip = 2131821236;
        public static int unipay_order_sanbox_tip = 2131821237;
        public static int unipay_abroad_iconwarn = 2131821002;
        public static int unipay_abroad_warnpic = 2131821003;
        public static int unipay_error = 2131821216;
        public static int unipay_try_again = 2131821249;

        private string() {
        }
    }

    public static final class style {
        public static int AppBaseTheme = 2131886091;
        public static int unipay_btn = 2131887242;
        public static int unipay_btn_thinbtn = 2131887243;
        public static int unipay_dialog_land = 2131887246;
        public static int unipay_dialog_linearLayout = 2131887247;
        public static int unipay_iconwarn = 2131887248;
        public static int unipay_CustomProgressDialog = 2131887219;
        public static int unipay_tiptitle = 2131887249;
        public static int unipay_tiptitle_sub = 2131887250;
        public static int unipay_abroad_h1 = 2131887227;
        public static int unipay_abroad_topiccn = 2131887238;
        public static int unipay_abroad_result_txt = 2131887231;
        public static int unipay_abroad_result_txt_sub = 2131887232;
        public static int unipay_abroad_result_txt_sub_em = 2131887233;
        public static int unipay_abroad_text = 2131887234;
        public static int unipay_abroad_text_em = 2131887235;
        public static int unipay_abroad_text_em2 = 2131887236;
        public static int unipay_abroad_text_middle = 2131887237;
        public static int unipay_abroad_wrap_iconsuc = 2131887241;
        public static int unipay_abroad_wrap_iconfail = 2131887240;
        public static int unipay_abroad_btn = 2131887220;
        public static int unipay_abroad_embtn = 2131887224;
        public static int unipay_dialog = 2131887245;
        public static int unipay_customDialog = 2131887244;
        public static int unipay_abroad_linear_ver = 2131887230;
        public static int unipay_abroad_btn_ok_style = 2131887222;
        public static int unipay_abroad_btn_cancel_style = 2131887221;
        public static int unipay_abroad_linear = 2131887229;
        public static int unipay_abroad_wrap = 2131887239;
        public static int unipay_abroad_head = 2131887228;
        public static int unipay_abroad_btn_wrap = 2131887223;
        public static int unipay_abroad_fill = 2131887225;
        public static int unipay_abroad_fill_bg = 2131887226;
        public static int unipay_toast = 2131887251;

        private style() {
        }
    }

    public static final class id {
        public static int unipay_id_LoadingTxt = 2131296803;
        public static int unipay_progress = 2131296816;
        public static int unipay_id_apToastImg = 2131296804;
        public static int unipay_id_apToastText = 2131296805;
        public static int unipay_id_DialogLayout = 2131296799;
        public static int unipay_id_DialogTittle = 2131296802;
        public static int unipay_id_DialogCancel = 2131296797;
        public static int unipay_id_DialogEnsure = 2131296798;
        public static int unipay_id_DialogNeutral = 2131296801;
        public static int unipay_id_DialogMessage = 2131296800;
        public static int progressBar = 2131296656;
        public static int unipay_dialog_message_content = 2131296789;
        public static int unipay_dialog_content = 2131296788;
        public static int unipay_dialog_clear = 2131296787;
        public static int unipay_dialog_sure = 2131296790;
        public static int unipay_id_name = 2131296814;
        public static int unipay_id_changeq = 2131296806;
        public static int unipay_id_succnum = 2131296815;
        public static int unipay_id_close = 2131296807;
        public static int unipay_head_test = 2131296794;
        public static int unipay_head_test_title = 2131296796;
        public static int unipay_head_test_subTitle = 2131296795;
        public static int unipay_head_release = 2131296791;
        public static int unipay_head_release_image = 2131296792;
        public static int unipay_head_release_title = 2131296793;
        public static int unipay_id_h5_title = 2131296812;
        public static int unipay_id_h5_close = 2131296808;
        public static int unipay_id_h5_webview_container = 2131296813;
        public static int unipay_id_h5_err_content = 2131296809;
        public static int unipay_id_h5_err_refresh = 2131296810;
        public static int unipay_id_h5_refresh_layout = 2131296811;
        public static int unipay_webview_container = 2131296817;

        private id() {
        }
    }

    public static final class layout {
        public static int unipay_abroad_layout_mdialog = 2131492993;
        public static int unipay_abroad_layout_custom_dialog = 2131492991;
        public static int unipay_abroad_toast_custom = 2131492998;
        public static int unipay_abroad_loadding = 2131492995;
        public static int unipay_abroad_tips_suc = 2131492997;
        public static int unipay_abroad_tips_fail = 2131492996;
        public static int unipay_abroad_layout_web = 2131492994;
        public static int unipay_abroad_layout_h5 = 2131492992;

        private layout() {
        }
    }

    public static final class drawable {
        public static int unipay_abroad_pic_thinbtnbg_high = 2131231021;
        public static int unipay_abroad_pic_thinbtnbg = 2131231020;
        public static int unipay_abroad_toastbg = 2131231023;
        public static int unipay_abroad_drawable_btn = 2131231003;
        public static int unipay_abroad_drawable_embtn1 = 2131231005;
        public static int unipay_abroad_embtn = 2131231011;
        public static int unipay_abroad_embtn_h = 2131231012;
        public static int unipay_abroad_drawable_embtn2 = 2131231006;
        public static int unipay_abroad_drawable_thinbtn = 2131231009;
        public static int unipay_abroad_drawable_embtn = 2131231004;
        public static int unipay_abroad_pic_embtnbg = 2131231018;
        public static int unipay_abroad_pic_embtnbg_high = 2131231019;
        public static int unipay_abroad_drawable_loading = 2131231007;
        public static int unipay_abroad_iconloading = 2131231015;
        public static int unipay_abroad_iconclose = 2131231014;
        public static int unipay_abroad_iconsuc = 2131231016;
        public static int unipay_abroad_iconwarn = 2131231017;
        public static int unipay_abroad_iconback = 2131231013;
        public static int unipay_abroad_drawable_topbg = 2131231010;
        public static int unipay_abroad_drawable_net_refresh_50dp = 2131231008;
        public static int unipay_abroad_tipsbg = 2131231022;

        private drawable() {
        }
    }

    public static final class dimen {
        public static int unipay_abroad_horizontal_padding = 2131166008;
        public static int unipay_abroad_item_space = 2131166009;
        public static int unipay_abroad_size1 = 2131166010;
        public static int unipay_abroad_hori_simplegrid_space = 2131166007;
        public static int unipay_activity_horizontal_margin = 2131166011;
        public static int unipay_activity_vertical_margin = 2131166012;

        private dimen() {
        }
    }

    public static final class color {
        public static int unipay_btn_high1_color = 2131100448;
        public static int unipay_abroad_container_bg = 2131100439;

        public static int unipay_btn_color = 2131100447;
        public static int unipay_country_list_color = 2131100449;
        public static int unipay_abort_link_color = 2131100438;
        public static int unipay_abort_channel_bg_color = 2131100437;
        public static int unipay_abroad_trans = 2131100445;
        public static int unipay_abroad_dark_bg = 2131100440;
        public static int unipay_abroad_em1 = 2131100441;
        public static int unipay_abroad_em2 = 2131100442;
        public static int unipay_abroad_thin1 = 2131100443;
        public static int unipay_abroad_thin2 = 2131100444;
        public static int unipay_abroad_transparent = 2131100446;

        private color() {
        }
    }

}
