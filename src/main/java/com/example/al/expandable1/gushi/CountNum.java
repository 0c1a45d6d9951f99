package com.example.al.expandable1.gushi;

import android.app.Activity;

/**
 * The superclass of ContentShow3. It adds nothing and sets no content view, so a subclass may
 * still request window features after super.onCreate.
 */
public class CountNum extends Activity {

}
