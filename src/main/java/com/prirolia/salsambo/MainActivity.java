/*
 * Runs the app's single screen: an eleven-page pager, a side drawer and two action-bar items. The
 * inner adapter builds the pager's fragments lazily and caches them in this activity's fields.
 * Side-menu clicks either switch pages or start SMS, email and call actions, and the action-bar
 * items jump to the last two pages. The chosen page is kept in the public index field so the
 * intent-launching menu items can put the pager back on it. On start it also gets a push
 * registration ID: it reuses one cached in preferences for the same app version, or else registers
 * in the background, sends the ID to a server and then caches it.
 */
package com.prirolia.salsambo;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.SyncHttpClient;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.prirolia.zonabanda.model.Common;
import com.prirolia.zonabanda.model.Interfaces;
import com.prirolia.zonabanda.model.OpenNavigation;

import cosmos.ebook.exception.UncaughtExceptionHandler;

import java.io.IOException;

import org.apache.http.Header;

public class MainActivity extends AppCompatActivity implements OpenNavigation {

    public static final int REQUEST_CODE_LIVE_TV = 100;
    /**
     * Set on each onCreate to the newest activity; the side-menu listener stores the chosen page
     * through it, and other classes reach this screen through it.
     */
    @SuppressLint("StaticFieldLeak")
    public static MainActivity Instance = null;//instance for another class
    public static final String EXTRA_MESSAGE = "message";
    /**
     * Used as both the adapter's page count and the off-screen limit; positions 0 to 10 are the
     * pages built in getItem, so changing this means changing the branches there too.
     */
    private static final int NUM_PAGES = 11;
    /**
     * Preferences key for the versionCode that the cached registration ID was saved under.
     */
    private static final String PROPERTY_APP_VERSION = "appVersion";
    /**
     * Request code passed with the Play services error dialog that checkPlayServices shows.
     */
    private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;
    private static final int REQUEST_CODE_CALL_PHONE = 101;
    private CustomViewPager mViewPager;
    private ActionBarDrawerToggle mDrawerToggle;
    private LinearLayout linear_layout_slide;
    private DrawerLayout mDrawerLayout;
    private DealWebViewFragment mFWebsite;
    private DealWebViewFragment mFFacebook;
    private DealWebViewFragment mFTwitter;
    private DealWebViewFragment mFYoutube;
    private TextUsFragment mFSendMessage;
    private VibeMediaFragment mFRadio;
    private EmailUsFragment mFEmail;
    private CallFragment mFCall;
    private InfoFragment mFInfo;
    private WeatherFragment mFWeather;
    private TrafficFragment mFTraffic;
    static Menu menuNew;
    /**
     * Title of the weather menu item; InvalidateMenu.refreshActionBarMenu writes it and
     * onPrepareOptionsMenu reads it each time the menu is invalidated.
     */
    public static SpannableString tempText;
    /**
     * Last page picked from the drawer (0, 1, 2, 3, 5 or 8) or from the action bar (9 or 10); the
     * SMS, email and call items read it to move the pager back to that page.
     */
    public int index = 0;
    private GoogleCloudMessaging mGcm;

