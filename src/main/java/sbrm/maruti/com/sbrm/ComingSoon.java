/*
 * Shows a placeholder screen whose text view is set in the bold asset typeface; back simply
 * finishes it.
 */
package sbrm.maruti.com.sbrm;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import sbrm.maruti.com.sbrm.utils.Constants;

public class ComingSoon extends AppCompatActivity {
    TextView tvComingSoon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coming_soon);
        tvComingSoon=findViewById(R.id.coming_tv);
        // The typeface is loaded from the path in Constants.TYPEFACE_BOLD inside the app's assets.
        Typeface typeface=Typeface.createFromAsset(getAssets(),Constants.TYPEFACE_BOLD);
        tvComingSoon.setTypeface(typeface);
    }
    @Override
    public void onBackPressed() {
        finish();
    }
}
