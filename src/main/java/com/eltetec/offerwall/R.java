package com.eltetec.offerwall;

public final class R {
    private R() {
    }

    public static final class anim {
        /**
         * icon in progressbar rotate anim
         **/
        public static final int eltetec_progress_anim = 0x7f010039;

        private anim() {
        }

    }

    public static final class attr {
        public static final int strokeColor = 0x7f040472;
        public static final int strokeWidth = 0x7f040473;

        private attr() {
        }

    }

    public static final class color {
        /**
         * buff toon button text selector color
         */
        public static final int bufftoon_color = 0x7f060031;
        public static final int bufftoon_point_color = 0x7f060032;
        public static final int bufftoon_sub_title_color = 0x7f060033;
        public static final int bufftoon_title_bg = 0x7f060034;
        public static final int bufftoon_title_color = 0x7f060035;
        public static final int bufftoon_title_text_color = 0x7f060036;
        public static final int bufftoon_warning_color = 0x7f060037;
        public static final int clip_header_point = 0x7f060040;
        public static final int clip_mini_line = 0x7f060041;
        public static final int clip_mini_offerwall_join = 0x7f060042;
        /**
         * mini offerwall subtitle text color
         */
        public static final int clip_mini_offerwall_subtitle = 0x7f060043;
        public static final int clip_mini_offerwall_subtitle_cpi = 0x7f060044;
        /**
         * mini offerwall title text color
         */
        public static final int clip_mini_offerwall_title = 0x7f060045;
        public static final int clip_mini_theme = 0x7f060046;
        public static final int clip_point_color = 0x7f060047;
        /**
         * culture land button text selector color
         */
        public static final int cultureland_color = 0x7f0600b4;
        public static final int cultureland_separator = 0x7f0600b5;
        public static final int fanplus_normal_color = 0x7f0600e7;
        public static final int fanplus_selector_color = 0x7f0600e8;
        /**
         * hana members button text selector color
         */
        public static final int hanamembers_color = 0x7f0600f5;
        /**
         * selector color in hanamembers button
         */
        public static final int hanamembers_selector_color = 0x7f0600f6;
        /**
         * lezhin button text color
         */
        public static final int lezhin_color = 0x7f0600fb;
        /**
         * lezhin button text selector color
         */
        public static final int lezhin_selector_color = 0x7f0600fc;
        /**
         * l point button background color
         */
        public static final int lpoint_bg_color = 0x7f0600ff;
        public static final int lpoint_category_separator = 0x7f060100;
        public static final int lpoint_color = 0x7f060101;
        public static final int lpoint_detail_detail_bg = 0x7f060102;
        public static final int lpoint_detail_title_bg = 0x7f060103;
        public static final int lpoint_gray = 0x7f060104;
        /**
         * l point list view item stroke color
         */
        public static final int lpoint_offerwall_item_stroke = 0x7f060105;
        public static final int lpoint_separator = 0x7f060106;
        public static final int lpoint_type_color = 0x7f060107;
        public static final int mr_blue_ad_sub_title = 0x7f06040a;
        public static final int mr_blue_ad_type = 0x7f06040b;
        public static final int mr_blue_ad_type_borader = 0x7f06040c;
        /**
         * mr blue button background color
         */
        public static final int mr_blue_color = 0x7f06040d;
        public static final int mr_blue_image_background_list = 0x7f06040e;
        public static final int mr_blue_list_seperator = 0x7f06040f;
        /**
         * mr blue text selector color
         */
        public static final int mr_blue_selector_color = 0x7f060410;
        /**
         * pay&amp; button text selector color
         */
        public static final int payand_ticket_color = 0x7f06044f;
        public static final int payand_ticket_selector = 0x7f060450;
        public static final int payand_ticket_use_bg = 0x7f060451;
        public static final int payand_ticket_use_bg_selector = 0x7f060452;
        public static final int eltetec_ad_popup_bg = 0x7f060453;
        /**
         * receive free ad dialog negative button normal color
         */
        public static final int eltetec_ad_popup_negative_normal = 0x7f060454;
        /**
         * receive free ad dialog negative button select color
         */
        public static final int eltetec_ad_popup_negative_select = 0x7f060455;
        /**
         * receive free ad dialog positive button normal color
         */
        public static final int eltetec_ad_popup_positive_normal = 0x7f060456;
        /**
         * receive free ad dialog positive button select color
         */
        public static final int eltetec_ad_popup_positive_select = 0x7f060457;
        public static final int eltetec_colorAccent = 0x7f060458;
        public static final int eltetec_colorPrimary = 0x7f060459;
        public static final int eltetec_colorPrimaryDark = 0x7f06045a;
        public static final int eltetec_control_highlight = 0x7f06045b;
        public static final int eltetec_default_bg = 0x7f06045c;
        public static final int eltetec_default_cancel = 0x7f06045d;
        public static final int eltetec_default_content = 0x7f06045e;
        public static final int eltetec_default_disable_text = 0x7f06045f;
        public static final int eltetec_default_hint = 0x7f060460;
        public static final int eltetec_default_line = 0x7f060461;
        public static final int eltetec_default_red = 0x7f060462;
        public static final int eltetec_default_sub_text = 0x7f060463;
        public static final int eltetec_default_text = 0x7f060464;
        public static final int eltetec_default_transparent = 0x7f060465;
        public static final int eltetec_default_white = 0x7f060466;
        public static final int eltetec_normal_detail_line = 0x7f060467;
        public static final int eltetec_normal_detail_title = 0x7f060468;
        /**
         * color in offerwall header cancel button
         */
        public static final int eltetec_offerwall_cancel_color = 0x7f060469;
        /**
         * text color in offerwall header confirm button
         */
        public static final int eltetec_offerwall_confirm_color = 0x7f06046a;
        /**
         * text color in cpa
         */
        public static final int eltetec_offerwall_cpa = 0x7f06046b;
        /**
         * text color in cpc
         */
        public static final int eltetec_offerwall_cpc = 0x7f06046c;
        /**
         * text color in cpe
         */
        public static final int eltetec_offerwall_cpe = 0x7f06046d;
        /**
         * text color in cpi
         */
        public static final int eltetec_offerwall_cpi = 0x7f06046e;
        /**
         * text color in cpm
         */
        public static final int eltetec_offerwall_cpm = 0x7f06046f;
        /**
         * text color in cps
         */
        public static final int eltetec_offerwall_cps = 0x7f060470;
        public static final int eltetec_offerwall_dotted_line = 0x7f060471;
        public static final int eltetec_offerwall_focused = 0x7f060472;
        public static final int eltetec_offerwall_footer_bg = 0x7f060473;
        public static final int eltetec_offerwall_normal = 0x7f060474;
        public static final int eltetec_offerwall_premium1_separator = 0x7f060475;
        public static final int eltetec_offerwall_premium2_back = 0x7f060476;
        public static final int eltetec_offerwall_premium_bg = 0x7f060477;
        public static final int eltetec_offerwall_premium_normal = 0x7f060478;
        public static final int eltetec_offerwall_premium_normal_justoon = 0x7f060479;
        public static final int eltetec_offerwall_premium_pressed = 0x7f06047a;
        public static final int eltetec_offerwall_premium_pressed_justoon = 0x7f06047b;
        public static final int eltetec_offerwall_premium_reward = 0x7f06047c;
        public static final int eltetec_offerwall_premium_reward_justoon = 0x7f06047d;
        public static final int eltetec_offerwall_pressed = 0x7f06047e;
        public static final int eltetec_offerwall_pressed_transparent = 0x7f06047f;
        public static final int eltetec_offerwall_sort_separator = 0x7f060480;
        public static final int eltetec_offerwall_spc_color = 0x7f060481;
        /**
         * text color in offerwall tab, tab select indicator, floatable tab(at scrollview list)
         */
        public static final int eltetec_offerwall_tab_line_color = 0x7f060482;
        /**
         * select background color in offerwall tab, floatable tab(at scrollview list)
         */
        public static final int eltetec_offerwall_tab_selected = 0x7f060483;
        public static final int eltetec_offerwall_tab_separator = 0x7f060484;
        public static final int eltetec_offerwall_tab_text_unselected = 0x7f060485;
        public static final int eltetec_offerwall_tab_unselected = 0x7f060486;
        public static final int eltetec_popup_bg = 0x7f060487;
        public static final int eltetec_progress_background = 0x7f060488;
        public static final int eltetec_ticket_before_confirm = 0x7f060489;
        public static final int eltetec_ticket_cancel_gray = 0x7f06048a;
        public static final int eltetec_ticket_cancel_gray_selector = 0x7f06048b;
        public static final int eltetec_ticket_content = 0x7f06048c;
        public static final int eltetec_ticket_gray_bg = 0x7f06048d;
        public static final int eltetec_ticket_gray_unselected = 0x7f06048e;
        public static final int eltetec_ticket_line = 0x7f06048f;
        public static final int eltetec_ticket_start_offerwall_bg = 0x7f060490;
        public static final int eltetec_ticket_start_offerwall_selector = 0x7f060491;
        public static final int eltetec_ticket_title = 0x7f060492;
        public static final int eltetec_ticket_total_bg = 0x7f060493;
        public static final int spc_history_tab_unselected = 0x7f0604af;
        public static final int spc_prev_color = 0x7f0604b0;
        public static final int tmonet_color = 0x7f0604bc;
        public static final int tmonet_selected = 0x7f0604bd;
        public static final int toomics_header_point = 0x7f0604c0;
        public static final int toomics_offerwall_item_line = 0x7f0604c1;
        /**
         * point text color in toomics list item
         */
        public static final int toomics_point = 0x7f0604c2;
        public static final int toomics_reward_bg = 0x7f0604c3;
        /**
         * statusbar background color in toomics offerwall
         */
        public static final int toomics_statusbar = 0x7f0604c4;
        public static final int whowho_ticket_color = 0x7f0604c9;
        public static final int whowho_ticket_selector = 0x7f0604ca;
        public static final int whowho_ticket_use_bg = 0x7f0604cb;
        public static final int whowho_ticket_use_bg_selector = 0x7f0604cc;

