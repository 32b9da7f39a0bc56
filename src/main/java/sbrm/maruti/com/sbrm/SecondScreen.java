/*
 * Home menu shown after login. It subscribes to the "abrm" messaging topic and checks the stored
 * login flag; when that flag is false it sends the user to MobileActivity and stops. A logged-in
 * user gets an FCM token upload and a six-tile grid, each tile opening a feature screen. The
 * "source" extra then opens one further screen on top. The logout button opens a confirm dialog
 * whose OK calls the logout endpoint; a successful logout clears local state and restarts at
 * MobileActivity.
 */
package sbrm.maruti.com.sbrm;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.messaging.FirebaseMessaging;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import sbrm.maruti.com.sbrm.adapter.GridViewAdapter;
import sbrm.maruti.com.sbrm.remote.ApiClient;
import sbrm.maruti.com.sbrm.remote.Webservice;
import sbrm.maruti.com.sbrm.request.FcmTokenRequest;
import sbrm.maruti.com.sbrm.request.LogoutRequest;
import sbrm.maruti.com.sbrm.responsemodel.GeneralRespnse;
import sbrm.maruti.com.sbrm.utils.Constants;
import sbrm.maruti.com.sbrm.utils.PrefsUtil;

public class SecondScreen extends AppCompatActivity {

    /**
     * Overlay shown while logout is in progress and hidden in both logout callbacks.
     */
    RelativeLayout progressBackground;
    AlertDialog dialog;
    PrefsUtil prefsUtil;

    GridViewAdapter gridViewAdapter;
    GridView gridView;

    /**
     * Parallel to titles: index i of each array forms grid tile i, and positions 0–5 match the
     * branches in the item-click listener.
     */
    int[] images = {
            R.drawable.travel_icon,
            R.drawable.weather_icon,
            R.drawable.currency_icon,
            R.drawable.map_icon,
            R.drawable.places_icon,
            R.drawable.emergency_icon

    };

