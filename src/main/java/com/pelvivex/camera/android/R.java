package com.pelvivex.camera.android;

public final class R {
    /**
     * Animation resource ids. Each value must match the packaged resource table.
     */
    public static final class anim
    {
        public static final int umeng_fb_slide_in_from_left = 2130968576;
        public static final int umeng_fb_slide_in_from_right = 2130968577;
        public static final int umeng_fb_slide_out_from_left = 2130968578;
        public static final int umeng_fb_slide_out_from_right = 2130968579;
    }

    /**
     * Attribute ids. show_fps and camera_id are also referenced by value in
     * R.styleable.CameraBridgeViewBase.
     */
    public static final class attr
    {
        public static final int camera_id = 2130771969;
        public static final int show_fps = 2130771968;
    }

    /**
     * Color resource ids. Each value must match the packaged resources.
     */
    public static final class color
    {
        public static final int umeng_fb_color_btn_normal = 2131230720;
        public static final int umeng_fb_color_btn_pressed = 2131230721;
    }

    /**
     * Drawable resource ids with consecutive values. Each value must match the packaged resources and
     * must be distinct within this class.
     */
    public static final class drawable
    {
        public static final int ic_launcher = 2130837504;
        public static final int umeng_fb_arrow_right = 2130837505;
        public static final int umeng_fb_back_normal = 2130837506;
        public static final int umeng_fb_back_selected = 2130837507;
        public static final int umeng_fb_back_selector = 2130837508;
        public static final int umeng_fb_bar_bg = 2130837509;
        public static final int umeng_fb_btn_bg_selector = 2130837510;
        public static final int umeng_fb_conversation_bg = 2130837511;
        public static final int umeng_fb_gradient_green = 2130837512;
        public static final int umeng_fb_gradient_orange = 2130837513;
        public static final int umeng_fb_gray_frame = 2130837514;
        public static final int umeng_fb_list_item = 2130837515;
        public static final int umeng_fb_list_item_pressed = 2130837516;
        public static final int umeng_fb_list_item_selector = 2130837517;
        public static final int umeng_fb_logo = 2130837518;
        public static final int umeng_fb_point_new = 2130837519;
        public static final int umeng_fb_point_normal = 2130837520;
        public static final int umeng_fb_reply_left_bg = 2130837521;
        public static final int umeng_fb_reply_right_bg = 2130837522;
        public static final int umeng_fb_see_list_normal = 2130837523;
        public static final int umeng_fb_see_list_pressed = 2130837524;
        public static final int umeng_fb_see_list_selector = 2130837525;
        public static final int umeng_fb_statusbar_icon = 2130837526;
        public static final int umeng_fb_submit_selector = 2130837527;
        public static final int umeng_fb_tick_normal = 2130837528;
        public static final int umeng_fb_tick_selected = 2130837529;
        public static final int umeng_fb_tick_selector = 2130837530;
        public static final int umeng_fb_top_banner = 2130837531;
        public static final int umeng_fb_user_bubble = 2130837532;
        public static final int umeng_fb_write_normal = 2130837533;
        public static final int umeng_fb_write_pressed = 2130837534;
        public static final int umeng_fb_write_selector = 2130837535;
    }

    /**
     * View ids are sorted by name, not by value. For example, umeng_fb_contact_header (2131034115) is
     * smaller than umeng_fb_back (2131034116), which is listed above it.
     */
    public static final class id
    {
        public static final int any = 2131034112;
        public static final int back = 2131034113;
        public static final int front = 2131034114;
        public static final int umeng_fb_back = 2131034116;
        public static final int umeng_fb_contact_header = 2131034115;
        public static final int umeng_fb_contact_info = 2131034118;
        public static final int umeng_fb_contact_update_at = 2131034119;
        public static final int umeng_fb_conversation_contact_entry = 2131034121;
        public static final int umeng_fb_conversation_header = 2131034120;
        public static final int umeng_fb_conversation_list_wrapper = 2131034122;
        public static final int umeng_fb_conversation_umeng_logo = 2131034127;
        public static final int umeng_fb_list_reply_header = 2131034128;
        public static final int umeng_fb_reply_content = 2131034126;
        public static final int umeng_fb_reply_content_wrapper = 2131034124;
        public static final int umeng_fb_reply_date = 2131034129;
        public static final int umeng_fb_reply_list = 2131034123;
        public static final int umeng_fb_save = 2131034117;
        public static final int umeng_fb_send = 2131034125;
    }

    /**
     * Layout resource ids. Each value must match the packaged resources.
     */
    public static final class layout
    {
        public static final int umeng_fb_activity_contact = 2130903040;
        public static final int umeng_fb_activity_conversation = 2130903041;
        public static final int umeng_fb_list_header = 2130903042;
        public static final int umeng_fb_list_item = 2130903043;
        public static final int umeng_fb_new_reply_alert_dialog = 2130903044;
    }

    /**
     * String resource ids, consecutive from app_name. Each value must match the packaged resources.
     */
    public static final class string
    {
        public static final int app_name = 2131099648;
        public static final int umeng_fb_back = 2131099649;
        public static final int umeng_fb_contact_info = 2131099650;
        public static final int umeng_fb_contact_info_hint = 2131099651;
        public static final int umeng_fb_contact_title = 2131099652;
        public static final int umeng_fb_contact_update_at = 2131099653;
        public static final int umeng_fb_notification_content_formatter_multiple_msg = 2131099654;
        public static final int umeng_fb_notification_content_formatter_single_msg = 2131099655;
        public static final int umeng_fb_notification_ticker_text = 2131099656;
        public static final int umeng_fb_powered_by = 2131099657;
        public static final int umeng_fb_reply_content_default = 2131099658;
        public static final int umeng_fb_reply_content_hint = 2131099659;
        public static final int umeng_fb_reply_date_default = 2131099660;
        public static final int umeng_fb_send = 2131099661;
        public static final int umeng_fb_title = 2131099662;
    }

    /**
     * Style id for GdxTheme. The value must match the packaged resources.
     */
    public static final class style
    {
        public static final int GdxTheme = 2131165184;
    }

    /**
     * CameraBridgeViewBase holds the attr ids of show_fps and camera_id, in that order. The _show_fps
     * (0) and _camera_id (1) constants are indices into that array.
     */
    public static final class styleable
    {
        public static final int[] CameraBridgeViewBase = { 2130771968, 2130771969 };
        public static final int CameraBridgeViewBase_camera_id = 1;
        public static final int CameraBridgeViewBase_show_fps = 0;
    }
}