        private color() {
        }

    }

    public static final class dimen {
        public static final int dp44 = 0x7f0700a1;
        public static final int dp50 = 0x7f0700a2;
        /**
         * big font size
         */
        public static final int eltetec_big = 0x7f070e34;
        /**
         * default radius size
         */
        public static final int eltetec_default_radius = 0x7f070e35;
        /**
         * large font size
         */
        public static final int eltetec_large = 0x7f070e36;
        /**
         * normal  font size
         */
        public static final int eltetec_normal = 0x7f070e37;
        /**
         * small font size
         */
        public static final int eltetec_small = 0x7f070e38;
        /**
         * very large font size
         */
        public static final int eltetec_very_large = 0x7f070e39;
        /**
         * very small font size
         */
        public static final int eltetec_very_small = 0x7f070e3a;

        private dimen() {
        }

    }

    public static final class drawable {
        /**
         * receive free ad dialog resource
         */
        public static final int background_eltetec_ad_popup = 0x7f08007e;
        public static final int background_eltetec_ad_popup_negative = 0x7f08007f;
        public static final int background_eltetec_ad_popup_positive = 0x7f080080;
        public static final int background_eltetec_offerwall_charge_popup = 0x7f080081;
        public static final int background_eltetec_offerwall_charge_tmonet = 0x7f080082;
        public static final int background_eltetec_offerwall_dotted_horizontal = 0x7f080083;
        public static final int background_eltetec_offerwall_item_lpoint = 0x7f080084;
        public static final int background_eltetec_offerwall_lpoint = 0x7f080085;
        public static final int background_eltetec_offerwall_reward_bufftoon = 0x7f080086;
        public static final int background_eltetec_offerwall_reward_fanplus = 0x7f080087;
        public static final int background_eltetec_offerwall_reward_justoon = 0x7f080088;
        public static final int background_eltetec_offerwall_reward_lpoint = 0x7f080089;
        /**
         * mini offerwall reward list view background
         */
        public static final int background_eltetec_offerwall_reward_mini = 0x7f08008a;
        public static final int background_eltetec_offerwall_reward_mini_backward = 0x7f08008b;
        public static final int background_eltetec_offerwall_reward_mini_p = 0x7f08008c;
        /**
         * list view item background in mr blue
         */
        public static final int background_eltetec_offerwall_reward_mrblue = 0x7f08008d;
        public static final int background_eltetec_offerwall_reward_toomics = 0x7f08008e;
        /**
         * target ad content background
         */
        public static final int background_eltetec_offerwall_target_content = 0x7f08008f;
        /**
         * target ad title background
         */
        public static final int background_eltetec_offerwall_target_title = 0x7f080090;
        public static final int background_eltetec_offerwall_type = 0x7f080091;
        public static final int background_eltetec_offerwall_type_justoon = 0x7f080092;
        public static final int background_eltetec_offerwall_type_lpoint = 0x7f080093;
        public static final int background_eltetec_offerwall_type_mrblue = 0x7f080094;
        /**
         * set ticket main button background
         */
        public static final int background_eltetec_ticket_main_button = 0x7f080095;
        public static final int background_eltetec_ticket_main_payand_use_default = 0x7f080096;
        public static final int background_eltetec_ticket_main_whowho_use_default = 0x7f080097;
        public static final int background_eltetec_ticket_spc = 0x7f080098;
        public static final int ic_clip_install_check = 0x7f0801de;
        public static final int ic_clip_reward = 0x7f0801df;
        public static final int ic_lezhin_coin = 0x7f0801e8;
        public static final int ic_eltetec_ar_bottom = 0x7f0801f2;
        public static final int ic_eltetec_bufftoon_close = 0x7f0801f3;
        public static final int ic_eltetec_bufftoon_prev = 0x7f0801f4;
        public static final int ic_eltetec_category_header = 0x7f0801f5;
        public static final int ic_eltetec_category_header_arrow = 0x7f0801f6;
        /**
         * charge point image
         */
        public static final int ic_eltetec_charge_point = 0x7f0801f7;
        /**
         * ad help check icon
         */
        public static final int ic_eltetec_check = 0x7f0801f8;
        /**
         * ad help check button off resource
         */
        public static final int ic_eltetec_check_off = 0x7f0801f9;
        /**
         * ad help check button on resource
         */
        public static final int ic_eltetec_check_on = 0x7f0801fa;
        public static final int ic_eltetec_close = 0x7f0801fb;
        public static final int ic_eltetec_combined_shape = 0x7f0801fc;
        /**
         * detail ad navi prev button resource
         */
        public static final int ic_eltetec_detail_prev = 0x7f0801fd;
        public static final int ic_eltetec_exchange_ticket = 0x7f0801fe;
        public static final int ic_eltetec_history_type = 0x7f0801ff;
        public static final int ic_eltetec_inquiry = 0x7f080200;
        public static final int ic_eltetec_lpoint_contact = 0x7f080201;
        /**
         * l point header title resource
         */
        public static final int ic_eltetec_lpoint_header = 0x7f080202;
        /**
         * l point not found resource
         */
        public static final int ic_eltetec_lpoint_not_found = 0x7f080203;
        public static final int ic_eltetec_lpoint_radio_off = 0x7f080204;
        public static final int ic_eltetec_lpoint_radio_on = 0x7f080205;
        public static final int ic_eltetec_lpoint_unit = 0x7f080206;
        /**
         * arrow image
         */
        public static final int ic_eltetec_next = 0x7f080207;
        public static final int ic_eltetec_pikicast_unit = 0x7f080208;
        /**
         * arrow prev
         */
        public static final int ic_eltetec_prev = 0x7f080209;
        /**
         * l point all history prev resource
         */
        public static final int ic_eltetec_prev_lpoint = 0x7f08020a;
        public static final int ic_eltetec_progress_loading = 0x7f08020b;
        /**
         * radio button off resource
         */
        public static final int ic_eltetec_radio_off = 0x7f08020c;
        /**
         * radio button on resource
         */
        public static final int ic_eltetec_radio_on = 0x7f08020d;
        /**
         * offerwall sort image
         */
        public static final int ic_eltetec_sort = 0x7f08020e;
        public static final int ic_eltetec_spc_install_check = 0x7f08020f;
        public static final int ic_eltetec_spc_prev = 0x7f080210;
        public static final int ic_eltetec_spc_ticket = 0x7f080211;
        public static final int ic_eltetec_ticket = 0x7f080212;
        /**
         * offerwall ticket check off resource
         */
        public static final int ic_eltetec_ticket_check_off = 0x7f080213;
        /**
         * offerwall ticket check off resource
         */
        public static final int ic_eltetec_ticket_check_off_spc = 0x7f080214;
        /**
         * exchange ticket check on resource
         */
        public static final int ic_eltetec_ticket_check_on = 0x7f080215;
        /**
         * exchange ticket check on resource
         */
        public static final int ic_eltetec_ticket_check_on_spc = 0x7f080216;
        /**
         * ticket help resource
         */
        public static final int ic_eltetec_ticket_help = 0x7f080217;
        public static final int ic_eltetec_ticket_history = 0x7f080218;
        public static final int ic_eltetec_ticket_step1 = 0x7f080219;
        public static final int ic_eltetec_ticket_step1_spc = 0x7f08021a;
        public static final int ic_eltetec_ticket_step2 = 0x7f08021b;
        public static final int ic_eltetec_ticket_step3 = 0x7f08021c;
        public static final int ic_eltetec_ticket_step4 = 0x7f08021d;
        public static final int ic_eltetec_ticket_term_next = 0x7f08021e;
        public static final int ic_eltetec_ticket_whowho_gift = 0x7f08021f;
        public static final int ic_eltetec_top = 0x7f080220;
        /**
         * justoon all history prev resource
         */
        public static final int ic_prev_justoon = 0x7f080221;
        /**
         * mrblue all history prev resource
         */
        public static final int ic_prev_mrblue = 0x7f080222;
        /**
         * coin image
         */
        public static final int ic_toomics_coin = 0x7f080225;
        public static final int ic_toomics_item_coin = 0x7f080226;
        public static final int ic_toomics_previous = 0x7f080227;
        /**
         * premium2  separator
         */
        public static final int eltetec_offerwall_premium2_separator = 0x7f08040b;
        public static final int premium_detail_gradient = 0x7f080422;
        public static final int premium_gradient = 0x7f080423;
        public static final int premium_gradient_toomics = 0x7f080424;
        public static final int selector_eltetec_charge_tmonet_confirm = 0x7f08058b;
        public static final int selector_eltetec_charge_tmonet_selected = 0x7f08058c;
        public static final int selector_eltetec_charge_tmonet_unselected = 0x7f08058d;
        /**
         * normal button can touch resource
         */
        public static final int selector_eltetec_default = 0x7f08058e;
        /**
         * button selector
         */
        public static final int selector_eltetec_default_transparent = 0x7f08058f;
        public static final int selector_eltetec_normal_detail_confirm = 0x7f080590;
        public static final int selector_eltetec_offerwall_cancel = 0x7f080591;
        public static final int selector_eltetec_offerwall_confirm = 0x7f080592;
        /**
         * drawable can touch resource
         */
        public static final int selector_eltetec_offerwall_default = 0x7f080593;
        public static final int selector_eltetec_offerwall_reward = 0x7f080594;
        public static final int selector_eltetec_offerwall_target = 0x7f080595;
        public static final int selector_eltetec_pre_lollipop = 0x7f080596;
        public static final int selector_eltetec_premium_confirm = 0x7f080597;
        public static final int selector_eltetec_premium_confirm_fanplus = 0x7f080598;
        public static final int selector_eltetec_premium_confirm_hanamembers = 0x7f080599;
        public static final int selector_eltetec_premium_confirm_justoon = 0x7f08059a;
        public static final int selector_eltetec_premium_confirm_lezhin = 0x7f08059b;
        public static final int selector_eltetec_premium_confirm_mrblue = 0x7f08059c;
        public static final int selector_eltetec_premium_default = 0x7f08059d;
        public static final int selector_eltetec_selected_tab = 0x7f08059e;
        public static final int selector_eltetec_ticket_cancel = 0x7f08059f;
        public static final int selector_eltetec_ticket_confirm_payand = 0x7f0805a0;
        public static final int selector_eltetec_ticket_confirm_whowho = 0x7f0805a1;
        public static final int selector_eltetec_ticket_offerwall_start = 0x7f0805a2;
        /**
         * unselect tab background in offerwall
         */
        public static final int selector_eltetec_unselected_tab = 0x7f0805a3;

