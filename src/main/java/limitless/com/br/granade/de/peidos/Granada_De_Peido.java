/*
 * Lets the user pick a sound clip in a spinner and a delay of 1 to 15 seconds on a seek bar, then
 * plays the clip when the delay ends while a label counts down. Each spinner selection stores a
 * raw resource id from PeidoEscolhido in peido, and the seek bar writes TEMPO. iniciar reads TEMPO
 * to start both the on-screen countdown and a background Timer. One MediaPlayer, mp, is released
 * before each new clip and again on back or destroy.
 */
package limitless.com.br.granade.de.peidos;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.Timer;
import java.util.TimerTask;

public class Granada_De_Peido extends Activity implements AdapterView.OnItemSelectedListener{

	private Timer timer;
	private int delay = 0; // delay in, em milesegundos antes da atividade a ser
							// chamada.
	private int period = 2000; // intervalo de tempo em que a atividade serará
								// chamada.

	private int TEMPO = 1000;
	private int TEMP = 1;

	private Spinner spinner;
	private SeekBar tempo;
	private ArrayAdapter<CharSequence> adapter;
	private TextView tempoSelecionado;
	private MediaPlayer mp;
	private PeidoEscolhido escolhido;
	/**
	 * Raw resource id of the clip to play; it is set to the second clip in initActivity and
	 * replaced on each spinner selection.
	 */
	private Integer peido;
	private CountDownTimer countDownTimer;
	private int lastPosition;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// remover titulo
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_granada__de__peido);
		initActivity();
	}

	public void initActivity() {
		tempoSelecionado = findViewById(R.id.tempoSelecionado);
		spinner = findViewById(R.id.spinner1);
		adapter = ArrayAdapter.createFromResource(this, R.array.peidos,
				android.R.layout.simple_spinner_item);

		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		spinner.setAdapter(adapter);

		spinner.setOnItemSelectedListener(this);

		configurarTempo();

		carregarADS_Banner();

		escolhido = new PeidoEscolhido();
		peido = escolhido.getPeido(1);

	}

	public void configurarTempo() {
		tempo = findViewById(R.id.tempo);
		tempo.setMinimumHeight(1);
		tempo.setMax(15);
		tempo.setProgress(1);

		tempo.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				// The bar's range is 0 to 15, so 0 is shown and used as 1 second, keeping the
				// delay above zero; for example, 0 gives TEMPO 1000.
				if (progress == 0) {
					progress = 1;
				}
				tempoSelecionado.setText("" + progress);
				TEMPO = progress * 1000;
				TEMP = progress;

			}
		});
	}

	public void countDown() {

		countDownTimer = new CountDownTimer(TEMPO, 1000) {

			public void onTick(long millisUntilFinished) {
				// Rounds the remaining time up to whole seconds: with 2990 ms left it shows (2990
				// + 999) / 1000 = 3.
				tempoSelecionado.setText((millisUntilFinished + 999) / 1000 + " ...");

			}

			public void onFinish() {
				tempoSelecionado.setText("Explode!!!");

			}
		};
		countDownTimer.start();
	}

	public void iniciar(View view) {
		// Restarting cancels the pending timer and countdown so only one clip and one count run;
		// both are set together below, so countDownTimer is non-null here.
		if (timer != null) {
			timer.cancel();
			countDownTimer.cancel();
		}
		// The task captures this Timer so it cancels its own, not a newer one that a later iniciar
		// stores in timer.
		final Timer esteTimer = timer = new Timer();
		countDown();
		timer.scheduleAtFixedRate(new TimerTask() {
			@Override
			public void run() {
				// TimerTask runs on the Timer's thread, so playback and state changes are moved to
				// the UI thread.
				runOnUiThread(new Runnable() {
					public void run() {

						peido();
						// Cancelling after the first run turns the fixed-rate schedule into a
						// single delayed play.
						esteTimer.cancel();
						esteTimer.purge();
					}
				});
			}
		}, TEMPO, period); // timer vai dispara o cometário de ações a cada
							// determinado tempo.

	}

	public void peido() {
		try {
			Integer p = peido;

			if (p == null) {
				p = escolhido.getPeido(lastPosition);
			}

			// Frees the previous clip's player before creating the next; any failure below is
			// printed and swallowed.
			if (mp != null) {
				mp.reset();
				mp.release();
			}
			mp = MediaPlayer.create(this, p);

			mp.start();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public void onBackPressed() {

		if (mp != null) {
			mp.reset();
			mp.release();
			// Nulling mp keeps onDestroy from releasing the same player again.
			mp = null;
		}

		super.onBackPressed();
	}

	@Override
	protected void onDestroy() {
		if (timer != null) {
			timer.cancel();
			countDownTimer.cancel();
		}
		if (mp != null) {
			mp.release();
			mp = null;
		}
		super.onDestroy();
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {

		lastPosition = position;
		peido = escolhido.getPeido(position);

	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}

	public void carregarADS_Banner() {
		try {
			RelativeLayout banner = findViewById(R.id.banner);
			AdView ads = new AdView(this);
			ads.setAdSize(AdSize.LARGE_BANNER);
			ads.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
			AdRequest request = new AdRequest.Builder().build();
			banner.addView(ads);
			ads.loadAd(request);

		} catch (Exception e) {
			Log.e("carregarADS_Banner", e.getMessage());
		}
	}

	
}
