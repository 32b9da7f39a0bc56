/*
 * Shows four tappable place names in a bold asset font. A tap opens PlacesVisitDetails and passes
 * that place's description, hours, fee, address, location, distance and image as intent extras.
 * The data sits in parallel arrays indexed by place. Each click listener reads one fixed index
 * from every array, so an entry's position decides which place it belongs to. The detail title
 * comes from the tapped TextView's own text rather than from an array.
 */
package sbrm.maruti.com.sbrm;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import sbrm.maruti.com.sbrm.utils.Constants;

public class ToVisitActivity extends AppCompatActivity {

    /**
     * The four place views are the only ones given click listeners; heading only receives the
     * font.
     */
    TextView heading,grandPlaceTv,watPhoTv,watArunTv,nationalMuseumTv;
    Typeface regular_bold;

    /**
     * Seven descriptions, but the listeners read only indices 0 to 3, so entries 4 to 6 are never
     * sent anywhere.
     */
    String[]content={"If you only visit one major historical tourist attraction in Bangkok, this should be the one. The royal compound lives up to its name, with spectacular structures that would put the most decadent modern monarchs to shame. \n\nThe grand palace was the royal residence for generations and is still used for important ceremonies and accommodating heads of state. \n\nDress modestly when visiting the Grand Palace, which basically means covering your arms and legs and avoiding any sloppy attire. This is a half-day sightseeing tour, either morning or afternoon. \nWithout a guide, it's easy to miss important features or not fully understand the relevance of what you are seeing.",
                     "Located immediately south of the Grand Palace precinct,\u00a0Wat Pho makes an excellent addition to your tour, provided your feet are up for more walking. It has long been considered a place of healing. You can get a Thai or foot massage at the traditional medical school on the premises. But the price are significantly higher than what you will find massage parlors elsewhere in the city\n\nToday\u00a0Wat Pho is best known for the Temple of the Reclining Buddha, where you'll find a statue so big (45 m long and 15 m high), it cannot be viewed in its entirety only appreciated in sections. The soles of the feet inlaid with myriad of precious stones, are particularly interesting with the sign of 108 true faithAlso look for the long earlobes signifying noble birth, and the lotus-bud configuration of the hand of symbolize purity and beauty",
                     "Wat\u00a0Arun is something of a triumphant complex, dating back to ancient battles between the former Siam and Burma. Having fallen to the Burmese, Ayutthaya was reduced to rubble and ashes.\u00a0But General\u00a0Taksin and the remaining survivors vowed to march \"until the sun rose again\" and to build a temple there. Wat Arun, the temple of the dawn, was that temple. It is where the new king built his royal palace and a private chapel.\n\nIf you climb to the top of the paran just before the sunset, you are rewarded with  unforgettable view as the sun sinks over the Chao Praya river. Event if you don't plan to be doing any climbing, sunset is really the time to take in this place in all its glory.",
                     "History buffs in particular will want to devote at least half a sight-seeing day to the national museum, if not more. Until the mid-1970s, this was Thailand's only museum, which explains why its collections so big. Fortunately, just about every exhibit is labelled in Thai and English and guided tours are also offered in English, so you won\u2019t miss out on any of the country's fascinating ancient and\u00a0contemporary history.\n\nThe old Wang Na Palace built by Rama I remain essentially as it was, and stand as a testament to Thai history. Visitors can see regalia, religious and ceremonial artifacts, ceramics, games, weaponry, musical instruments and the Viceroy's throne, as well as an impressive collection of Budha figures arrange according to period",
                     "Wat\u00a0Suthat,\u00a0adjacent to the Great Swing, is one of the oldest\u00a0and most beautiful of Bangkok's Buddhist temples. Three kings had a hand in its construction: it was begun soon after the coronation\n\nOf Rama I (founder of the\u00a0Chakridynasty) in 1782, continued by Rama II, and completed ten years later by Rama III. Apart from its delightful architecture, the temple boasts some exceptionally\u00a0\n\nInteresting wall paintings.\u00a0",
                      "Bangkok's sprawling weekend market is the largest in the world. Here shoppers find everything from\u00a0jewellery and religious icons to\u00a0animals and delicious street foods. There are 15,000 stalls,\u00a0offering just about anything you can dream up. This is a great place to\u00a0mingle with locals and immerse yourself in everyday Thai life,\u00a0so arrive early and clear your schedule for the rest of the day if\u00a0you want to do this place justice.",
                      "Lumpini Park provides visitors with a green oasis amidst the\u00a0traffic and chaos of Bangkok. Hang out on one of several lawn areas, enjoy the shade of a Chinese pagoda, or take a boat\u00a0out on the lake.\u00a0Lumpini Park is a great place to spend an afternoon enjoying\u00a0the contrast of the tranquil park with the skyscrapers rising all\u00a0around\u00a0it. Note that the park has been the site of anti-government proteststhat has occasionally turned violent in the past, so be sure to\u00a0check on the current status before visiting."};