        private drawable() {
        }

    }

    public static final class id {
        public static final int button_top = 0x7f0901b3;
        public static final int clip_header_point_layout = 0x7f0901d8;
        public static final int clip_header_point_text = 0x7f0901d9;
        public static final int clip_header_title_text = 0x7f0901da;
        public static final int edit_auth_code = 0x7f090232;
        public static final int edit_phone = 0x7f090233;
        public static final int edit_eltetec_charge = 0x7f090234;
        public static final int edit_eltetec_offerwall_question = 0x7f090235;
        public static final int edit_eltetec_offerwall_question_email = 0x7f090236;
        public static final int edit_eltetec_offerwall_question_name = 0x7f090237;
        public static final int edit_eltetec_offerwall_question_phone = 0x7f090238;
        public static final int gridview_ticket = 0x7f090290;
        public static final int image_ad_detail = 0x7f0902b1;
        public static final int image_ad_detail_icon = 0x7f0902b2;
        public static final int image_agree = 0x7f0902b3;
        public static final int image_category_state = 0x7f0902b4;
        public static final int image_coin = 0x7f0902b5;
        public static final int image_contact_back = 0x7f0902b6;
        public static final int image_detail_ad_unit = 0x7f0902b7;
        public static final int image_header_banner = 0x7f0902b8;
        public static final int image_header_point = 0x7f0902b9;
        /**
         * image view in receive  history
         */
        public static final int image_history_back = 0x7f0902ba;
        public static final int image_offerwall_banner = 0x7f0902bb;
        public static final int image_offerwall_icon = 0x7f0902bc;
        public static final int image_offerwall_icon_center = 0x7f0902bd;
        public static final int image_offerwall_icon_right = 0x7f0902be;
        /**
         * receive free ad dialog icon resource
         */
        public static final int image_eltetec_ad_popup_icon = 0x7f0902bf;
        public static final int image_eltetec_ad_popup_image = 0x7f0902c0;
        public static final int image_eltetec_charge_icon = 0x7f0902c1;
        public static final int image_eltetec_footer_inquiry = 0x7f0902c2;
        public static final int image_eltetec_offerwall_header_close = 0x7f0902c3;
        public static final int image_eltetec_offerwall_question_term = 0x7f0902c4;
        public static final int image_eltetec_offerwall_reward_unit = 0x7f0902c5;
        public static final int image_eltetec_sort = 0x7f0902c6;
        /**
         * offerwall detail product image view
         */
        public static final int image_product = 0x7f0902c7;
        public static final int image_reward_ticket_icon = 0x7f0902c8;
        public static final int image_term1 = 0x7f0902c9;
        public static final int image_term2 = 0x7f0902ca;
        /**
         * image view
         */
        public static final int image_ticket = 0x7f0902cb;
        public static final int image_ticket_agree_all = 0x7f0902cc;
        public static final int image_ticket_agree_offerwall = 0x7f0902cd;
        public static final int image_ticket_agree_personal = 0x7f0902ce;
        /**
         * back image view
         */
        public static final int image_ticket_back = 0x7f0902cf;
        public static final int image_ticket_header = 0x7f0902d0;
        public static final int image_ticket_help_step1 = 0x7f0902d1;
        public static final int image_type_all = 0x7f0902d2;
        public static final int image_type_attendance = 0x7f0902d3;
        public static final int image_type_exchange = 0x7f0902d4;
        public static final int image_type_mission = 0x7f0902d5;
        public static final int layout_ad_detail_back = 0x7f090305;
        /**
         * user contact layout
         */
        public static final int layout_ad_detail_contact = 0x7f090306;
        public static final int layout_ad_detail_image = 0x7f090307;
        public static final int layout_ad_detail_title = 0x7f090308;
        public static final int layout_ad_detail_type = 0x7f090309;
        /**
         * agree layout
         */
        public static final int layout_agree = 0x7f09030a;
        public static final int layout_agree_detail = 0x7f09030b;
        /**
         * clip point header separator
         */
        public static final int layout_clip_header_separator = 0x7f09030d;
        /**
         * clip point header sub title layout
         */
        public static final int layout_clip_title = 0x7f09030e;
        public static final int layout_contact_back = 0x7f09030f;
        public static final int layout_contact_header = 0x7f090310;
        public static final int layout_context = 0x7f090311;
        /**
         * context   layout
         */
        public static final int layout_context_relative = 0x7f090312;
        /**
         * exchange container layout
         */
        public static final int layout_exchange_container = 0x7f090313;
        public static final int layout_first_term = 0x7f090314;
        public static final int layout_first_term_line = 0x7f090315;
        /**
         * offerwall footer layout
         */
        public static final int layout_footer = 0x7f090316;
        public static final int layout_gradient = 0x7f090317;
        /**
         * offerwall header layout
         */
        public static final int layout_header = 0x7f090318;
        public static final int layout_header_banner = 0x7f090319;
        /**
         * header point layout
         */
        public static final int layout_header_point = 0x7f09031a;
        public static final int layout_header_separator = 0x7f09031b;
        public static final int layout_history_back = 0x7f09031c;
        public static final int layout_history_header = 0x7f09031d;
        /**
         * history line
         */
        public static final int layout_history_line = 0x7f09031e;
        public static final int layout_image_more = 0x7f090320;
        public static final int layout_main = 0x7f090321;
        public static final int layout_mini_line = 0x7f090322;
        public static final int layout_move_top = 0x7f090323;
        public static final int layout_offerwall_container = 0x7f090324;
        public static final int layout_offerwall_icon = 0x7f090325;
        public static final int layout_offerwall_image = 0x7f090326;
        public static final int layout_offerwall_title = 0x7f090327;
        public static final int layout_eltetec_ad_footer = 0x7f090328;
        /**
         * receive free ad dialog header layout
         */
        public static final int layout_eltetec_ad_header = 0x7f090329;
        public static final int layout_eltetec_ad_outline = 0x7f09032a;
        public static final int layout_eltetec_ad_popup_close = 0x7f09032b;
        /**
         * category container layout
         */
        public static final int layout_eltetec_category_container = 0x7f09032c;
        /**
         * charge container layout
         */
        public static final int layout_eltetec_charge_container = 0x7f09032d;
        /**
         * footer container layout at offerwall
         */
        public static final int layout_eltetec_footer_container = 0x7f09032e;
        public static final int layout_eltetec_footer_logo = 0x7f09032f;
        public static final int layout_eltetec_footer_question = 0x7f090330;
        public static final int layout_eltetec_header = 0x7f090331;
        public static final int layout_eltetec_history_item_right = 0x7f090332;
        public static final int layout_eltetec_history_text = 0x7f090333;
        public static final int layout_eltetec_history_text_right = 0x7f090334;
        public static final int layout_eltetec_offerwall_container = 0x7f090335;
        public static final int layout_eltetec_offerwall_event_reward = 0x7f090336;
        public static final int layout_eltetec_offerwall_gap = 0x7f090337;
        public static final int layout_eltetec_offerwall_header_close = 0x7f090338;
        public static final int layout_eltetec_offerwall_header_contact = 0x7f090339;
        public static final int layout_eltetec_offerwall_header_container = 0x7f09033a;
        public static final int layout_eltetec_offerwall_list_item = 0x7f09033b;
        public static final int layout_eltetec_offerwall_list_item_center = 0x7f09033c;
        public static final int layout_eltetec_offerwall_list_item_right = 0x7f09033d;
        /**
         * premium container layout
         */
        public static final int layout_eltetec_offerwall_premium = 0x7f09033e;
        public static final int layout_eltetec_offerwall_question_term = 0x7f09033f;
        public static final int layout_eltetec_offerwall_sort = 0x7f090340;
        /**
         * offerwall list navi sort contact
         */
        public static final int layout_eltetec_offerwall_sort_contact = 0x7f090341;
        public static final int layout_eltetec_offerwall_tab_underline = 0x7f090342;
        public static final int layout_eltetec_offerwall_text = 0x7f090343;
        public static final int layout_eltetec_offerwall_text_right = 0x7f090344;
        public static final int layout_eltetec_sort = 0x7f090345;
        public static final int layout_eltetec_tab = 0x7f090346;
        public static final int layout_eltetec_tab_container = 0x7f090347;
        public static final int layout_eltetec_tab_line = 0x7f090348;
        public static final int layout_eltetec_ticket_footer_container = 0x7f090349;
        /**
         * back button layout
         */
        public static final int layout_premium_clip_back = 0x7f09034a;
        public static final int layout_progress = 0x7f09034b;
        /**
         * receive ad layout at detail
         */
        public static final int layout_reward = 0x7f09034c;
        public static final int layout_reward_mini = 0x7f09034d;
        public static final int layout_second_term = 0x7f09034e;
        public static final int layout_tab1 = 0x7f090350;
        /**
         * offerwall tab layout
         */
        public static final int layout_tab2 = 0x7f090351;
        public static final int layout_term1 = 0x7f090352;
        public static final int layout_term2 = 0x7f090353;
        public static final int layout_ticket_agree_all = 0x7f090354;
        public static final int layout_ticket_agree_offerwall = 0x7f090355;
        public static final int layout_ticket_agree_offerwall_next = 0x7f090356;
        public static final int layout_ticket_agree_personal = 0x7f090357;
        public static final int layout_ticket_agree_personal_next = 0x7f090358;
        public static final int layout_ticket_back = 0x7f090359;
        public static final int layout_ticket_footer = 0x7f09035a;
        public static final int layout_ticket_header = 0x7f09035b;
        public static final int layout_ticket_history_not_found = 0x7f09035c;
        public static final int layout_ticket_history_type = 0x7f09035d;
        public static final int layout_ticket_main_header = 0x7f09035e;
        public static final int layout_ticket_main_help = 0x7f09035f;
        public static final int layout_ticket_main_history = 0x7f090360;
        public static final int layout_ticket_main_top = 0x7f090361;
        public static final int layout_ticket_mini_offerwall = 0x7f090362;
        public static final int layout_ticket_offerwall = 0x7f090363;
        public static final int layout_ticket_product = 0x7f090364;
        public static final int layout_ticket_total_bg = 0x7f090365;
        public static final int layout_title = 0x7f090366;
        public static final int layout_type_all = 0x7f090367;
        public static final int layout_type_attendance = 0x7f090368;
        public static final int layout_type_exchange = 0x7f090369;
        public static final int layout_type_mission = 0x7f09036a;
        /**
         * list view
         */
        public static final int listview_exchange = 0x7f09037a;
        public static final int listview_offerwall_scroll_tab = 0x7f09037b;
        public static final int listview_eltetec = 0x7f09037c;
        /**
         * offerwall list view
         */
        public static final int listview_eltetec_offerwall = 0x7f09037d;
        public static final int listview_eltetec_offerwall_mini = 0x7f09037e;
        public static final int listview_ticket = 0x7f090380;
        public static final int eltetec_category_listview = 0x7f090451;
        public static final int eltetec_footer_left = 0x7f090452;
        /**
         * history list view
         */
        public static final int eltetec_history_listview = 0x7f090453;
        public static final int eltetec_offerwall_question_check1 = 0x7f090454;
        public static final int eltetec_offerwall_question_check2 = 0x7f090455;
        public static final int eltetec_offerwall_question_check3 = 0x7f090456;
        public static final int progress_offerwall_mini = 0x7f090462;
        public static final int scroll_ad_detail = 0x7f09048a;
        public static final int scroll_ticket_term = 0x7f09048b;
        public static final int text_accumulable_point = 0x7f0904df;
        /**
         * reward icon sub text
         */
        public static final int text_ad_detail_icon_sub_title = 0x7f0904e0;
        /**
         * reward icon  text
         */
        public static final int text_ad_detail_icon_title = 0x7f0904e1;
        public static final int text_ad_detail_join = 0x7f0904e2;
        public static final int text_ad_detail_reward = 0x7f0904e3;
        public static final int text_ad_detail_sub_title = 0x7f0904e4;
        public static final int text_ad_detail_title = 0x7f0904e5;
        public static final int text_ad_detail_title_navi = 0x7f0904e6;
        public static final int text_ad_detail_type = 0x7f0904e7;
        public static final int text_ad_detail_warning = 0x7f0904e8;
        /**
         * brand
         */
        public static final int text_brand = 0x7f0904e9;
        /**
         *   cancel text view
         */
        public static final int text_cancel = 0x7f0904ea;
        public static final int text_category_title = 0x7f0904eb;
        /**
         *   confirm text viw
         */
        public static final int text_confirm = 0x7f0904ec;
        public static final int text_confirm_auth_code = 0x7f0904ed;
        public static final int text_exchange_ticket_count = 0x7f0904ee;
        public static final int text_footer_right = 0x7f0904ef;
        /**
         * header point
         */
        public static final int text_header_point = 0x7f0904f0;
        /**
         * header point title text view  point
         */
        public static final int text_header_point_title = 0x7f0904f1;
        public static final int text_header_title = 0x7f0904f2;
        public static final int text_install_check = 0x7f0904f6;
        public static final int text_offerwall_mini_error = 0x7f0904f7;
        public static final int text_offerwall_term = 0x7f0904f8;
        public static final int text_personal_term = 0x7f0904f9;
        public static final int text_eltetec_ad_popup_negative = 0x7f0904fa;
        public static final int text_eltetec_ad_popup_positive = 0x7f0904fb;
        public static final int text_eltetec_ad_popup_title = 0x7f0904fc;
        public static final int text_eltetec_charge_cancel = 0x7f0904fd;
        public static final int text_eltetec_charge_confirm = 0x7f0904fe;
        public static final int text_eltetec_charge_history = 0x7f0904ff;
        public static final int text_eltetec_charge_id = 0x7f090500;
        public static final int text_eltetec_charge_point = 0x7f090501;
        public static final int text_eltetec_charge_total_point = 0x7f090502;
        public static final int text_eltetec_charge_warning1 = 0x7f090503;
        public static final int text_eltetec_charge_warning2 = 0x7f090504;
        public static final int text_eltetec_footer_contact = 0x7f090505;
        public static final int text_eltetec_footer_title = 0x7f090506;
        public static final int text_eltetec_history_back = 0x7f090507;
        public static final int text_eltetec_history_date = 0x7f090508;
        public static final int text_eltetec_history_date_right = 0x7f090509;
        public static final int text_eltetec_history_header = 0x7f09050a;
        public static final int text_eltetec_history_home = 0x7f09050b;
        public static final int text_eltetec_history_not_found = 0x7f09050c;
        public static final int text_eltetec_history_point = 0x7f09050d;
        public static final int text_eltetec_history_point_right = 0x7f09050e;
        public static final int text_eltetec_history_sub_title = 0x7f09050f;
        public static final int text_eltetec_history_title = 0x7f090510;
        public static final int text_eltetec_history_title_right = 0x7f090511;
        public static final int text_eltetec_offerwall_event_reward = 0x7f090512;
        public static final int text_eltetec_offerwall_header_title = 0x7f090513;
        public static final int text_eltetec_offerwall_question_ad = 0x7f090514;
        public static final int text_eltetec_offerwall_question_cancel = 0x7f090515;
        public static final int text_eltetec_offerwall_question_confirm = 0x7f090516;
        public static final int text_eltetec_offerwall_question_content = 0x7f090517;
        public static final int text_eltetec_offerwall_question_type = 0x7f090518;
        public static final int text_eltetec_offerwall_question_warning = 0x7f090519;
        public static final int text_eltetec_offerwall_question_warning_sub = 0x7f09051a;
        public static final int text_eltetec_offerwall_reward = 0x7f09051b;
        public static final int text_eltetec_offerwall_reward_center = 0x7f09051c;
        public static final int text_eltetec_offerwall_reward_premium2 = 0x7f09051d;
        public static final int text_eltetec_offerwall_reward_right = 0x7f09051e;
        public static final int text_eltetec_offerwall_second_sub_title = 0x7f09051f;
        public static final int text_eltetec_offerwall_sub_title = 0x7f090520;
        public static final int text_eltetec_offerwall_sub_title_center = 0x7f090521;
        public static final int text_eltetec_offerwall_sub_title_right = 0x7f090522;
        public static final int text_eltetec_offerwall_subtitle = 0x7f090523;
        public static final int text_eltetec_offerwall_title = 0x7f090524;
        public static final int text_eltetec_offerwall_title_center = 0x7f090525;
        public static final int text_eltetec_offerwall_title_premium2 = 0x7f090526;
        public static final int text_eltetec_offerwall_title_right = 0x7f090527;
        public static final int text_eltetec_offerwall_type = 0x7f090528;
        public static final int text_eltetec_offerwall_type_premium2 = 0x7f090529;
        public static final int text_eltetec_offerwall_type_right = 0x7f09052a;
        public static final int text_eltetec_point_history = 0x7f09052b;
        public static final int text_eltetec_question_history = 0x7f09052c;
        public static final int text_eltetec_question_title = 0x7f09052d;
        public static final int text_eltetec_sort = 0x7f09052e;
        public static final int text_eltetec_sort_text = 0x7f09052f;
        public static final int text_eltetec_tab = 0x7f090530;
        public static final int text_eltetec_tab1 = 0x7f090531;
        public static final int text_eltetec_tab2 = 0x7f090532;
        public static final int text_eltetec_target_item = 0x7f090533;
        public static final int text_poll = 0x7f090534;
        public static final int text_price = 0x7f090535;
        public static final int text_product_name = 0x7f090536;
        public static final int text_product_not_found = 0x7f090537;
        public static final int text_product_price = 0x7f090538;
        public static final int text_product_seller = 0x7f090539;
        public static final int text_request_auth_code = 0x7f09053a;
        public static final int text_start_offerwall = 0x7f09053b;
        public static final int text_ticket_agree_all = 0x7f09053c;
        public static final int text_ticket_agree_offerwall = 0x7f09053d;
        public static final int text_ticket_agree_personal = 0x7f09053e;
        public static final int text_ticket_count = 0x7f09053f;
        public static final int text_ticket_count_header = 0x7f090540;
        public static final int text_ticket_help_step1 = 0x7f090541;
        public static final int text_ticket_help_step2 = 0x7f090542;
        public static final int text_ticket_help_step3 = 0x7f090543;
        public static final int text_ticket_history_category = 0x7f090544;
        public static final int text_ticket_history_date = 0x7f090545;
        public static final int text_ticket_history_detail = 0x7f090546;
        public static final int text_ticket_history_ticket = 0x7f090547;
        public static final int text_ticket_history_type = 0x7f090548;
        public static final int text_ticket_main_header = 0x7f090549;
        public static final int text_ticket_month = 0x7f09054a;
        public static final int text_ticket_offerwall_ticket = 0x7f09054b;
        public static final int text_ticket_reward_header = 0x7f09054c;
        public static final int text_ticket_reward_ticket = 0x7f09054d;
        public static final int text_ticket_start_offerwall = 0x7f09054e;
        public static final int text_ticket_term_cancel = 0x7f09054f;
        public static final int text_ticket_term_confirm = 0x7f090550;
        public static final int text_ticket_term_header = 0x7f090551;
        public static final int text_ticket_three_month = 0x7f090552;
        public static final int text_ticket_title = 0x7f090553;
        public static final int text_ticket_title_header = 0x7f090554;
        public static final int text_ticket_total = 0x7f090555;
        public static final int text_ticket_use = 0x7f090556;
        public static final int text_ticket_week = 0x7f090557;
        public static final int text_type_confirm = 0x7f090558;
        public static final int text_warning = 0x7f090559;
        public static final int view_eltetec_underline = 0x7f090689;
        public static final int webview = 0x7f09069a;

