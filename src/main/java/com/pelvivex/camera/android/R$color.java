package com.pelvivex.camera.android;

/**
 * Color resource ids. Each value must match the packaged resources.
 */
public final class R$color
{
    public static final int umeng_fb_color_btn_normal = 2131230720;
    public static final int umeng_fb_color_btn_pressed = 2131230721;
}
