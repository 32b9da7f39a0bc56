/*
 * Loads a regular and a bold typeface from assets and applies them to a heading and eight text
 * views: bold for tv1, tv5 and the two city rows, regular for the rest. Tapping tvTo starts
 * SelectCityToActivity and tapping tvFrom starts SelectCityFromActivity, each with a plain intent
 * carrying no extras.
 */
package sbrm.maruti.com.sbrm;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import sbrm.maruti.com.sbrm.utils.Constants;

public class TravelDetailsActivity extends AppCompatActivity {

    TextView heading,tv1,tv2,tv3,tv4,tv5,tv6,tvFrom,tvTo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_travel_details);

        heading = findViewById(R.id.title);
        tv1 = findViewById(R.id.tv1);
        tv2 = findViewById(R.id.tv2);
        tv3 = findViewById(R.id.tv3);
        tv4 = findViewById(R.id.tv4);
        tv5 = findViewById(R.id.tv5);
        tv6 = findViewById(R.id.tv6);
        tvFrom = findViewById(R.id.from_bangkok);
        tvTo = findViewById(R.id.to_bangkok);


        // Both typefaces are local to onCreate, so each is read from assets here once and held
        // only by the views that use it.
        Typeface regular = Typeface.createFromAsset(getAssets(), Constants.TYPEFACE_REGULAR);
        Typeface regular_bold = Typeface.createFromAsset(getAssets(), Constants.TYPEFACE_BOLD);

        tv1.setTypeface(regular_bold);
        tv2.setTypeface(regular);
        tv3.setTypeface(regular);
        tv4.setTypeface(regular);
        tv5.setTypeface(regular_bold);
        tv6.setTypeface(regular);
        tvTo.setTypeface(regular_bold);
        tvFrom.setTypeface(regular_bold);

        // startActivity is used rather than startActivityForResult, so this screen receives
        // nothing back from either picker.
        tvTo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(TravelDetailsActivity.this,SelectCityToActivity.class);
                startActivity(i);
            }
        });
        tvFrom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(TravelDetailsActivity.this,SelectCityFromActivity.class);
                startActivity(i);
            }
        });



        heading.setTypeface(regular_bold);
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
