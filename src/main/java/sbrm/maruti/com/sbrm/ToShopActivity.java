/*
 * Lists shopping areas and opens ShopDetailsActivity for the one tapped, passing text, an image id
 * and a flag as Intent extras. Four rows, platinumTv, pratunaTv, victoryTv and centralBoxTv, read
 * indexes 0 to 3 of the parallel arrays content, hours, address, images, distance and route. The
 * fifth row, othersTv, sends fixed values and images[5] instead. The arrays differ in length
 * (hours and route have four entries, address has eight), so index 3 is the highest one that every
 * array has. onCreate applies the bold asset font to the heading and all five rows before wiring
 * the handlers, and onBackPressed finishes the activity.
 */
package sbrm.maruti.com.sbrm;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import sbrm.maruti.com.sbrm.utils.Constants;

public class ToShopActivity extends AppCompatActivity {
    TextView platinumTv, pratunaTv, victoryTv, centralBoxTv, othersTv, heading;
    Typeface regular_bold;
    /**
     * Indexes 0 to 3 feed the four named rows, one description each, sent as the "content" extra.
     */
    String content[] = {"Right in the center of Pratunam is the Platinum Fashion Mall, home to 2500 shops. The mall is where savvy shoppers come to buy fashion clothes and accessories at wholesale prices. You can get mix and match fashion items at prices that are 10-30% less of the original prices at many shops.\n", "Bangkok's sprawling weekend market is the largest in the world. Here shoppers find everything from\u00a0jewellery and religious icons to\u00a0animals and delicious street foods. There are 15,000 stalls,\u00a0offering just about anything you can dream up. This is a great place to\u00a0mingle with locals and immerse yourself in everyday Thai life,\u00a0so arrive early and clear your schedule for the rest of the day if\u00a0you want to do this place justice.\n", "Victory Monument is a good choice for budget shopping in Bangkok because it offers shoppers many shopping options in malls, in street market and in small stores along road alleys. Century the Movie Plaza,Victory Point and Ratchathewi Soi 3 to 9 are places to find the best bargains in this shopping area.\n",
            "Central World is the third largest in Asia and sixth in the world. With more than 500 stores, 100 restaurants and cafes, this 7-floor complex is a place you wouldn't want to miss if you are to go shopping in Bangkok.\n", ""};
    /**
     * Mixes postal addresses with transit directions. Only indexes 0 to 3 are sent, because
     * othersTv passes an empty string.
     */
    String address[] = {"222\u00a0Petchburi Road,\u00a0Ratchathevee,Bangkok 10400, Thailand", "Adjacent to the Kamphaengpecth Station(MRT)", "By BTS, take the Sukhumvit Line and alight at Victory Monument Station.", "Hop on the sky train and drop-of at either Chitlom or Siam BTS Station, where the mall is only a 5-minute walk away", "54\u00a0Sangkha\u00a0Watthana 1\u00a0Alley,\u00a0Khwaeng\u00a0Chom\u00a0Phon,\u00a0Khet\u00a0Chatuchak, Krung\u00a0Thep\u00a0Maha\u00a0Nakhon", "Thanon\u00a0Phaya Thai,\u00a0Ratchathewi", "999/9 Rama I Rd,\u00a0Khwaeng\u00a0Pathum Wan,\u00a0Khet\u00a0Pathum Wan, Krung\u00a0Thep\u00a0Maha\u00a0Nakhon", ""};
    /**
     * Every entry is empty, so every "distance" extra sent from this screen is an empty string.
     */
    String distance[] = {"", "", "", "", "", ""};
    /**
     * Has one entry per named row. Index 1 is empty, so tapping pratunaTv sends an empty "hours"
     * value.
     */
    String hours[] = {"Daily 09:00 \u2013 20:00", "", "10:00 to 22:00", "Daily 10:00 to 22:00"};
    /**
     * Four empty strings, so each "route" extra sent here carries no text.
     */
    String route[] = {"", "", "", ""};
    /**
     * Indexes 3 and 4 name the same drawable. The named rows read indexes 0 to 3, and othersTv
     * reads index 5.
     */
    int images[] = {R.drawable.platinumfashionbg, R.drawable.platinummarketbg, R.drawable.victorybg, R.drawable.centralworldbg, R.drawable.centralworldbg, R.drawable.otherplacesbg};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_to_shop);
        platinumTv = findViewById(R.id.platinum_tv);
        pratunaTv = findViewById(R.id.pratunam_tv);
        victoryTv = findViewById(R.id.victory_tv);
        centralBoxTv = findViewById(R.id.central);
        othersTv = findViewById(R.id.other);
        heading = findViewById(R.id.title);
        regular_bold = Typeface.createFromAsset(getAssets(), Constants.TYPEFACE_BOLD);
        heading.setTypeface(regular_bold);
        platinumTv.setTypeface(regular_bold);
        pratunaTv.setTypeface(regular_bold);
        victoryTv.setTypeface(regular_bold);
        centralBoxTv.setTypeface(regular_bold);
        othersTv.setTypeface(regular_bold);
        // Each named-row handler sends the same eight extras. It differs from the others only in
        // its array index and in the TextView that supplies the title.
        platinumTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ToShopActivity.this, ShopDetailsActivity.class);
                // The title comes from the row's displayed text at click time.
                intent.putExtra("title", platinumTv.getText().toString());
                intent.putExtra("content", content[0]);
                intent.putExtra("hours", hours[0]);
                // add_flag is true in every handler on this screen. Its effect depends on how
                // ShopDetailsActivity reads it.
                intent.putExtra("add_flag", true);
                intent.putExtra("address", address[0]);
                intent.putExtra("image", images[0]);
                intent.putExtra("distance", distance[0]);
                intent.putExtra("route", route[0]);
                startActivity(intent);

            }
        });
        pratunaTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ToShopActivity.this, ShopDetailsActivity.class);
                intent.putExtra("title", pratunaTv.getText().toString());
                intent.putExtra("content", content[1]);
                intent.putExtra("hours", hours[1]);
                intent.putExtra("add_flag", true);
                intent.putExtra("address", address[1]);
                intent.putExtra("image", images[1]);
                intent.putExtra("distance", distance[1]);
                intent.putExtra("route", route[1]);
                startActivity(intent);
            }
        });
        victoryTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Index 2 in every array ties this row to the third entry of each.
                Intent intent = new Intent(ToShopActivity.this, ShopDetailsActivity.class);
                intent.putExtra("title", victoryTv.getText().toString());
                intent.putExtra("content", content[2]);
                intent.putExtra("hours", hours[2]);
                intent.putExtra("add_flag", true);
                intent.putExtra("address", address[2]);
                intent.putExtra("image", images[2]);
                intent.putExtra("distance", distance[2]);
                intent.putExtra("route", route[2]);
                startActivity(intent);

            }
        });
        centralBoxTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Index 3 is the last index that hours and route have. A further row reading index
                // 4 would throw ArrayIndexOutOfBoundsException on those arrays.
                Intent intent = new Intent(ToShopActivity.this, ShopDetailsActivity.class);
                intent.putExtra("title", centralBoxTv.getText().toString());
                intent.putExtra("content", content[3]);
                intent.putExtra("hours", hours[3]);
                intent.putExtra("add_flag", true);
                intent.putExtra("address", address[3]);
                intent.putExtra("image", images[3]);
                intent.putExtra("distance", distance[3]);
                intent.putExtra("route", route[3]);
                startActivity(intent);
            }
        });
        othersTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ToShopActivity.this, ShopDetailsActivity.class);
                // Uses a fixed title instead of othersTv's text, and sends empty strings for
                // content, hours, address and distance. No "route" extra is sent, so
                // getStringExtra("route") on the receiving side returns null for this row.
                intent.putExtra("title", "OTHER PLACES TO SHOP");
                intent.putExtra("content", "");
                intent.putExtra("hours", "");
                intent.putExtra("add_flag", true);
                intent.putExtra("address", "");
                intent.putExtra("image", images[5]);
                intent.putExtra("distance", "");
                startActivity(intent);

            }
        });


    }

    @Override
    public void onBackPressed() {
        // This finishes directly instead of calling the superclass, so back always closes this
        // screen.
        finish();
    }
}
