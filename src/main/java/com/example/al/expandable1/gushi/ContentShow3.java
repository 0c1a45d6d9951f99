/*
 * Shows an item's title, time and image, all passed in through the launching Intent. onCreate
 * reads the "url", "img", "title" and "time" extras into fields. Each onStart runs a background
 * thread that copies title and time into the fields the handler reads, then posts an empty
 * message. The handler runs on the main thread, where it was created; it looks up the views,
 * starts an ImageAsyncTask for the image URL and sets the two texts.
 */
package com.example.al.expandable1.gushi;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.bao_an_baoan.R;

public class ContentShow3 extends CountNum{

	String con = "" ;
	String url = "";
	private String imgurl = "" ;
	private String title = "" ;
	private String time = "" ;

	private String timeText;
	private String titleText;
	String statusText = "";
	String extraText1 = "" ;
	String extraText2 = "" ;
	String extraText3 = "" ;
	private TextView textcount ;
	private String indexCache;
	private String sourceText;
	private int counter = 0;
	

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.productshow);
		Intent intent = getIntent();
		url = intent.getStringExtra("url");
		imgurl = intent.getStringExtra("img");


		title = intent.getStringExtra("title");
		time = intent.getStringExtra("time");
		Log.e("imgurl", imgurl);
	}

	protected void onStart() {
		super.onStart();

		// A new thread starts on every onStart, so coming back to the activity repeats the copy,
		// the text update and the image load.
		new Thread(runnable).start();
	}

	Runnable runnable = new Runnable() {
		public void run() {

			try {

				timeText = time;
				titleText = title;

			} catch (Exception e) {
				Log.e("EEEE", e.toString());
				e.printStackTrace();

			}
			// The message is sent even after an exception, so the views are still filled in,
			// possibly with null text.
			handler.sendEmptyMessage(0);

		}
	};

	Handler handler = new Handler() {
		private int index = 0;

		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			

			TextView titleView = findViewById(R.id.tit);
			TextView timeView = findViewById(R.id.time);
			ImageView productImage=findViewById(R.id.productimage) ;
			
			// This runs on every message, so each onStart starts a fresh image load into the same
			// ImageView.
			new ImageAsyncTask(productImage,imgurl).execute("");

			titleView.setText(titleText);
			timeView.setText(timeText);
		}

	};
}
