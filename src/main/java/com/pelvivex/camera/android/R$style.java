package com.pelvivex.camera.android;

/**
 * Style id for GdxTheme. The value must match the packaged resources.
 */
public final class R$style
{
    public static final int GdxTheme = 2131165184;
}
