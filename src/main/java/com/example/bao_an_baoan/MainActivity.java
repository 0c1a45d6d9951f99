/*
 * Runs the news list activities inside its own window. LocalActivityManager starts the chosen
 * class, that child's decor view replaces whatever the content frame held, and the slider snaps to
 * screen 1 to reveal it. The two menu entries choose the class; TabNewsActivity is shown at start.
 */
package com.example.bao_an_baoan;

import android.app.ActivityGroup;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

import com.example.al.expandable1.gushi.TabNewsActivity;
import com.example.al.expandable1.gushi.TabNewsActivity1;

/**
 * The launcher: a sliding view with the menu (screen 0) and the content frame (screen 1), in
 * which the chosen news list runs.
 */
public class MainActivity extends ActivityGroup implements View.OnClickListener {

	/**
	 * Static, so code outside the activity (the tests, for one) can reach the slider. It refers to
	 * the view of the MainActivity created last.
	 */
	public static SlidingMenuView slidingMenuView;
	private FrameLayout content;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		slidingMenuView = findViewById(R.id.sliding_menu);
		content = findViewById(R.id.content);
		findViewById(R.id.menu_news28).setOnClickListener(this);
		findViewById(R.id.menu_news25).setOnClickListener(this);
		show(TabNewsActivity.class);
	}

	private void show(Class<?> cls) {
		Window window = getLocalActivityManager().startActivity(cls.getName(), new Intent(this, cls));
		// Cleared before adding, so the frame only ever holds the newest child's view.
		content.removeAllViews();
		content.addView(window.getDecorView());
		// Jumps to the content screen, so a choice made from the menu screen also closes the menu.
		slidingMenuView.snapToScreen(1);
	}

	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.menu_news28:
				show(TabNewsActivity.class);
				break;
			case R.id.menu_news25:
				show(TabNewsActivity1.class);
				break;
			default:
				break;
		}
	}
}
