/*
 * Checks the splash timing when no login is done in the test. After 1.9 s of main-looper time
 * nothing has been started and the splash is still open. Another 0.2 s, 2.1 s in all, passes the
 * two-second mark, so login is the next started activity and the splash is finishing.
 */
package com.telvitia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.telvitia.shop.module.login.LoginActivity;
import com.telvitia.shop.module.start.StartActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

public class StartTest extends ShopTestSupport {

    @Test
    public void loggedOutSplashHandsOverToLoginAfterTwoSeconds() {
        StartActivity splash = Robolectric.buildActivity(StartActivity.class).setup().get();

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(nextStarted());
        assertFalse(splash.isFinishing());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent next = nextStarted();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
