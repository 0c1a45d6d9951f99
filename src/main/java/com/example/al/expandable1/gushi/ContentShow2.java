/*
 * Fetches one web page off the main thread and shows it. onCreate keeps the URL, and every onStart
 * starts a new download thread. That thread sends message 0 to a Handler bound to the main thread,
 * which swaps in the article layout and fills it from the title and text fields the thread wrote.
 */
package com.example.al.expandable1.gushi;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Window;
import android.widget.TextView;

import com.example.bao_an_baoan.R;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

/**
 * The article screen: shows newinf while the page named by the extra "body" loads, then its title
 * and body text in textcontent.
 */
public class ContentShow2 extends Activity {

	String url;
	private String title;
	private String text;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, so this comes straight after
		// super.onCreate.
		this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.newinf);
		url = getIntent().getStringExtra("body");
	}

	protected void onStart() {
		super.onStart();
		new Thread(runnable).start();
	}

	Runnable runnable = new Runnable() {
		public void run() {
			try {
				Document doc = Jsoup.connect(url).get();
				title = doc.title();
				text = doc.body().text();
			} catch (Exception e) {
				Log.e("EEEE", e.toString());
			}
			// The message is sent even after a failure, so the loading layout is always replaced.
			// On a first failure title and text are still null, which setText shows as empty.
			handler.sendEmptyMessage(0);
		}
	};

	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			setContentView(R.layout.textcontent);
			TextView text1 = findViewById(R.id.textView1);
			TextView text2 = findViewById(R.id.textView2);
			text1.setText(title);
			text2.setText(text);
			text1.getPaint().setFakeBoldText(true);
		}
	};
}