        private id() {
        }

    }

    public static final class layout {
        public static final int activity_eltetec_contact = 0x7f0c0029;
        public static final int activity_eltetec_contact_landscape = 0x7f0c002a;
        public static final int activity_eltetec_contact_ticket = 0x7f0c002b;
        public static final int activity_eltetec_contact_view = 0x7f0c002c;
        public static final int activity_eltetec_history = 0x7f0c002d;
        public static final int activity_eltetec_history_footer = 0x7f0c002e;
        public static final int activity_eltetec_normal_detail = 0x7f0c002f;
        public static final int activity_eltetec_offerwall = 0x7f0c0030;
        public static final int activity_eltetec_offerwall_premium_for_bufftoon = 0x7f0c0031;
        public static final int activity_eltetec_offerwall_premium_for_clip = 0x7f0c0032;
        public static final int activity_eltetec_offerwall_tmonet = 0x7f0c0033;
        public static final int activity_eltetec_permission = 0x7f0c0034;
        public static final int activity_eltetec_permission_ad = 0x7f0c0035;
        public static final int activity_eltetec_premium1_detail_bufftoon = 0x7f0c0036;
        public static final int activity_eltetec_premium1_detail_hanamembers = 0x7f0c0037;
        public static final int activity_eltetec_premium1_detail_justoon = 0x7f0c0038;
        public static final int activity_eltetec_premium1_detail_kt = 0x7f0c0039;
        public static final int activity_eltetec_premium1_detail_lpoint = 0x7f0c003a;
        public static final int activity_eltetec_premium1_detail_mrblue = 0x7f0c003b;
        public static final int activity_eltetec_premium1_detail_pikicast = 0x7f0c003c;
        public static final int activity_eltetec_premium1_detail_toomics = 0x7f0c003d;
        public static final int activity_eltetec_premium2_detail = 0x7f0c003e;
        public static final int activity_eltetec_premium_detail = 0x7f0c003f;
        public static final int activity_eltetec_ticket_coupon_sent_whowho = 0x7f0c0040;
        public static final int activity_eltetec_ticket_exchange = 0x7f0c0041;
        public static final int activity_eltetec_ticket_exchange_detail = 0x7f0c0042;
        public static final int activity_eltetec_ticket_exchange_item = 0x7f0c0043;
        public static final int activity_eltetec_ticket_main = 0x7f0c0044;
        public static final int activity_eltetec_ticket_main_griditem = 0x7f0c0045;
        public static final int activity_eltetec_ticket_main_help = 0x7f0c0046;
        public static final int activity_eltetec_ticket_main_history = 0x7f0c0047;
        public static final int activity_eltetec_ticket_main_history_item = 0x7f0c0048;
        public static final int activity_eltetec_ticket_main_history_item_spc = 0x7f0c0049;
        public static final int activity_eltetec_ticket_main_history_spc = 0x7f0c004a;
        public static final int activity_eltetec_ticket_offerwall = 0x7f0c004b;
        public static final int activity_eltetec_ticket_term = 0x7f0c004c;
        public static final int activity_eltetec_ticket_webview = 0x7f0c004d;
        public static final int layout_mini_eltetec_offerwall = 0x7f0c00cf;
        public static final int layout_mini_eltetec_offerwall_item = 0x7f0c00d0;
        public static final int layout_mini_eltetec_offerwall_item_for_spc = 0x7f0c00d1;
        public static final int layout_eltetec_ad_banner = 0x7f0c00ea;
        public static final int layout_eltetec_ad_banner_landscape = 0x7f0c00eb;
        public static final int layout_eltetec_ad_popup = 0x7f0c00ec;
        public static final int layout_eltetec_ad_popup_close = 0x7f0c00ed;
        public static final int layout_eltetec_ad_popup_close_landscape = 0x7f0c00ee;
        public static final int layout_eltetec_ad_popup_landscape = 0x7f0c00ef;
        public static final int layout_eltetec_history_charge_item = 0x7f0c00f0;
        public static final int layout_eltetec_history_item = 0x7f0c00f1;
        public static final int layout_eltetec_history_item_landscape = 0x7f0c00f2;
        public static final int layout_eltetec_list = 0x7f0c00f3;
        public static final int layout_eltetec_offerwall = 0x7f0c00f4;
        public static final int layout_eltetec_offerwall_card_item = 0x7f0c00f5;
        public static final int layout_eltetec_offerwall_card_item_landscape = 0x7f0c00f6;
        public static final int layout_eltetec_offerwall_category_dialog = 0x7f0c00f7;
        public static final int layout_eltetec_offerwall_category_dialog_item = 0x7f0c00f8;
        public static final int layout_eltetec_offerwall_charge_for_tmonet = 0x7f0c00f9;
        public static final int layout_eltetec_offerwall_charge_popup = 0x7f0c00fa;
        public static final int layout_eltetec_offerwall_footer = 0x7f0c00fb;
        public static final int layout_eltetec_offerwall_footer_for_lezhin = 0x7f0c00fc;
        public static final int layout_eltetec_offerwall_footer_for_lpoint = 0x7f0c00fd;
        public static final int layout_eltetec_offerwall_footer_toomics = 0x7f0c00fe;
        public static final int layout_eltetec_offerwall_grid = 0x7f0c00ff;
        public static final int layout_eltetec_offerwall_grid_footer = 0x7f0c0100;
        public static final int layout_eltetec_offerwall_grid_header = 0x7f0c0101;
        public static final int layout_eltetec_offerwall_grid_header_with_tab = 0x7f0c0102;
        public static final int layout_eltetec_offerwall_grid_item = 0x7f0c0103;
        public static final int layout_eltetec_offerwall_grid_item_landscape = 0x7f0c0104;
        /**
         * header layout
         */
        public static final int layout_eltetec_offerwall_header = 0x7f0c0105;
        public static final int layout_eltetec_offerwall_header_for_clip = 0x7f0c0106;
        public static final int layout_eltetec_offerwall_header_for_lezhin = 0x7f0c0107;
        public static final int layout_eltetec_offerwall_header_for_lpoint = 0x7f0c0108;
        public static final int layout_eltetec_offerwall_header_for_toomics = 0x7f0c0109;
        public static final int layout_eltetec_offerwall_header_item = 0x7f0c010a;
        public static final int layout_eltetec_offerwall_header_with_tab = 0x7f0c010b;
        /**
         * item layout for offerwall
         */
        public static final int layout_eltetec_offerwall_item = 0x7f0c010c;
        public static final int layout_eltetec_offerwall_item_for_spc = 0x7f0c010d;
        public static final int layout_eltetec_offerwall_item_landscape = 0x7f0c010e;
        /**
         * premium layout
         */
        public static final int layout_eltetec_offerwall_premium = 0x7f0c010f;
        public static final int layout_eltetec_offerwall_premium1_item_fanplus = 0x7f0c0110;
        public static final int layout_eltetec_offerwall_premium1_item_hanamembers = 0x7f0c0111;
        public static final int layout_eltetec_offerwall_premium1_item_justoon = 0x7f0c0112;
        public static final int layout_eltetec_offerwall_premium1_item_kt = 0x7f0c0113;
        public static final int layout_eltetec_offerwall_premium1_item_lpoint = 0x7f0c0114;
        public static final int layout_eltetec_offerwall_premium1_item_mrblue = 0x7f0c0115;
        public static final int layout_eltetec_offerwall_premium1_item_pikicast = 0x7f0c0116;
        public static final int layout_eltetec_offerwall_premium1_item_toomics = 0x7f0c0117;
        public static final int layout_eltetec_offerwall_premium1_item_whowho = 0x7f0c0118;
        public static final int layout_eltetec_offerwall_premium2_item = 0x7f0c0119;
        public static final int layout_eltetec_offerwall_premium_bottom_item = 0x7f0c011a;
        public static final int layout_eltetec_offerwall_premium_bufftoon = 0x7f0c011b;
        public static final int layout_eltetec_offerwall_premium_item = 0x7f0c011c;
        public static final int layout_eltetec_offerwall_premium_lpoint = 0x7f0c011d;
        public static final int layout_eltetec_offerwall_sort_header = 0x7f0c011e;
        public static final int layout_eltetec_offerwall_sort_header_premium = 0x7f0c011f;
        public static final int layout_eltetec_offerwall_tab = 0x7f0c0120;
        public static final int layout_eltetec_offerwall_target_item = 0x7f0c0121;
        public static final int layout_eltetec_progress = 0x7f0c0122;
        /**
         * footer layout
         */
        public static final int layout_eltetec_ticket_footer = 0x7f0c0123;
        /**
         * header layout
         */
        public static final int layout_eltetec_ticket_header = 0x7f0c0124;
        public static final int layout_eltetec_ticket_history_type_popup = 0x7f0c0125;
        public static final int layout_eltetec_ticket_point_dialog = 0x7f0c0126;

