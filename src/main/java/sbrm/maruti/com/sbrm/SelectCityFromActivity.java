/*
 * Shows seven city labels under a fixed heading and opens FlightScheduleAcitivity when one is
 * tapped, passing a single "type" string extra in the "to_<city>" form. onCreate binds the views,
 * applies one bold font from assets to every label and the heading, then attaches one click
 * listener per label. The back arrow and the system back key both go through onBackPressed, which
 * finishes this screen. The intent extra is the only data handed on.
 */
package sbrm.maruti.com.sbrm;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import sbrm.maruti.com.sbrm.utils.Constants;

public class SelectCityFromActivity extends AppCompatActivity {
    ImageView backArrow;
    Typeface bold;

    /**
     * Each label is bound to a layout id with the same "to_" prefix; if the layout lacks one,
     * findViewById returns null and the setTypeface call below it fails.
     */
    TextView tvBanglore, tvChennai, tvDelhi, tvKolkata, tvMumbai, tvHyderabad, tvJaipur, tvHeading;

    int [] background=new int[]{R.drawable.to_banglore, R.drawable.to_chennai, R.drawable.to_delhi, R.drawable.to_kolkalta,
            R.drawable.to_mumbai,};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_city);

        backArrow = findViewById(R.id.back_arrow);
        tvBanglore = findViewById(R.id.to_banglore);
        tvChennai = findViewById(R.id.to_chennai);
        tvDelhi = findViewById(R.id.to_delhi);
        tvKolkata = findViewById(R.id.to_kolkata);
        tvMumbai = findViewById(R.id.to_mumbai);
        tvHyderabad = findViewById(R.id.to_hyderabad);
        tvJaipur = findViewById(R.id.to_jaipur);
        tvHeading = findViewById(R.id.app_bat_title);
        // The Typeface is created once from the asset path in Constants, and that one object is
        // shared by all eight text views, so the asset is read once per creation of this screen.
        bold = Typeface.createFromAsset(getAssets(), Constants.TYPEFACE_BOLD);
        tvBanglore.setTypeface(bold);
        tvChennai.setTypeface(bold);
        tvDelhi.setTypeface(bold);
        tvKolkata.setTypeface(bold);
        tvMumbai.setTypeface(bold);
        tvHyderabad.setTypeface(bold);
        tvJaipur.setTypeface(bold);
        tvHeading.setTypeface(bold);
        // This fixed string replaces whatever text the layout gives the shared title id, even
        // though the city keys sent from this screen use the "to_" prefix.
        tvHeading.setText("FROM BANGKOK");

        // Routing the arrow through onBackPressed keeps it on the same path as the hardware back
        // key.
        backArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Every city listener builds a new intent to the same schedule screen and differs only in
        // the "type" value. This screen is not finished, so leaving the schedule returns here.
        tvBanglore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SelectCityFromActivity.this, FlightScheduleAcitivity.class);
                // The value is passed exactly as written, spelling included ("to_banglore"), so
                // renaming it changes the key the schedule screen receives.
                intent.putExtra("type", "to_banglore");
                startActivity(intent);
            }
        });

        tvChennai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SelectCityFromActivity.this, FlightScheduleAcitivity.class);
                intent.putExtra("type", "to_chennai");
                startActivity(intent);
            }
        });

        tvDelhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SelectCityFromActivity.this, FlightScheduleAcitivity.class);
                intent.putExtra("type", "to_delhi");
                startActivity(intent);
            }
        });

        tvKolkata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SelectCityFromActivity.this, FlightScheduleAcitivity.class);
                intent.putExtra("type", "to_kolkata");
                startActivity(intent);
            }
        });

        tvMumbai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SelectCityFromActivity.this, FlightScheduleAcitivity.class);
                intent.putExtra("type", "to_mumbai");
                startActivity(intent);
            }
        });

        tvHyderabad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SelectCityFromActivity.this, FlightScheduleAcitivity.class);
                intent.putExtra("type", "to_hyderabad");
                startActivity(intent);
            }
        });

        tvJaipur.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SelectCityFromActivity.this, FlightScheduleAcitivity.class);
                intent.putExtra("type", "to_jaipur");
                startActivity(intent);
            }
        });

    }

    /**
     * Calls finish directly, so back closes this screen and returns to whatever activity launched
     * it.
     */
    @Override
    public void onBackPressed() {
        finish();
    }
}
