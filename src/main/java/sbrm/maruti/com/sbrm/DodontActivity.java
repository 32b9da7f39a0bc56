/*
 * Shows one of two numbered advice lists, chosen by the "source" string extra that DosActivity
 * puts on its launching intent. onCreate loads the layout and fonts and looks up the list and root
 * layout. It then pairs either doContent or dontContent with the shared serialNum labels in a
 * DosAdapter, and sets the matching background. The text is fixed in the class; nothing is fetched
 * or saved.
 */
package sbrm.maruti.com.sbrm;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import sbrm.maruti.com.sbrm.adapter.DosAdapter;
import sbrm.maruti.com.sbrm.utils.Constants;

public class DodontActivity extends AppCompatActivity{

    TextView content;
    ListView listView;
    ImageView heading, backArrow;
    RelativeLayout mainLayout;
    Typeface regular, bold;
/*
* List adapter is passed with string arrays and background images are set as per the requirement*/
    DosAdapter dosAdapter;
    /**
     * Index 0 is the background for the do list and index 1 for the don't list; onCreate picks the
     * index by the same test that picks the text array.
     */
    int background[] = {R.drawable.do_icon_bg, R.drawable.dont_icon_bg};
    /**
     * Eleven labels, the same count as doContent; dontContent holds nine entries, and both lists
     * are given this one array.
     */
    String[] serialNum = {"1.", "2.", "3.", "4.", "5.", "6.", "7.", "8.", "9.", "10.", "11."};
    String[] doContent = {"Dress properly in all religious temples and shrines.",
            "Do not ever go without sleeves or in shorts, hot pants or other unsuitable clothes.",
            "Do remove your shoes before entering a temple.",
            "Do treat monks with the highest respect. Buddhist Monks are forbidden to touch or be touched by a woman, or to accept anything from the hands of the women.",
            "Do \u201cwai\u201d which is the traditional gesture of greeting and thanking. It is done by joining hands in front of the chest and bending the head.",
            "Do exercise tolerance, particularly when  it comes to offer food, pay a bill or waiting for change. Expect a longer time from where you  come from. Do be patient and try to keep calm and no matter what the problem or provocation may be.",
            "Do speak politely to the authorities to avoid to be sat around all day.",
            "Do try to avoid conflict of any kind with any resident of Bangkok, because they can get hot tempered and react in very extreme ways in order not to “losing face”.", "Do keep smiling.", "Do Checkout before 12 noon. Checkout process is a must.", "Do adhere to the rules and regulations defined by hotels."};

    String[] dontContent = {"Do not ever show disrespect towards a royal family as they have deep reverence for a royal family, failing or deliberately failing to  show some respect towards the king or the monarchy in any situation where it is expected, is not only an offence but can get you in prison.",
            "Do not criticize the regime or the ruling families.",
            "Do not ever show disrespect to Buddha images, large or small, ruined or not which is regarded as the sacred object. And never climb onto one to take a photograph or do anything which might indicate a lack of respect. Sacrilegious acts are punishable by imprisonment even if committed by foreign visitors.","Do not ever take Buddha images out of the country, which is against the law unless special permission has been granted.",
            "Do not cross your legs when you are in the presence of a monk no matter you sitting on the floor or in a chair.",
            "Do not smoke in the street, nor drop litter in the street. You can be fined 2,000 Baht for doing so.", "Avoid using TukTuk.", "Avoid visiting Pat Pong.", "Do not damage property of hotel or misbehave with hotel staff."};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dodont);


        regular = Typeface.createFromAsset(getAssets(), Constants.TYPEFACE_REGULAR);
        bold = Typeface.createFromAsset(getAssets(), Constants.TYPEFACE_BOLD);

        listView = findViewById(R.id.list_view);
        mainLayout = findViewById(R.id.main_layout);
        /*
        * If DO is selected from previous activity then DO OR DONTS array image is set and adapter is set*/
        if (getIntent().getStringExtra("source").equals("do"))
        {
            // Only the exact string "do" reaches this branch, and every other value falls to the
            // else branch. The caller must supply the extra; DosActivity always sends "do" or
            // "dont". For example, "do" gives the eleven doContent entries over background[0].
            dosAdapter = new DosAdapter(this, doContent, serialNum);
            mainLayout.setBackgroundResource(background[0]);
        }
        else
        {
            // The "dont" value lands here, giving the nine dontContent entries over background[1].
            dosAdapter = new DosAdapter(this, dontContent, serialNum);
            mainLayout.setBackgroundResource(background[1]);
        }
        // The adapter is attached only after the branch has chosen its array, so the list draws
        // with one data set from the start.
        listView.setAdapter(dosAdapter);
    }


    /**
     * Ends this screen with finish(), returning to the activity that started it, which is
     * DosActivity in the shown flow.
     */
    @Override
    public void onBackPressed() {
       finish();
    }



}
