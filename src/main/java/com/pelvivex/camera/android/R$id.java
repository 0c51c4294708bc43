package com.pelvivex.camera.android;

/**
 * View ids are sorted by name, not by value. For example, umeng_fb_contact_header (2131034115) is
 * smaller than umeng_fb_back (2131034116), which is listed above it.
 */
public final class R$id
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
