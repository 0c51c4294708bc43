package com.pelvivex.camera.android;

/**
 * CameraBridgeViewBase holds the attr ids of show_fps and camera_id, in that order. The _show_fps
 * (0) and _camera_id (1) constants are indices into that array.
 */
public final class R$styleable
{
    public static final int[] CameraBridgeViewBase = { 2130771968, 2130771969 };
    public static final int CameraBridgeViewBase_camera_id = 1;
    public static final int CameraBridgeViewBase_show_fps = 0;
}
