/*
 * Starts one HTTP GET to a fixed count URL on a background thread and throws the response away. It
 * returns "DONE" whether or not the request succeeded, because errors are only printed.
 */
package com.garrobex.asynctask;

import android.content.Context;
import android.os.AsyncTask;

import com.garrobex.httprequest.HttpGetRequest;

public class ImageCountAsyncTask extends AsyncTask<Void, Void, String> {

	/**
	 * The context argument is not stored, so both constructors build the same task.
	 */
	public ImageCountAsyncTask(Context activity) {
	}
	public ImageCountAsyncTask() {
	}

	@Override
	protected String doInBackground(Void... params) {
		try {

			HttpGetRequest httpGetRequest = new HttpGetRequest();
			httpGetRequest
					.retrieve("http://imagehost.example/android/image/count.php");

		} catch (final Exception e) {
			e.printStackTrace();

		}

		return "DONE";
	}

}
