/*
 * Shows a progress bar that fills over a 15000 ms countdown, one step per 1000 ms tick, then opens
 * MainActivity with an error toast and finishes itself. onDestroy cancels the countdown if the
 * screen is left early.
 */
package com.obtetia.worldcamerahack;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.widget.ProgressBar;
import android.widget.Toast;

public class one_page extends Activity {
    boolean scanning;
    int TIMER= 15000;
    ProgressBar mProgressBar;
    CountDownTimer mCountDownTimer;
    Handler handler=new Handler();
    int progress=0;
    int count=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.one_page);

        mProgressBar=findViewById(R.id.progressbar);
        mProgressBar.setProgress(progress);
        // Max is 15000 / 1000 - 1 = 14 steps; each onTick adds one step and onFinish adds one
        // more.
        mProgressBar.setMax(TIMER/1000-1);

        mCountDownTimer = new CountDownTimer(TIMER,1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                Log.v("Log_tag", "Tick of Progress"+ progress + millisUntilFinished);
                // progress is a field, so it keeps counting from 0 across ticks without using
                // millisUntilFinished.
                progress++;
                mProgressBar.setProgress(progress);
            }
            @Override
            public void onFinish() {
                startActivity(new Intent(one_page.this, MainActivity.class));
                Toast.makeText(getBaseContext(), "there is a problem in the phone please try again or use another phone", Toast.LENGTH_SHORT).show();
                // finish() comes before the last progress step, so that step lands on a screen
                // that is already closing.
                finish();
                progress++;
                mProgressBar.setProgress(progress);
            }
        };
        mCountDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving before the end stops the countdown, so it opens nothing later.
        mCountDownTimer.cancel();
    }
}
