/*
 * Serves as the home grid after login and as a router for launch requests that carry a "source"
 * extra. onCreate first subscribes to a messaging topic and then checks a stored login flag
 * through PrefsUtil. Without the flag, the user is sent to MobileActivity. With it, the device
 * token is posted to the server, a grid of actions is built, and an optional "source" value opens
 * a matching follow-up screen on top of this one. The grid and the routing start activities
 * without finishing this one, so back navigation returns here.
 */
package sbrm.maruti.com.sbrm;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;

import com.google.firebase.messaging.FirebaseMessaging;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import sbrm.maruti.com.sbrm.adapter.GridViewAdapter;
import sbrm.maruti.com.sbrm.remote.ApiClient;
import sbrm.maruti.com.sbrm.remote.Webservice;
import sbrm.maruti.com.sbrm.request.FcmTokenRequest;
import sbrm.maruti.com.sbrm.responsemodel.GeneralRespnse;
import sbrm.maruti.com.sbrm.utils.Constants;
import sbrm.maruti.com.sbrm.utils.PrefsUtil;

public class ThirdScreen extends AppCompatActivity {
    /**
     * These image ids are handed to GridViewAdapter together with titles. The click handler below
     * acts only on positions 0, 1 and 2.
     */
    int images[] = {R.drawable.dos_donts, R.drawable.notificatoins, R.drawable.about_bangkok, R.drawable.map_icon, R.drawable.places_icon, R.drawable.emergency_icon};
    String titles[] = {"DO'S AND DONT'S", "NOTIFICATION", "ABOUT BANGKOK"};
    GridView gridView;
    GridViewAdapter gridViewAdapter;
    RelativeLayout progressBackground;
    PrefsUtil prefsUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_third_screen);
        prefsUtil = new PrefsUtil(ThirdScreen.this);
        // This is read before the login check and is null when the extra is absent, in which case
        // all routing below is skipped.
        String source = getIntent().getStringExtra("source");
        // An exception from the topic subscription is only printed, so a messaging failure does
        // not stop the rest of onCreate.
        try {
            FirebaseMessaging.getInstance().subscribeToTopic("abrm");
        } catch (Exception e) {
            e.printStackTrace();
        }

        progressBackground = findViewById(R.id.progress_background);
        // Without a stored true "login" flag the grid is never set up, no token update or "source"
        // screen follows, and this screen finishes.
        if (!prefsUtil.getBoolean(Constants.IS_LOGGED_IN)) {
            Intent intent = new Intent(ThirdScreen.this, MobileActivity.class);
            startActivity(intent);
            finish();
            return;
        } else {
            // The request is enqueued rather than run inline, so building the grid does not wait
            // on the network.
            updateFcmToken();

            gridView = findViewById(R.id.grid_view);
            gridViewAdapter = new GridViewAdapter(ThirdScreen.this, titles, images);
            gridView.setAdapter(gridViewAdapter);
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    // Positions follow the order of titles: 0 opens the do's and don'ts, 1 the
                    // notifications and 2 about Bangkok. Any other position does nothing.
                    if (position == 0) {
                        Intent intent = new Intent(ThirdScreen.this, DosActivity.class);
                        startActivity(intent);
                    } else if (position == 1) {
                        Intent intent = new Intent(ThirdScreen.this, NotificationsActivity.class);
                        startActivity(intent);
                    } else if (position == 2) {
                        Intent intent = new Intent(ThirdScreen.this, AboutBangkok.class);
                        startActivity(intent);
                    }
                }
            });
        }
        // For a logged-in user, "welcome", "questions" and "feedback" match ignoring case, while
        // "others" must match exactly.
        if (source != null) {
            if (source.equalsIgnoreCase("welcome")) {
                Intent intent = new Intent(ThirdScreen.this, DetailsActivity.class);
                startActivity(intent);
            } else if (source.equalsIgnoreCase("questions")) {
                Intent intent = new Intent(ThirdScreen.this, QuestionsActivity.class);
                intent.putExtra("title", "Ask Question");
                startActivity(intent);
            } else if (source.equalsIgnoreCase("feedback")) {
                Intent intent = new Intent(ThirdScreen.this, FeedbackActivity.class);
                intent.putExtra("title", "FEEDBACK");
                startActivity(intent);
            } else if (source.equals("others")) {
                Intent intent = new Intent(ThirdScreen.this, NotificationDetailsActivity.class);
                // The "id" extra of this activity's own Intent is forwarded as "notification_id".
                // If that extra is missing, null is forwarded.
                intent.putExtra("notification_id", getIntent().getStringExtra("id"));
                startActivity(intent);
            }
        }

    }

    /**
     * Builds the request from three stored preference strings, "token", "id" and "fcm_token", and
     * sends it through Webservice.deviceTokn. Whatever PrefsUtil returns for a missing key is sent
     * as it is.
     */
    private void updateFcmToken() {
        Retrofit retrofit = ApiClient.getRetrofitClient("https://api.example/sbrm/api/v1/app/");
        Webservice webservice = retrofit.create(Webservice.class);
        Call<GeneralRespnse> call = webservice.deviceTokn(new FcmTokenRequest(prefsUtil.getString("token"), prefsUtil.getString("id"), prefsUtil.getString("fcm_token")));
        // Both callbacks are empty, so success, server errors and network failures are all
        // ignored, and nothing retries the request.
        call.enqueue(new Callback<GeneralRespnse>() {
            @Override
            public void onResponse(Call<GeneralRespnse> call, Response<GeneralRespnse> response) {
            }

            @Override
            public void onFailure(Call<GeneralRespnse> call, Throwable t) {
            }
        });

    }


}
