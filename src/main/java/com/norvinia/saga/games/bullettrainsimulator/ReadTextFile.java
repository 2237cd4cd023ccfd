/*
 * AppActivity starts two instances in onCreate, one per URL in Constant, and its static getters
 * read the lists these fill. AsyncTask splits the work: the network read and concatenation run off
 * the UI thread, and only the list update runs back on it.
 */
package com.norvinia.saga.games.bullettrainsimulator;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads one text file in the background, then on the UI thread replaces Splash_link or
 * Exit_link with its '&'-separated parts. A failed download leaves the list as it was.
 */
public class ReadTextFile extends AsyncTask<String, Integer, Void> {
	public ProgressDialog pd;
	public String text = "";
	public TextView txtview;
	public Activity context;
	public ImageView _mImg_view;

	public AppActivity mStart;
	public boolean isGotoMenuState;

	public ReadTextFile(AppActivity mStart, boolean isGotoMenu, ImageView img_src) {
		this._mImg_view = img_src;
		this.mStart = mStart;
		this.isGotoMenuState = isGotoMenu;
	}

	@Override
	protected Void doInBackground(String... params) {
		HttpURLConnection urlConnection = null;
		try {
			URL url = new URL(params[0]);

			urlConnection = (HttpURLConnection) url.openConnection();
			InputStream is = urlConnection.getInputStream();
			BufferedReader buffredreader = new BufferedReader(new InputStreamReader(is));
			String str = null;
			while ((str = buffredreader.readLine()) != null) {
				// readLine strips line breaks, so lines "a&" and "b" join to "a&b".
				text += str;
			}

			buffredreader.close();

		} catch (Exception e) {
			e.printStackTrace();
			// null marks failure for onPostExecute, and any text gathered before the error is
			// discarded.
			text = null;
			if (pd != null)
				pd.dismiss();
		} finally {
			if (urlConnection != null)
				urlConnection.disconnect();
		}
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		if (text == null)
			return;
		// Fetched text holds the links separated by '&'
		String data[] = text.split("&");

		if (isGotoMenuState) {
			Constant.Splash_link.clear();
			for (int i = 0; i < data.length; i++) {
				Constant.Splash_link.add(data[i]);
			}
		} else {
			Constant.Exit_link.clear();
			for (int i = 0; i < data.length; i++) {
				Constant.Exit_link.add(data[i]);
			}
		}
	}
}
