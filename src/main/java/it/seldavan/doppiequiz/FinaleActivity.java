/*
 * Shows the end-of-quiz screen from the score and game type in the launching intent. It picks a
 * happy or sad drawable for the AnimatedView by score and shows the score text. goNuova starts a
 * new round of the same game type, and the menu opens InfoActivity.
 */
package it.seldavan.doppiequiz;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

public class FinaleActivity extends Activity {

	AnimatedView animazione;
	private String gioco = "";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_finale);

		Intent intent = getIntent();

		gioco = intent.getStringExtra(MainActivity.GIOCO);

		String strPunteggio = intent.getStringExtra(MainActivity.PUNTEGGIO);

		// The score arrives as a decimal string, and Integer.parseInt throws NumberFormatException
		// if it is missing or not a number.
		int punteggio = Integer.parseInt(strPunteggio);

		animazione = findViewById(R.id.animazione);
		// At 10 points per question, a score of 50 means at least 5 right answers out of 10, which
		// gets the happy drawable.
		if (punteggio >= 50) {
			animazione.setSmile(R.drawable.ic_gost_happy);
			Log.i("INFO", "1 punteggio=" + punteggio);
		} else {
			animazione.setSmile(R.drawable.ic_gost_sad);
			Log.i("INFO", "2 punteggio=" + punteggio);

		}

		TextView testo = findViewById(R.id.textView1);
		testo.setText(getString(R.string.punteggio) + strPunteggio);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.finale, menu);
		return true;
	}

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

	public void goNuova(View v) {
		Intent intent = new Intent(this, MainActivity.class);
		// Passing gioco back keeps the new round on the same word list, because MainActivity picks
		// its arrays from this extra.
		intent.putExtra(MainActivity.GIOCO, gioco);
		startActivity(intent);
	}

}
