/*
 * Shows the cie/gie rule screen. Its button handler goCieGie starts the quiz with the CIEGIE game
 * type, and the options menu opens InfoActivity.
 */
package it.seldavan.doppiequiz;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

public class RegolaCieGie extends Activity {

	String gioco="";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_regola_cie_gie);

	}

	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.regola_cie_gie, menu);
		return true;
	}

	/**
	 * The settings item opens InfoActivity, and any other item goes to the default Activity
	 * handling.
	 */
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		switch (item.getItemId()) {
		case R.id.action_settings:
			Intent intent = new Intent(this, InfoActivity.class);
			startActivity(intent);
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}

	
	public void goCieGie(View v) {
		gioco=getIntent().getStringExtra(MainActivity.GIOCO);
		Intent intent = new Intent(this, MainActivity.class);
		// The game type sent is the constant CIEGIE whatever the incoming intent carries, so this
		// screen always starts the quiz on the cie/gie arrays.
		intent.putExtra(MainActivity.GIOCO, MainActivity.CIEGIE);
		startActivity(intent);
	}

}
