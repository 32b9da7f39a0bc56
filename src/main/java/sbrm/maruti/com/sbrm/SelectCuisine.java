/*
 * Lets the user choose one of three cuisines and opens IndianCuisine, MultiCuisine or ThaiCuisine
 * for the choice. onCreate binds a heading, three labels and the three row containers that hold
 * them, applies one bold asset font to all the text, and sets the heading text in code. Taps on
 * the containers start the matching screen while this one stays on the back stack. The back arrow
 * and back key both finish it.
 */
package sbrm.maruti.com.sbrm;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import sbrm.maruti.com.sbrm.utils.Constants;

public class SelectCuisine extends AppCompatActivity {
    ImageView backArrow;
    Typeface regular_bold;
    TextView heading;

    /**
     * These containers, not the text views inside them, carry the click listeners, so a tap
     * anywhere in a row opens its cuisine.
     */
    RelativeLayout thaiRel,indianRel,multiRel;

    TextView thai,indian,multi;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_cuisine);

        heading = findViewById(R.id.app_bat_title);
        backArrow = findViewById(R.id.back_arrow);

        indian = findViewById(R.id.indian);
        multi = findViewById(R.id.multi);
        thai = findViewById(R.id.thai);

        thaiRel = findViewById(R.id.thai_rel);
        indianRel = findViewById(R.id.indian_rel);
        multiRel = findViewById(R.id.multi_rel);

        // One bold Typeface from the Constants asset path is shared by the heading and all three
        // labels.
        regular_bold = Typeface.createFromAsset(getAssets(), Constants.TYPEFACE_BOLD);

        heading.setTypeface(regular_bold);

        indian.setTypeface(regular_bold);
        multi.setTypeface(regular_bold);
        thai.setTypeface(regular_bold);

        heading.setText("Select Cuisine");

        // No extras are passed; each target screen is chosen only by its class.
        indianRel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent =new Intent(SelectCuisine.this, IndianCuisine.class);
                startActivity(intent);
            }
        });

        multiRel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent =new Intent(SelectCuisine.this, MultiCuisine.class);
                startActivity(intent);
            }
        });

        thaiRel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent =new Intent(SelectCuisine.this, ThaiCuisine.class);
                startActivity(intent);
            }
        });

        backArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    /**
     * Finishes this screen so back returns to whichever activity opened it.
     */
    @Override
    public void onBackPressed() {
        finish();
    }
}
