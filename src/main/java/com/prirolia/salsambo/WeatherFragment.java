/*
 * Weather page that fetches the current weather for CITY each time its view is created. The
 * request runs off the main thread through HttpGetRequest, and the JSON, or null after a network
 * error, is handed to showWeather on the main thread. showWeather writes the name, the rounded
 * temperature and the first description into the page and sends the temperature to the action bar
 * through MainActivity.InvalidateMenu. A null answer or a parse error leaves "Weather not
 * available".
 */
package com.prirolia.salsambo;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garrobex.httprequest.HttpGetRequest;
import com.prirolia.zonabanda.model.Common;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

/**
 * Page 9: the current weather of the school's city from OpenWeatherMap. The temperature also
 * goes to the action bar's weather item.
 */
public class WeatherFragment extends Fragment {

    private static final String CITY = "Atlanta";
    private TextView mText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_text, container, false);
        mText = view.findViewById(R.id.text);
        fetchWeather();
        return view;
    }

    @SuppressLint("StaticFieldLeak")
    private void fetchWeather() {
        new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... params) {
                try {
                    // The city name is put into Common.OPEN_WEATHER_MAP_API with String.format.
                    return new HttpGetRequest().retrieve(String.format(Common.OPEN_WEATHER_MAP_API, CITY));
                } catch (IOException e) {
                    e.printStackTrace();
                    return null;
                }
            }

            @Override
            protected void onPostExecute(String json) {
                showWeather(json);
            }
        }.execute();
    }

    /**
     * Shows an OpenWeatherMap answer, or that the weather is not available when there is none.
     */
    void showWeather(String json) {
        if (json != null) {
            try {
                JSONObject weather = new JSONObject(json);
                // Math.round turns the temperature into a whole number, so 21.4 shows as 21 and
                // 21.5 as 22. The page adds °C, while the action bar gets only the degree sign.
                long temp = Math.round(weather.getJSONObject("main").getDouble("temp"));
                String description = weather.getJSONArray("weather").getJSONObject(0).getString("description");
                mText.setText(weather.getString("name") + "\n" + temp + "°C\n" + description);
                MainActivity.InvalidateMenu.refreshActionBarMenu(getActivity(), temp + "°");
                return;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        mText.setText("Weather not available");
    }
}
