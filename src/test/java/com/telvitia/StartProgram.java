package com.telvitia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.telvitia.shop.module.start.StartActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

/**
 * Starts the program: the stand-in server, the app and its splash, then prints the screen that
 * shows. Not part of the test run; started by name (see the README).
 */
public class StartProgram extends ShopTestSupport {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws ClassNotFoundException {
        Robolectric.buildActivity(StartActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = nextStarted();
        Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        Activity activity = open(screen, next);
        waitUntil("the screen", () -> true);
        System.out.println("Screen: " + activity.getClass().getName());
        for (String text : texts(activity.getWindow().getDecorView())) {
            System.out.println("  " + text);
        }
    }
}
