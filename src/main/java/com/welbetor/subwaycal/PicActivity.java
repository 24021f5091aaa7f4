/*
 * Shows a screen that displays only the activity_pic layout, with no further behavior.
 */
package com.welbetor.subwaycal;

import android.app.Activity;
import android.os.Bundle;

public class PicActivity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pic);
	}
}
