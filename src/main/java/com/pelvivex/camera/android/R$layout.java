package com.pelvivex.camera.android;

/**
 * Layout resource ids. Each value must match the packaged resources.
 */
public final class R$layout
{
    public static final int umeng_fb_activity_contact = 2130903040;
    public static final int umeng_fb_activity_conversation = 2130903041;
    public static final int umeng_fb_list_header = 2130903042;
    public static final int umeng_fb_list_item = 2130903043;
    public static final int umeng_fb_new_reply_alert_dialog = 2130903044;
}
