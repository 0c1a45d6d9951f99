/*
 * Fetches one bitmap in the background and hands it to the view on the UI thread. doInBackground
 * reads only the URL given to the constructor and ignores execute's arguments.
 */
package com.example.al.expandable1.gushi;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

/**
 * Downloads url in the background and shows it in imageView. A failed download leaves the view as
 * it is.
 */
public class ImageAsyncTask extends AsyncTask<String, Void, Bitmap> {

	private ImageView imageView;
	private String url;

	public ImageAsyncTask(ImageView imageView, String url) {
		this.imageView = imageView;
		this.url = url;
	}

	protected Bitmap doInBackground(String... params) {
		// Try-with-resources closes the stream on success and on failure. decodeStream gives null
		// for data it cannot decode, and onPostExecute skips that too.
		try (InputStream is = new URL(url).openStream()) {
			return BitmapFactory.decodeStream(is);
		} catch (Exception e) {
			Log.e("ImageAsyncTask", e.toString());
			return null;
		}
	}

	protected void onPostExecute(Bitmap bitmap) {
		if (bitmap != null) {
			imageView.setImageBitmap(bitmap);
		}
	}
}
