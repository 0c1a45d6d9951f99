/*
 * Activity that only displays the gengxing layout.
 */
package com.example.al.expandable1.gushi;

import android.app.Activity;
import android.os.Bundle;

import com.example.bao_an_baoan.R;

public class Genxing extends Activity {
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		
		setContentView(R.layout.gengxing);
	
	}
	

}