    /**
     * Preferences key of the cached push registration ID, always stored together with
     * PROPERTY_APP_VERSION.
     */
    public static final String PROPERTY_REG_ID = "registration_id";

    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Installed before the rest of setup so exceptions thrown later in onCreate, or on any
        // thread without its own handler, go to it.
        Thread.setDefaultUncaughtExceptionHandler(new UncaughtExceptionHandler(this));
        setContentView(R.layout.activity_tab);
        Instance = this;//instance for another class
        // Application context handed to the push-messaging and preference helpers, including from
        // the background registration task.
        context = getApplicationContext();
        // Registers this activity as the OpenNavigation target so other classes can open the
        // drawer; openNavigation works only after setUpDrawerToggle has looked up the drawer
        // views.
        Interfaces.openNavigation = Instance;//instance for another inner or anonymous class
        // Permits every operation StrictMode would otherwise report on this thread, such as disk
        // or network access on the main thread.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        mViewPager = (CustomViewPager) findViewById(R.id.pager);
        // With the limit equal to the page count, every page is within reach of any current page,
        // so the pager creates all eleven fragments and keeps them instead of destroying distant
        // ones.
        mViewPager.setOffscreenPageLimit(NUM_PAGES);
        // The adapter attaches itself to the pager in its constructor, so the instance need not be
        // kept.
        new TabsAdapter(this, getActionBar(), mViewPager);
        initData();
        /* register only when no valid registration ID is stored */
        if (checkPlayServices()) {
            mGcm = GoogleCloudMessaging.getInstance(context);
            // An empty string means either that nothing is stored or that the stored ID belongs to
            // another app version; both cases lead to a fresh registration.
            String regId = getRegistrationId(this);
            if (regId.isEmpty()) {
                registerInBackground();
            }
        }
        // Runs last; it assigns mDrawerLayout, which the menu listener and openNavigation both
        // read.
        setUpDrawerToggle();
    }

    /**
     * Initializes the shared ImageLoader: loader threads run at priority 3 (NORM_PRIORITY 5 minus
     * 2), the newest requests are served first (LIFO), only one decoded size per image is kept in
     * memory, and disk-cache files are named by an MD5 hash of the image URI.
     */
    private void initData() {
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this).threadPriority(Thread.NORM_PRIORITY - 2).denyCacheImageMultipleSizesInMemory().discCacheFileNameGenerator(new Md5FileNameGenerator()).tasksProcessingOrder(QueueProcessingType.LIFO).writeDebugLogs().build();
        ImageLoader.getInstance().init(config);
    }

    /**
     * Connects the side menu to the pager and builds the drawer toggle. Menu rows 0, 1, 2, 3, 5
     * and 8 show the pager page with the same number, close the drawer and record it in index;
     * rows 4, 6 and 7 start the SMS, email and call actions instead.
     */
    private void setUpDrawerToggle() {
        SideMenuView mSideMenu = (SideMenuView) findViewById(R.id.vSideMenu);
        //set toggle
        mSideMenu.setListener(new SideMenuView.SideMenuListener() {
            public void onMenuClicked(int index) {
                if (index == 0) {
                    if (getSupportActionBar() != null) {
                        getSupportActionBar().show();
                    }
                    // With smoothScroll false the pager jumps straight to the page without
                    // animating through the pages in between.
                    mViewPager.setCurrentItem(index, false);
                    mDrawerLayout.closeDrawers();
                    Instance.index = index;
                }

                if (index == 1) {
                    if (getSupportActionBar() != null) {
                        getSupportActionBar().show();
                    }
                    mViewPager.setCurrentItem(index, false);
                    mDrawerLayout.closeDrawers();
                    Instance.index = index;

                }

                if (index == 2) {
                    if (getSupportActionBar() != null) {
                        getSupportActionBar().show();
                    }
                    mViewPager.setCurrentItem(index, false);
                    mDrawerLayout.closeDrawers();
                    Instance.index = index;

                }

                if (index == 3) {
                    if (getSupportActionBar() != null) {
                        getSupportActionBar().show();
                    }
                    mViewPager.setCurrentItem(index, false);
                    mDrawerLayout.closeDrawers();
                    Instance.index = index;

                }

                /*Text menu item click */
                if (index == 4) {
                    // Pages 4, 6 and 7 exist in the pager, but these rows never select them or
                    // change index. If the pager shows anything other than the recorded page, it
                    // is moved back first. Example: index is 2, the user taps TEXT, the pager
                    // stays on page 2 and the messaging app opens.
                    final int rememberedPage = MainActivity.Instance.index;
                    if (mViewPager.getCurrentItem() != rememberedPage)
                        mViewPager.setCurrentItem(rememberedPage, false);
                    showSMSActivity();
                }

                if (index == 5) {
                    if (getSupportActionBar() != null) {
                        getSupportActionBar().show();
                    }
                    mViewPager.setCurrentItem(index, false);
                    mDrawerLayout.closeDrawers();
                    Instance.index = index;
                }

                /* Email menu item */
                if (index == 6) {
                    final int rememberedPage = MainActivity.Instance.index;
                    if (mViewPager.getCurrentItem() != rememberedPage)
                        mViewPager.setCurrentItem(rememberedPage, false);
                    showEmailActivity();
                }

                /* Call menu item */
                if (index == 7) {
                    final int rememberedPage = MainActivity.Instance.index;
                    if (mViewPager.getCurrentItem() != rememberedPage)
                        mViewPager.setCurrentItem(rememberedPage, false);
                    showCall();
                }


                /* Info menu item click */
                if (index == 8) {
                    if (getSupportActionBar() != null) {
                        getSupportActionBar().show();
                    }
                    mViewPager.setCurrentItem(index, false);
                    mDrawerLayout.closeDrawers();
                    Instance.index = index;
                }
            }
        });
        mDrawerLayout = (DrawerLayout) findViewById(R.id.llDrawer);
        linear_layout_slide = (LinearLayout) findViewById(R.id.linear_layout_slide);
        // Turns the action bar's home button into the drawer icon; its taps arrive in
        // onOptionsItemSelected, where the toggle handles them.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.menu_icon_s);
            getSupportActionBar().setHomeButtonEnabled(true);
        }

        // The two string resources are the accessibility descriptions for the open and closed
        // states, and the same one is given for both.
        mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, R.drawable.menu_icon_s, R.string.accept, R.string.accept) {
            /** Called when a drawer has settled in a completely closed state. */
            public void onDrawerClosed(View view) {
                invalidateOptionsMenu(); // calls onPrepareOptionsMenu()
            }

            /** Called when a drawer has settled in a completely open state. */
            public void onDrawerOpened(View drawerView) {
                invalidateOptionsMenu(); // calls onPrepareOptionsMenu()
            }
        };
        // syncState is posted so it runs after the current setup pass, once the drawer's state is
        // settled, and the indicator then matches whether the drawer is open.
        mDrawerLayout.post(new Runnable() {
            @Override
            public void run() {
                mDrawerToggle.syncState();
            }
        });
        // As the drawer's listener, the toggle animates the indicator and, through the overrides
        // above, makes the menu prepare again on each open and close.
        mDrawerLayout.setDrawerListener(mDrawerToggle);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menuNew = menu;
// Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.custom_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Runs after every invalidateOptionsMenu, so the weather item shows whatever tempText
        // currently holds.
        menu.findItem(R.id.weather_text).setTitle(tempText);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toggle consumes taps on the home button, opening or closing the drawer, before any
        // item ID is checked.
        if (mDrawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        boolean result;
        switch (item.getItemId()) {
            case R.id.weather_text:
                if (getSupportActionBar() != null) {
                    getSupportActionBar().show();
                }
                // Pages 9 and 10 can be reached only from these action-bar items, because the side
                // menu has nine rows, 0 to 8.
                mViewPager.setCurrentItem(9, false);
                mDrawerLayout.closeDrawers();

                Instance.index = 9;
                result = true;
                break;
            case R.id.traffic_icon:
                mViewPager.setCurrentItem(10, false);
                mDrawerLayout.closeDrawers();
                Instance.index = 10;
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    /**
     * Does not call super, so neither the view hierarchy nor the fragment manager's state is
     * written to outState; after recreation, the pager gets its pages again through getItem.
     */
    @Override
    @SuppressLint("MissingSuperCall")
    protected void onSaveInstanceState(Bundle outState) {
        //no call for super().
    }

    /**
     * Supplies the pager's pages; its page-change callbacks do nothing. getItem returns the same
     * fragment object for a position for as long as this activity lives, because each fragment is
     * created once and cached in an activity field. Positions 1, 2, 3 and 5 use one web-view
     * fragment type, told apart by the arguments 0 to 3.
     */
    public class TabsAdapter extends FragmentStatePagerAdapter implements ViewPager.OnPageChangeListener {

        private final ViewPager mViewPager;

        TabsAdapter(AppCompatActivity activity, ActionBar bar, ViewPager pager) {
            super(activity.getSupportFragmentManager());
            mViewPager = pager;
            mViewPager.setAdapter(this);
            mViewPager.addOnPageChangeListener(this);
        }

        @Override
        public int getCount() {
            return NUM_PAGES;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
        }

        @Override
        public Fragment getItem(int position) {
            // Stays null for any position outside 0 to 10; getCount keeps the pager from asking
            // for one.
            Fragment fragment = null;
            if (position == 0) {
                if (mFRadio == null) {
                    mFRadio = new VibeMediaFragment();
                }
                fragment = mFRadio;

            } else if (position == 1) {
                if (mFWebsite == null) {
                    mFWebsite = DealWebViewFragment.newInstance(0);
                }
                fragment = mFWebsite;
            } else if (position == 2) {
                if (mFFacebook == null) {
                    mFFacebook = DealWebViewFragment.newInstance(1);
                }
                fragment = mFFacebook;
            } else if (position == 3) {
                if (mFTwitter == null) {
                    mFTwitter = DealWebViewFragment.newInstance(2);
                }
                fragment = mFTwitter;
            } else if (position == 4) {
                if (mFSendMessage == null) {
                    mFSendMessage = new TextUsFragment();
                }
                fragment = mFSendMessage;
            } else if (position == 5) {
                if (mFYoutube == null) {
                    mFYoutube = DealWebViewFragment.newInstance(3);
                }
                fragment = mFYoutube;
            } else if (position == 6) {
                if (mFEmail == null) {
                    mFEmail = new EmailUsFragment();
                }
                fragment = mFEmail;
            } else if (position == 7) {
                if (mFCall == null) {
                    mFCall = new CallFragment();
                }
                fragment = mFCall;
            } else if (position == 8) {
                if (mFInfo == null) {
                    mFInfo = new InfoFragment();
                }
                fragment = mFInfo;
            } else if (position == 9) {
                if (mFWeather == null) {
                    mFWeather = new WeatherFragment();
                }
                fragment = mFWeather;
            } else if (position == 10) {
                if (mFTraffic == null) {
                    mFTraffic = new TrafficFragment();
                }
                fragment = mFTraffic;
            }
            return fragment;
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }

    }

    /**
     * Opens the messaging app on a conversation with the fixed number, and the sms_body extra
     * prefills the text; startActivity throws ActivityNotFoundException if no app handles sms:
     * URIs.
     */
    public void showSMSActivity() {
        Intent smsIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("sms:" + "5550100123"));
        smsIntent.putExtra("sms_body", "Saludos.");
        startActivity(smsIntent);
    }

    /**
     * Asks the user to confirm before calling. OK places the call at once if CALL_PHONE is already
     * granted and otherwise only requests the permission; Cancel just closes the dialog.
     */
    public void showCall() {
        AlertDialog.Builder adb = new AlertDialog.Builder(this);
        adb.setTitle("Call (555) 010-0123");
        adb.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String number = "tel:5550100123";
                // ACTION_CALL places the call without passing through the dialer, so this dialog
                // is the user's only confirmation; it needs the CALL_PHONE permission granted at
                // runtime, which is asked for first, and the user taps OK again once it is given.
                if (ContextCompat.checkSelfPermission(MainActivity.this, android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(MainActivity.this, new String[]{android.Manifest.permission.CALL_PHONE}, REQUEST_CODE_CALL_PHONE);
                    return;
                }
                Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse(number));
                startActivity(callIntent);
            }
        });
        adb.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        adb.show();
    }

    /**
     * Shows a chooser every time, offering apps that accept the message/rfc822 type; the recipient
     * array and the body text prefill the draft.
     */
    public void showEmailActivity() {
        Intent Email = new Intent(Intent.ACTION_SEND);
        Email.setType("message/rfc822");
        Email.putExtra(Intent.EXTRA_TEXT, "Saludos.");
        Email.putExtra(Intent.EXTRA_EMAIL, new String[]{"info@dance-club.example"});
        startActivity(Intent.createChooser(Email, "Send Email"));
    }

    /**
     * Sets the weather title text, drawn at 2.5 times the normal size across its whole length,
     * then invalidates the given activity's menu so onPrepareOptionsMenu copies the text onto the
     * item. tempText is static, so it also applies to any later MainActivity.
     */
    static class InvalidateMenu {
        static void refreshActionBarMenu(Activity activity, String text) {
            SpannableString spanString = new SpannableString(text);
            int end = spanString.length();
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from growing over text that is later
            // inserted at either end.
            spanString.setSpan(new RelativeSizeSpan(2.5f), 0, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            MainActivity.tempText = spanString;
            activity.invalidateOptionsMenu();
        }
    }

    @Override
    public void openNavigation() {
        mDrawerLayout.openDrawer(linear_layout_slide);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Volume up and down are reported as handled, so neither key reaches the default handling
        // that would change the volume while this activity is in front.
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN)
            return true;
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Returns true only when Google Play services is ready. If the user can fix the problem, such
     * as a missing or outdated install, it also shows the library's resolution dialog with request
     * code 9000; every failure returns false, which skips registration.
     */
    private boolean checkPlayServices() {
        int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);
        if (resultCode != ConnectionResult.SUCCESS) {
            if (GooglePlayServicesUtil.isUserRecoverableError(resultCode)) {
                GooglePlayServicesUtil.getErrorDialog(resultCode, this, PLAY_SERVICES_RESOLUTION_REQUEST).show();
            }
            return false;
        }
        return true;
    }

    /**
     * Always uses this activity's private preferences file, named after the class's simple name,
     * whatever context is passed in.
     */
    private SharedPreferences getGCMPreferences(Context context) {
        return getSharedPreferences(MainActivity.class.getSimpleName(), Context.MODE_PRIVATE);
    }

    /**
     * Returns the cached ID only if it was stored under the current versionCode. Example: an ID
     * saved at version 12 and read at version 13 yields an empty string, as does a missing ID.
     */
    private String getRegistrationId(Context context) {
        final SharedPreferences prefs = getGCMPreferences(context);
        String registrationId = prefs.getString(PROPERTY_REG_ID, "");
        if (registrationId.isEmpty()) {
            return "";
        }
        // Check if app was updated; if so, it must clear the registration ID
        // since the existing regID is not guaranteed to work with the new
        // app version.
        int registeredVersion = prefs.getInt(PROPERTY_APP_VERSION, Integer.MIN_VALUE);
        // The MIN_VALUE default above never equals a real versionCode, which Android requires to
        // be positive, so an ID stored without a version counts as stale.
        int currentVersion = getAppVersion(context);
        if (registeredVersion != currentVersion) {
            return "";
        }
        return registrationId;
    }

    /**
     * Reads this package's versionCode; a NameNotFoundException for the app's own package is
     * rethrown as an unchecked exception.
     */
    private static int getAppVersion(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
// should never happen
            throw new RuntimeException("Could not get package name: " + e);
        }
    }

    /**
     * Saves the ID together with the current versionCode so getRegistrationId can notice an app
     * update; apply writes to disk asynchronously.
     */
    private void storeRegistrationId(Context context, String regId) {
        final SharedPreferences prefs = getGCMPreferences(context);
        int appVersion = getAppVersion(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(PROPERTY_REG_ID, regId);
        editor.putInt(PROPERTY_APP_VERSION, appVersion);
        editor.apply();
    }

    /**
     * Runs registration on an AsyncTask thread because register blocks on the network. An
     * IOException from register ends the task without storing anything, so the next start tries
     * again.
     */
    @SuppressLint("StaticFieldLeak")
    private void registerInBackground() {
        new AsyncTask<Object, Object, Object>() {
            @Override
            protected Object doInBackground(Object... params) {
                String msg;
                try {
                    if (mGcm == null) {
                        mGcm = GoogleCloudMessaging.getInstance(context);
                    }
                    String SENDER_ID = "YOUR_GCM_SENDER_ID";
                    // Blocks until the push service returns a registration ID for this sender.
                    String regid = mGcm.register(SENDER_ID);
                    msg = "Device registered, registration ID=" + regid;

                    // The synchronous client runs the request on this background thread and
                    // returns only after one of the handlers below has run; the ID is stored only
                    // once the server has taken it, so a failed upload is tried again next start.
                    SyncHttpClient client = new SyncHttpClient();

                    // Sends the new ID, this device's identifier from Common.getUniqueDeviceId and
                    // the platform name as query parameters.
                    String url = String.format("https://api.dance-club.example/adminapp/webapi.php?task=gettoken&token=%s&dsn=%s&platform=android", regid, Common.getUniqueDeviceId(context));
                    client.get(url,
                            new AsyncHttpResponseHandler() {
                                @Override
                                public void onSuccess(int statusCode, Header[] header, byte[] data) {
                                    // The body is decoded with the platform default charset for
                                    // logging only; any successful response counts as the server
                                    // accepting the ID.
                                    String res = new String(data);
                                    Log.e("onSuccess", "Res>>" + res);
                                    storeRegistrationId(context, regid);
                                }

                                @Override
                                public void onFailure(int statusCode, Header[] header,
                                                      byte[] data, Throwable args) {
                                }
                            });
                } catch (IOException ex) {
                    msg = "Error :" + ex.getMessage();
                }
                return msg;
            }
        }.execute(null, null, null);
    }

}
