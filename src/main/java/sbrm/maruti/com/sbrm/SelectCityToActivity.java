/*
 * Mirrors the "from" city picker. Seven city labels under a fixed heading each open
 * FlightScheduleAcitivity with a "type" extra in the "from_<city>" form. onCreate binds the views,
 * applies one bold asset font, and attaches a separate listener per label. The back arrow and the
 * back key both end in onBackPressed, which finishes the activity. Apart from the extra string,
 * nothing is shared with the next screen.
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

public class SelectCityToActivity extends AppCompatActivity {

    /**
     * These fields are bound to layout ids with the "from_" prefix in activity_select_city_to. The
     * "from_" keys sent below pair with the heading "TO BANGKOK", the reverse of the other picker.
     */
    TextView tvBanglore, tvChennai, tvDelhi, tvKolkata, tvMumbai, tvHyderabad, tvJaipur, tvHeading;

    int [] background=new int[]{R.drawable.from_banglore, R.drawable.from_chennai, R.drawable.from_delhi, R.drawable.from_kolkata,
            R.drawable.from_mubai};

    ImageView backArrow;
    Typeface regular, bold;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_city_to);

        backArrow = findViewById(R.id.back_arrow);
        tvBanglore = findViewById(R.id.from_banglore);
        tvChennai = findViewById(R.id.from_chennai);
        tvDelhi = findViewById(R.id.from_delhi);
        tvKolkata = findViewById(R.id.from_kolkata);
        tvMumbai = findViewById(R.id.from_mumbai);
        tvHyderabad = findViewById(R.id.from_hyderabad);
        tvJaipur = findViewById(R.id.from_jaipur);
        tvHeading = findViewById(R.id.app_bat_title);
        // Only the bold face is loaded here; one Typeface instance is reused for every label and
        // the heading.
        bold = Typeface.createFromAsset(getAssets(), Constants.TYPEFACE_BOLD);
        tvBanglore.setTypeface(bold);
        tvMumbai.setTypeface(bold);
        tvChennai.setTypeface(bold);
        tvKolkata.setTypeface(bold);
        tvDelhi.setTypeface(bold);
        tvHyderabad.setTypeface(bold);
        tvJaipur.setTypeface(bold);
        tvHeading.setTypeface(bold);
        // The heading is set in code, so the layout's own text for app_bat_title is overwritten
        // each time this screen is created.
        tvHeading.setText("TO BANGKOK");

        // The arrow delegates to onBackPressed, so arrow and back key share one exit.
        backArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Each listener starts a fresh schedule screen without finishing this one, so the user can
        // come back and choose another city.
        tvBanglore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SelectCityToActivity.this, FlightScheduleAcitivity.class);
                // The string is sent verbatim, spelling included ("from_banglore"), and is the
                // only thing that tells the schedule screen which route to show.
                intent.putExtra("type", "from_banglore");
                startActivity(intent);

            }
        });

        tvChennai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SelectCityToActivity.this, FlightScheduleAcitivity.class);
                intent.putExtra("type", "from_chennai");
                startActivity(intent);

            }
        });

        tvDelhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SelectCityToActivity.this, FlightScheduleAcitivity.class);
                intent.putExtra("type", "from_delhi");
                startActivity(intent);

            }
        });

        tvKolkata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SelectCityToActivity.this, FlightScheduleAcitivity.class);
                intent.putExtra("type", "from_kolkata");
                startActivity(intent);

            }
        });

        tvMumbai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SelectCityToActivity.this, FlightScheduleAcitivity.class);
                // The key is "from_mumbai" here, while the view id used above is from_mumbai as
                // well. Keep both spellings in step when editing.
                intent.putExtra("type", "from_mumbai");
                startActivity(intent);

            }
        });

        tvHyderabad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SelectCityToActivity.this, FlightScheduleAcitivity.class);
                intent.putExtra("type", "from_hyderabad");
                startActivity(intent);

            }
        });

        tvJaipur.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SelectCityToActivity.this, FlightScheduleAcitivity.class);
                intent.putExtra("type", "from_jaipur");
                startActivity(intent);

            }
        });

    }

    /**
     * Ends this activity directly instead of relying on the default back handling.
     */
    @Override
    public void onBackPressed() {
        finish();
    }
}
