/*
 * Shows a sequence of picture cards, each with a background drawable, an uppercase label and a raw
 * sound of the same name, taken from VegArr when the "VegOrFruit" extra is "vegetable" and from
 * FruitArr otherwise. imageIndex is the shared cursor: NextPuzzle and PrevPuzzle move it, and
 * SetMainImage resolves the drawable's name and hands it to playSound. Buttons stay hidden while a
 * sound plays, and the player's completion listener calls NavigationManagement to show them again.
 * On the last card an interstitial ad is requested. That ad object is created in onCreate, so
 * showInterstitialAd depends on onCreate having run first.
 */
package com.drabetra.dragdrop;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class DragDropActivity extends Activity {

    /**
     * Both arrays hold drawable resource IDs filled by initParams; their lengths (12 and 16)
     * decide which index counts as the last card.
     */
    private int[] VegArr = new int[12];
    private int[] FruitArr = new int[16];
    /**
     * Starts at 0 in onCreate and is changed only by NextPuzzle and PrevPuzzle.
     */
    int imageIndex;
    /**
     * Compared only against "vegetable"; any other value selects FruitArr.
     */
    String VegOrFruit;
    AdRequest adRequest;
    /**
     * Holds the player from the latest playSound call; each call replaces the reference.
     */
    MediaPlayer mp;
    public void showInterstitialAd()
    {
        // A fresh request is loaded on every call, and the ad is shown from onAdLoaded, so display
        // waits until loading finishes.
        adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);

        mInterstitialAd.setAdListener(new AdListener() {
            @Override public void onAdLoaded() {
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
            }

        });
    }

    private InterstitialAd mInterstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window flags are set before setContentView, so the layout is laid out full screen
        // from the start.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_drag_drop);
        // initParams fills the ID arrays that SetMainImage reads below, so it must run first.
        initParams();

        ImageButton btnPrevObj = findViewById(R.id.btnPrev);
        ImageButton btnBackObj = findViewById(R.id.btnBack);
        ImageButton btnQuizObj = findViewById(R.id.btnQuiz);
        ImageButton btnSoundObj = findViewById(R.id.btnSound);
        //Hiding buttons in the beginning

        btnSoundObj.setVisibility(View.INVISIBLE);
        btnPrevObj.setVisibility(View.INVISIBLE);
        btnBackObj.setVisibility(View.INVISIBLE);
        btnQuizObj.setVisibility(View.INVISIBLE);
        imageIndex = 0;
        VegOrFruit = getIntent().getStringExtra("VegOrFruit");
        // Displays card 0 and starts its sound.
        SetMainImage();

         AdView mAdView = findViewById(R.id.adView);
         AdRequest adRequest = new AdRequest.Builder().build();
         mAdView.loadAd(adRequest);

        //create interstitial view in on create
         mInterstitialAd = new InterstitialAd(this);

        // Insert the Ad Unit ID
        mInterstitialAd.setAdUnitId(getString(R.string.admob_interstitial_id));
    }
    //Lifecycle
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops a sound still playing, so it doesn't go on over the next screen.
        mp.release();
    }

    public void RepeatSound(View view){
        // The buttons are hidden so that they return only through the completion listener of the
        // new playback.
        HideButtons();
        String imagename;
        if(VegOrFruit.equals("vegetable")){
            imagename = Integer.toString(VegArr[imageIndex]);
        }else {
            imagename = Integer.toString(FruitArr[imageIndex]); //send the id as string
        }
        RelativeLayout mainImageLayout = findViewById(R.id.imgMain);
        // The int ID is passed as its decimal string, and getIdentifier returns a purely numeric
        // name as that number, so this yields the full name, e.g.
        // "com.drabetra.dragdrop:drawable/sea".
        String fullResourceName = getResources().getResourceName(getResources().getIdentifier(imagename, "drawable", getPackageName()));
        mainImageLayout.setBackgroundResource(getResources().getIdentifier(fullResourceName,null,getPackageName()));
        //Get the image name from the resource name by splitting it right after "/"
        playSound(fullResourceName.split("/")[1]);
    }

    public void ShowQuiz(View view){
        Intent intent= new Intent(this,ShowQuiz.class);
        // The same extra is passed on, so the quiz uses the same card set.
        intent.putExtra("VegOrFruit",VegOrFruit);
        startActivity(intent);
    }

    private void SetMainImage(){
        TextView txt;
        String imagename;
        txt = findViewById(R.id.lblName);
        if(VegOrFruit.equals("vegetable")){
            imagename = Integer.toString(VegArr[imageIndex]);
        }else {
            imagename = Integer.toString(FruitArr[imageIndex]); //send the id as string
        }
        RelativeLayout mainImageLayout = findViewById(R.id.imgMain);
        // The ID string resolves back to the full name, e.g. "com.drabetra.dragdrop:drawable/sea",
        // which split("/")[1] turns into "sea" for the label and the sound.
        String fullResourceName = getResources().getResourceName(getResources().getIdentifier(imagename, "drawable", getPackageName()));
        mainImageLayout.setBackgroundResource(getResources().getIdentifier(fullResourceName,null,getPackageName()));
        //Get the image name from the resource name by splitting it right after "/"
        String resourceName = fullResourceName.split("/")[1];
        // A plain toUpperCase would give "NORTHERNLIGHTS", so this one name gets a label with a
        // space.
        if(resourceName.equals("northernlights"))
            txt.setText("NORTHERN LIGHTS");
        else
            txt.setText(resourceName.toUpperCase());
        playSound(resourceName);
    }

    /**
     * Runs from the sound completion listener and sets the buttons for the current position.
     */
    private void NavigationManagement(){
        ImageButton btnNextObj = findViewById(R.id.btnNext);
        ImageButton btnPrevObj = findViewById(R.id.btnPrev);
        ImageButton btnBackObj = findViewById(R.id.btnBack);
        ImageButton btnQuizObj = findViewById(R.id.btnQuiz);
        ImageButton btnSoundObj = findViewById(R.id.btnSound);
        //Show buttons after audio playback finished
        btnSoundObj.setVisibility(View.VISIBLE);
        btnBackObj.setVisibility(View.VISIBLE);
        btnQuizObj.setVisibility(View.VISIBLE);
        // Next starts hidden and is shown again unless this is the last card. For FruitArr: at
        // index 0 Prev is hidden, from 1 to 14 both Prev and Next show, and at 15 Next is hidden
        // and an interstitial is requested.
        btnNextObj.setVisibility(View.INVISIBLE);
        if(VegOrFruit.equals("vegetable")){
            if(imageIndex < VegArr.length){
                btnNextObj.setVisibility(View.VISIBLE);
                btnPrevObj.setVisibility(View.VISIBLE);
            }
            if(imageIndex == 0){
                btnPrevObj.setVisibility(View.INVISIBLE);
            }
            // For VegArr the last index is 11, the "northernlights" card.
            if(imageIndex == VegArr.length - 1){
                btnNextObj.setVisibility(View.INVISIBLE);
                showInterstitialAd();
            }
        }else{
            if(imageIndex < FruitArr.length){
                btnNextObj.setVisibility(View.VISIBLE);
                btnPrevObj.setVisibility(View.VISIBLE);
            }
            if(imageIndex == 0){
                btnPrevObj.setVisibility(View.INVISIBLE);
            }
            if(imageIndex == FruitArr.length - 1){
                btnNextObj.setVisibility(View.INVISIBLE);
                showInterstitialAd();
            }
        }
    }

    private void playSound(String resourceName){
        // The short name is looked up as a "raw" resource, turned into its full name, for example
        // "com.drabetra.dragdrop:raw/sea", and then resolved back to an ID for MediaPlayer.create.
        String fullResourceName = getResources().getResourceName(getResources().getIdentifier(resourceName,"raw",getPackageName()));
        mp = MediaPlayer.create(this,getResources().getIdentifier(fullResourceName,null,getPackageName()));
        // The listener releases the player it receives and then reveals the navigation buttons.
        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
                NavigationManagement();
            }
        });
        mp.start();
    }

    public void BackClicked(View view){
        // BackClicked follows the same steps as onBackPressed: it requests an interstitial, starts
        // MainActivity and finishes this screen.
        showInterstitialAd();
        super.onBackPressed();
        Intent intent= new Intent(this,MainActivity.class);
        startActivity(intent);
        finish();
    }
    public void NextPuzzle(View view){

        HideButtons();
        // Nothing here checks bounds. The index stays in range because NavigationManagement hides
        // Next on the last card and Prev on the first.
        imageIndex++;
        SetMainImage();
    }

    public void PrevPuzzle(View view){
        HideButtons();
        imageIndex--;
        SetMainImage();}
    /**
     * All five buttons are hidden before each new sound, so the user cannot navigate or repeat
     * while it plays.
     */
    private void HideButtons(){
        ImageButton btnNextObj = findViewById(R.id.btnNext);
        ImageButton btnPrevObj = findViewById(R.id.btnPrev);
        ImageButton btnBackObj = findViewById(R.id.btnBack);
        ImageButton btnQuizObj = findViewById(R.id.btnQuiz);
        ImageButton btnSoundObj = findViewById(R.id.btnSound);
        btnSoundObj.setVisibility(View.INVISIBLE);
        btnBackObj.setVisibility(View.INVISIBLE);
        btnQuizObj.setVisibility(View.INVISIBLE);
        btnNextObj.setVisibility(View.INVISIBLE);
        btnPrevObj.setVisibility(View.INVISIBLE);}

    /**
     * The order of these assignments is the display order; index 0 is the card shown first in each
     * set.
     */
    private void initParams(){
        FruitArr[0] = R.drawable.sea;
        FruitArr[1] = R.drawable.river;
        FruitArr[2] = R.drawable.lake;
        FruitArr[3] = R.drawable.bog;
        FruitArr[4] = R.drawable.waterfall;
        FruitArr[5] = R.drawable.island;
        FruitArr[6] = R.drawable.iceberg;
        FruitArr[7] = R.drawable.moon;
        FruitArr[8] = R.drawable.stars;
        FruitArr[9] = R.drawable.clouds;
        FruitArr[10] = R.drawable.mountains;
        FruitArr[11] = R.drawable.desert;
        FruitArr[12] = R.drawable.forest;
        FruitArr[13] = R.drawable.meadow;
        FruitArr[14] = R.drawable.field;
        FruitArr[15] = R.drawable.fire;

        VegArr[0] = R.drawable.sunrise;
        VegArr[1] = R.drawable.sunset;
        VegArr[2] = R.drawable.rain;
        VegArr[3] = R.drawable.snowfall;
        VegArr[4] = R.drawable.rainbow;
        VegArr[5] = R.drawable.storm;
        VegArr[6] = R.drawable.lightning;
        VegArr[7] = R.drawable.tornado;
        VegArr[8] = R.drawable.volcano;
        VegArr[9] = R.drawable.dew;
        VegArr[10] = R.drawable.fog;
        VegArr[11] = R.drawable.northernlights;
    }

    @Override
    public void onBackPressed() {
        // The interstitial load starts before this activity finishes and MainActivity is started.
        showInterstitialAd();
        super.onBackPressed();
        Intent intent= new Intent(this,MainActivity.class);
        startActivity(intent);
        finish();

    }




}
