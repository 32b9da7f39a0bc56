/*
 * Shows a fixed list of three restaurants and opens EatDetailsActivity with the details of
 * whichever one is tapped. The details come from parallel arrays held in fields, where indexes 0,
 * 1 and 2 belong to the first, second and third text view. Each click handler copies the entries
 * at its own index into intent extras. The title extra is read from the tapped view's text, so the
 * layout supplies the names and the arrays supply the rest. The back arrow and the back key both
 * just finish the screen.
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

public class MultiCuisine extends AppCompatActivity {
    Typeface regular_bold;
    TextView mulberry,govinda,unplugged,heading;
    ImageView backArrow;
    /**
     * The handlers read these arrays by position, so they must keep the same order and at least
     * three entries. Adding a restaurant means adding an entry to each array the handlers read,
     * plus a matching view and handler.
     */
    String content[]={"Multi-cuisine by name and multi-cuisine by nature, as the Berkeley Hotel's restaurant dishes out creations ranging from salmon\u00a0nomtok to baked abalone to lamb racks in black pepper sauce to tempura and sashimi. It's all spread across a range of different\u00a0menus,and served in a grand dark-wood dining room.","Govinda is voted to be Asia's Top 10 Vegetarian restaurants. With many awards and recognition,\u00a0Govinda's is one of the most\u00a0favourite vegetarian restaurants in Thailand. Authentic Italian cooking adds up to a world class\u00a0dining\u00a0experience . It offers selected Gluten free options menu for weekdays.\u00a0","Savour the\u00a0best hotel buffet in Bangkok at Cuisine Unplugged. Renowned as one of Bangkok's most popular hotel buffet restaurants, Cuisine Unplugged features an Active Breakfast covering four themes of Age\u00a0Defense, Energy Boost, Balance and\u00a0Detox to ensure you start the day right, an International Lunch and spectacular themed seafood buffet dinner 7 days a week. Cuisine Unplugged also offers diners A la\u00a0la Carte Menu offering both International flavours and local flair."};
    /**
     * Drawable resource ids, sent as int extras rather than as images.
     */
    int imgses[]={R.drawable.gaggan,R.drawable.govinda,R.drawable.kebab_background};
    String address[]={"10/F,\u00a0The Berkeley Hotel\u00a0Pratunam, 559\u00a0Ratchaprarop Rd.","6/5-6,\u00a0Sukhumvit\u00a0Soi 22,\u00a0Sukhumvit RD,\u00a0Khlong Tan","Pullman Bangkok King Power, 8/2\u00a0Rangnam Rd,\u00a0Thanon\u00a0Phayathai,\u00a0Thanon-Phayathai,\u00a0Ratchathewi."};
    String hours[]={"Daily 11:00 Am to 10:00 PM","Daily 12:30 Am to 10:30 PM","Daily 06:00 Am to 10:30 PM"};
    /**
     * Distances are display strings with a non-breaking space before the unit, not numbers.
     */
    String distance[]={"7.4\u00a0Kms","7\u00a0Kms","2.2\u00a0Kms"};
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multi_cuisine);
        regular_bold=Typeface.createFromAsset(getAssets(),Constants.TYPEFACE_BOLD);
        mulberry=findViewById(R.id.mulberry);
        govinda=findViewById(R.id.govinda);
        unplugged=findViewById(R.id.unplugged);
        heading=findViewById(R.id.app_bat_title);
        backArrow=findViewById(R.id.back_arrow);
        heading.setTypeface(regular_bold);
        heading.setText("Multi Cuisine");


        backArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through onBackPressed, so the arrow and the back key share one exit path.
                onBackPressed();
                }
        });
        mulberry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each handler builds the same five extras; only the array index and the source
                // view differ.
                Intent i=new Intent(MultiCuisine.this,EatDetailsActivity.class);
                i.putExtra("address",address[0]);
                i.putExtra("content",content[0]);
                i.putExtra("image",imgses[0]);
                // The title comes from the view's own text rather than from an array, so renaming
                // it in the layout changes what the details screen shows.
                i.putExtra("title",mulberry.getText().toString());
                i.putExtra("distance",distance[0]);
                startActivity(i);
            }
        });

        govinda.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(MultiCuisine.this,EatDetailsActivity.class);
                i.putExtra("address",address[1]);
                i.putExtra("content",content[1]);
                i.putExtra("image",imgses[1]);
                i.putExtra("title",govinda.getText().toString());
                i.putExtra("distance",distance[1]);
                startActivity(i);
            }
        });
        unplugged.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(MultiCuisine.this,EatDetailsActivity.class);
                i.putExtra("address",address[2]);
                i.putExtra("content",content[2]);
                i.putExtra("image",imgses[2]);
                i.putExtra("title",unplugged.getText().toString());
                i.putExtra("distance",distance[2]);
                startActivity(i);
            }
        });
    }
    @Override
    public void onBackPressed()  {
      // Overridden to finish directly, which closes only this screen.
      finish();
    }
}
