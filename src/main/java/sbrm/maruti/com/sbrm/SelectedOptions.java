/*
 * Acts as a menu of three image tiles, each starting a different screen: HomeActivity,
 * SecondScreen or ThirdScreen. onCreate binds three images and their captions, gives the captions
 * one bold asset font, and attaches listeners to the images only. Nothing is passed to the started
 * screens, and this menu stays on the back stack beneath them.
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

public class SelectedOptions extends AppCompatActivity {
    ImageView conferenceIv, travelIv, keyNotesIv;
    TextView conferenceTv, travelTv, keyNotesTv;
    Typeface bold;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selected_options);

        // The image views are the tap targets; the matching text views below get only the font and
        // no listener.
        conferenceIv = findViewById(R.id.conference_iv);
        travelIv = findViewById(R.id.travel_iv);
        keyNotesIv = findViewById(R.id.key_iv);

        conferenceTv = findViewById(R.id.conference_tv);
        travelTv = findViewById(R.id.travel_tv);
        keyNotesTv = findViewById(R.id.key_tv);
        bold = Typeface.createFromAsset(getAssets(),Constants.TYPEFACE_BOLD);

        conferenceTv.setTypeface(bold);
        travelTv.setTypeface(bold);
        keyNotesTv.setTypeface(bold);

        conferenceIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No extras are added; the destination is fixed by class alone, and this menu is
                // not finished, so back from HomeActivity comes here.
                Intent intent = new Intent(SelectedOptions.this, HomeActivity.class);
                startActivity(intent);
            }
        });

        travelIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SelectedOptions.this, SecondScreen.class);
                startActivity(intent);
            }
        });

        keyNotesIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SelectedOptions.this, ThirdScreen.class);
                startActivity(intent);
            }
        });
    }
}
