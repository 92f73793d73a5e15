/*
 * Runs a ten-question quiz with two choices per question. Each question shows a correct and a
 * wrong form of a word in two radio buttons, in random order, and the GIOCO extra chooses which
 * pair of string arrays they come from. One button alternates between two steps. goValuta judges
 * the checked choice, colours it, and adds 10 points when it is right. altraDomanda loads the next
 * pair and, after ten questions, hands the score to FinaleActivity.
 */
package it.seldavan.doppiequiz;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;

import java.util.Random;

public class MainActivity extends Activity {

	/**
	 * 0 when the correct word is in the first radio button, 1 when it is in the second.
	 */
	private int posizioneGiusta;

	private int punteggio;

	/**
	 * cursore indexes both arrays at once; passi counts the questions shown so far.
	 */
	private int cursore = 0, passi = 0;

	/**
	 * Entries at the same index are the correct and wrong form of one word, and both arrays are
	 * read with the same index.
	 */
	private String[] giuste, sbagliate;

	public static final String GIOCO = "GIOCO";
	private String gioco = "";

	public static final String PUNTEGGIO = "PUNTEGGIO";

	public static final String CIEGIE = "CIEGIE";

	public static final String DOPPIE = "DOPPIE";

	private RadioButton spunta1, spunta2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		Resources res = getResources();

		Random random = new Random(System.currentTimeMillis());

		gioco = getIntent().getStringExtra(GIOCO);

		Log.i("INFO", "DOPPIE:");
		// Any value other than DOPPIE, including CIEGIE, selects the cie/gie arrays.
		if (gioco.equals(DOPPIE)) {
			giuste = res.getStringArray(R.array.giuste);
			sbagliate = res.getStringArray(R.array.sbagliate);

			Log.i("INFO", "DOPPIE:");

		} else {
			Log.i("INFO", "CIEGIE:");
			giuste = res.getStringArray(R.array.ciegiuste);
			sbagliate = res.getStringArray(R.array.ciesbagliate);

		}

		// Random start index from 0 to length-1. altraDomanda adds one before using it, so a start
		// of length-1 wraps the first question to index 0.
		cursore = (int) Math.floor(random.nextDouble() * giuste.length);

		altraDomanda();

	}

	private void altraDomanda() {

		double random = Math.random() * 2.0;

		Log.i("INFO", "1 random=" + random);

		// The floor of a value in [0, 2) is 0 or 1 with equal odds; for example, 1.37 gives 1.
		posizioneGiusta = (int) Math.floor(random);

		// Stepping forward with wrap-around shows ten different words in a row whenever the arrays
		// hold at least ten entries.
		cursore = (cursore + 1) % giuste.length;

		// passi is checked before it is incremented, so the 11th call (after 10 questions) opens
		// the final screen and closes the quiz; the maximum score is 10 × 10 = 100.
		if (passi >= 10) {
			// Fine Partita
			Intent intent = new Intent(this, FinaleActivity.class);
			intent.putExtra(PUNTEGGIO, punteggio + "");
			intent.putExtra(GIOCO, gioco);

			startActivity(intent);
			finish();
			return;
		}

		passi++;

		if (posizioneGiusta == 0) {
			spunta1 = findViewById(R.id.radioButton1);
			spunta1.setText(giuste[cursore]);
			spunta2 = findViewById(R.id.radioButton2);
			spunta2.setText(sbagliate[cursore]);
		} else {
			spunta1 = findViewById(R.id.radioButton1);
			spunta1.setText(sbagliate[cursore]);
			spunta2 = findViewById(R.id.radioButton2);
			spunta2.setText(giuste[cursore]);
		}

		spunta1.setBackgroundColor(Color.WHITE);
		spunta1.setTextColor(Color.BLACK);
		spunta1.setChecked(false);
		spunta2.setBackgroundColor(Color.WHITE);
		spunta2.setTextColor(Color.BLACK);
		spunta2.setChecked(false);

		spunta1.setEnabled(true);
		spunta2.setEnabled(true);

		Log.i("INFO", "1 BIANCO");

	}

	/**
	 * Checking one choice unchecks the other, so goValuta sees at most one checked.
	 */
	public void go1(View v) {
		spunta2.setChecked(false);
	}

	public void go2(View v) {
		spunta1.setChecked(false);
	}

	public void goValuta(View v) {

		Button bottone = findViewById(R.id.button1);
		CharSequence buttonText = bottone.getText();

		Log.i("INFO", "1 text=" + buttonText + " AVANTI: "
				+ getString(R.string.avanti));
		// The label holds the state. The avanti label means the answer was already judged, so the
		// next question loads; any other label means the current choice gets judged.
		if (buttonText.equals(getString(R.string.avanti))) {
			altraDomanda();
			bottone.setText(R.string.conferma);
		} else {
			Log.i("INFO", "1 spunta1=" + spunta1);
			Log.i("INFO", "1 spunta1.isChecked()=" + spunta1.isChecked());
			Log.i("INFO", "1 spunta2.isChecked()=" + spunta2.isChecked());
			Log.i("INFO", "2 posizioneGiusta=" + posizioneGiusta);

			// Both choices are locked after judging, so the answer can't change before moving on.
			spunta1.setEnabled(false);
			spunta2.setEnabled(false);

			// Only a checked correct choice scores, and a checked wrong one turns red. With
			// nothing checked, nothing is coloured or scored, but the label still switches to
			// avanti.
			if (spunta1.isChecked() && posizioneGiusta == 0) {
				spunta1.setTextColor(Color.GREEN);
				punteggio += 10;

				Log.i("INFO", "1 VERDE");
			} else if (spunta2.isChecked() && posizioneGiusta == 1) {
				spunta2.setTextColor(Color.GREEN);
				punteggio += 10;
				Log.i("INFO", "1 VERDE");
			} else if (spunta2.isChecked()) {
				spunta2.setTextColor(Color.RED);
				Log.i("INFO", "1 ROSSO");
			} else if (spunta1.isChecked()) {
				spunta1.setTextColor(Color.RED);
				Log.i("INFO", "1 ROSSO");
			}

			bottone.setText(R.string.avanti);

		}

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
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
}
