/*
 * Robolectric tests of the pager's pages as MainActivity creates them at start; each page is
 * fetched through the pager adapter, and its view is inspected or clicked. They cover the web
 * pages' URLs, the radio's play and stop cycle, the weather text and action bar title,
 * HttpGetRequest against a local HTTP server, the traffic map, the info links and the three button
 * pages.
 */
package com.prirolia.salsambo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.garrobex.httprequest.HttpGetRequest;
import com.prirolia.zonabanda.model.Common;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Jobs 7-12: the pager's pages, as MainActivity creates them at start. */
@RunWith(RobolectricTestRunner.class)
public class PagesTest {

    private MainActivity activity;
    private ViewPager pager;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        pager = (ViewPager) activity.findViewById(R.id.pager);
    }

    private Fragment page(int position) {
        // The pager's adapter supplies the fragment it keeps for that position, and callers read
        // its view directly, so the page must already be created.
        return (Fragment) pager.getAdapter().instantiateItem(pager, position);
    }

    private String text(int position) {
        return ((TextView) page(position).getView().findViewById(R.id.text)).getText().toString();
    }

    @Test
    public void webPagesLoadTheirSites() {
        // The sites follow DealWebViewFragment's URL order, and pages gives the pager position
        // each one is expected on, for example LESSONS on page 1 and FACEBOOK on page 5.
        String[] sites = {Common.LESSONS, Common.EVENTS, Common.GETINTHELIST, Common.FACEBOOK};
        int[] pages = {1, 2, 3, 5};
        for (int i = 0; i < pages.length; i++) {
            WebView web = (WebView) page(pages[i]).getView();
            assertEquals(sites[i], shadowOf(web).getLastLoadedUrl());
        }
    }

    @Test
    public void radioPlaysTheStreamAndStops() {
        VibeMediaFragment radio = (VibeMediaFragment) page(0);
        View view = radio.getView();
        assertEquals(Common.NOW_ON_AIR, ((TextView) view.findViewById(R.id.now_on_air)).getText().toString());
        Button play = (Button) view.findViewById(R.id.play_button);
        // No media info is registered for the stream yet, so setDataSource fails under the shadow
        // player, and the click is expected to leave no player and the button on Play.
        play.performClick();
        assertNull(radio.mPlayer);
        assertEquals("Play", play.getText().toString());

        String stream = Common.BASE_URL + Common.AUDIO_URL;
        // A 60000 ms stream with no preparation delay lets the player prepare; idling the main
        // looper delivers onPrepared, which starts playback.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(stream), new ShadowMediaPlayer.MediaInfo(60000, 0));
        play.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowMediaPlayer player = shadowOf(radio.mPlayer);
        assertEquals(DataSource.toDataSource(stream), player.getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
        assertEquals("Stop", play.getText().toString());
        // Stopping releases the player, so the shadow kept from before reaches END although
        // radio.mPlayer is now null.
        play.performClick();
        assertEquals(ShadowMediaPlayer.State.END, player.getState());
        assertEquals("Play", play.getText().toString());
    }

    @Test
    public void weatherIsShownOnThePageAndInTheActionBar() {
        WeatherFragment weather = (WeatherFragment) page(9);
        // showWeather is called directly instead of waiting for the network. 21.4 rounds to 21,
        // giving 21°C on the page and 21° in the action bar once the looper runs the menu refresh.
        weather.showWeather(null);
        assertEquals("Weather not available", text(9));
        weather.showWeather("{\"name\":\"Atlanta\",\"main\":{\"temp\":21.4},\"weather\":[{\"description\":\"clear sky\"}]}");
        assertEquals("Atlanta\n21°C\nclear sky", text(9));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("21°", MainActivity.menuNew.findItem(R.id.weather_text).getTitle().toString());
    }

    @Test
    public void httpGetRequestReturnsTheBodyAndThrowsOnFailure() throws Exception {
        // Port 0 lets the system pick a free port, which is read back later. Only /weather has a
        // handler, so /missing gets a 404 and retrieve must throw.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/weather", exchange -> {
            byte[] body = "{\"name\":\"Atlanta\"}".getBytes("UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            String base = "http://127.0.0.1:" + server.getAddress().getPort();
            assertEquals("{\"name\":\"Atlanta\"}", new HttpGetRequest().retrieve(base + "/weather"));
            assertThrows(IOException.class, () -> new HttpGetRequest().retrieve(base + "/missing"));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void trafficPageShowsTheCityMap() {
        assertEquals(Common.TRAFFIC, shadowOf((WebView) page(10).getView()).getLastLoadedUrl());
    }

    @Test
    public void infoPageShowsLinks() {
        assertEquals(Common.WEBSITE + "\n" + Common.EMAIL + "\n" + Common.PHONE, text(8));
        TextView info = (TextView) page(8).getView().findViewById(R.id.text);
        Spanned links = (Spanned) info.getText();
        // Three URLSpans, one each for the website, email and phone, show that the auto-link mask
        // was applied.
        assertEquals(3, links.getSpans(0, links.length(), URLSpan.class).length);
    }

    @Test
    public void textEmailAndCallPagesRunTheirActions() {
        // Pages 4, 6 and 7 are the button pages, and each click must start what the matching menu
        // row does.
        page(4).getView().findViewById(R.id.action_button).performClick();
        assertEquals("sms:5550100123", shadowOf(activity).getNextStartedActivity().getDataString());
        page(6).getView().findViewById(R.id.action_button).performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());
        page(7).getView().findViewById(R.id.action_button).performClick();
        assertEquals("Call (555) 010-0123", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }
}
