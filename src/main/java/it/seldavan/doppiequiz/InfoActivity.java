/*
 * Shows one fixed screen built entirely from the activity_info layout, keeping no state and
 * reading no Intent extras.
 */
package it.seldavan.doppiequiz;

import android.app.Activity;
import android.os.Bundle;

/**
 * Info screen, opened from the options menu of the other screens.
 */
public class InfoActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_info);
	}

}
