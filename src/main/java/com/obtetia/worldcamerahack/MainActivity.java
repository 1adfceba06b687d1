/*
 * Inflates activity_main and turns its iv_start image into a button; each tap starts StartActivity
 * on top, and this screen stays on the back stack since nothing finishes it.
 */
package com.obtetia.worldcamerahack;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

/**
 * The launcher and the screen the app returns to; its one button opens StartActivity.
 */
public class MainActivity extends AppCompatActivity {
    ImageView iv_start;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);

        // The lookup only works after setContentView; earlier, no view is found and setting the
        // listener would throw.
        iv_start = (ImageView) findViewById(R.id.iv_start);
        iv_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(MainActivity.this, StartActivity.class);
                startActivity(i);
            }
        });
    }
}
