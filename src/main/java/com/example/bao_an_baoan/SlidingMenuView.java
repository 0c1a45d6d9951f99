/*
 * Shows one child at a time by scrolling, not by moving children. onMeasure sizes each child
 * exactly to this view, onLayout puts child i at x = i × width, and a scroll of currentScreen ×
 * width brings that child into view.
 */
package com.example.bao_an_baoan;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

/**
 * Lays its children side by side, each as wide as itself, and shows one of them: the menu is
 * screen 0, the content screen 1, where it starts.
 */
public class SlidingMenuView extends ViewGroup {

	/**
	 * Kept so that each new layout, after a resize for instance, scrolls back to the same screen.
	 */
	private int currentScreen = 1;

	public SlidingMenuView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
		}
	}

	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int width = r - l;
		for (int i = 0; i < getChildCount(); i++) {
			// With a width of 480, child 0 spans 0–480 and child 1 spans 480–960; scrolling to 480
			// shows child 1.
			getChildAt(i).layout(i * width, 0, (i + 1) * width, b - t);
		}
		scrollTo(currentScreen * width, 0);
	}

	public int getCurrentScreen() {
		return currentScreen;
	}

	/**
	 * Jumps without animation and does no range check. Before the first layout getWidth is 0, so
	 * onLayout applies the real offset later.
	 */
	public void snapToScreen(int whichScreen) {
		currentScreen = whichScreen;
		scrollTo(currentScreen * getWidth(), 0);
	}
}
