/*
 * Start screen with two tappable images: one asks an external barcode scanner app, through its
 * SCAN action in QR mode, for a result under request code 0, and the other opens
 * SelectCameraActivity. A returned result is shown as a toast, and a cancel is only logged. Every
 * scan tap also arms an 8000 ms timer whose task moves to the UI thread, opens TryAgainActivity
 * and closes the scanner started under code 0 if it is still open.
 */
package com.obtetia.worldcamerahack;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import java.util.Timer;
import java.util.TimerTask;

public class StartActivity extends AppCompatActivity {
    private ImageView iv_startt;
    ImageView iv_Sback;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Code 0 is the request code ScanClickListener passes to startActivityForResult.
        if (requestCode == 0) {
            if (resultCode == RESULT_OK) {
                // SCAN_RESULT holds the decoded text the scanner returns.
                String contents = intent.getStringExtra("SCAN_RESULT");
                intent.getStringExtra("SCAN_RESULT_FORMAT");
                Toast.makeText(this, contents, Toast.LENGTH_SHORT).show();
            } else if (resultCode == RESULT_CANCELED) {
                Log.i("App", "Scan unsuccessful");
            }
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_start);

        iv_startt = (ImageView) findViewById(R.id.iv_startt);

                iv_Sback=(ImageView)findViewById(R.id.iv_Sback);

        iv_startt.setOnClickListener(new ScanClickListener());
        iv_Sback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(StartActivity.this,SelectCameraActivity.class);
                startActivity(i);
            }
        });
    }

    class ScanClickListener implements View.OnClickListener {
        /**
         * Kept on the one listener instance across taps, which lets a new tap cancel the pending
         * timeout.
         */
        Timer timer;

        @Override
        public void onClick(View v) {
            try {
                Intent m = new Intent("com.google.zxing.client.android.SCAN");
                m.putExtra("SCAN_MODE", "QR_CODE_MODE");
                startActivityForResult(m, 0);
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(StartActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
            }

            // The 8000 ms timer is scheduled whether or not the scan launched, so TryAgainActivity
            // opens even after a successful scan or a launch failure. A new tap replaces the
            // earlier timer.
            if (timer != null) {
                timer.cancel();
            }
            timer = new Timer();
            TimerTask task = new ScanTimeoutTask();
            timer.schedule(task, 8000);
        }

        class ScanTimeoutTask extends TimerTask {
            @Override
            public void run() {
                // Timer runs its tasks on a background thread, so starting an activity is posted
                // to the UI thread.
                StartActivity.this.runOnUiThread(new TryAgainLaunchRunnable());
            }

            class TryAgainLaunchRunnable implements Runnable {
                @Override
                public void run() {
                    StartActivity.this.startActivity(new Intent(StartActivity.this, TryAgainActivity.class));
                    // finishActivity(0) closes any activity this one started with request code 0,
                    // here the scanner, so it does not stay above TryAgainActivity.
                    StartActivity.this.finishActivity(0);
                }
            }
        }
    }
}
