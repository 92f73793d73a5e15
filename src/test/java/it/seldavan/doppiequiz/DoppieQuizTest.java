/*
 * Drives the app end to end under Robolectric, where starting an Activity only records its Intent:
 * clicca clicks a view and hands that recorded Intent to avvia, which builds and fully sets up the
 * named screen, so screens are chained from the launcher's screen onward. gioca plays a whole quiz
 * through its two radio buttons and button1 and checks pairs, colours, score and the final screen.
 * The tests cover routing, both game modes, exclusive radio choice across rotation, the info menu
 * and the final screen's animation.
 */
package it.seldavan.doppiequiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RadioButton;
import android.widget.TextView;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class DoppieQuizTest {

	/** Starts the screen that an Intent names, as the system would. */
	private static Activity avvia(Intent intent) throws Exception {
		// The class comes from the Intent's component, so the Intent must be explicit; an implicit
		// one has a null component and this line throws.
		Class<? extends Activity> classe = Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class);
		// setup runs create, start, postCreate, resume and visible, so the returned screen has
		// views ready to be clicked.
		return Robolectric.buildActivity(classe, intent).setup().get();
	}

	/** Clicks a view and starts the screen it leads to. */
	private static Activity clicca(Activity activity, int id) throws Exception {
		activity.findViewById(id).performClick();
		// getNextStartedActivity takes and removes the next recorded Intent, so each click must
		// start exactly one screen; with none, avvia gets null and fails.
		return avvia(shadowOf(activity).getNextStartedActivity());
	}

	/** The screen that the manifest's launcher opens. */
	private static Activity inizio() throws Exception {
		// Going through the launch Intent also checks which screen the manifest marks as launcher.
		return avvia(RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("it.seldavan.doppiequiz"));
	}

	/**
	 * Plays ten questions: the first nGiuste answered right, the next nSbagliate wrong, the rest
	 * not at all; checks each pair and colour, the final screen and its new game in the same
	 * mode, and returns the final screen.
	 */
	private static FinaleActivity gioca(Activity quiz, int arrayGiuste, int arraySbagliate,
			int nGiuste, int nSbagliate) throws Exception {
		// Entry k of the right-word array pairs with entry k of the wrong-word array; the loop
		// relies on this to check each question's pair.
		List<String> giuste = Arrays.asList(quiz.getResources().getStringArray(arrayGiuste));
		String[] sbagliate = quiz.getResources().getStringArray(arraySbagliate);
		RadioButton spunta1 = quiz.findViewById(R.id.radioButton1);
		RadioButton spunta2 = quiz.findViewById(R.id.radioButton2);
		Set<String> domande = new HashSet<>();
		for (int i = 0; i < 10; i++) {
			// Nothing may start before a question is answered, so the quiz must not reach the
			// final screen early.
			assertNull(shadowOf(quiz).getNextStartedActivity());
			// The right word can sit on either button, so it is found by membership in the
			// right-word list rather than by position.
			boolean primaGiusta = giuste.contains(spunta1.getText().toString());
			RadioButton giusta = primaGiusta ? spunta1 : spunta2;
			RadioButton sbagliata = primaGiusta ? spunta2 : spunta1;
			int k = giuste.indexOf(giusta.getText().toString());
			assertEquals(sbagliate[k], sbagliata.getText().toString());
			// The set proves after the loop that all ten questions were different.
			domande.add(giuste.get(k));

			// With nGiuste 5 and nSbagliate 3, questions 0 to 4 are answered right, 5 to 7 wrong,
			// 8 and 9 left blank, for an expected score of 50.
			if (i < nGiuste) {
				giusta.performClick();
			} else if (i < nGiuste + nSbagliate) {
				sbagliata.performClick();
			}
			// The first press checks the answer: the right word turns green only if it was picked,
			// the wrong one red only if it was picked; the second press moves to the next
			// question.
			quiz.findViewById(R.id.button1).performClick();
			assertEquals(i < nGiuste ? Color.GREEN : Color.BLACK, giusta.getCurrentTextColor());
			assertEquals(i >= nGiuste && i < nGiuste + nSbagliate ? Color.RED : Color.BLACK,
					sbagliata.getCurrentTextColor());
			assertFalse(giusta.isEnabled());
			quiz.findViewById(R.id.button1).performClick();
		}
		assertEquals(10, domande.size());
		// The quiz closes on the final screen, with no eleventh question.
		assertTrue(quiz.isFinishing());
		assertFalse(spunta1.isEnabled());

		Intent fine = shadowOf(quiz).getNextStartedActivity();
		// Each right answer is worth ten points and blank or wrong ones nothing, and the score
		// travels as a string, so 5 right give "50".
		assertEquals(String.valueOf(10 * nGiuste), fine.getStringExtra(MainActivity.PUNTEGGIO));
		String gioco = quiz.getIntent().getStringExtra(MainActivity.GIOCO);
		// The mode rides along to the final screen so its new-game button restarts the same game.
		assertEquals(gioco, fine.getStringExtra(MainActivity.GIOCO));
		FinaleActivity finale = (FinaleActivity) avvia(fine);
		assertEquals("Punteggio: " + 10 * nGiuste,
				((TextView) finale.findViewById(R.id.textView1)).getText().toString());
		Activity nuova = clicca(finale, R.id.buttonNuova);
		assertEquals(gioco, nuova.getIntent().getStringExtra(MainActivity.GIOCO));
		return finale;
	}

	@Test
	public void avvioDalLauncher() throws Exception {
		Activity inizio = inizio();
		assertTrue(inizio instanceof InizioActivity);
		Activity quiz = clicca(inizio, R.id.buttonDoppie);
		assertTrue(quiz instanceof MainActivity);
		assertEquals(MainActivity.DOPPIE, quiz.getIntent().getStringExtra(MainActivity.GIOCO));
		// The first click's Intent was already taken by clicca, so this second click's start is
		// the next one recorded.
		assertTrue(clicca(inizio, R.id.buttonCieGie) instanceof RegolaCieGie);
	}

	@Test
	public void partitaDoppie() throws Exception {
		FinaleActivity finale = gioca(clicca(inizio(), R.id.buttonDoppie), R.array.giuste,
				R.array.sbagliate, 5, 3);
		// Five right answers give 50 points and the happy face; the cie/gie game below with four
		// right gives 40 and the sad face.
		assertEquals(R.drawable.ic_gost_happy, finale.animazione.getSmile());
	}

	@Test
	public void partitaCieGie() throws Exception {
		Activity regola = clicca(inizio(), R.id.buttonCieGie);
		FinaleActivity finale = gioca(clicca(regola, R.id.buttonGioca), R.array.ciegiuste,
				R.array.ciesbagliate, 4, 6);
		assertEquals(R.drawable.ic_gost_sad, finale.animazione.getSmile());
	}

	@Test
	public void unaSolaScelta() throws Exception {
		Activity inizio = inizio();
		inizio.findViewById(R.id.buttonDoppie).performClick();
		// The controller is kept, unlike in avvia, so the same screen can later receive a
		// configuration change.
		ActivityController<MainActivity> controller = Robolectric.buildActivity(
				MainActivity.class, shadowOf(inizio).getNextStartedActivity()).setup();
		Activity quiz = controller.get();
		RadioButton spunta1 = quiz.findViewById(R.id.radioButton1);
		RadioButton spunta2 = quiz.findViewById(R.id.radioButton2);
		// The two buttons act as one group: checking either unchecks the other, in both orders.
		spunta1.performClick();
		spunta2.performClick();
		assertFalse(spunta1.isChecked());
		assertTrue(spunta2.isChecked());
		spunta1.performClick();
		assertTrue(spunta1.isChecked());
		assertFalse(spunta2.isChecked());

		// Turning the screen keeps the game and its question.
		CharSequence domanda = spunta1.getText();
		Configuration ruotata = new Configuration(quiz.getResources().getConfiguration());
		ruotata.orientation = Configuration.ORIENTATION_LANDSCAPE;
		controller.configurationChange(ruotata);
		// assertSame shows the screen is not recreated on rotation, which is why the question on
		// screen survives.
		assertSame(quiz, controller.get());
		assertEquals(domanda, spunta1.getText());
	}

	@Test
	public void menuInfo() throws Exception {
		Activity regola = clicca(inizio(), R.id.buttonCieGie);
		Activity quiz = clicca(regola, R.id.buttonGioca);
		// The final screen is started directly with score "0" instead of playing ten questions
		// first.
		Activity finale = avvia(new Intent(quiz, FinaleActivity.class)
				.putExtra(MainActivity.PUNTEGGIO, "0"));
		for (Activity activity : new Activity[] { regola, quiz, finale }) {
			// On all three screens, action_settings must be reported as handled and must start the
			// info screen.
			assertTrue(activity.getWindow().performPanelIdentifierAction(
					Window.FEATURE_OPTIONS_PANEL, R.id.action_settings, 0));
			Activity info = avvia(shadowOf(activity).getNextStartedActivity());
			// The info layout's content is expected to have a TextView holding the info string as
			// its first child.
			TextView testo = (TextView) ((ViewGroup) info.findViewById(android.R.id.content))
					.getChildAt(0);
			assertEquals(info.getString(R.string.info), testo.getText().toString());
		}
	}

	/**
	 * Native graphics mode makes drawing on the canvas really paint, so pixels can be read back.
	 */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void animazione() throws Exception {
		FinaleActivity finale = (FinaleActivity) avvia(new Intent(
				RuntimeEnvironment.getApplication(), FinaleActivity.class)
				.putExtra(MainActivity.PUNTEGGIO, "100"));
		AnimatedView fantasma = finale.animazione;
		int larghezza = fantasma.getWidth(), altezza = fantasma.getHeight();
		Bitmap schermo = Bitmap.createBitmap(larghezza, altezza, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(schermo);

		fantasma.draw(canvas);
		// The first draw centres the ghost, and a pixel just below and right of the centre must
		// already be painted.
		assertEquals(larghezza / 2, fantasma.x);
		assertEquals(altezza / 2, fantasma.y);
		assertEquals(0xFFFF9800, schermo.getPixel(fantasma.x + 10, fantasma.y + 10));

		fantasma.draw(canvas);
		// Each later draw moves the ghost 10 pixels right and 5 down, from (width/2, height/2) to
		// (width/2 + 10, height/2 + 5).
		assertEquals(larghezza / 2 + 10, fantasma.x);
		assertEquals(altezza / 2 + 5, fantasma.y);

		// Past the right edge it turns back.
		fantasma.x = larghezza - 1;
		// Two draws starting from width - 1 end at width - 1 again, so the bounce reverses the
		// horizontal step without changing its size.
		fantasma.draw(canvas);
		fantasma.draw(canvas);
		assertEquals(larghezza - 1, fantasma.x);
	}
}
