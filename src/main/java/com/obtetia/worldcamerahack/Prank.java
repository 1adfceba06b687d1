/*
 * Shows one line picked at random from a string-array resource, opens MainActivity when the image
 * is tapped, and needs two back presses within 4000 ms to leave. The pick is made once in each
 * onCreate, so a recreated screen may show a different line.
 */
package com.obtetia.worldcamerahack;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Random;

public class Prank extends Activity {
	ImageView img2;
    /**
     * Zero makes the first back press always take the toast branch, because the current time minus
     * 4000 is far above zero.
     */
    private long lastBackPressTime = 0;
    private Toast toast;
    TextView tx;
    String[] array;
    String randomStr;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.prank);
        img2 = findViewById(R.id.img2);
        img2.setOnClickListener(new OpenMainClickListener());
        tx=findViewById(R.id.TextView1);
        array = getApplicationContext().getResources().getStringArray(R.array.random_array);
        // nextInt(array.length) yields 0 to length - 1, so with five entries the index is 0 to 4;
        // an empty array makes nextInt throw.
        randomStr=array[new Random().nextInt(array.length)];
        tx.setText(randomStr);
    }
    class OpenMainClickListener implements View.OnClickListener{
		@Override
		public void onClick(View v) {
			// Each tap opens MainActivity over this screen without finishing it.
			Intent i = new Intent(Prank.this,MainActivity.class);
			startActivity(i);
		}
    }
    @Override
    public void onBackPressed() {
    	// The first press, or one more than 4000 ms after the last, shows a toast and records the
    	// time; a second press within 4000 ms cancels the toast and leaves.
    	if (lastBackPressTime < System.currentTimeMillis() - 4000) {
            toast = Toast.makeText(this, "Press back again to leave", Toast.LENGTH_SHORT);
            if (toast != null) {
                toast.show();
            }
            lastBackPressTime = System.currentTimeMillis();
        } else {
            if (toast != null) {
                toast.cancel();
            }
            super.onBackPressed();
        }
    }
}