    String[] titles = new String[]{ "TRAVEL SCHEDULE", "WEATHER", "CURRENCY CONVERSION", "GOOGLE MAP FOR HOTELS",
            "PLACES TO VISIT", "EMERGENCY CONTACT DETAILS"};



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second_screen);

        prefsUtil = new PrefsUtil(this);

        String source = getIntent().getStringExtra("source");

        // Wrapped in try so a messaging failure cannot stop the rest of onCreate.
        try {

            FirebaseMessaging.getInstance().subscribeToTopic("abrm");

        }catch (Exception e){
            e.printStackTrace();
        }

        progressBackground = findViewById(R.id.progress_background);
        findViewById(R.id.logout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alert();
            }
        });

        // Without the login flag, the user goes to MobileActivity and the return skips both the
        // grid setup and the source forwarding below.
        if(!prefsUtil.getBoolean(Constants.IS_LOGGED_IN)){
            Intent intent = new Intent(SecondScreen.this, MobileActivity.class);
            startActivity(intent);
            finish();
            return;

        }else {
            // Sends the stored FCM token on every logged-in creation of this screen.
            updateFcmToken();

            gridView = findViewById(R.id.grid_view);

            gridViewAdapter = new GridViewAdapter(SecondScreen.this, titles, images);

            gridView.setAdapter(gridViewAdapter);

            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    // Position 0 opens TravelDetails, 1 Weather, 2 Currency, 3 GraphActivity under
                    // the "GOOGLE MAP FOR HOTELS" title, 4 Places and 5 EmergencyContact.
                    if(position == 0){

                        Intent intent = new Intent(SecondScreen.this, TravelDetailsActivity.class);
                        startActivity(intent);
                    }else if (position == 1){

                        Intent intent = new Intent(SecondScreen.this, WeatherActivity.class);
                        startActivity(intent);

                    }else if(position == 2){

                        Intent intent = new Intent(SecondScreen.this, CurrencyActivity.class);
                        startActivity(intent);

                    }else if(position == 3){

                        Intent intent = new Intent(SecondScreen.this, GraphActivity.class);
                        startActivity(intent);

                    }else if(position == 4){

                        Intent intent = new Intent(SecondScreen.this, PlacesActivity.class);
                        startActivity(intent);
                    }else if(position == 5){

                        Intent intent = new Intent(SecondScreen.this, EmergencyContactActivity.class);
                        startActivity(intent);
                    }

                }
            });
        }

        // Forwarding happens after the grid is set up, so the target screen opens above this one
        // and Back returns to the menu.
        if(source != null){
            if(source.equalsIgnoreCase("welcome")){

                Intent intent = new Intent(SecondScreen.this, DetailsActivity.class);

                startActivity(intent);

            }else if(source.equalsIgnoreCase("questions")){

                // No "source" extra is added, so QuestionsActivity opens in question mode.
                Intent intent = new Intent(SecondScreen.this, QuestionsActivity.class);

                intent.putExtra("title", "Ask Question");

                startActivity(intent);

            }else if(source.equalsIgnoreCase("feedback")){
                Intent intent = new Intent(SecondScreen.this, FeedbackActivity.class);

                intent.putExtra("title", "FEEDBACK");

                startActivity(intent);

            }else if(source.equals("others")){
                // Unlike the branches above, "others" is matched case-sensitively. This incoming
                // intent's "id" extra is passed on as "notification_id".
                Intent intent = new Intent(SecondScreen.this, NotificationDetailsActivity.class);

                intent.putExtra("notification_id", getIntent().getStringExtra("id"));

                startActivity(intent);
            }
        }
    }


    /**
     * Sends token, id and the stored fcm_token. Both callbacks are empty, so the outcome is never
     * shown to the user.
     */
    private void updateFcmToken() {

        Webservice webservice = ApiClient.getRetrofitClient("https://sbrm-api.example/sbrm/api/v1/app/").create(Webservice.class);

        webservice.deviceTokn(new FcmTokenRequest(
                prefsUtil.getString("token"),
                prefsUtil.getString("id"),
                prefsUtil.getString("fcm_token")))
                .enqueue(new Callback<GeneralRespnse>() {
                    @Override
                    public void onResponse(Call<GeneralRespnse> call, Response<GeneralRespnse> response) {

                    }

                    @Override
                    public void onFailure(Call<GeneralRespnse> call, Throwable t) {

                    }
                });

    }

    // To show alert at the time of logout
    private void alert() {
        // Confirmation before logout. OK dismisses the dialog, shows the overlay and calls
        // logout(), while Cancel only dismisses.
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setCancelable(true);
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.logout_alert_layout, null);
        TextView ok = view.findViewById(R.id.ok);
        TextView cancel = view.findViewById(R.id.cancel);
        TextView tv1 = view.findViewById(R.id.tv1);
        TextView tv2 = view.findViewById(R.id.tv2);
        Typeface bold = Typeface.createFromAsset(getAssets(), Constants.TYPEFACE_BOLD);
        ok.setTypeface(bold);
        cancel.setTypeface(bold);
        tv1.setTypeface(bold);
        tv2.setTypeface(bold);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                progressBackground.setVisibility(View.VISIBLE);
                logout();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        alert.setView(view);
        dialog = alert.create();
        dialog.show();
    }

    // For logout from application
    private void logout() {

        // Sends token and id. On a true status, local preferences and notifications are cleared
        // and the task is reset to MobileActivity. A false status shows the server message and a
        // null body or failure shows a toast, and the user stays logged in.
        Webservice webservice = ApiClient.getRetrofitClient("https://sbrm-api.example/sbrm/api/v1/app/").create(Webservice.class);

        webservice.logoutUser(new LogoutRequest(prefsUtil.getString("token"), prefsUtil.getString("id")))
                .enqueue(new Callback<GeneralRespnse>() {
                    @Override
                    public void onResponse(Call<GeneralRespnse> call, Response<GeneralRespnse> response) {

                        progressBackground.setVisibility(View.GONE);

                        if(response.body() == null){
                            Toast.makeText(SecondScreen.this, "Could not process your request, please try again!", Toast.LENGTH_SHORT).show();
                        }else if(response.body().isStatus()){
                            // Inside try so that an error while clearing still lets the redirect
                            // run.
                            try {
                                prefsUtil.clear();
                                NotificationManager notificationManager =
                                        (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                                notificationManager.cancelAll();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            Intent intent = new Intent(SecondScreen.this, MobileActivity.class);
                            // Clearing the task keeps Back from returning to this menu after
                            // logout.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                            finish();
                        }else {
                            Toast.makeText(SecondScreen.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<GeneralRespnse> call, Throwable t) {

                        progressBackground.setVisibility(View.GONE);

                        // The user stays on the menu with the overlay hidden, so logout can be
                        // retried.
                        Toast.makeText(SecondScreen.this, "Please check your internet and try again!", Toast.LENGTH_SHORT).show();

                    }
                });

    }
}
