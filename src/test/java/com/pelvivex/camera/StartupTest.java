/*
 * Starts the app and checks that it lands on the home menu, showing the three editor buttons and
 * four atlas icons, and that the launcher reports the Google Play channel.
 */
package com.pelvivex.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pelvivex.camera.android.Channel;
import com.pelvivex.camera.screens.MenuScreen2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class StartupTest {
    /** The README's start command runs this: it prints what the home menu shows. */
    @Test
    public void startsIntoTheHomeMenu() {
        AppDriver app = new AppDriver();
        System.out.println("Home menu shows: " + app.shown());
        assertTrue(app.screen() instanceof MenuScreen2);
        // Button texts and icon region names both appear in shown(), so a single list checks both.
        assertTrue(app.shown().containsAll(Arrays.asList("Image Editor", "Strip Editor", "Work Manager",
                "star3", "share", "bubble", "question")));
        assertEquals(Channel.GOOGLE_PLAY, app.activity.getChannel());
    }
}
