/*
 * Carries out the game's rate, share, share-link and comment requests on Android by starting
 * intents or the feedback screen, and logs an analytics event for each.
 */
package com.pelvivex.camera.android;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.badlogic.gdx.files.FileHandle;
import com.pelvivex.camera.platform.SelectionListener;
import com.umeng.analytics.MobclickAgent;
import com.umeng.fb.FeedbackAgent;

/**
 * The activity passed in must be an AndroidLauncher, because rate and shareText cast it to read
 * the channel.
 */
public class AppActions implements SelectionListener {
	private Activity activity;
	private FeedbackAgent feedbackAgent;

	public AppActions(Activity context) {
		activity = context;
		// The feedback agent is synced once here; rate and comment later open its feedback screen.
		feedbackAgent = new FeedbackAgent(activity);
		feedbackAgent.sync();
	}

	@Override
	public void rate() {
		// Only the GOOGLE_PLAY channel opens the store listing; every other channel, DEVELOP
		// included, opens the feedback screen.
		switch (((AndroidLauncher)activity).getChannel()) {
		case GOOGLE_PLAY:
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri
					.parse("market://details?id=com.pelvivex.camera.android")));
			break;
		default:
			feedbackAgent.startFeedbackActivity();
			break;
		}
		
		MobclickAgent.onEvent(activity, "gotoRate");
	}

	@Override
	public void share(FileHandle file) {

		// The image goes out as a file Uri of its full path, typed image/png, with the store link
		// appended to the message.
		Uri uri = Uri.fromFile(file.file());
		Intent shareIntent = new Intent(Intent.ACTION_SEND);
		shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
		shareIntent.setType("image/png");
		shareIntent.putExtra(Intent.EXTRA_SUBJECT, "My own comic strip");
		shareIntent.putExtra(Intent.EXTRA_TEXT,
				"My own comic strip! "
						+ "I would like to share the fun with you. "
						+ "The wonderful tool I used is Strip Camera.  "
						+ shareText());
		activity.startActivity(Intent.createChooser(shareIntent, "My own comic strip"));
		
		MobclickAgent.onEvent(activity, "gotoShare");
	}
	
	@Override
	public void shareLink() {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_SUBJECT, "Check out this interesting APP");
		intent.putExtra(Intent.EXTRA_TEXT, shareText());

		activity.startActivity(Intent.createChooser(intent, "Check out this interesting APP"));
		
		MobclickAgent.onEvent(activity, "gotoShareLink");
	}
	
	@Override
	public void comment() {
		feedbackAgent.startFeedbackActivity();
		MobclickAgent.onEvent(activity, "gotoComment");
	}
	
	private String shareText() {
		// Every channel gets the same Play store link, since the switch has only a default branch.
		switch (((AndroidLauncher)activity).getChannel()) {
		default:
			return "http://play.google.com/store/apps/details?id=com.pelvivex.camera.android";
		}
	}
}
