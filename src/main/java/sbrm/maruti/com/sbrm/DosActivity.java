/*
 * Menu screen with two tappable areas that both open DodontActivity, differing only in the
 * "source" extra: "do" for the do area and "dont" for the don't area. onCreate binds the views,
 * applies the bold font to the title and both labels, sets the title text, and wires the back
 * arrow and the two areas.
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

public class DosActivity extends AppCompatActivity {
    TextView heading, dos, donts;
    Typeface bold ;
    ImageView backArrow;

    RelativeLayout dosRel, dontRel;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_dos);

        bold = Typeface.createFromAsset(getAssets(), Constants.TYPEFACE_BOLD);

        backArrow = findViewById(R.id.back_arrow);
        heading = findViewById(R.id.app_bat_title);
        dos = findViewById(R.id.dos);
        donts = findViewById(R.id.dont);
        dosRel = findViewById(R.id.do_rel);
        dontRel = findViewById(R.id.dont_rel);

        heading.setTypeface(bold);
        dos.setTypeface(bold);
        donts.setTypeface(bold);

        // The back arrow goes through onBackPressed, so it and the system back key share the same
        // finish behaviour.
        backArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        heading.setText("DO'S AND DONT'S");


        /*
        * Listener to the DO relative layout . On click intent created to open the Do activity*/
        dosRel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(DosActivity.this, DodontActivity.class);
                // The value must be exactly "do"; DodontActivity compares it with equals and
                // treats anything else as the don't list.
                intent.putExtra("source", "do");
                startActivity(intent);
            }
        });
        /*
        * Listener to the DONT relative layout . On click intent created to open the Dont activity*/
        dontRel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(DosActivity.this, DodontActivity.class);
                // Any value other than "do" selects the don't list there; "dont" is the value used
                // for it.
                intent.putExtra("source", "dont");
                startActivity(intent);
            }
        });


    }

    @Override
    public void onBackPressed() {
        // Finishes this menu, returning to the screen beneath it.
        finish();
    }



}
