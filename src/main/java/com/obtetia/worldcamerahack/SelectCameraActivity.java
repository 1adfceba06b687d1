/*
 * Inflates activity_select_camera and wires its two images as buttons, each starting a different
 * screen on top of this one. Nothing here calls finish, so Back from either screen lands here
 * again.
 */
package com.obtetia.worldcamerahack;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

/**
 * Lets the user pick a camera: the first opens one_page, the second tow_page.
 */
public class SelectCameraActivity extends AppCompatActivity {
    ImageView iv_camera1;
    ImageView iv_camera2;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_select_camera);

        // Both lookups need the layout set above; a missing id gives null and the listener call
        // below would throw.
        iv_camera1 = (ImageView) findViewById(R.id.iv_camera1);
        iv_camera2 = (ImageView) findViewById(R.id.iv_camera2);

        iv_camera1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(SelectCameraActivity.this, one_page.class);
                startActivity(i);
            }
        });
        // Each tap builds a fresh Intent, so repeated taps stack more copies of the target screen.
        iv_camera2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(SelectCameraActivity.this, tow_page.class);
                startActivity(i);
            }
        });
    }
}
