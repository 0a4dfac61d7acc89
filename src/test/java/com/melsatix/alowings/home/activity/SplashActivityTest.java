/*
 * Robolectric tests check where the splash screen routes. routeFromSplash builds SplashActivity
 * and polls for the activity it starts, and the two tests check that destination for a first open
 * and for a later one.
 */
package com.melsatix.alowings.home.activity;

import android.content.Intent;
import android.os.Looper;

import com.melsatix.alowings.AppTestBase;
import com.melsatix.alowings.onboarding.activity.OnBoardingActivity;
import com.melsatix.alowings.utils.SharePrefUtil;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class SplashActivityTest extends AppTestBase {
    /**
     * The splash does not start its next screen during setup, so this waits up to 40 rounds of 100
     * ms sleep plus a looper drain, about 4 s; if nothing starts, next stays null and getComponent
     * throws.
     */
    private String routeFromSplash() throws InterruptedException {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = null;
        for (int i = 0; next == null && i < 40; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(splash).getNextStartedActivity();
        }
        return next.getComponent().getClassName();
    }

    @Test
    public void firstOpenStoresReviewSettingsAndGoesToOnboarding() throws Exception {
        assertEquals(OnBoardingActivity.class.getName(), routeFromSplash());
        // A new SharePrefUtil reads back what the splash stored on this first open.
        SharePrefUtil pref = new SharePrefUtil(context());
        assertFalse(pref.getTabShow().isEmpty());
        assertFalse(pref.getListData().isEmpty());
    }

    @Test
    public void laterOpenGoesToHome() throws Exception {
        // Clearing the first-open flag before the splash is built is what routes it to home.
        new SharePrefUtil(context()).setFirstOpenApp(false);
        assertEquals(MainActivity.class.getName(), routeFromSplash());
    }
}
