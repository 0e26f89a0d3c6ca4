// Stand-in for Google Cloud Messaging (a service of the device, not served here): register hands out
// a new registration token for the sender each time it is asked.
package com.google.android.gms.gcm;

import android.content.Context;

import java.io.IOException;
import java.util.UUID;

public class GoogleCloudMessaging {

    public static GoogleCloudMessaging getInstance(Context context) {
        return new GoogleCloudMessaging();
    }

    public String register(String... senderIds) throws IOException {
        if (senderIds.length == 0) {
            throw new IOException("No sender ID given");
        }
        // Only the first sender ID is used; Play services registers for every ID given.
        return senderIds[0] + ":" + UUID.randomUUID();
    }
}
