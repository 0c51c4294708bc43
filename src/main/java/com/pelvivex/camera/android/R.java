package com.pelvivex.camera.android;

public final class R {
}
