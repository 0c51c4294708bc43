package com.pelvivex.camera.android;

/**
 * Animation resource ids. Each value must match the packaged resource table.
 */
public final class R$anim
{
    public static final int umeng_fb_slide_in_from_left = 2130968576;
    public static final int umeng_fb_slide_in_from_right = 2130968577;
    public static final int umeng_fb_slide_out_from_left = 2130968578;
    public static final int umeng_fb_slide_out_from_right = 2130968579;
}
