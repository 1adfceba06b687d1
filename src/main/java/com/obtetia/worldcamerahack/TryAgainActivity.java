/*
 * Alarm-style screen: on creation it starts a looping ring sound and an endlessly repeating shake
 * animation on one image. Back or a tap on the other image stops the sound if it is playing and
 * finishes with RESULT_OK. onStop pauses playback while the screen is hidden and not finishing,
 * onRestart resumes it, and onDestroy releases the player.
 */
package com.obtetia.worldcamerahack;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

public class TryAgainActivity extends AppCompatActivity {
    /**
     * Created in onCreate; back, the tap listener, onStop, onRestart and onDestroy all act on this
     * one player.
     */
    MediaPlayer ringPlayer;
    ImageView tryAgainImage;
    ImageView oppsImage;
    ImageView iv_Sback;

    @Override
    public void onBackPressed() {
        // A player that is not playing is released in onDestroy.
        if (ringPlayer.isPlaying()) {
            ringPlayer.stop();
            ringPlayer.release();
            setResult(RESULT_OK);
            finish();
        } else {
            setResult(RESULT_OK);
            finish();
        }
    }

    private Animation shakeAnimation;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_try_again);

        // The ring sound loops until back or the image tap stops it, and pauses while the screen
        // is hidden.
        ringPlayer = MediaPlayer.create(this, R.raw.ring);
        ringPlayer.setLooping(true);
        ringPlayer.start();
        tryAgainImage = (ImageView) findViewById(R.id.iv_try);
        oppsImage = (ImageView) findViewById(R.id.iv_opps);
        shakeAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake);
        // INFINITE here replaces whatever repeat count the shake resource sets, so the image keeps
        // shaking while the screen is shown.
        shakeAnimation.setRepeatCount(Animation.INFINITE);
        oppsImage.startAnimation(shakeAnimation);

        tryAgainImage.setOnClickListener(new TryAgainClickListener(this));
    }

    @Override
    protected void onStop() {
        super.onStop();
        // When finishing, back or the tap has stopped the player already; onDestroy releases it.
        if (!isFinishing()) {
            ringPlayer.pause();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Resumes playback that onStop paused; start on a paused player continues from where it
        // stopped.
        ringPlayer.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ringPlayer.release();
    }

    class TryAgainClickListener implements View.OnClickListener {
        /**
         * Holds the activity passed in onCreate so the listener reaches its player and finish
         * through this reference.
         */
        final TryAgainActivity activity;

        TryAgainClickListener(TryAgainActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // RESULT_OK is set in both branches, so a caller that started this screen for a result
            // sees success either way.
            if (activity.ringPlayer.isPlaying()) {
                activity.ringPlayer.stop();
                activity.ringPlayer.release();
                activity.setResult(RESULT_OK);
                activity.finish();
            } else {
                activity.setResult(RESULT_OK);
                activity.finish();
            }
        }
    }

}
