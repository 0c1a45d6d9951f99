/*
 * Shows a news list fetched from a fixed JSON endpoint for category cid=28. onCreate starts a
 * background thread that sends the POST request. The thread posts a message to the main-thread
 * handler: what=2 carries the response, and what=-1 marks a failure. On success, jiexi rebuilds
 * the list field from the "list" array, and the handler binds it through OneMyAdapter. A click on
 * an item opens ContentShow2 with that item's content as the "body" extra. The menu button toggles
 * MainActivity's shared slidingMenuView between screens 0 and 1.
 */
package com.example.al.expandable1.gushi;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.example.bao_an_baoan.HttpObject;
import com.example.bao_an_baoan.MainActivity;
import com.example.bao_an_baoan.OneMyAdapter;
import com.example.bao_an_baoan.R;
import com.example.bao_an_baoan.VoRenWuXiaoFei;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;


public class TabNewsActivity extends Activity implements View.OnClickListener {

	Uri uri;

	Intent intent;
	private ListView mListView;
	private OneMyAdapter mAdapter;
	private ArrayList<VoRenWuXiaoFei> list = null;
	public List<String> urls;
	public boolean timeFlag = true;
	LinearLayout refresh;
	int gallerypisition = 0;
	int kn = 0;
	private int f;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		f = getIntent().getIntExtra("1", 1);

		setContentView(R.layout.tab05);
		mListView = findViewById(R.id.listview4);
		initView();
		getdata();

	}

	private void getdata() {
		new Thread() {
			@Override
			public void run() {
				String result = HttpObject
						.sendPostRequest("http://www.news-feed.example/baoanroid/json.php?type=roid&cid=28", null, "UTF-8");
				// Taking the message from handler.obtainMessage() targets this handler, so the
				// result is delivered on the main thread.
				Message msg = handler.obtainMessage();
				// Both a null result and this sentinel string take the failure path. The null
				// check comes first so equals is never called on null.
				if (result == null || result.equals("连接失败")) {
					msg.what = -1;
				} else {
					msg.what = 2;
					msg.obj = result;
				}
				handler.sendMessage(msg);
			}

		}.start();
	}

	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Only what=2 carries a response string in obj. Any other code reaches the else
			// branch.
			if (msg.what == 2) {
				String result = (String) msg.obj;
				// jiexi must run before the adapter is built, because it creates the list the
				// adapter and the click listener read.
				jiexi(result);
				mAdapter=new OneMyAdapter(TabNewsActivity.this, list);
				System.out.println("listdesize"+list.size()+",list:"+String.valueOf(list));
				mListView.setAdapter(mAdapter);
				mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					public void onItemClick(AdapterView<?> adapterView, View view,
							int position, long id) {
						Intent intent = new Intent(TabNewsActivity.this, ContentShow2.class);
						// The click reads the list at the time of the click, so position indexes
						// the list built for the latest response.
						intent.putExtra("body", list.get(position).getContent());
						startActivity(intent);
					}
				});
			} else {
				// On failure the list view is left without an adapter and nothing is shown.
				System.out.println("============");
			}

		}

	};

	private void jiexi(String result) {
		// A new list is made on every call. On a JSONException, the items parsed before the error
		// are kept and the rest are dropped. For example, if entry 3 lacks "pubdate", only entries
		// 0 to 2 appear.
		list = new ArrayList<VoRenWuXiaoFei>();
		try {
			JSONObject obj = new JSONObject(result);
			JSONArray ary = obj.getJSONArray("list");
			for (int i = 0; i < ary.length(); i++) {
				JSONObject ary_Obj = ary.getJSONObject(i);
				String title = ary_Obj.getString("title");
				String pubdate = ary_Obj.getString("pubdate");
				String body = ary_Obj.getString("body-url");
				list.add(new VoRenWuXiaoFei(null, null,
						title, pubdate, body));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	private void initView() {
		findViewById(R.id.btn_main_left_menu).setOnClickListener(this);
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_main_left_menu:
				// The menu toggles between screens: from screen 1 it snaps to 0, and from any
				// other screen it snaps to 1.
				if(MainActivity.slidingMenuView.getCurrentScreen()==1){
					MainActivity.slidingMenuView.snapToScreen(0);
				}else{
					MainActivity.slidingMenuView.snapToScreen(1);
				}
				break;
			default:
				break;
		}

	}
}
