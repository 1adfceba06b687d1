/*
 * Fake scan page: tapping the image opens a cancelable horizontal progress dialog and starts a
 * worker thread that raises it in steps, while a 20000 ms timer, reset on each tap, opens Prank
 * with an error toast and finishes this page. The worker and the dialog share progressBarStatus
 * and fileSize with doSomeTasks. Updates to views go through progressBarHandler or runOnUiThread,
 * and onDestroy cancels the timer so nothing opens after the page is gone.
 */
package com.obtetia.worldcamerahack;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import java.util.Timer;
import java.util.TimerTask;

public class tow_page extends Activity{

    ProgressDialog progressBar;
    private int progressBarStatus = 0;
    ImageView IM1,IM2,IM3,IM4;
    private Handler progressBarHandler = new Handler();
    private long fileSize = 0;
    Timer timer;
    public void onClick(View v) {
        v.getId();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scan_page);
        addListenerOnButton();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
    }
    public void addListenerOnButton() {

        IM1 = findViewById(R.id.imageView1);
        IM1.setOnClickListener(new ScanStartClickListener());
    }
    /**
     * Counts fileSize upward from where the last call stopped and returns at milestones: from 0 it
     * stops at 100000 returning 10, then at 200000 returning 20, then at 300000 returning 30, and
     * the fourth call runs past 1000000 and returns 100.
     */
    public int doSomeTasks() {
        while (fileSize <= 1000000) {
            fileSize++;
            if (fileSize == 100000) {
                return 10;
            } else if (fileSize == 200000) {
                return 20;
            } else if (fileSize == 300000) {
                return 30;
            }
        }
        return 100;
    }
    class ScanStartClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            progressBar = new ProgressDialog(v.getContext());
            progressBar.setCancelable(true);
            progressBar.setMessage("Scanning Please Wait ...");
            progressBar.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressBar.setProgress(0);
            progressBar.setMax(100);
            progressBar.show();
            progressBarStatus = 0;
            // Resetting fileSize makes doSomeTasks start again from its first milestone for this
            // tap.
            fileSize = 0;
            new Thread(new ScanWorkerRunnable()).start();

            // A new tap replaces the earlier timer.
            if (timer != null) {
                timer.cancel();
            }
            timer = new Timer();
            TimerTask task = new ScanFailTask();
            // After 20000 ms Prank opens whatever the progress state, unless the page was left.
            timer.schedule(task, 20000);
        }

        class ScanWorkerRunnable implements Runnable {
            @Override
            public void run() {
                // With a 4000 ms sleep per step, the bar shows 10, 20, 30 and 100 at about 4, 8,
                // 12 and 16 seconds, and the dialog closes about 4 seconds later, near when the
                // 20000 ms timer fires.
                while (progressBarStatus < 100) {
                    progressBarStatus = doSomeTasks();
                    try {
                        Thread.sleep(4000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                    // The worker thread must not touch views, so the handler, built with the
                    // activity on the main thread, runs the update there.
                    progressBarHandler.post(new ProgressUpdateRunnable());
                }
                if (progressBarStatus >= 100) {
                    try {
                        Thread.sleep(4000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                    progressBar.dismiss();
                }
            }

            class ProgressUpdateRunnable implements Runnable {
                @Override
                public void run() {
                    progressBar.setProgress(progressBarStatus);
                }
            }
        }

        class ScanFailTask extends TimerTask {
            @Override
            public void run() {
                // Timer runs its tasks off the UI thread, so the switch to Prank is posted to it.
                tow_page.this.runOnUiThread(new ScanFailRunnable());
            }

            class ScanFailRunnable implements Runnable {
                @Override
                public void run() {
                    startActivity(new Intent(tow_page.this, Prank.class));
                    Toast.makeText(getBaseContext(), "there is a problem in the phone please try again or use another phone ...", Toast.LENGTH_SHORT).show();
                    finish();
                }
            }
        }
    }
}
