/*
 * Downloads the web page named by the "url" extra and shows three pieces of it. On a background
 * thread, Jsoup fetches the page and picks the first h2, the first element with class
 * sub_newscontent_li1, and the third li inside the first sub_content element. It stores their text
 * in fields and posts an empty message. The main-thread handler then swaps the layout to
 * textcontent and shows the three strings, with the headline in bold.
 */
package com.example.al.expandable1.gushi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Window;
import android.widget.TextView;

import com.example.bao_an_baoan.R;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public class ContentShow4 extends Activity {


	String url;
	String con;
	private String headline;
	private String subtitleInfo;
	private String sourceInfo;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.newinf);

		Intent intent = getIntent();
		url = intent.getStringExtra("url");

	}

	protected void onStart() {
		super.onStart();
		new Thread(runnable).start();
	}

	Runnable runnable = new Runnable() {
		public void run() {

			try {
				Log.e("----------", "run");
				// Jsoup.connect(...).get() does blocking network I/O, so it runs here on the
				// worker thread rather than in the handler.
				Document doc = Jsoup.connect(url).get();

				Element headlineElement = doc.getElementsByTag("h2").first();

				Element subtitleElement = doc.getElementsByClass("sub_newscontent_li1")
						.first();
				// get(2) selects the third li. A page with fewer than three li elements, or with
				// no sub_content element, throws here, and the catch below handles it.
				Element sourceElement = doc.getElementsByClass("sub_content").first().getElementsByTag("li").get(2);
				
				// The text is read only after all three lookups succeed. A null element throws at
				// this step, so the fields after it stay null.
				headline = headlineElement.text();
				subtitleInfo = subtitleElement.text();
				sourceInfo = sourceElement.text();

				Log.e("", headline);

			} catch (Exception e) {
				Log.e("EEEE", e.toString());
				e.printStackTrace();
			}
			// The message is sent even after a failure, so the layout still switches and any field
			// that was not set shows as empty text.
			handler.sendEmptyMessage(0);

		}
	};

	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// This replaces the newinf layout from onCreate, so the three TextViews looked up next
			// must exist in textcontent.
			setContentView(R.layout.textcontent);
			TextView text1 = findViewById(R.id.textView1);
			TextView text2 = findViewById(R.id.textView2);
			TextView text3 = findViewById(R.id.textView3);
			text1.setText(headline);
			text2.setText(subtitleInfo);
			text3.setText(sourceInfo);
			text1.getPaint().setFakeBoldText(true); 
		}
	};

}