    /**
     * One entry per listener. The last is an empty string and is passed through unchanged, so the
     * fourth place's hours extra is "".
     */
    String[]hours = {"8:30am-3:30pm daily","8:30am-6pm daily","8:30am-5:30pm daily",""};

    /**
     * Indices 0 and 3 are empty strings and reach the details screen as empty admission values.
     */
    String[]admission={"","100 baht","20 baht",""};
    /**
     * The fourth entry contains an embedded newline, which arrives in the location extra as a line
     * break.
     */
    String[]location={"Na Phra Lan Road, Phra Borom Maha Ratchawang, Phra Nakhon","2 Snamchai Road, Grand Palaces Subdistrict Pranakorn District",
            "Arun Amarin Rd","Na Phra Thai Road,\nBangkok"};

    /**
     * Every entry is empty, so each listener sends an empty address extra.
     */
    String[]address={"","","","","","",""};
    /**
     * Seven entries, the same length as content; only indices 0 to 3 are read.
     */
    String []distance = {"5 kms","16.9 kms","12 kms","5.5 kms","7 kms","13 kms","13 kms"};


    /**
     * Not in the same order as the other arrays: no listener reads index 3, and the fourth
     * listener reads index 4. Inserting or moving a drawable here therefore changes which image a
     * place shows, independently of its text.
     */
    int[]images={R.drawable.grandplace_background,R.drawable.watphobg,R.drawable.watarunbg,R.drawable.wat_suthat_background,
    R.drawable.nationmuseumbg,R.drawable.chatuchakbg,R.drawable.lumpiniparkbg};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_to_visit);

        heading = findViewById(R.id.title);
        grandPlaceTv = findViewById(R.id.grand_place);
        watPhoTv = findViewById(R.id.wat_pho);
        watArunTv = findViewById(R.id.wat_arun);
        nationalMuseumTv = findViewById(R.id.national_museum);

        // Typeface.createFromAsset reads the font file named by Constants.TYPEFACE_BOLD from the
        // app's assets each time it is called. That is why the result is kept in a field and
        // reused.
        regular_bold = Typeface.createFromAsset(getAssets(), Constants.TYPEFACE_BOLD);

        heading.setTypeface(regular_bold);
        grandPlaceTv.setTypeface(regular_bold);
        watPhoTv.setTypeface(regular_bold);
        watArunTv.setTypeface(regular_bold);
        nationalMuseumTv.setTypeface(regular_bold);

        // All four listeners build an explicit intent with the same eight extra keys, and
        // PlacesVisitDetails has to read them by these exact names. image is an int resource id;
        // the other extras are strings.
        grandPlaceTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i =new Intent(ToVisitActivity.this,PlacesVisitDetails.class);
                // The title is the view's current text, so changing the layout string also changes
                // the title shown on the details screen.
                i.putExtra("title",grandPlaceTv.getText().toString());
                i.putExtra("content",content[0]);
                i.putExtra("address",address[0]);
                i.putExtra("admission",admission[0]);
                i.putExtra("hours",hours[0]);
                // Only the drawable resource id travels in the intent; the receiving screen has to
                // resolve it.
                i.putExtra("image",images[0]);
                i.putExtra("distance",distance[0]);
                i.putExtra("location",location[0]);
                startActivity(i);
            }
        });
        watPhoTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i =new Intent(ToVisitActivity.this,PlacesVisitDetails.class);
                i.putExtra("title",watPhoTv.getText().toString());
                i.putExtra("content",content[1]);
                i.putExtra("address",address[1]);
                i.putExtra("admission",admission[1]);
                i.putExtra("hours",hours[1]);
                i.putExtra("image",images[1]);
                i.putExtra("distance",distance[1]);
                i.putExtra("location",location[1]);
                startActivity(i);
            }
        });
        watArunTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i =new Intent(ToVisitActivity.this,PlacesVisitDetails.class);
                i.putExtra("title",watArunTv.getText().toString());
                i.putExtra("content",content[2]);
                i.putExtra("address",address[2]);
                i.putExtra("admission",admission[2]);
                i.putExtra("hours",hours[2]);
                i.putExtra("image",images[2]);
                i.putExtra("distance",distance[2]);
                i.putExtra("location",location[2]);
                startActivity(i);
            }
        });
        nationalMuseumTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i =new Intent(ToVisitActivity.this,PlacesVisitDetails.class);
                i.putExtra("title",nationalMuseumTv.getText().toString());
                i.putExtra("content",content[3]);
                i.putExtra("address",address[3]);
                i.putExtra("admission",admission[3]);
                i.putExtra("hours",hours[3]);
                // Index 4 here while every other array uses 3; see the note on images.
                i.putExtra("image",images[4]);
                i.putExtra("distance",distance[3]);
                i.putExtra("location",location[3]);
                startActivity(i);
            }
        });

    }

    @Override
    public void onBackPressed() {
        finish();
    }

}
