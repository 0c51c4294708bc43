/*
 * Distribution channels; AndroidLauncher selects one by the UMENG_CHANNEL meta-data name.
 */
package com.pelvivex.camera.android;

public enum Channel {
	GOOGLE_PLAY,
	DEVELOP,
	QQ,BAIDU, ANZHI, HIAPK, CN360, AMAZON, APPCHINA, WANDOU, XIAOMI
}
