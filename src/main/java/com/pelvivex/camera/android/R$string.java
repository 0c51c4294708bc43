package com.pelvivex.camera.android;

/**
 * String resource ids, consecutive from app_name. Each value must match the packaged resources.
 */
public final class R$string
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
