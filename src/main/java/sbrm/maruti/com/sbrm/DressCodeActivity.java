/*
 * Dress code menu listing two days; tapping a day opens DressCodeDetailsActivity. The intent
 * carries that day's heading text under "day" and its background drawable id under "image".
 * onCreate sets the fixed title, applies the bold font to the three labels and wires both
 * listeners. The two local arrays are read in parallel, so index 0 and index 1 each describe one
 * day.
 */
package sbrm.maruti.com.sbrm;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import sbrm.maruti.com.sbrm.utils.Constants;

public class DressCodeActivity extends AppCompatActivity {
    TextView heading, tvDayOne, tvDayTwo;
    Typeface avenir_next_bold, avenir_next_regular;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dress_code);

        heading = findViewById(R.id.title);
        tvDayOne = findViewById(R.id.tv_day_one);
        tvDayTwo = findViewById(R.id.tv_day_two);

        // One bold typeface serves the title and both day labels.
        Typeface typeface = Typeface.createFromAsset(getAssets(), Constants.TYPEFACE_BOLD);
        heading.setTypeface(typeface);
        heading.setText("13 JULY, 2018");

        tvDayTwo.setTypeface(typeface);
        tvDayOne.setTypeface(typeface);

        avenir_next_bold = Typeface.createFromAsset(getAssets(), Constants.TYPEFACE_BOLD);
        avenir_next_regular = Typeface.createFromAsset(getAssets(), Constants.TYPEFACE_REGULAR);

        // Declared final so the anonymous listeners below can read them after onCreate returns;
        // header[i] and images[i] must stay aligned.
        final String[] header = new String[]{"13th July, 2018", "14th July, 2018"};
        final int[] images = new int[]{R.drawable.dress_code_day_one_bg, R.drawable.dress_code_day_two_bg};

        /*
        * Listener to day 1 text view */
        tvDayOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Day one sends header[0] with images[0]; the details screen shows that text as
                // its title and that drawable as its background.
                Intent intent = new Intent(DressCodeActivity.this, DressCodeDetailsActivity.class);
                intent.putExtra("day", header[0]);
                intent.putExtra("image", images[0]);
                startActivity(intent);
            }
        });
        /*
         * Listener to day 2 text view */
        tvDayTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Day two sends the second pair, header[1] and images[1].
                Intent intent = new Intent(DressCodeActivity.this, DressCodeDetailsActivity.class);
                intent.putExtra("day", header[1]);
                intent.putExtra("image", images[1]);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
