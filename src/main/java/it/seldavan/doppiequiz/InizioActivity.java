/*
 * Routes the start screen into a game: goDoppie opens the quiz directly in the DOPPIE mode, while
 * goRegola opens the cie/gie rules screen.
 */
package it.seldavan.doppiequiz;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Start screen: one button for each game.
 */
public class InizioActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_inizio);
	}

	public void goDoppie(View v) {
		Intent intent = new Intent(this, MainActivity.class);
		// The quiz reads the GIOCO extra to pick its word lists and passes it on to the final
		// screen.
		intent.putExtra(MainActivity.GIOCO, MainActivity.DOPPIE);
		startActivity(intent);
	}

	/**
	 * The cie/gie game starts from its rules screen.
	 */
	public void goRegola(View v) {
		Intent intent = new Intent(this, RegolaCieGie.class);
		startActivity(intent);
	}

}
