package com.pelvivex.camera.android;

/**
 * Attribute ids. show_fps and camera_id are also referenced by value in
 * R$styleable.CameraBridgeViewBase.
 */
public final class R$attr
{
    public static final int camera_id = 2130771969;
    public static final int show_fps = 2130771968;
}
