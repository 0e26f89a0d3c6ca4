/*
 * Stores and reads string values by key in the app's default SharedPreferences. The store is
 * resolved once in the constructor.
 */
package net.valbevio.streamscraper.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class SharedPreferencee {

    SharedPreferences appSharedPrefs;
    SharedPreferences.Editor prefsEditor;
    Context context;

    public SharedPreferencee(Context context) {
        this.context=context;
        // The default preferences file comes from the application context, so every instance reads
        // and writes the same store.
        appSharedPrefs = PreferenceManager.getDefaultSharedPreferences(this.context.getApplicationContext());
        prefsEditor = appSharedPrefs.edit();
    }

    public final void setData(String type,String data)
    {
        prefsEditor.putString(type, data);
        // commit writes to disk synchronously before returning, so a following getData sees the
        // value.
        prefsEditor.commit();
    }

    public final String getData(String type)
    {
        // Returns null when no value was ever stored under the key.
        return appSharedPrefs.getString(type, null);
    }

}
