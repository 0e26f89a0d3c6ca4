/*
 * Robolectric tests that fully build MainActivity and check its start-up state, side-menu
 * navigation, the actions started from the menu, the action bar items, opening the drawer through
 * Interfaces.openNavigation, and the volume keys. setUp gives each test a fresh activity with its
 * pager and drawer. The helpers drive the main looper by hand because no frames or animations run
 * on their own here.
 */
package com.prirolia.salsambo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.prirolia.zonabanda.model.Interfaces;

import cosmos.ebook.exception.UncaughtExceptionHandler;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Jobs 1-6: start, side menu, action bar, navigation from other code, volume keys. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;
    private ViewPager pager;
    private DrawerLayout drawer;

    @Before
    public void setUp() {
        // The image loader is a process-wide singleton; destroying it first lets the start-up test
        // prove that the activity initialises it again.
        if (ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().destroy();
        }
        // Clearing the handler likewise proves that start-up installs its own
        // UncaughtExceptionHandler instead of relying on one left from an earlier test.
        Thread.setDefaultUncaughtExceptionHandler(null);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        pager = (ViewPager) activity.findViewById(R.id.pager);
        drawer = (DrawerLayout) activity.findViewById(R.id.llDrawer);
    }

    /** Lets the drawer finish opening or closing: no frames are drawn here. */
    private boolean drawerOpenWhenSettled() {
        // One simulated second runs the callbacks the drawer posted. computeScroll, which normally
        // runs with each frame, advances its settling, and the last idle runs whatever that posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        drawer.computeScroll();
        shadowOf(Looper.getMainLooper()).idle();
        return drawer.isDrawerOpen(GravityCompat.START);
    }

    private void clickSideMenu(int position) {
        ListView menu = (ListView) activity.findViewById(R.id.lvMenu);
        // A null view is enough, because performItemClick calls the list's item click listener for
        // that position just as a tap would.
        menu.performItemClick(null, position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startShowsSideMenuAndFirstPage() {
        ListView menu = (ListView) activity.findViewById(R.id.lvMenu);
        // The menu has nine rows, while the pager reaches page 10, so menu positions and page
        // numbers are separate ranges that match only for the rows that open pages.
        assertEquals(9, menu.getAdapter().getCount());
        View info = menu.getAdapter().getView(8, null, menu);
        assertEquals("INFO", ((TextView) info.findViewById(R.id.label)).getText().toString());
        ImageView icon = (ImageView) info.findViewById(R.id.icon);
        assertEquals(R.drawable.ico_tabbar_info, shadowOf(icon.getDrawable()).getCreatedFromResId());
        assertEquals(0, pager.getCurrentItem());
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertTrue(ImageLoader.getInstance().isInited());
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof UncaughtExceptionHandler);
    }

    @Test
    public void sideMenuPagesShowTheirPageAndCloseTheDrawer() {
        // Rows 1, 2, 3, 5, 8 and 0 switch pages, and each is expected to show the page of the same
        // number and record it in MainActivity.Instance.index. The drawer must settle open before
        // the click and settle closed after it.
        for (int page : new int[]{1, 2, 3, 5, 8, 0}) {
            Interfaces.openNavigation.openNavigation();
            assertTrue(drawerOpenWhenSettled());
            clickSideMenu(page);
            assertFalse(drawerOpenWhenSettled());
            assertEquals(page, pager.getCurrentItem());
            assertEquals(page, MainActivity.Instance.index);
        }
    }

    @Test
    public void sideMenuActionsStartTheirIntentsOnTheRememberedPage() {
        // Rows 4, 6 and 7 are actions, not pages. After the menu picks page 1 and code then moves
        // the pager to 3, each action is expected to start its intent and return the pager to the
        // remembered page 1.
        clickSideMenu(1);
        pager.setCurrentItem(3, false);
        clickSideMenu(4);
        assertEquals(1, pager.getCurrentItem());
        Intent sms = shadowOf(activity).getNextStartedActivity();
        assertEquals("sms:5550100123", sms.getDataString());
        assertEquals("Saludos.", sms.getStringExtra("sms_body"));

        clickSideMenu(6);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("message/rfc822", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getType());

        clickSideMenu(7);
        // The call row asks for confirmation first. Confirming without CALL_PHONE starts a
        // permission request; after the permission is granted, the same steps start ACTION_CALL.
        AlertDialog call = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Call (555) 010-0123", shadowOf(call).getTitle().toString());
        call.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(activity).getNextStartedActivity().getAction());
        assertArrayEquals(new String[]{Manifest.permission.CALL_PHONE}, shadowOf(activity).getLastRequestedPermission().requestedPermissions);

        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        clickSideMenu(7);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:5550100123", dial.getDataString());

        clickSideMenu(7);
        AlertDialog cancelled = ShadowAlertDialog.getLatestAlertDialog();
        cancelled.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(cancelled.isShowing());
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void actionBarItemsShowWeatherAndTrafficAndToggleTheDrawer() {
        // Weather opens page 9 and traffic opens page 10, which has no menu row. Home toggles the
        // drawer on each press.
        shadowOf(activity).clickMenuItem(R.id.weather_text);
        assertEquals(9, pager.getCurrentItem());
        shadowOf(activity).clickMenuItem(R.id.traffic_icon);
        assertEquals(10, pager.getCurrentItem());
        assertEquals(10, MainActivity.Instance.index);
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(drawerOpenWhenSettled());
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertFalse(drawerOpenWhenSettled());
    }

    @Test
    public void openNavigationFromOtherCodeOpensTheDrawer() {
        Interfaces.openNavigation.openNavigation();
        assertTrue(drawerOpenWhenSettled());
    }

    @Test
    public void volumeKeysAreConsumed() {
        // Returning true means the activity consumed both volume keys.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN)));
    }
}
