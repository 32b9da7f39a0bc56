/*
 * Detail screen for one dress-code day. It reads the "day" text and "image" drawable id from its
 * intent and shows them as the title and background, with its views bound through ButterKnife
 * annotations.
 */
package sbrm.maruti.com.sbrm;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import sbrm.maruti.com.sbrm.utils.Constants;

public class DressCodeDetailsActivity extends AppCompatActivity {

    @BindView(R.id.title)
    TextView tvTitle;
    Typeface bold;
    @BindView(R.id.dress_rel)
    RelativeLayout relativeLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dress_code_details);
        // Binding must follow setContentView, because the views are looked up in the layout it
        // inflates; tvTitle and relativeLayout are null before this call.
        ButterKnife.bind(this);

        bold = Typeface.createFromAsset(getAssets(), Constants.TYPEFACE_BOLD);
        tvTitle.setTypeface(bold);
        // Opened for one day of the dress code, the screen shows that day and its background.
        if (getIntent().getStringExtra("day") != null) {
            tvTitle.setText(getIntent().getStringExtra("day"));
            // The id was sent as an int extra; 0 is only the fallback when "image" is missing.
            relativeLayout.setBackgroundResource(getIntent().getIntExtra("image", 0));
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
