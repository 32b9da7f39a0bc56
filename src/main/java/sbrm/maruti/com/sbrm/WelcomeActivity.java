package sbrm.maruti.com.sbrm;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import sbrm.maruti.com.sbrm.utils.Constants;

/**
 * Welcome screen: the title and a play control that opens the welcome video, which closes back
 * here.
 */
public class WelcomeActivity extends AppCompatActivity {

    @BindView(R.id.play)
    RelativeLayout play;
    @BindView(R.id.title)
    TextView titleTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        ButterKnife.bind(this);

        Typeface bold = Typeface.createFromAsset(getAssets(), Constants.TYPEFACE_BOLD);
        titleTv.setTypeface(bold);

        play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any source but "otp" makes VideoActivity just close when done.
                Intent intent = new Intent(WelcomeActivity.this, VideoActivity.class);
                intent.putExtra("source", "welcome");
                startActivity(intent);
            }
        });
    }
}