        private layout() {
        }

    }

    public static final class string {
        public static final int not_found_user_info = 0x7f1202c8;
        public static final int eltetec = 0x7f120320;
        public static final int eltetec_abusing_user = 0x7f120321;
        public static final int eltetec_already_installed = 0x7f120322;
        public static final int eltetec_bufftoon_point_unit = 0x7f120323;
        public static final int eltetec_bufftoon_reward = 0x7f120324;
        public static final int eltetec_bufftoon_title = 0x7f120325;
        public static final int eltetec_cl_point_unit = 0x7f120326;
        public static final int eltetec_clip_header_title = 0x7f120327;
        public static final int eltetec_clip_title = 0x7f120328;
        public static final int eltetec_coupon_sent = 0x7f120329;
        public static final int eltetec_coupon_sent_desc = 0x7f12032a;
        public static final int eltetec_detail_auth_code_sent = 0x7f12032b;
        public static final int eltetec_detail_auth_complete = 0x7f12032c;
        public static final int eltetec_detail_auth_init_value = 0x7f12032d;
        public static final int eltetec_detail_auth_not_complete = 0x7f12032e;
        public static final int eltetec_detail_insert_phone = 0x7f12032f;
        public static final int eltetec_detail_req_auth = 0x7f120330;
        public static final int eltetec_detail_state_auth_code_ok = 0x7f120331;
        public static final int eltetec_error_json = 0x7f120332;
        public static final int eltetec_error_network = 0x7f120333;
        public static final int eltetec_error_premium_ad = 0x7f120334;
        public static final int eltetec_error_update_user_id = 0x7f120335;
        public static final int eltetec_error_user_info_fail = 0x7f120336;
        public static final int eltetec_fanplus_point_unit = 0x7f120337;
        public static final int eltetec_fanplus_reward = 0x7f120338;
        public static final int eltetec_history_not_found = 0x7f120339;
        public static final int eltetec_history_sub_title = 0x7f12033a;
        public static final int eltetec_history_title = 0x7f12033b;
        public static final int eltetec_hm_point_unit = 0x7f12033c;
        public static final int eltetec_lezhin_header_title = 0x7f12033d;
        public static final int eltetec_lezhin_point_unit = 0x7f12033e;
        public static final int eltetec_mrblue_point_unit = 0x7f12033f;
        public static final int eltetec_next_ad = 0x7f120340;
        public static final int eltetec_not_found_question_ad = 0x7f120341;
        public static final int eltetec_not_installed = 0x7f120342;
        public static final int eltetec_offerwall = 0x7f120343;
        public static final int eltetec_offerwall_accept = 0x7f120344;
        public static final int eltetec_offerwall_age_unit = 0x7f120345;
        public static final int eltetec_offerwall_agree = 0x7f120346;
        public static final int eltetec_offerwall_agree_cultureland = 0x7f120347;
        public static final int eltetec_offerwall_back = 0x7f120348;
        public static final int eltetec_offerwall_bg = 0x7f120349;
        public static final int eltetec_offerwall_cancel = 0x7f12034a;
        public static final int eltetec_offerwall_category_main1_1 = 0x7f12034b;
        public static final int eltetec_offerwall_category_main1_2 = 0x7f12034c;
        public static final int eltetec_offerwall_category_main1_3 = 0x7f12034d;
        public static final int eltetec_offerwall_category_main2_1 = 0x7f12034e;
        public static final int eltetec_offerwall_category_main2_2 = 0x7f12034f;
        public static final int eltetec_offerwall_category_main3_1 = 0x7f120350;
        public static final int eltetec_offerwall_category_main3_2 = 0x7f120351;
        public static final int eltetec_offerwall_category_main4_1 = 0x7f120352;
        public static final int eltetec_offerwall_category_main4_2 = 0x7f120353;
        public static final int eltetec_offerwall_category_main4_3 = 0x7f120354;
        public static final int eltetec_offerwall_category_main4_4 = 0x7f120355;
        public static final int eltetec_offerwall_category_main4_5 = 0x7f120356;
        public static final int eltetec_offerwall_category_main4_6 = 0x7f120357;
        public static final int eltetec_offerwall_category_main_all = 0x7f120358;
        public static final int eltetec_offerwall_complete = 0x7f120359;
        public static final int eltetec_offerwall_confirm = 0x7f12035a;
        public static final int eltetec_offerwall_cps_price = 0x7f12035b;
        public static final int eltetec_offerwall_deatil_warning_title = 0x7f12035c;
        public static final int eltetec_offerwall_detail_confirm = 0x7f12035d;
        public static final int eltetec_offerwall_detail_reward = 0x7f12035e;
        public static final int eltetec_offerwall_detail_title = 0x7f12035f;
        public static final int eltetec_offerwall_exit = 0x7f120360;
        public static final int eltetec_offerwall_female = 0x7f120361;
        public static final int eltetec_offerwall_footer_contact = 0x7f120362;
        public static final int eltetec_offerwall_footer_copyright = 0x7f120363;
        public static final int eltetec_offerwall_footer_lpoint = 0x7f120364;
        public static final int eltetec_offerwall_fotter_question = 0x7f120365;
        public static final int eltetec_offerwall_header_lpoint = 0x7f120366;
        public static final int eltetec_offerwall_home = 0x7f120367;
        public static final int eltetec_offerwall_info_not_found = 0x7f120368;
        public static final int eltetec_offerwall_install_check = 0x7f120369;
        public static final int eltetec_offerwall_kt = 0x7f12036a;
        public static final int eltetec_offerwall_lgt = 0x7f12036b;
        public static final int eltetec_offerwall_lpoint_category_0 = 0x7f12036c;
        public static final int eltetec_offerwall_lpoint_category_1 = 0x7f12036d;
        public static final int eltetec_offerwall_lpoint_category_2 = 0x7f12036e;
        public static final int eltetec_offerwall_lpoint_category_3 = 0x7f12036f;
        public static final int eltetec_offerwall_lpoint_category_4 = 0x7f120370;
        public static final int eltetec_offerwall_lpoint_category_5 = 0x7f120371;
        public static final int eltetec_offerwall_lpoint_category_6 = 0x7f120372;
        public static final int eltetec_offerwall_lpoint_category_7 = 0x7f120373;
        public static final int eltetec_offerwall_lpoint_category_all = 0x7f120374;
        public static final int eltetec_offerwall_lpoint_detail_confirm_cpa = 0x7f120375;
        public static final int eltetec_offerwall_lpoint_detail_confirm_cps = 0x7f120376;
        public static final int eltetec_offerwall_lpoint_not_found = 0x7f120377;
        public static final int eltetec_offerwall_lpoint_title_cpa = 0x7f120378;
        public static final int eltetec_offerwall_lpoint_title_cps = 0x7f120379;
        public static final int eltetec_offerwall_lpoint_title_finance = 0x7f12037a;
        public static final int eltetec_offerwall_lpoint_title_social = 0x7f12037b;
        public static final int eltetec_offerwall_male = 0x7f12037c;
        public static final int eltetec_offerwall_mini_ad_not_found = 0x7f12037d;
        public static final int eltetec_offerwall_mini_get_point = 0x7f12037e;
        public static final int eltetec_offerwall_mini_point_unit = 0x7f12037f;
        public static final int eltetec_offerwall_mini_server_check = 0x7f120380;
        public static final int eltetec_offerwall_mini_status_permission_denied = 0x7f120381;
        public static final int eltetec_offerwall_no = 0x7f120382;
        public static final int eltetec_offerwall_normal_detail_reward = 0x7f120383;
        public static final int eltetec_offerwall_not_init = 0x7f120384;
        public static final int eltetec_offerwall_not_init_cultureland = 0x7f120385;
        public static final int eltetec_offerwall_offerwall_loading_text = 0x7f120386;
        public static final int eltetec_offerwall_please_select_age = 0x7f120387;
        public static final int eltetec_offerwall_please_select_sex = 0x7f120388;
        public static final int eltetec_offerwall_please_select_telecom = 0x7f120389;
        public static final int eltetec_offerwall_point_justoon = 0x7f12038a;
        public static final int eltetec_offerwall_premium_complete = 0x7f12038b;
        public static final int eltetec_offerwall_premium_detail_appkey_not_found = 0x7f12038c;
        public static final int eltetec_offerwall_premium_detail_warning_header = 0x7f12038d;
        public static final int eltetec_offerwall_premium_install_confirm = 0x7f12038e;
        public static final int eltetec_offerwall_premium_join = 0x7f12038f;
        public static final int eltetec_offerwall_question_ad = 0x7f120390;
        public static final int eltetec_offerwall_question_comment1 = 0x7f120391;
        public static final int eltetec_offerwall_question_comment2 = 0x7f120392;
        public static final int eltetec_offerwall_question_comment3 = 0x7f120393;
        public static final int eltetec_offerwall_question_complete = 0x7f120394;
        public static final int eltetec_offerwall_question_content1 = 0x7f120395;
        public static final int eltetec_offerwall_question_content2 = 0x7f120396;
        public static final int eltetec_offerwall_question_email = 0x7f120397;
        public static final int eltetec_offerwall_question_hint = 0x7f120398;
        public static final int eltetec_offerwall_question_joined_ad_not_found = 0x7f120399;
        public static final int eltetec_offerwall_question_name = 0x7f12039a;
        public static final int eltetec_offerwall_question_phone = 0x7f12039b;
        public static final int eltetec_offerwall_question_title = 0x7f12039c;
        public static final int eltetec_offerwall_question_type1 = 0x7f12039d;
        public static final int eltetec_offerwall_question_type2 = 0x7f12039e;
        public static final int eltetec_offerwall_question_type3 = 0x7f12039f;
        public static final int eltetec_offerwall_question_type4 = 0x7f1203a0;
        public static final int eltetec_offerwall_question_type5 = 0x7f1203a1;
        public static final int eltetec_offerwall_question_warning = 0x7f1203a2;
        public static final int eltetec_offerwall_question_warning1 = 0x7f1203a3;
        public static final int eltetec_offerwall_question_warning2 = 0x7f1203a4;
        public static final int eltetec_offerwall_question_warning_sub = 0x7f1203a5;
        public static final int eltetec_offerwall_reg = 0x7f1203a6;
        public static final int eltetec_offerwall_reject = 0x7f1203a7;
        public static final int eltetec_offerwall_reward_justoon = 0x7f1203a8;
        public static final int eltetec_offerwall_reward_receive = 0x7f1203a9;
        public static final int eltetec_offerwall_reward_receive_header_cpa = 0x7f1203aa;
        public static final int eltetec_offerwall_reward_receive_header_cps = 0x7f1203ab;
        public static final int eltetec_offerwall_sale_rate = 0x7f1203ac;
        public static final int eltetec_offerwall_select_age = 0x7f1203ad;
        public static final int eltetec_offerwall_select_sex = 0x7f1203ae;
        public static final int eltetec_offerwall_select_telecom = 0x7f1203af;
        public static final int eltetec_offerwall_skt = 0x7f1203b0;
        public static final int eltetec_offerwall_sort_header = 0x7f1203b1;
        public static final int eltetec_offerwall_sort_high = 0x7f1203b2;
        public static final int eltetec_offerwall_sort_low = 0x7f1203b3;
        public static final int eltetec_offerwall_sort_normal = 0x7f1203b4;
        public static final int eltetec_offerwall_tab1 = 0x7f1203b5;
        public static final int eltetec_offerwall_tab1_tmonet = 0x7f1203b6;
        public static final int eltetec_offerwall_tab2 = 0x7f1203b7;
        public static final int eltetec_offerwall_tab2_tmonet = 0x7f1203b8;
        public static final int eltetec_offerwall_target_age = 0x7f1203b9;
        public static final int eltetec_offerwall_target_content = 0x7f1203ba;
        public static final int eltetec_offerwall_target_sex = 0x7f1203bb;
        public static final int eltetec_offerwall_target_telecom = 0x7f1203bc;
        public static final int eltetec_offerwall_target_title = 0x7f1203bd;
        public static final int eltetec_offerwall_term_content = 0x7f1203be;
        public static final int eltetec_offerwall_term_title = 0x7f1203bf;
        /** tmonet charge dialog */
        public static final int eltetec_offerwall_tmonet_charge_hint = 0x7f1203c0;
        public static final int eltetec_offerwall_tmonet_charge_history = 0x7f1203c1;
        public static final int eltetec_offerwall_tmonet_charge_history_not_found = 0x7f1203c2;
        public static final int eltetec_offerwall_tmonet_charge_history_title = 0x7f1203c3;
        public static final int eltetec_offerwall_tmonet_charge_invalide_point_error = 0x7f1203c4;
        public static final int eltetec_offerwall_tmonet_charge_invalide_unit = 0x7f1203c5;
        public static final int eltetec_offerwall_tmonet_charge_maximum_error = 0x7f1203c6;
        public static final int eltetec_offerwall_tmonet_charge_minimum_error = 0x7f1203c7;
        public static final int eltetec_offerwall_tmonet_charge_point_over = 0x7f1203c8;
        public static final int eltetec_offerwall_tmonet_charge_sub_title = 0x7f1203c9;
        public static final int eltetec_offerwall_tmonet_charge_username = 0x7f1203ca;
        public static final int eltetec_offerwall_tmonet_confirm = 0x7f1203cb;
        public static final int eltetec_offerwall_tmonet_point = 0x7f1203cc;
        public static final int eltetec_offerwall_tmonet_point_desc = 0x7f1203cd;
        public static final int eltetec_offerwall_tmonet_point_history = 0x7f1203ce;
        public static final int eltetec_offerwall_tmonet_point_warning_header = 0x7f1203cf;
        public static final int eltetec_offerwall_tmonet_point_warning_header2 = 0x7f1203d0;
        public static final int eltetec_offerwall_tmonet_popup_cancel = 0x7f1203d1;
        public static final int eltetec_offerwall_tmonet_popup_desc = 0x7f1203d2;
        public static final int eltetec_offerwall_tmonet_popup_title = 0x7f1203d3;
        public static final int eltetec_offerwall_yes = 0x7f1203d4;
        public static final int eltetec_onestore = 0x7f1203d5;
        public static final int eltetec_permission_denied = 0x7f1203d6;
        public static final int eltetec_please_agree_term = 0x7f1203d7;
        public static final int eltetec_please_insert_email = 0x7f1203d8;
        public static final int eltetec_please_insert_name = 0x7f1203d9;
        public static final int eltetec_please_insert_phone = 0x7f1203da;
        public static final int eltetec_please_insert_question = 0x7f1203db;
        public static final int eltetec_please_select_ad = 0x7f1203dc;
        public static final int eltetec_please_select_type = 0x7f1203dd;
        public static final int eltetec_ticker_term_personal_non_header = 0x7f1203de;
        public static final int eltetec_ticket = 0x7f1203df;
        public static final int eltetec_ticket_auth = 0x7f1203e0;
        public static final int eltetec_ticket_auth_agree = 0x7f1203e1;
        public static final int eltetec_ticket_auth_agree_title = 0x7f1203e2;
        public static final int eltetec_ticket_auth_code_hint = 0x7f1203e3;
        public static final int eltetec_ticket_auth_retry = 0x7f1203e4;
        public static final int eltetec_ticket_auth_title = 0x7f1203e5;
        public static final int eltetec_ticket_auth_try = 0x7f1203e6;
        public static final int eltetec_ticket_brand = 0x7f1203e7;
        public static final int eltetec_ticket_count_header = 0x7f1203e8;
        public static final int eltetec_ticket_count_header_spc = 0x7f1203e9;
        public static final int eltetec_ticket_count_unit = 0x7f1203ea;
        public static final int eltetec_ticket_exchange = 0x7f1203eb;
        public static final int eltetec_ticket_exchange_not_found = 0x7f1203ec;
        public static final int eltetec_ticket_exchange_title = 0x7f1203ed;
        public static final int eltetec_ticket_help = 0x7f1203ee;
        public static final int eltetec_ticket_help1 = 0x7f1203ef;
        public static final int eltetec_ticket_help1_spc = 0x7f1203f0;
        public static final int eltetec_ticket_help1_title = 0x7f1203f1;
        public static final int eltetec_ticket_help2 = 0x7f1203f2;
        public static final int eltetec_ticket_help2_spc = 0x7f1203f3;
        public static final int eltetec_ticket_help2_title = 0x7f1203f4;
        public static final int eltetec_ticket_help3 = 0x7f1203f5;
        public static final int eltetec_ticket_help3_spc = 0x7f1203f6;
        public static final int eltetec_ticket_help3_title = 0x7f1203f7;
        public static final int eltetec_ticket_help4 = 0x7f1203f8;
        public static final int eltetec_ticket_help4_title = 0x7f1203f9;
        public static final int eltetec_ticket_help_title = 0x7f1203fa;
        public static final int eltetec_ticket_history = 0x7f1203fb;
        public static final int eltetec_ticket_history_1month = 0x7f1203fc;
        public static final int eltetec_ticket_history_1week = 0x7f1203fd;
        public static final int eltetec_ticket_history_3month = 0x7f1203fe;
        public static final int eltetec_ticket_history_category = 0x7f1203ff;
        public static final int eltetec_ticket_history_date = 0x7f120400;
        public static final int eltetec_ticket_history_date_spc = 0x7f120401;
        public static final int eltetec_ticket_history_detail = 0x7f120402;
        public static final int eltetec_ticket_history_header_spc = 0x7f120403;
        public static final int eltetec_ticket_history_not_found = 0x7f120404;
        public static final int eltetec_ticket_history_not_found_spc = 0x7f120405;
        public static final int eltetec_ticket_history_start_offerwall = 0x7f120406;
        public static final int eltetec_ticket_history_start_offerwall_spc = 0x7f120407;
        public static final int eltetec_ticket_history_title = 0x7f120408;
        public static final int eltetec_ticket_history_title_spc = 0x7f120409;
        public static final int eltetec_ticket_history_type_all = 0x7f12040a;
        public static final int eltetec_ticket_history_type_attendance = 0x7f12040b;
        public static final int eltetec_ticket_history_type_exchange = 0x7f12040c;
        public static final int eltetec_ticket_history_type_mission = 0x7f12040d;
        public static final int eltetec_ticket_info_not_found = 0x7f12040e;
        /**
         * not found
         */
        public static final int eltetec_ticket_info_not_found_spc = 0x7f12040f;
        public static final int eltetec_ticket_info_not_found_whowho = 0x7f120410;
        public static final int eltetec_ticket_main_count = 0x7f120411;
        public static final int eltetec_ticket_main_count_spc = 0x7f120412;
        public static final int eltetec_ticket_main_start_offerwall = 0x7f120413;
        public static final int eltetec_ticket_main_start_offerwall_spc = 0x7f120414;
        public static final int eltetec_ticket_main_term1 = 0x7f120415;
        public static final int eltetec_ticket_main_term2 = 0x7f120416;
        public static final int eltetec_ticket_main_title = 0x7f120417;
        public static final int eltetec_ticket_mini_offerwall_header1 = 0x7f120418;
        public static final int eltetec_ticket_mini_offerwall_header2 = 0x7f120419;
        public static final int eltetec_ticket_my_count = 0x7f12041a;
        public static final int eltetec_ticket_my_count_spc = 0x7f12041b;
        public static final int eltetec_ticket_offerwall = 0x7f12041c;
        public static final int eltetec_ticket_offerwall_init_failed = 0x7f12041d;
        public static final int eltetec_ticket_offerwall_spc = 0x7f12041e;
        public static final int eltetec_ticket_offerwall_title = 0x7f12041f;
        public static final int eltetec_ticket_offerwall_title_spc = 0x7f120420;
        public static final int eltetec_ticket_offerwall_whowho = 0x7f120421;
        public static final int eltetec_ticket_permssion_denied = 0x7f120422;
        public static final int eltetec_ticket_phone_hint = 0x7f120423;
        public static final int eltetec_ticket_price = 0x7f120424;
        public static final int eltetec_ticket_price_spc = 0x7f120425;
        public static final int eltetec_ticket_product_more = 0x7f120426;
        public static final int eltetec_ticket_product_more_content = 0x7f120427;
        public static final int eltetec_ticket_product_price = 0x7f120428;
        public static final int eltetec_ticket_product_price_spc = 0x7f120429;
        public static final int eltetec_ticket_reward_header = 0x7f12042a;
        public static final int eltetec_ticket_reward_header_spc = 0x7f12042b;
        public static final int eltetec_ticket_spc = 0x7f12042c;
        public static final int eltetec_ticket_term_agree_all = 0x7f12042d;
        public static final int eltetec_ticket_term_offerwall = 0x7f12042e;
        public static final int eltetec_ticket_term_offerwall_non_header = 0x7f12042f;
        public static final int eltetec_ticket_term_offerwall_non_header_whowho = 0x7f120430;
        public static final int eltetec_ticket_term_offerwall_spc = 0x7f120431;
        public static final int eltetec_ticket_term_offerwall_whowho = 0x7f120432;
        public static final int eltetec_ticket_term_personal = 0x7f120433;
        public static final int eltetec_ticket_term_please_agree = 0x7f120434;
        public static final int eltetec_ticket_term_please_agree_spc = 0x7f120435;
        public static final int eltetec_ticket_term_please_agree_whowho = 0x7f120436;
        public static final int eltetec_ticket_term_title = 0x7f120437;
        public static final int eltetec_ticket_term_title_spc = 0x7f120438;
        public static final int eltetec_ticket_term_title_whowho = 0x7f120439;
        public static final int eltetec_ticket_total_count = 0x7f12043a;
        public static final int eltetec_ticket_total_count_spc = 0x7f12043b;
        /**
         * ticket main use
         */
        public static final int eltetec_ticket_use = 0x7f12043c;
        public static final int eltetec_ticket_use_spc = 0x7f12043d;
        public static final int eltetec_ticket_welcome = 0x7f12043e;
        public static final int eltetec_ticket_welcome_spc = 0x7f12043f;
        public static final int eltetec_ticket_welcome_whowho = 0x7f120440;
        public static final int eltetec_toomics_detail_warning_title = 0x7f120441;
        public static final int eltetec_toomics_footer = 0x7f120442;
        public static final int eltetec_toomics_header_title = 0x7f120443;
        public static final int eltetec_toomics_reward_receive = 0x7f120444;
        public static final int eltetec_user_info_null = 0x7f120449;

        private string() {
        }

    }

    public static final class styleable {
        /**
         * StrokeColor
         */
        public static final int Banner_strokeColor = 0;
        /**
         * StrokeWidth
         */
        public static final int Banner_strokeWidth = 1;
        public static final int[] Banner = {
                0x7f040472, 0x7f040473
        };

        private styleable() {
        }

    }
}
