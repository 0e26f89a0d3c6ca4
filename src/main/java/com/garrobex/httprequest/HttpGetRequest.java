/*
 * Fetches a URL with HttpURLConnection's default GET and reads the whole response body into memory
 * in 4096-byte chunks. It decodes the body as UTF-8 whatever the response declares. The connection
 * is disconnected whether reading succeeds or throws, and an error status such as 404 makes
 * getInputStream throw.
 */
package com.garrobex.httprequest;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpGetRequest {

	/**
	 * Makes a plain GET and returns the body; throws when the request fails.
	 */
	public String retrieve(String url) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		try {
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int count;
			while ((count = in.read(buffer)) != -1) {
				body.write(buffer, 0, count);
			}
			return body.toString("UTF-8");
		} finally {
			connection.disconnect();
		}
	}
}
