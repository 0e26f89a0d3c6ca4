/*
 * Shared constants for the app: absolute site and API URLs, format templates that need
 * String.format arguments, contact details, and a relative API path. One helper reads the device
 * identifier from the telephony service.
 */
package com.prirolia.zonabanda.model;

import android.content.Context;
import android.telephony.TelephonyManager;

public class Common {
    /**
     * The trailing slash lets relative paths such as AUDIO_URL be appended directly.
     */
    public static final String BASE_URL = "https://www.appmaker.example/danceschool/adminapp/";
    public static final String WEBSITE = "https://danceschool.example/";
    public static final String BASE_URL_ITUNES = "https://itunes.apple.com/search?";
    public static final String TERMS = "term=";
    public static final String LIMIT = "&limit=1";
    public static final String UPCOMING_EVENTS = "https://danceschool.example/home/upcoming-events/";
    /**
     * Takes two %s arguments in order, the token and then the dsn value.
     */
    public static final String GCM_URL = "https://appmaker.example/danceschool/adminapp/webapi.php?task=gettoken&token=%s&dsn=%s&platform=android";
    /**
     * Takes the city query as its one %s; units=metric makes the service report temperatures in
     * Celsius.
     */
    public static final String OPEN_WEATHER_MAP_API = "https://api.openweathermap.org/data/2.5/weather?q=%s&units=metric";
    /**
     * Takes latitude and then longitude as its two %s arguments.
     */
    public static final String OPEN_WEATHER_MAP_API2 = "https://api.openweathermap.org/data/2.5/weather?lat=%s&lon=%s&units=metric";
    public static final String PROJ_ID = "YOUR_GCM_SENDER_ID";
    public static final String STREAM_URL = "";
    public static final String SONG_INFO_URL = "";
    public static final String NOW_ON_AIR = "Now On Air:";
    /**
     * Has no host, so it has to be joined to a base URL before use.
     */
    public static final String AUDIO_URL = "webapi.php?task=getaudio";
    /**
     * As a regex this group matches any one of the characters | ? * < " : > + [ ] / ', so
     * replaceAll can strip or swap each of them.
     */
    public static final String SPECIAL_CHARACTERS = "([|?*<\":>+\\[\\]/'])";
    public static final String FACEBOOK = "https://www.facebook.com/ExampleDanceSchool/";
    public static final String TWITTER = "https://twitter.com/exampledanceschool?ref_src=twsrc%5Etfw";
    public static final String GETINTHELIST = "https://danceschool.example/list-event/";
    public static final String LESSONS = "https://danceschool.example/shop/";
    public static final String EVENTS = "https://danceschool.example/home/upcoming-events/";
    public static final String EMAIL = "info@danceschool.example";
    public static final String PHONE = "5555550100";
    public static final String TXT = "5555550100";
    /**
     * Google Maps' traffic layer over Atlanta.
     */
    public static final String TRAFFIC = "https://www.google.com/maps/@33.749,-84.388,12z/data=!5m1!1e1";

    // Returns the device IMEI/MEID as reported by the telephony service
    public static String getUniqueDeviceId(Context context){
        TelephonyManager manager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
        // Needs the READ_PHONE_STATE permission, else null, as on devices without telephony.
        try {
            return manager.getDeviceId();
        } catch (SecurityException e) {
            return null;
        }
    }

}
