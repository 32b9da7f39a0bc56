/*
 * Menu of three labels, each opening its own listing screen: the eating label opens IndianCuisine,
 * the shopping label opens ToShopActivity, and the visiting label opens ToVisitActivity. onCreate
 * applies one bold font from assets, sets the heading, and connects the three click handlers. No
 * extras are put in these intents.
 */
package sbrm.maruti.com.sbrm;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import sbrm.maruti.com.sbrm.utils.Constants;

public class PlacesActivity extends AppCompatActivity {
    TextView shopRel,eatRel,visitRel;
    TextView heading;
    Typeface bold;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_places);
        heading=findViewById(R.id.title);
        shopRel=findViewById(R.id.shop_rel);
        eatRel=findViewById(R.id.eat_rel);
        visitRel=findViewById(R.id.visit_rel);

        // A single Typeface loaded from assets is shared by the heading and all three labels.
        bold=  Typeface.createFromAsset(getAssets(),Constants.TYPEFACE_BOLD);
        eatRel.setTypeface(bold);
        shopRel.setTypeface(bold);
        visitRel.setTypeface(bold);
        heading.setText("PLACES TO VISIT");
        heading.setTypeface(bold);
        eatRel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(PlacesActivity.this,IndianCuisine.class);
                startActivity(intent);
            }
        });
        shopRel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(PlacesActivity.this,ToShopActivity.class);
                startActivity(intent);
            }
        });visitRel.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent=new Intent(PlacesActivity.this,ToVisitActivity.class);
            startActivity(intent);
        }
    });


    }
    @Override
    public void onBackPressed() {
        // Finishes directly, so back always closes this menu.
        finish();
    }
}
