/*
 * Shows the full-screen home menu and, when a set button is tapped, starts DragDropActivity with
 * that button's tag passed as the VegOrFruit extra.
 */
package com.drabetra.dragdrop;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

public class MainActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);
    }

    // Each set button's tag is the set it opens: "vegetable" or "fruit".
    public void StartLearning(View view){
        Intent intent= new Intent(this,DragDropActivity.class);
        // The tag must be set, since toString() is called on it; a button with no tag would throw
        // here.
        intent.putExtra("VegOrFruit",view.getTag().toString());
        startActivity(intent);
    }
}
