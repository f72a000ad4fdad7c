/*
 * Robolectric tests for the fart-grenade screen. Setup registers media info for all seven sound
 * resources, records each MediaPlayer as it is created, then builds the activity and flushes the
 * main looper. Helpers click the start button and advance the looper's clock. The tests cover the
 * initial widgets, sound choice, countdown labels, restarting on a second press, and releasing the
 * player on back.
 */
package limitless.com.br.granade.de.peidos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class Granada_De_PeidoTest {

	private final List<ShadowMediaPlayer> players = new ArrayList<>();
	private final ShadowLooper looper = shadowOf(Looper.getMainLooper());
	private Granada_De_Peido activity;
	private TextView label;

	@Before
	public void abrir() {
		for (int position = 0; position < 7; position++) {
			// Each source gets 300 ms of duration and no preparation delay, so the shadow player
			// can prepare whichever sound the spinner picks.
			ShadowMediaPlayer.addMediaInfo(fonte(new PeidoEscolhido().getPeido(position)),
					new ShadowMediaPlayer.MediaInfo(300, 0));
		}
		// Shadows are kept in creation order, so players.get(0) is the first player the activity
		// made.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
		activity = Robolectric.buildActivity(Granada_De_Peido.class).setup().get();
		looper.idle();
		label = activity.findViewById(R.id.tempoSelecionado);
	}

	private static DataSource fonte(int raw) {
		// Tests compare the player's data source against this resource URI built from the raw id.
		return DataSource.toDataSource("android.resource://limitless.com.br.granade.de.peidos/" + raw);
	}

	/** Presses the button and lets the countdown run for the given time. */
	private void puxarPino(long millis) {
		((ViewGroup) activity.findViewById(R.id.tempo).getParent()).getChildAt(3).performClick();
		looper.idleFor(Duration.ofMillis(millis));
	}

	/** iniciar's Timer runs on a real thread: wait for it, then run what it posted. */
	private void ouvir() throws InterruptedException {
		Thread.sleep(1500);
		looper.idle();
	}

	@Test
	public void abreATela() {
		SeekBar tempo = activity.findViewById(R.id.tempo);
		assertEquals(7, ((Spinner) activity.findViewById(R.id.spinner1)).getCount());
		assertEquals(15, tempo.getMax());
		assertEquals(1, tempo.getProgress());
		assertEquals("1", label.getText().toString());
		assertTrue(((RelativeLayout) activity.findViewById(R.id.banner)).getChildAt(0) instanceof AdView);
	}

	@Test
	public void escolheOPeido() throws InterruptedException {
		assertEquals(R.raw.fart_1, (int) new PeidoEscolhido().getPeido(0));
		// Positions outside 0–6, such as 7 and -1, give 0 instead of throwing.
		assertEquals(0, (int) new PeidoEscolhido().getPeido(7));
		assertEquals(0, (int) new PeidoEscolhido().getPeido(-1));

		((Spinner) activity.findViewById(R.id.spinner1)).setSelection(6);
		looper.idle();
		puxarPino(1000);
		ouvir();
		assertEquals(fonte(R.raw.fart_7), players.get(0).getDataSource());
	}

	@Test
	public void ajustaOTempo() {
		SeekBar tempo = activity.findViewById(R.id.tempo);
		tempo.setProgress(3);
		assertEquals("3", label.getText().toString());
		// Progress 3 means a 3000 ms countdown: at 2900 ms the label still ends with " ...", and
		// 100 ms more reaches the explosion.
		puxarPino(2900);
		assertTrue(label.getText().toString().endsWith(" ..."));
		looper.idleFor(Duration.ofMillis(100));
		assertEquals("Explode!!!", label.getText().toString());

		// Progress 0 still shows "1", so one second is the shortest countdown.
		tempo.setProgress(0);
		assertEquals("1", label.getText().toString());
	}

	@Test
	public void puxaOPino() throws InterruptedException {
		// The second click restarts the countdown, so the 999 ms below count from it: nothing has
		// played yet, and 1 ms later it explodes.
		puxarPino(0); // pressed again, it starts over
		puxarPino(999);
		assertTrue(label.getText().toString().endsWith(" ..."));
		assertTrue(players.isEmpty());
		looper.idleFor(Duration.ofMillis(1));
		assertEquals("Explode!!!", label.getText().toString());
		ouvir();
		assertEquals(1, players.size());
		assertEquals(fonte(R.raw.fart_1), players.get(0).getDataSource());
		assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());
	}

	@Test
	public void voltaLiberaOPlayer() throws InterruptedException {
		puxarPino(1000);
		ouvir();
		// Going back must release the player (END) and finish the activity.
		activity.onBackPressed();
		assertEquals(ShadowMediaPlayer.State.END, players.get(0).getState());
		assertTrue(activity.isFinishing());
	}
}
