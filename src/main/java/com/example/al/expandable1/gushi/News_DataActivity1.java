/*
 * Shows a news article whose page URL comes from the "news1" extra. Each onStart reads that URL
 * into a static field and runs a background thread. The thread uses Jsoup to take the first h1 and
 * the element with id "content", then turns each into a Spanned with Html.fromHtml. Any images are
 * downloaded through an ImageGetter. The main-thread handler places the two results into two
 * TextViews, and the back button finishes the activity.
 */
package com.example.al.expandable1.gushi;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.TextView;

import com.example.bao_an_baoan.R;

import java.io.InputStream;
import java.net.URL;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public class News_DataActivity1 extends Activity {


	private ImageButton imgBack;
	/**
	 * This field is static, so all instances share it. Each onStart overwrites it before starting
	 * the thread that reads it.
	 */
	private static String href;

	private String title;
	private String content;
	private TextView text_details;
	private TextView text_details2;
	private Spanned sp;
	private Spanned sp2;
	/**
	 * The handler is created on the main thread and runs there. If the fetch failed, sp and sp2
	 * are still null when it runs.
	 */
	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			text_details = findViewById(R.id.text_details);
			text_details2 = findViewById(R.id.text_details2);

			text_details.setText(sp);
			text_details2.setText(sp2);

		}
	};

	
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.news_data);

		imgBack = findViewById(R.id.news_data_back);
		imgBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
	}

	protected void onStart() {
		super.onStart();
		// The URL is read again on every start, so returning to the activity downloads and renders
		// the page again.
		href = getIntent().getExtras().getString("news1");
		new Thread(runnable).start();
	}

	Runnable runnable = new Runnable() {
		public void run() {
			try {
				Document doc = Jsoup.connect(href).get();
				Element titleElement = doc.getElementsByTag("h1").first();
				Element contentElement = doc.getElementById("content");
				// toString() keeps the element's own tags, so fromHtml receives the full heading
				// markup rather than plain text.
				title = titleElement.toString();
				content = contentElement.toString();
				// fromHtml calls this getter once for each img tag. The call happens on the worker
				// thread, so the blocking image downloads never stall the UI.
				sp = Html.fromHtml(title, new Html.ImageGetter() {
					@Override

					public Drawable getDrawable(String source) {

						Drawable drawable;

						// getContent() is cast to InputStream. Try-with-resources closes the
						// stream whether or not decoding succeeds.
						try (InputStream is = (InputStream) new URL(source).getContent()) {

							drawable = Drawable.createFromStream(is, "src");

							drawable.setBounds(0, 0,

							drawable.getIntrinsicWidth(),

							drawable.getIntrinsicHeight());

						} catch (Exception e) {

							// Any failure becomes a null drawable, including a bad URL, content
							// that is not a stream, or an undecodable image. An undecodable image
							// makes createFromStream return null, so setBounds throws. The text is
							// still rendered.
							drawable = null;

						}

						return drawable;

					}

				}, null);

				// The getter logic is the same as the title's, applied to the article body.
				sp2 = Html.fromHtml(content, new Html.ImageGetter() {

					@Override

					public Drawable getDrawable(String source) {

						Drawable drawable;

						try (InputStream is = (InputStream) new URL(source).getContent()) {

							drawable = Drawable.createFromStream(is, "src");

							drawable.setBounds(0, 0,

							drawable.getIntrinsicWidth(),

							drawable.getIntrinsicHeight());

						} catch (Exception e) {

							drawable = null;

						}

						return drawable;

					}

				}, null);
			} catch (Exception e) {
				e.printStackTrace();
			}
			// The message is sent even if the page fetch or parse throws, so the handler always
			// runs.
			handler.sendEmptyMessage(0);

		}

	};

}
