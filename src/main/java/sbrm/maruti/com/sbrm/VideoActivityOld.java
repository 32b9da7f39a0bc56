/*
 * Plays a video onto a TextureView through a MediaPlayer, with its own seek bar and a play/pause
 * icon. Setup waits until the texture's surface exists. onSurfaceTextureAvailable then swaps in a
 * fresh player and prepares it asynchronously, and onPrepared starts it and sizes the seek bar. A
 * Handler loop refreshes the seek bar every 50 ms. The play/pause tap, user seeks, onPause,
 * onResume, completion and onDestroy each start or stop that loop, while isPlaying records whether
 * the user wants playback. Completion and the cancel icon leave the screen the same way, going to
 * SelectHotel first when the 'source' extra is "otp".
 */
package sbrm.maruti.com.sbrm;

import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.Surface;
import android.view.TextureView;
import android.widget.ImageView;
import android.widget.SeekBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.io.IOException;

public class VideoActivityOld extends AppCompatActivity implements TextureView.SurfaceTextureListener {

    Uri video;
    MediaPlayer mediaPlayer;
    /**
     * Set true by onPrepared or a play tap and false by a pause tap. onPause leaves it untouched,
     * which is how onResume knows the user had been playing.
     */
    private boolean isPlaying;
    String url;
    @BindView(R.id.surface_view)
    TextureView surface;
    @BindView(R.id.cancel_action)
    ImageView cancelAction;
    @BindView(R.id.seek_bar)
    SeekBar seekBar;
    @BindView(R.id.play_pause)
    ImageView playImage;

    private Handler mSeekbarUpdateHandler = new Handler();
    /**
     * Reposts itself every 50 ms until removeCallbacks cancels it. Progress is in milliseconds,
     * matching the max set from getDuration in onPrepared.
     */
    private Runnable mUpdateSeekbar = new Runnable() {
        @Override
        public void run() {
            seekBar.setProgress(mediaPlayer.getCurrentPosition());
            mSeekbarUpdateHandler.postDelayed(this, 50);
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_old);
        ButterKnife.bind(this);
        mediaPlayer = new MediaPlayer();
        url = getIntent().getStringExtra("url");

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags seek. The runnable's own setProgress calls also arrive here with
                // fromUser false and must not seek. The loop is removed before seeking and
                // reposted with no delay, so the bar follows the new position at once.
                if (fromUser) {
                    mSeekbarUpdateHandler.removeCallbacks(mUpdateSeekbar);
                    mediaPlayer.seekTo(progress);
                    mSeekbarUpdateHandler.postDelayed(mUpdateSeekbar, 0);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        surface.setSurfaceTextureListener(this);

    }

    @OnClick(R.id.cancel_action)
    void onCancelActionClick() {
        // stop() halts playback; finish then leads to onDestroy, which releases the player.
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }

        // Requires the 'source' extra; the same branch appears in the completion listener.
        if (getIntent().getStringExtra("source").equalsIgnoreCase("otp")) {
            Intent i = new Intent(VideoActivityOld.this, SelectHotel.class);
            startActivity(i);
            finish();
        } else {
            finish();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes only a prepared player that the user left playing.
        if (isPlaying && !mediaPlayer.isPlaying()) {
            mediaPlayer.start();
            mSeekbarUpdateHandler.postDelayed(mUpdateSeekbar, 0);
        }
    }

    @OnClick(R.id.play_pause)
    void onPlayClick() {
        // The branch follows isPlaying, not mediaPlayer.isPlaying(). The icon shows the action the
        // next tap performs: play while paused, pause while playing.
        if (isPlaying) {
            mediaPlayer.pause();
            mSeekbarUpdateHandler.removeCallbacks(mUpdateSeekbar);
            playImage.setImageResource(R.drawable.play);
            isPlaying = false;
        } else {
            mediaPlayer.start();
            playImage.setImageResource(R.drawable.pause);
            mSeekbarUpdateHandler.postDelayed(mUpdateSeekbar, 0);
            isPlaying = true;
        }
    }

    @Override
    protected void onPause() {
        // The seek bar loop always stops here; onResume or onPrepared starts it again.
        mSeekbarUpdateHandler.removeCallbacks(mUpdateSeekbar);
        // The player is paused without clearing isPlaying, so onResume can restart it.
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The loop is removed before release because the runnable calls getCurrentPosition on this
        // player.
        mSeekbarUpdateHandler.removeCallbacks(mUpdateSeekbar);
        mediaPlayer.release();
        super.onDestroy();
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int i, int i1) {
        // Wraps the texture that TextureView hands in; the width and height arguments are not
        // used.
        Surface s = new Surface(surfaceTexture);

        // play the given url, or the bundled raw video if none was passed
        if (url != null) {
            video = Uri.parse(url);
        } else {
            video = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.welcome_video);
        }


        // Replaces (and releases) the player created before; from here on, every method uses this
        // instance. It prepares in the background and starts in onPrepared.
        mediaPlayer.release();
        mediaPlayer = new MediaPlayer();
        try {
            // setDataSource throws IOException for an unreadable source. The catch only prints the
            // trace, leaving the new player unprepared and nothing playing.
            mediaPlayer.setDataSource(VideoActivityOld.this, video);
            mediaPlayer.setSurface(s);
            // The player keeps its own reference to the surface.
            s.release();
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
                @Override
                public void onBufferingUpdate(MediaPlayer mp, int percent) {
                    //do nothing for now
                }
            });
            //listen for completion
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    // Stops the loop first so it no longer polls a player that is about to be
                    // released when the activity finishes.
                    mSeekbarUpdateHandler.removeCallbacks(mUpdateSeekbar);
                    if (getIntent().getStringExtra("source").equalsIgnoreCase("otp")) {
                        Intent i = new Intent(VideoActivityOld.this, SelectHotel.class);
                        startActivity(i);
                        finish();
                    } else {
                        finish();
                    }
                }
            });
            //listen for prepared
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    //start playing here
                    isPlaying = true;
                    mediaPlayer.start();
                    seekBar.setMax(mediaPlayer.getDuration());
                    mSeekbarUpdateHandler.postDelayed(mUpdateSeekbar, 0);
                }
            });
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        // Returning true lets TextureView release the SurfaceTexture.
        return true;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int i, int i1) {

    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {

    }
}
