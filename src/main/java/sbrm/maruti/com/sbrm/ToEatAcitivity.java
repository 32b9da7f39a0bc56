/*
 * Shows three restaurants and opens EatDetailsActivity for the one tapped, handing over its
 * description, image, address and title as Intent extras. content and imgses are indexed 0 to 2 in
 * tap order: kebabTv, ganeshaTv, charcoalTv. The addresses come from indexes 2, 3 and 4 of a
 * longer address array. Unlike the Thai list, no "distance" extra is sent. The back arrow and the
 * system back key both finish the activity through onBackPressed.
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

public class ToEatAcitivity extends AppCompatActivity {
    TextView kebabTv, ganeshaTv, charcoalTv, heading;
    Typeface regular_bold;
    ImageView backArrow;
    /**
     * Holds three descriptions, one per tapped row, each sent unchanged as the "content" extra.
     * Each element is built from string literals joined with +.
     */
    String content[] = {"Expect buffet and a la carte dining at its best here at The Great Kabab factory in Sukhumvit. This is an Indian specialty restaurant which offers a unique dining experience, and recipes which combine the ancient with the contemporary.\n" +
            "The very best bit though is that this is an 'all you can eat' kind of restaurant, so if you take a particular fancy to a tasty fried fish and pineapple skewer, rose petal flavoured cottage cheese, fennel-flavoured naan, or curried prawn biryani with star anise and mustard seeds, you can ask for more.\n",
            "Sri Ganesha is veggie heaven! Describing itself as a 'pure, homely and authentic south Indian vegetarian restaurant', this unassuming little eatery certainly isn't fancy, but it serves up unusual and exciting southern Indian gastronomy from within its four walls." +
                    "Food is served simply on no-frills stainless steel canteen style dishes, leaving the spicy taste sensations to speak for themselves.\n" +
                    "All dishes are freshly prepared with exquisite ingredients to enhance the delectable Indian flavors and ensure the food is as high quality is possible. And all this at a very affordable price.\n",
            "If the idea of a unique Indian dining experience that's visceral,sensual and exciting sounds too good to miss, you'll want to head on over to Charcoal Tandoor Grill & Mixology, where ancient Indian recipes are given creative modern flourishes to produce an intoxicating array of spices and aromas that will make your taste buds sing." +
                    "Inside this restaurant and cocktail lounge a sensual blend of dark woods, industrial decor, carved wooden screens and mellow lighting come together to form a romantic, intimate and classy dining space.\n"};
    /**
     * Drawable ids sent as the "image" extra, indexed 0 to 2 in the same order as content.
     */
    int imgses[] = {R.drawable.kebab_background, R.drawable.ganesh_background, R.drawable.charcoal_background};
    /**
     * This array has eight entries, but only indexes 2, 3 and 4 are read, one per restaurant.
     * Inserting or removing an entry before index 5 shifts which address each row sends.
     */
    String address[] = {"68/1 Soi Langsuan, Ploenchit Road, Lumpini", "Intercontinental Hotel, President Tower, 973 Ploenchit Road\n", "Majestic Grande, Sukhumvit Soi 2", "19/ 13- 14 Sukhumvit Suites, Sukhumvit Soi 13", "Fraser Suites Sukhumvit, 5th Floor, Sukhumvit Soi 11", "71 Sukhumvit Soi 26", "Rembrandt Hotel Bangkok, 19 Sukhumvit Soi 18", "Holiday Inn,Level 29, Sukhumvit Soi 22"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_to_eat_acitivity);
        heading = findViewById(R.id.app_bat_title);
        backArrow = findViewById(R.id.back_arrow);
        // The back arrow goes through onBackPressed so that it closes the screen the same way as
        // the hardware key.
        backArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The bold font comes from app assets and is applied only to the bar title.
        regular_bold = Typeface.createFromAsset(getAssets(), Constants.TYPEFACE_BOLD);
        heading.setTypeface(regular_bold);
        heading.setText("PLACES TO EAT");

        kebabTv = findViewById(R.id.kebab);
        ganeshaTv = findViewById(R.id.ganesha);
        charcoalTv = findViewById(R.id.charcoal);
        // Each row pairs content[i] and imgses[i] with address[i + 2]. For kebabTv, i = 0, which
        // gives content[0], imgses[0] and address[2]. For charcoalTv, i = 2, which gives
        // address[4].
        kebabTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ToEatAcitivity.this, EatDetailsActivity.class);
                intent.putExtra("address", address[2]);
                intent.putExtra("content", content[0]);
                intent.putExtra("image", imgses[0]);
                // The title is taken from the row's displayed text at click time, not from an
                // array.
                intent.putExtra("title", kebabTv.getText().toString());
                startActivity(intent);
            }
        });
        ganeshaTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ToEatAcitivity.this, EatDetailsActivity.class);
                intent.putExtra("address", address[3]);
                intent.putExtra("content", content[1]);
                intent.putExtra("image", imgses[1]);
                intent.putExtra("title", ganeshaTv.getText().toString());
                startActivity(intent);
            }
        });
        charcoalTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ToEatAcitivity.this, EatDetailsActivity.class);
                intent.putExtra("address", address[4]);
                intent.putExtra("content", content[2]);
                intent.putExtra("image", imgses[2]);
                intent.putExtra("title", charcoalTv.getText().toString());

                startActivity(intent);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // This finishes directly instead of calling the superclass, so this screen is removed from
        // the back stack.
        finish();
    }
}
