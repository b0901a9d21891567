/*
 * Opens a full-screen layout and plays the clapping clip once; the MediaPlayer field is shared by
 * onCreate, which starts it, and onDestroy, which releases it.
 */
package com.drabetra.dragdrop;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.WindowManager;

public class Cheer extends Activity {
    MediaPlayer mp;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_cheer);
        mp = MediaPlayer.create(this, R.raw.clapping);
        // Frees the player as soon as the clip finishes, so it holds no audio resources while the
        // screen stays open.
        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
            }
        });
        mp.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the clapping if the screen is left before it ends.
        mp.release();
    }
}
