/*
 * Runs a picture quiz: a spoken prompt and a word label name one of four pictures, and the player
 * taps the matching one. onCreate reads the "VegOrFruit" extra. That extra picks a 12-puzzle set
 * when it equals "vegetable" and a 16-puzzle set otherwise, and QuizFruits then draws puzzle 1.
 * Every sound goes through playSound, and the four picture buttons and the repeat button stay
 * locked or hidden until that sound finishes. The completion listener then unlocks them and, after
 * a correct tap, draws the next puzzle from imageIndex, starting the Cheer screen once imageIndex
 * passes the set's size. Banner and interstitial ads are loaded around this flow, the interstitial
 * on both ways back out.
 */
package com.drabetra.dragdrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Random;

/**
 * The fields below are shared between the tap handler and the sound completion listener. Both run
 * on the main thread, so the listener sees whatever ImageCliked last wrote.
 */
public class ShowQuiz extends Activity {

	/**
	 * Slot of the matching picture in the current puzzle, 1 to 4 in the order btnFirst to
	 * btnFourth. ImageCliked compares it with the tapped button's tag; for example, the RAIN
	 * puzzle places rain third, so the value is 3.
	 */
	private int correctAnswer;
	/**
	 * Taken from the launching intent and compared with equals in QuizFruits and in the listener.
	 * Only the exact string "vegetable" selects the 12-case set; any other value, including a
	 * different letter case, selects the 16-case set.
	 */
	String VegOrFruit;
	/**
	 * 1-based number of the puzzle on screen, used directly as the switch case in QuizFruits. It
	 * rises only on a correct tap, so after the last puzzle it sits one past the set size.
	 */
	int imageIndex;
	/**
	 * Raw-resource name of the prompt for the puzzle on screen, kept so RepeatSound can replay it.
	 * Every puzzle case sets it, so it is never "appreciate".
	 */
	String currentSound;
	/**
	 * Only the lengths of these arrays are read, by the end-of-quiz check. Each
	 * length must equal the number of switch cases for its set: 12 and 16.
	 */
	private int[] VegArr = new int[12];
	private int[] FruitArr =  new int[16];
	/**
	 * Target size in pixels for every picture: each decoded drawable is stretched to exactly 300
	 * wide by 220 high, whatever its own aspect ratio.
	 */
	int bmpHeight=220;
	int bmpWidth=300;
	/**
	 * Written by ImageCliked and read only inside the completion listener of the praise sound.
	 * True means the last tap was right and the next puzzle should be drawn.
	 */
	boolean showNextPuzzle=false;
	/**
	 * Points to the most recently created player; each playSound call replaces it, and onDestroy
	 * releases whichever player it last points to.
	 */
	MediaPlayer mp;
	AdRequest adRequest;
	/**
	 * Created in onCreate, so showInterstitialAd relies on onCreate having run first.
	 */
	private InterstitialAd mInterstitialAd;
	/**
	 * Starts a new interstitial load on every call and shows the ad from the load callback, only
	 * after isLoaded confirms it. Only onAdLoaded is overridden, so a failed load shows nothing
	 * and raises nothing here.
	 */
	public void showInterstitialAd() {
		adRequest = new AdRequest.Builder().build();
		mInterstitialAd.loadAd(adRequest);
		mInterstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				if (mInterstitialAd.isLoaded()) {
					mInterstitialAd.show();
				}
			}
		});
	}
	/**
	 * Replays the current prompt with the buttons locked; the completion listener unlocks them.
	 * Because currentSound is never "appreciate", replaying never advances the quiz.
	 */
	public void RepeatSound(View view)
	{
		EnableButtons(false);
		EnableSoundRepeat(false);
		playSound(currentSound);
	}
	/**
	 * Same exit path as the system back key: request an interstitial, let the default back
	 * handling finish this activity, then open MainActivity.
	 */
	public void BackClicked(View view){
		showInterstitialAd();
		super.onBackPressed();
		startActivity(new Intent(this, MainActivity.class));
		finish();
	}
	/**
	 * The steps are ordered so that the repeat button is hidden and imageIndex and VegOrFruit are
	 * set before QuizFruits reads them and starts the first prompt.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Full screen is requested before setContentView, so the quiz layout is shown without the
		// status bar.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.layout_show_quiz);
		// Hidden until the first prompt completes, so a replay can't start a second player over
		// it.
		EnableSoundRepeat(false);
		imageIndex=1;
		// A missing extra gives null here, and the equals call in QuizFruits would then throw a
		// NullPointerException.
		VegOrFruit=getIntent().getStringExtra("VegOrFruit");
		initParams();
		// Case 1 exists in both sets, so this call always draws a puzzle and assigns mp through
		// playSound.
		QuizFruits(imageIndex);
		AdView mAdView = this
				.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		// This local adRequest belongs to the banner only; it shadows the field that
		// showInterstitialAd fills for each interstitial load.
		mAdView.loadAd(adRequest);
		// Create the interstitial.
		mInterstitialAd = new InterstitialAd(this);
		// The interstitial is only configured here; loading happens on demand in
		// showInterstitialAd.
		mInterstitialAd.setAdUnitId(getString(R.string.admob_interstitial_id));
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Stops a sound still playing, so its completion can't draw a puzzle or open Cheer.
		mp.release();
	}

	/**
	 * Draws puzzle queryNum. Each case decodes four drawables, scales them, sets them on the four
	 * buttons in slot order, records which slot holds the named picture, sets the label and prompt
	 * name, and starts the prompt. A queryNum with no case, such as 13 in the 12-case set, leaves
	 * the old pictures in place with the buttons locked and changes nothing else.
	 */
	public void QuizFruits(int queryNum) {
		// The four buttons in slot order, btnFirst to btnFourth, correspond to correctAnswer
		// values 1 to 4.
		TextView txt = findViewById(R.id.lblName);
		final ImageButton img1 = findViewById(R.id.btnFirst);
		final ImageButton img2 = findViewById(R.id.btnSecond);
		final ImageButton img3 = findViewById(R.id.btnThird);
		final ImageButton img4 = findViewById(R.id.btnFourth);
		// Locks taps while the new prompt plays. The only place that unlocks them is the
		// completion listener in playSound.
		EnableButtons(false);
		Bitmap bmp1,bmp2,bmp3,bmp4;
		if(VegOrFruit.equals("vegetable")){
			// Correct slots for cases 1 to 12 in this set are 1, 2, 3, 4, 1, 2, 3, 3, 4, 2, 3, 2.
			switch (queryNum) {
			case 1: // Sunrise						
				bmp1 = BitmapFactory.decodeResource(getResources(), R.drawable.sunrise);
				// The filter argument false makes the scaling sample the nearest source pixel
				// instead of blending neighbours.
				bmp1 = Bitmap.createScaledBitmap(bmp1, bmpWidth, bmpHeight, false);
				bmp2 =  BitmapFactory.decodeResource(getResources(), R.drawable.fog);
				bmp2 = Bitmap.createScaledBitmap(bmp2, bmpWidth, bmpHeight, false);
				bmp3 = BitmapFactory.decodeResource(getResources(), R.drawable.dew);
				bmp3 = Bitmap.createScaledBitmap(bmp3, bmpWidth, bmpHeight, false);
				bmp4 =  BitmapFactory.decodeResource(getResources(), R.drawable.snowfall);
				bmp4 = Bitmap.createScaledBitmap(bmp4, bmpWidth, bmpHeight, false);
				// Set all the images
				img1.setImageBitmap(bmp1);
				img2.setImageBitmap(bmp2);
				img3.setImageBitmap(bmp3);
				img4.setImageBitmap(bmp4);
				correctAnswer = 1;
				currentSound="sunriseq";
				txt.setText("SUNRISE");
				// playSound replaces mp with a new player, and the buttons for this puzzle are
				// unlocked only when that player completes.
				playSound(currentSound);
				break;
			case 2: // Sunset
				
				bmp1 = BitmapFactory.decodeResource(getResources(), R.drawable.snowfall);
				bmp1 = Bitmap.createScaledBitmap(bmp1, bmpWidth, bmpHeight, false);
				bmp2 =  BitmapFactory.decodeResource(getResources(), R.drawable.sunset);
				bmp2 = Bitmap.createScaledBitmap(bmp2, bmpWidth, bmpHeight, false);
				bmp3 = BitmapFactory.decodeResource(getResources(), R.drawable.storm);
				bmp3 = Bitmap.createScaledBitmap(bmp3, bmpWidth, bmpHeight, false);
				bmp4 =  BitmapFactory.decodeResource(getResources(), R.drawable.volcano);
				bmp4 = Bitmap.createScaledBitmap(bmp4, bmpWidth, bmpHeight, false);
				// Set all the images
				correctAnswer = 2;
				img1.setImageBitmap(bmp1);
				img2.setImageBitmap(bmp2);
				img3.setImageBitmap(bmp3);
				img4.setImageBitmap(bmp4);
				txt.setText("SUNSET");
				currentSound="sunsetq";
				playSound(currentSound);
				break;
			case 3: // Rain
				// Convert to bitmap
				bmp1 = BitmapFactory.decodeResource(getResources(), R.drawable.northernlights);
				bmp1 = Bitmap.createScaledBitmap(bmp1, bmpWidth, bmpHeight, false);
				bmp2 =  BitmapFactory.decodeResource(getResources(), R.drawable.volcano);
				bmp2 = Bitmap.createScaledBitmap(bmp2, bmpWidth, bmpHeight, false);
				bmp3 = BitmapFactory.decodeResource(getResources(), R.drawable.rain);
				bmp3= Bitmap.createScaledBitmap(bmp3, bmpWidth, bmpHeight, false);
				bmp4 =  BitmapFactory.decodeResource(getResources(), R.drawable.storm);
				bmp4 = Bitmap.createScaledBitmap(bmp4, bmpWidth, bmpHeight, false);
				// Set all the images
				img1.setImageBitmap(bmp1);
				img2.setImageBitmap(bmp2);
				img3.setImageBitmap(bmp3);
				img4.setImageBitmap(bmp4);
				correctAnswer = 3;
				txt.setText("RAIN");
				currentSound="rainq";
				playSound(currentSound);
				break;
			case 4: // Snow fall
				bmp1 = BitmapFactory.decodeResource(getResources(), R.drawable.sunrise);
				bmp1 = Bitmap.createScaledBitmap(bmp1, bmpWidth, bmpHeight, false);
				bmp2 =  BitmapFactory.decodeResource(getResources(), R.drawable.sunset);
				bmp2 = Bitmap.createScaledBitmap(bmp2, bmpWidth, bmpHeight, false);
				bmp3 = BitmapFactory.decodeResource(getResources(), R.drawable.rainbow);
				bmp3 = Bitmap.createScaledBitmap(bmp3, bmpWidth, bmpHeight, false);
				bmp4 =  BitmapFactory.decodeResource(getResources(), R.drawable.snowfall);
				bmp4 = Bitmap.createScaledBitmap(bmp4, bmpWidth, bmpHeight, false);
				// Set all the images
				
				img1.setImageBitmap(bmp1);
				img2.setImageBitmap(bmp2);
				img3.setImageBitmap(bmp3);
				img4.setImageBitmap(bmp4);
				correctAnswer = 4;
				txt.setText("SNOWFALL");
				currentSound="snowfallq";
				playSound(currentSound);
				break;
			case 5: // Rainbow
				bmp1 = BitmapFactory.decodeResource(getResources(), R.drawable.rainbow);
				bmp1 = Bitmap.createScaledBitmap(bmp1, bmpWidth, bmpHeight, false);
				bmp2 =  BitmapFactory.decodeResource(getResources(), R.drawable.dew);
				bmp2 = Bitmap.createScaledBitmap(bmp2, bmpWidth, bmpHeight, false);
				bmp3 = BitmapFactory.decodeResource(getResources(), R.drawable.fog);
				bmp3 = Bitmap.createScaledBitmap(bmp3, bmpWidth, bmpHeight, false);
				bmp4 =  BitmapFactory.decodeResource(getResources(), R.drawable.northernlights);
				bmp4 = Bitmap.createScaledBitmap(bmp4, bmpWidth, bmpHeight, false);
				// Set all the images
				img1.setImageBitmap(bmp1);
				img2.setImageBitmap(bmp2);
				img3.setImageBitmap(bmp3);
				img4.setImageBitmap(bmp4);
				correctAnswer = 1;
				txt.setText("RAINBOW");
				currentSound="rainbowq";
				playSound(currentSound);
				break;
			case 6: // Storm
				bmp1 = BitmapFactory.decodeResource(getResources(), R.drawable.sunrise);
				bmp1 = Bitmap.createScaledBitmap(bmp1, bmpWidth, bmpHeight, false);
				bmp2 =  BitmapFactory.decodeResource(getResources(), R.drawable.storm);
				bmp2 = Bitmap.createScaledBitmap(bmp2, bmpWidth, bmpHeight, false);
				bmp3 = BitmapFactory.decodeResource(getResources(), R.drawable.sunset);
				bmp3 = Bitmap.createScaledBitmap(bmp3, bmpWidth, bmpHeight, false);
				bmp4 =  BitmapFactory.decodeResource(getResources(), R.drawable.rainbow);
				bmp4 = Bitmap.createScaledBitmap(bmp4, bmpWidth, bmpHeight, false);
				// Set all the images
				img1.setImageBitmap(bmp1);
				img2.setImageBitmap(bmp2);
				img3.setImageBitmap(bmp3);
				img4.setImageBitmap(bmp4);
				correctAnswer = 2;
				txt.setText("STORM");
				currentSound="stormq";
				playSound(currentSound);
				break;			
			case 7: // Lightning
				bmp1 = BitmapFactory.decodeResource(getResources(), R.drawable.rain);
				bmp1 = Bitmap.createScaledBitmap(bmp1, bmpWidth, bmpHeight, false);
				bmp2 =  BitmapFactory.decodeResource(getResources(), R.drawable.snowfall);
				bmp2 = Bitmap.createScaledBitmap(bmp2, bmpWidth, bmpHeight, false);
				bmp3 = BitmapFactory.decodeResource(getResources(), R.drawable.lightning);
				bmp3 = Bitmap.createScaledBitmap(bmp3, bmpWidth, bmpHeight, false);
				bmp4 =  BitmapFactory.decodeResource(getResources(), R.drawable.dew);
				bmp4 = Bitmap.createScaledBitmap(bmp4, bmpWidth, bmpHeight, false);
				// Set all the images
				
				img1.setImageBitmap(bmp1);
				img2.setImageBitmap(bmp2);
				img3.setImageBitmap(bmp3);
				img4.setImageBitmap(bmp4);
				correctAnswer = 3;
				txt.setText("LIGHTNING");
				currentSound="lightningq";
				playSound(currentSound);
				break;			
			case 8: // Tornado
				bmp1 = BitmapFactory.decodeResource(getResources(), R.drawable.dew);
				bmp1 = Bitmap.createScaledBitmap(bmp1, bmpWidth, bmpHeight, false);
				bmp2 =  BitmapFactory.decodeResource(getResources(), R.drawable.fog);
				bmp2 = Bitmap.createScaledBitmap(bmp2, bmpWidth, bmpHeight, false);
				bmp3 = BitmapFactory.decodeResource(getResources(), R.drawable.tornado);
				bmp3 = Bitmap.createScaledBitmap(bmp3, bmpWidth, bmpHeight, false);
				bmp4 =  BitmapFactory.decodeResource(getResources(), R.drawable.rainbow);
				bmp4 = Bitmap.createScaledBitmap(bmp4, bmpWidth, bmpHeight, false);
				// Set all the images
				img1.setImageBitmap(bmp1);
				img2.setImageBitmap(bmp2);
				img3.setImageBitmap(bmp3);
				img4.setImageBitmap(bmp4);
				correctAnswer = 3;
				txt.setText("TORNADO");
				currentSound="tornadoq";
				playSound(currentSound);
				break;			
			case 9: // Volcano
				bmp1 = BitmapFactory.decodeResource(getResources(), R.drawable.rain);
				bmp1 = Bitmap.createScaledBitmap(bmp1, bmpWidth, bmpHeight, false);
				bmp2 =  BitmapFactory.decodeResource(getResources(), R.drawable.storm);
				bmp2 = Bitmap.createScaledBitmap(bmp2, bmpWidth, bmpHeight, false);
				bmp3 = BitmapFactory.decodeResource(getResources(), R.drawable.tornado);
				bmp3 = Bitmap.createScaledBitmap(bmp3, bmpWidth, bmpHeight, false);
				bmp4 =  BitmapFactory.decodeResource(getResources(), R.drawable.volcano);
				bmp4 = Bitmap.createScaledBitmap(bmp4, bmpWidth, bmpHeight, false);
				// Set all the images
				img1.setImageBitmap(bmp1);
				img2.setImageBitmap(bmp2);
				img3.setImageBitmap(bmp3);
				img4.setImageBitmap(bmp4);
				correctAnswer = 4;
				txt.setText("VOLCANO");
				currentSound="volcanoq";
				playSound(currentSound);
				break;			
			case 10: // Dew
				bmp1 = BitmapFactory.decodeResource(getResources(), R.drawable.sunset);
				bmp1 = Bitmap.createScaledBitmap(bmp1, bmpWidth, bmpHeight, false);
				bmp2 =  BitmapFactory.decodeResource(getResources(), R.drawable.dew);
				bmp2 = Bitmap.createScaledBitmap(bmp2, bmpWidth, bmpHeight, false);
				bmp3 = BitmapFactory.decodeResource(getResources(), R.drawable.sunrise);
				bmp3 = Bitmap.createScaledBitmap(bmp3, bmpWidth, bmpHeight, false);
				bmp4 =  BitmapFactory.decodeResource(getResources(), R.drawable.rainbow);
				bmp4 = Bitmap.createScaledBitmap(bmp4, bmpWidth, bmpHeight, false);
				// Set all the images
				img1.setImageBitmap(bmp1);
				img2.setImageBitmap(bmp2);
				img3.setImageBitmap(bmp3);
				img4.setImageBitmap(bmp4);
				correctAnswer = 2;
				txt.setText("DEW");
				currentSound="dewq";
				playSound(currentSound);
				break;			
			case 11: // fog
				bmp1 = BitmapFactory.decodeResource(getResources(), R.drawable.lightning);
				bmp1 = Bitmap.createScaledBitmap(bmp1, bmpWidth, bmpHeight, false);
				bmp2 =  BitmapFactory.decodeResource(getResources(), R.drawable.volcano);
				bmp2 = Bitmap.createScaledBitmap(bmp2, bmpWidth, bmpHeight, false);
				bmp3 = BitmapFactory.decodeResource(getResources(), R.drawable.fog);
				bmp3 = Bitmap.createScaledBitmap(bmp3, bmpWidth, bmpHeight, false);
				bmp4 =  BitmapFactory.decodeResource(getResources(), R.drawable.dew);
				bmp4 = Bitmap.createScaledBitmap(bmp4, bmpWidth, bmpHeight, false);
				// Set all the images
				img1.setImageBitmap(bmp1);
				img2.setImageBitmap(bmp2);
				img3.setImageBitmap(bmp3);
				img4.setImageBitmap(bmp4);
				correctAnswer = 3;
				txt.setText("FOG");
				currentSound="fogq";
				playSound(currentSound);
				break;			
			case 12: // northern lights
				bmp1 = BitmapFactory.decodeResource(getResources(), R.drawable.rain);
				bmp1 = Bitmap.createScaledBitmap(bmp1, bmpWidth, bmpHeight, false);
				bmp2 =  BitmapFactory.decodeResource(getResources(), R.drawable.northernlights);
				bmp2 = Bitmap.createScaledBitmap(bmp2, bmpWidth, bmpHeight, false);
				bmp3 = BitmapFactory.decodeResource(getResources(), R.drawable.storm);
				bmp3 = Bitmap.createScaledBitmap(bmp3, bmpWidth, bmpHeight, false);
				bmp4 =  BitmapFactory.decodeResource(getResources(), R.drawable.tornado);
				bmp4 = Bitmap.createScaledBitmap(bmp4, bmpWidth, bmpHeight, false);
				// Set all the images
				img1.setImageBitmap(bmp1);
				img2.setImageBitmap(bmp2);
				img3.setImageBitmap(bmp3);
				img4.setImageBitmap(bmp4);
				correctAnswer = 2;
				txt.setText("NORTHERN LIGHTS");
				currentSound="northernlightsq";
				playSound(currentSound);
				break;			
			}
		}
		else{
			// Correct slots for cases 1 to 16 in this set are 1, 2, 3, 4, 1, 2, 3, 3, 4, 2, 3, 2,
			// 1, 1, 2, 2.
			switch (queryNum) {
			case 1: // Sea					
				bmp1 = BitmapFactory.decodeResource(getResources(), R.drawable.sea);
				bmp1 = Bitmap.createScaledBitmap(bmp1, bmpWidth, bmpHeight, false);
				bmp2 =  BitmapFactory.decodeResource(getResources(), R.drawable.moon);
				bmp2 = Bitmap.createScaledBitmap(bmp2, bmpWidth, bmpHeight, false);
				bmp3 = BitmapFactory.decodeResource(getResources(), R.drawable.stars);
				bmp3 = Bitmap.createScaledBitmap(bmp3, bmpWidth, bmpHeight, false);
				bmp4 =  BitmapFactory.decodeResource(getResources(), R.drawable.clouds);
				bmp4 = Bitmap.createScaledBitmap(bmp4, bmpWidth, bmpHeight, false);
				// Set all the images
				img1.setImageBitmap(bmp1);
				img2.setImageBitmap(bmp2);
				img3.setImageBitmap(bmp3);
				img4.setImageBitmap(bmp4);
								
				correctAnswer = 1;
				txt.setText("SEA");
				currentSound="seaq";
				playSound(currentSound);
				break;
			case 2: // River
				
				bmp1 = BitmapFactory.decodeResource(getResources(), R.drawable.mountains);
				bmp1 = Bitmap.createScaledBitmap(bmp1, bmpWidth, bmpHeight, false);
				bmp2 =  BitmapFactory.decodeResource(getResources(), R.drawable.river);
				bmp2 = Bitmap.createScaledBitmap(bmp2, bmpWidth, bmpHeight, false);
				bmp3 = BitmapFactory.decodeResource(getResources(), R.drawable.desert);
				bmp3 = Bitmap.createScaledBitmap(bmp3, bmpWidth, bmpHeight, false);
				bmp4 =  BitmapFactory.decodeResource(getResources(), R.drawable.forest);
				bmp4 = Bitmap.createScaledBitmap(bmp4, bmpWidth, bmpHeight, false);
				// Set all the images
				correctAnswer = 2;
				img1.setImageBitmap(bmp1);
				img2.setImageBitmap(bmp2);
				img3.setImageBitmap(bmp3);
				img4.setImageBitmap(bmp4);
				txt.setText("RIVER");
				currentSound="riverq";
				playSound(currentSound);
				break;
			case 3: // Lake
				// Convert to bitmap
				bmp1 = BitmapFactory.decodeResource(getResources(), R.drawable.meadow);
				bmp1 = Bitmap.createScaledBitmap(bmp1, bmpWidth, bmpHeight, false);
				bmp2 =  BitmapFactory.decodeResource(getResources(), R.drawable.field);
				bmp2 = Bitmap.createScaledBitmap(bmp2, bmpWidth, bmpHeight, false);
				bmp3 = BitmapFactory.decodeResource(getResources(), R.drawable.lake);
				bmp3= Bitmap.createScaledBitmap(bmp3, bmpWidth, bmpHeight, false);
				bmp4 =  BitmapFactory.decodeResource(getResources(), R.drawable.fire);
				bmp4 = Bitmap.createScaledBitmap(bmp4, bmpWidth, bmpHeight, false);
				// Set all the images
				img1.setImageBitmap(bmp1);
				img2.setImageBitmap(bmp2);
				img3.setImageBitmap(bmp3);
				img4.setImageBitmap(bmp4);
				
				correctAnswer = 3;
				txt.setText("LAKE");
				currentSound="lakeq";
				playSound(currentSound);
				break;
			case 4: // Bog
				bmp1 = BitmapFactory.decodeResource(getResources(), R.drawable.iceberg);
				bmp1 = Bitmap.createScaledBitmap(bmp1, bmpWidth, bmpHeight, false);
				bmp2 =  BitmapFactory.decodeResource(getResources(), R.drawable.clouds);
				bmp2 = Bitmap.createScaledBitmap(bmp2, bmpWidth, bmpHeight, false);
				bmp3 = BitmapFactory.decodeResource(getResources(), R.drawable.island);
				bmp3 = Bitmap.createScaledBitmap(bmp3, bmpWidth, bmpHeight, false);
				bmp4 =  BitmapFactory.decodeResource(getResources(), R.drawable.bog);
				bmp4 = Bitmap.createScaledBitmap(bmp4, bmpWidth, bmpHeight, false);
				// Set all the images
				img1.setImageBitmap(bmp1);
				img2.setImageBitmap(bmp2);
				img3.setImageBitmap(bmp3);
				img4.setImageBitmap(bmp4);
				correctAnswer = 4;
				txt.setText("BOG");
				currentSound="bogq";
				playSound(currentSound);
				break;
			case 5: // Waterfall
				bmp1 = BitmapFactory.decodeResource(getResources(), R.drawable.waterfall);
				bmp1 = Bitmap.createScaledBitmap(bmp1, bmpWidth, bmpHeight, false);
				bmp2 =  BitmapFactory.decodeResource(getResources(), R.drawable.desert);
				bmp2 = Bitmap.createScaledBitmap(bmp2, bmpWidth, bmpHeight, false);
				bmp3 = BitmapFactory.decodeResource(getResources(), R.drawable.forest);
				bmp3 = Bitmap.createScaledBitmap(bmp3, bmpWidth, bmpHeight, false);
				bmp4 =  BitmapFactory.decodeResource(getResources(), R.drawable.meadow);
				bmp4 = Bitmap.createScaledBitmap(bmp4, bmpWidth, bmpHeight, false);
				// Set all the images
				img1.setImageBitmap(bmp1);
				img2.setImageBitmap(bmp2);
				img3.setImageBitmap(bmp3);
				img4.setImageBitmap(bmp4);
				txt.setText("WATERFALL");
				currentSound="waterfallq";
				correctAnswer = 1;
				playSound(currentSound);
				break;
			case 6: // Island
				bmp1 = BitmapFactory.decodeResource(getResources(), R.drawable.field);
				bmp1 = Bitmap.createScaledBitmap(bmp1, bmpWidth, bmpHeight, false);
				bmp2 =  BitmapFactory.decodeResource(getResources(), R.drawable.island);
				bmp2 = Bitmap.createScaledBitmap(bmp2, bmpWidth, bmpHeight, false);
				bmp3 = BitmapFactory.decodeResource(getResources(), R.drawable.fire);
				bmp3 = Bitmap.createScaledBitmap(bmp3, bmpWidth, bmpHeight, false);
				bmp4 =  BitmapFactory.decodeResource(getResources(), R.drawable.forest);
				bmp4 = Bitmap.createScaledBitmap(bmp4, bmpWidth, bmpHeight, false);
				// Set all the images
				img1.setImageBitmap(bmp1);
				img2.setImageBitmap(bmp2);
				img3.setImageBitmap(bmp3);
				img4.setImageBitmap(bmp4);
				correctAnswer = 2;
				txt.setText("ISLAND");
				currentSound="islandq";
				playSound(currentSound);
				break;			
			case 7: // Iceberg
				bmp1 = BitmapFactory.decodeResource(getResources(), R.drawable.clouds);
				bmp1 = Bitmap.createScaledBitmap(bmp1, bmpWidth, bmpHeight, false);
				bmp2 =  BitmapFactory.decodeResource(getResources(), R.drawable.moon);
				bmp2 = Bitmap.createScaledBitmap(bmp2, bmpWidth, bmpHeight, false);
				bmp3 = BitmapFactory.decodeResource(getResources(), R.drawable.iceberg);
				bmp3 = Bitmap.createScaledBitmap(bmp3, bmpWidth, bmpHeight, false);
				bmp4 =  BitmapFactory.decodeResource(getResources(), R.drawable.stars);
				bmp4 = Bitmap.createScaledBitmap(bmp4, bmpWidth, bmpHeight, false);
				// Set all the images
				img1.setImageBitmap(bmp1);
				img2.setImageBitmap(bmp2);
				img3.setImageBitmap(bmp3);
				img4.setImageBitmap(bmp4);
				correctAnswer = 3;
				txt.setText("ICEBERG");
				currentSound="icebergq";
				playSound(currentSound);
				break;			
			case 8: // Moon
				bmp1 = BitmapFactory.decodeResource(getResources(), R.drawable.sea);
				bmp1 = Bitmap.createScaledBitmap(bmp1, bmpWidth, bmpHeight, false);
				bmp2 =  BitmapFactory.decodeResource(getResources(), R.drawable.river);
				bmp2 = Bitmap.createScaledBitmap(bmp2, bmpWidth, bmpHeight, false);
				bmp3 = BitmapFactory.decodeResource(getResources(), R.drawable.moon);
				bmp3 = Bitmap.createScaledBitmap(bmp3, bmpWidth, bmpHeight, false);
				bmp4 =  BitmapFactory.decodeResource(getResources(), R.drawable.lake);
				bmp4 = Bitmap.createScaledBitmap(bmp4, bmpWidth, bmpHeight, false);
				// Set all the images
				img1.setImageBitmap(bmp1);
				img2.setImageBitmap(bmp2);
				img3.setImageBitmap(bmp3);
				img4.setImageBitmap(bmp4);
				correctAnswer = 3;
				txt.setText("MOON");
				currentSound="moonq";
				playSound(currentSound);
				break;			
			case 9: // Stars
				bmp1 = BitmapFactory.decodeResource(getResources(), R.drawable.lake);
				bmp1 = Bitmap.createScaledBitmap(bmp1, bmpWidth, bmpHeight, false);
				bmp2 =  BitmapFactory.decodeResource(getResources(), R.drawable.iceberg);
				bmp2 = Bitmap.createScaledBitmap(bmp2, bmpWidth, bmpHeight, false);
				bmp3 = BitmapFactory.decodeResource(getResources(), R.drawable.island);
				bmp3 = Bitmap.createScaledBitmap(bmp3, bmpWidth, bmpHeight, false);
				bmp4 =  BitmapFactory.decodeResource(getResources(), R.drawable.stars);
				bmp4 = Bitmap.createScaledBitmap(bmp4, bmpWidth, bmpHeight, false);
				// Set all the images
				img1.setImageBitmap(bmp1);
				img2.setImageBitmap(bmp2);
				img3.setImageBitmap(bmp3);
				img4.setImageBitmap(bmp4);
				correctAnswer = 4;
				txt.setText("STARS");
				currentSound="starsq";
				playSound(currentSound);
				break;			
			case 10: // Clouds
				bmp1 = BitmapFactory.decodeResource(getResources(), R.drawable.forest);
				bmp1 = Bitmap.createScaledBitmap(bmp1, bmpWidth, bmpHeight, false);
				bmp2 =  BitmapFactory.decodeResource(getResources(), R.drawable.clouds);
				bmp2 = Bitmap.createScaledBitmap(bmp2, bmpWidth, bmpHeight, false);
				bmp3 = BitmapFactory.decodeResource(getResources(), R.drawable.fire);
				bmp3 = Bitmap.createScaledBitmap(bmp3, bmpWidth, bmpHeight, false);
				bmp4 =  BitmapFactory.decodeResource(getResources(), R.drawable.meadow);
				bmp4 = Bitmap.createScaledBitmap(bmp4, bmpWidth, bmpHeight, false);
				// Set all the images
				img1.setImageBitmap(bmp1);
				img2.setImageBitmap(bmp2);
				img3.setImageBitmap(bmp3);
				img4.setImageBitmap(bmp4);
				correctAnswer = 2;
				txt.setText("CLOUDS");
				currentSound="cloudsq";
				playSound(currentSound);
				break;			
			case 11: // mountains
				bmp1 = BitmapFactory.decodeResource(getResources(), R.drawable.fire);
				bmp1 = Bitmap.createScaledBitmap(bmp1, bmpWidth, bmpHeight, false);
				bmp2 =  BitmapFactory.decodeResource(getResources(), R.drawable.bog);
				bmp2 = Bitmap.createScaledBitmap(bmp2, bmpWidth, bmpHeight, false);
				bmp3 = BitmapFactory.decodeResource(getResources(), R.drawable.mountains);
				bmp3 = Bitmap.createScaledBitmap(bmp3, bmpWidth, bmpHeight, false);
				bmp4 =  BitmapFactory.decodeResource(getResources(), R.drawable.island);
				bmp4 = Bitmap.createScaledBitmap(bmp4, bmpWidth, bmpHeight, false);
				// Set all the images
				img1.setImageBitmap(bmp1);
				img2.setImageBitmap(bmp2);
				img3.setImageBitmap(bmp3);
				img4.setImageBitmap(bmp4);
				correctAnswer = 3;
				txt.setText("MOUNTAINS");
				currentSound="mountainsq";
				playSound(currentSound);
				break;			
			case 12: // desert
				bmp1 = BitmapFactory.decodeResource(getResources(), R.drawable.island);
				bmp1 = Bitmap.createScaledBitmap(bmp1, bmpWidth, bmpHeight, false);
				bmp2 =  BitmapFactory.decodeResource(getResources(), R.drawable.desert);
				bmp2 = Bitmap.createScaledBitmap(bmp2, bmpWidth, bmpHeight, false);
				bmp3 = BitmapFactory.decodeResource(getResources(), R.drawable.bog);
				bmp3 = Bitmap.createScaledBitmap(bmp3, bmpWidth, bmpHeight, false);
				bmp4 =  BitmapFactory.decodeResource(getResources(), R.drawable.waterfall);
				bmp4 = Bitmap.createScaledBitmap(bmp4, bmpWidth, bmpHeight, false);
				// Set all the images
				img1.setImageBitmap(bmp1);
				img2.setImageBitmap(bmp2);
				img3.setImageBitmap(bmp3);
				img4.setImageBitmap(bmp4);
				correctAnswer = 2;
				txt.setText("DESERT");
				currentSound="desertq";
				playSound(currentSound);
				break;			
			case 13: // forest
				bmp1 = BitmapFactory.decodeResource(getResources(), R.drawable.forest);
				bmp1 = Bitmap.createScaledBitmap(bmp1, bmpWidth, bmpHeight, false);
				bmp2 =  BitmapFactory.decodeResource(getResources(), R.drawable.clouds);
				bmp2 = Bitmap.createScaledBitmap(bmp2, bmpWidth, bmpHeight, false);
				bmp3 = BitmapFactory.decodeResource(getResources(), R.drawable.iceberg);
				bmp3 = Bitmap.createScaledBitmap(bmp3, bmpWidth, bmpHeight, false);
				bmp4 =  BitmapFactory.decodeResource(getResources(), R.drawable.waterfall);
				bmp4 = Bitmap.createScaledBitmap(bmp4, bmpWidth, bmpHeight, false);
				// Set all the images
				img1.setImageBitmap(bmp1);
				img2.setImageBitmap(bmp2);
				img3.setImageBitmap(bmp3);
				img4.setImageBitmap(bmp4);
				correctAnswer = 1;
				txt.setText("FOREST");
				currentSound="forestq";
				playSound(currentSound);
				break;			
			case 14: // meadow
				bmp1 = BitmapFactory.decodeResource(getResources(), R.drawable.meadow);
				bmp1 = Bitmap.createScaledBitmap(bmp1, bmpWidth, bmpHeight, false);
				bmp2 =  BitmapFactory.decodeResource(getResources(), R.drawable.waterfall);
				bmp2 = Bitmap.createScaledBitmap(bmp2, bmpWidth, bmpHeight, false);
				bmp3 = BitmapFactory.decodeResource(getResources(), R.drawable.island);
				bmp3 = Bitmap.createScaledBitmap(bmp3, bmpWidth, bmpHeight, false);
				bmp4 =  BitmapFactory.decodeResource(getResources(), R.drawable.stars);
				bmp4 = Bitmap.createScaledBitmap(bmp4, bmpWidth, bmpHeight, false);
				// Set all the images
				img1.setImageBitmap(bmp1);
				img2.setImageBitmap(bmp2);
				img3.setImageBitmap(bmp3);
				img4.setImageBitmap(bmp4);
				correctAnswer = 1;
				txt.setText("MEADOW");
				currentSound="meadowq";
				playSound(currentSound);
				break;			
			case 15: // field
				bmp1 = BitmapFactory.decodeResource(getResources(), R.drawable.sea);
				bmp1 = Bitmap.createScaledBitmap(bmp1, bmpWidth, bmpHeight, false);
				bmp2 =  BitmapFactory.decodeResource(getResources(), R.drawable.field);
				bmp2 = Bitmap.createScaledBitmap(bmp2, bmpWidth, bmpHeight, false);
				bmp3 = BitmapFactory.decodeResource(getResources(), R.drawable.moon);
				bmp3 = Bitmap.createScaledBitmap(bmp3, bmpWidth, bmpHeight, false);
				bmp4 =  BitmapFactory.decodeResource(getResources(), R.drawable.clouds);
				bmp4 = Bitmap.createScaledBitmap(bmp4, bmpWidth, bmpHeight, false);
				// Set all the images
				img1.setImageBitmap(bmp1);
				img2.setImageBitmap(bmp2);
				img3.setImageBitmap(bmp3);
				img4.setImageBitmap(bmp4);
				correctAnswer = 2;
				txt.setText("FIELD");
				currentSound="fieldq";
				playSound(currentSound);
				break;			
			case 16: // fire
				bmp1 = BitmapFactory.decodeResource(getResources(), R.drawable.bog);
				bmp1 = Bitmap.createScaledBitmap(bmp1, bmpWidth, bmpHeight, false);
				bmp2 =  BitmapFactory.decodeResource(getResources(), R.drawable.fire);
				bmp2 = Bitmap.createScaledBitmap(bmp2, bmpWidth, bmpHeight, false);
				bmp3 = BitmapFactory.decodeResource(getResources(), R.drawable.stars);
				bmp3 = Bitmap.createScaledBitmap(bmp3, bmpWidth, bmpHeight, false);
				bmp4 =  BitmapFactory.decodeResource(getResources(), R.drawable.meadow);
				bmp4 = Bitmap.createScaledBitmap(bmp4, bmpWidth, bmpHeight, false);
				// Set all the images
				img1.setImageBitmap(bmp1);
				img2.setImageBitmap(bmp2);
				img3.setImageBitmap(bmp3);
				img4.setImageBitmap(bmp4);
				correctAnswer = 2;
				txt.setText("FIRE");
				currentSound="fireq";
				playSound(currentSound);
				break;			
				
			}
		}
		
	}
	/**
	 * Plays a raw sound by resource name and, when it ends, unlocks the buttons and may advance
	 * the quiz. The name "appreciate" is not itself looked up: it is swapped for one of ten praise
	 * sounds picked at random. resourceName keeps the original value so the listener can tell a
	 * praise sound from any other.
	 */
	private void playSound(final String resourceName) {
		String name;
		if (resourceName.equals("appreciate")) {
			Random r = new Random();
			// nextInt(10) yields 0 to 9, so praiseNumber is 1 to 10 and every value has a case.
			int praiseNumber = r.nextInt(10) + 1;
			switch (praiseNumber) {
			case 1:
				name = "amazing";
				break;
			case 2:
				name = "awesome";
				break;
			case 3:
				name = "brilliant";
				break;
			case 4:
				name = "exactly";
				break;
			case 5:
				name = "excellent";
				break;
			case 6:
				name = "goodjob";
				break;
			case 7:
				name = "keepitup";
				break;
			case 8:
				name = "perfect";
				break;
			case 9:
				name = "superb";
				break;
			case 10:
				name = "verygood";
				break;
			// Unreachable for values 1 to 10, but without it Java would reject the later use of
			// name as possibly unassigned.
			default:
				name = "verygood";
			}
		} else {
			name = resourceName;
		}
		// Resolves the raw id by name, turns it into the fully qualified resource name, then
		// resolves that name back to the same id. An unknown name yields id 0, for which
		// getResourceName throws Resources.NotFoundException.
		String fullName = getResources().getResourceName(
				getResources().getIdentifier(name, "raw", getPackageName()));

		int soundResource = getResources().getIdentifier(fullName, null,
				getPackageName());

		// MediaPlayer.create prepares the player synchronously and returns null if it can't, so
		// the next line would then throw.
		mp = MediaPlayer.create(this, soundResource);
		mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				// This parameter shadows the field and is the player that just finished. Every
				// later sound gets a fresh player from create.
				mp.release();
				// Unlocked before the checks below; if a next puzzle is drawn, QuizFruits locks
				// the buttons again for its own prompt.
				EnableButtons(true);
				EnableSoundRepeat(true);
				// == compares references. It matches because ImageCliked passes the literal
				// "appreciate", and equal string literals are one interned object in Java; a name
				// built at run time would not match.
				if(resourceName == "appreciate"){
					// ImageCliked set this flag and advanced imageIndex after playSound returned.
					// This callback runs later on the main thread, so it sees both values.
					if(showNextPuzzle){
						// imageIndex was already advanced, so this draws the next puzzle. One past
						// the last puzzle, no case matches and the old pictures stay with the
						// buttons locked.
						QuizFruits(imageIndex);
						if(VegOrFruit.equals("vegetable")){
							// Checked after QuizFruits, so an overflowing index first falls
							// through the switch. Example: the 12th correct tap makes imageIndex
							// 13, 13 is greater than 12, and Cheer starts.
							if(imageIndex > VegArr.length){
								Intent cheerScreen = new Intent(getApplicationContext(),Cheer.class);
								startActivity(cheerScreen);
							}
						}
						else{
							// Same test for the 16-case set: the 16th correct tap makes imageIndex
							// 17, which is greater than 16.
							if(imageIndex > FruitArr.length){
								Intent cheerScreen = new Intent(getApplicationContext(),Cheer.class);
								startActivity(cheerScreen);
							}
						}
					}
				}else if(resourceName == "clapping"){
					
				}
			}
		});
		mp.start();
	}
	/**
	 * INVISIBLE keeps the button's layout space, so the surrounding views don't shift as it
	 * appears and disappears.
	 */
	private void EnableSoundRepeat(boolean visible) {
		final ImageButton btnSoundObj = findViewById(R.id.btnSound);
		if(visible){
			btnSoundObj.setVisibility(View.VISIBLE);			
		}
		else{
			btnSoundObj.setVisibility(View.INVISIBLE);
		}
	}
	/**
	 * Sets both the clickable and the enabled state on all four picture buttons, so a locked
	 * button neither reaches ImageCliked nor shows as active.
	 */
	private void EnableButtons(boolean enable) {
		final ImageButton img1 = findViewById(R.id.btnFirst);
		final ImageButton img2 = findViewById(R.id.btnSecond);
		final ImageButton img3 = findViewById(R.id.btnThird);
		final ImageButton img4 = findViewById(R.id.btnFourth);
		img1.setClickable(enable);
		img1.setEnabled(enable);
		img2.setClickable(enable);
		img2.setEnabled(enable);
		img3.setClickable(enable);
		img3.setEnabled(enable);
		img4.setClickable(enable);
		img4.setEnabled(enable);
	}
	/**
	 * Compares the tapped button's tag, as a string, with correctAnswer: with correctAnswer 3,
	 * only a tag reading exactly "3" counts. A right tap plays a random praise sound and flags the
	 * next puzzle. A wrong tap plays "click" and keeps the same puzzle, so imageIndex moves only
	 * on correct answers.
	 */
	public void ImageCliked(View view){
		// Each picture button needs a tag; getTag returning null would make toString throw here.
		String btnName = view.getTag().toString();
		// Blocked until this tap's sound ends, so a second tap can't move imageIndex again.
		EnableButtons(false);
		EnableSoundRepeat(false);
		if(btnName.equals(Integer.toString(correctAnswer))){
			playSound("appreciate");
			// Set after playSound has started. That is early enough, because the listener reads
			// the flag only when the sound completes, after this method returns.
			showNextPuzzle=true;
			imageIndex++;
		}
		else{
			// The "click" sound's completion only unlocks the buttons, leaving the same puzzle and
			// imageIndex in place.
			playSound("click");
			showNextPuzzle=false;
		}		
	}
	/**
	 * Fills both arrays with drawable ids in the same order as the switch cases. Indices run 0 to
	 * 15 and 0 to 11, so the declared sizes can't shrink below that without an
	 * ArrayIndexOutOfBoundsException here.
	 */
	private void initParams() {
		FruitArr[0]=R.drawable.sea;
		FruitArr[1]=R.drawable.river;
		FruitArr[2]=R.drawable.lake;
		FruitArr[3]=R.drawable.bog;
		FruitArr[4]=R.drawable.waterfall;
		FruitArr[5]=R.drawable.island;
		FruitArr[6]=R.drawable.iceberg;
		FruitArr[7]=R.drawable.moon;
		FruitArr[8]=R.drawable.stars;
		FruitArr[9]=R.drawable.clouds;
		FruitArr[10]=R.drawable.mountains ;
		FruitArr[11]=R.drawable.desert;
		FruitArr[12]=R.drawable.forest;
		FruitArr[13]=R.drawable.meadow;
		FruitArr[14]=R.drawable.field;
		FruitArr[15]=R.drawable.fire;
		
		VegArr[0]=R.drawable.sunrise;
		VegArr[1]=R.drawable.sunset;
		VegArr[2]=R.drawable.rain;
		VegArr[3]=R.drawable.snowfall;
		VegArr[4]=R.drawable.rainbow;
		VegArr[5]=R.drawable.storm;
		VegArr[6]=R.drawable.lightning;
		VegArr[7]=R.drawable.tornado;
		VegArr[8]=R.drawable.volcano;
		VegArr[9]=R.drawable.dew;
		VegArr[10]=R.drawable.fog;
		VegArr[11]=R.drawable.northernlights;
		
	}
	/**
	 * The back key takes the same path as BackClicked: request an interstitial, let the default
	 * handling finish this activity, then open MainActivity.
	 */
	@Override
	public void onBackPressed() {
		showInterstitialAd();
		super.onBackPressed();
		startActivity(new Intent(this, MainActivity.class));
		finish();
	}
}
