/*
 * Plays a full-screen video in a VideoView with a MediaController. It uses the intent's url extra
 * when one is present and a bundled raw resource otherwise. Playback ending and a tap on the
 * cancel icon both leave the screen the same way. If the 'source' extra equals "otp" ignoring
 * case, SelectHotel is started first; in every case this activity then finishes. onPause records
 * the playback position and onResume seeks back to it and restarts, so a backgrounded video
 * continues where it stopped.
 */
package sbrm.maruti.com.sbrm;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class VideoActivity extends AppCompatActivity {

    @BindView(R.id.vv_welcome)
    VideoView vWelcome;
    @BindView(R.id.cancel_action)
    ImageView cancelAction;

    MediaPlayer mediaPlayer;

    String url;

    String video;

    /**
     * Milliseconds, from VideoView.getCurrentPosition. It starts at 0, so the first onResume seeks
     * to the beginning.
     */
    int stopPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because requesting a window feature after content is
        // added throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_video);
        ButterKnife.bind(this);
        mediaPlayer = new MediaPlayer();
        url = getIntent().getStringExtra("url");


        //MediaController is the ui control hub
        MediaController mediaController = new MediaController(VideoActivity.this);
        mediaController.setHorizontalFadingEdgeEnabled(true);
        mediaController.setAnchorView(vWelcome);

        // play the given url, or the bundled raw video if none was passed
        if (url != null) {
            video = url;
        } else {
            video = "android.resource://" + getPackageName() + "/" + R.raw.welcome_video;
        }
        Uri uri = Uri.parse(video);

        vWelcome.setMediaController(mediaController);
        //the VideoView will hold the video
        vWelcome.setVideoURI(uri);
        vWelcome.requestFocus();
        vWelcome.start();

        vWelcome.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                // Requires the launching intent to carry a 'source' extra. The same branch is
                // repeated in onCancelActionClick, so change both together.
                if (getIntent().getStringExtra("source").equalsIgnoreCase("otp")){
                    Intent i = new Intent(VideoActivity.this,SelectHotel.class);
                    startActivity(i);
                    finish();
                }else {
                    finish();
                }

            }
        });

    }

    @OnClick(R.id.cancel_action)
    void onCancelActionClick(){
        if(vWelcome.isPlaying()){
            vWelcome.stopPlayback();
        }
        if (getIntent().getStringExtra("source").equalsIgnoreCase("otp")){
            Intent i = new Intent(VideoActivity.this,SelectHotel.class);
            startActivity(i);
            finish();
        }else {
            finish();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // On first launch this also runs right after onCreate, with stopPosition still 0, so start
        // is called a second time from the beginning.
        vWelcome.seekTo(stopPosition);
        vWelcome.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        stopPosition = vWelcome.getCurrentPosition();
        vWelcome.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mediaPlayer.release();
    }
}
