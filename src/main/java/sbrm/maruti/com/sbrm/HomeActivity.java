/*
 * Main menu of the conference app. On launch it sends a logged-out user to MobileActivity.
 * Otherwise it reports the stored push token, fills a grid of nine tiles and may open a screen
 * named by the "source" extra. A tile tap asks the server whether that page is open (isValidNode),
 * and only then starts the matching activity. The session-expired dialog (alert) and a successful
 * logout end the same way: preferences cleared, notifications cancelled and MobileActivity started
 * as a new task. Every server call is an asynchronous Retrofit call on the same base URL, with the
 * token and id read from PrefsUtil.
 */
package sbrm.maruti.com.sbrm;

import android.app.Activity;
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
import sbrm.maruti.com.sbrm.request.PageStatus;
import sbrm.maruti.com.sbrm.responsemodel.GeneralRespnse;
import sbrm.maruti.com.sbrm.responsemodel.PageStatusResponse;
import sbrm.maruti.com.sbrm.utils.Constants;
import sbrm.maruti.com.sbrm.utils.PrefsUtil;
import sbrm.maruti.com.sbrm.utils.Utils;

public class HomeActivity extends AppCompatActivity {

    GridView gridView;
    GridViewAdapter gridViewAdapter;
    PrefsUtil prefsUtil;
    RelativeLayout progressBackground;
    Utils utils;
    AlertDialog dialog;

    /**
     * images, titles and types are parallel arrays read by grid position, so each needs nine
     * entries in the same order. The adapter shows titles[i] with images[i], and a tap on tile i
     * sends types[i] to the page-status call.
     */
    int[] images = {R.drawable.welcome_icon,R.drawable.seat_number_icon,R.drawable.dress_code_icon,
            R.drawable.agenda_icon,R.drawable.checkin_icon,R.drawable.lamp_lighting,
            R.drawable.feedback,R.drawable.questions_icon,R.drawable.thank_icon};
    String[] titles = {"WELCOME MESSAGE","SEAT NUMBER","DRESS CODE","CONFERENCE AGENDA",
            "CHECK IN AT CONFERENCE","LAMP LIGHTING","FEEDBACK","QUESTIONS","THANK YOU MSG"};
    String[] types = {"welcome","seat_number","dress_code","conference_agenda","check_in","lamp_lighting","feedback","question","thank_you_msg"};

    int[] detailImages = {R.drawable.welcome_background,
            R.drawable.about_background,R.drawable.about_background, R.drawable.conference_background,
            R.drawable.conference_background,R.drawable.travel_schedule_background,
            R.drawable.emergency_contact_background,R.drawable.currency_conversion_background,
            R.drawable.clock_background,R.drawable.grandplace_background,R.drawable.agenda_background,
    R.drawable.agenda_background};
    String[] id = {"1","2","3","4","4","6","7","7","9","10","11","12","13","14","15"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        prefsUtil = new PrefsUtil(this);
        String loc = getIntent().getStringExtra("source");

        // Any exception from the topic subscription is only printed, so the rest of onCreate still
        // runs.
        try{
            FirebaseMessaging.getInstance().subscribeToTopic("abrm");
        }catch (Exception e){
            e.printStackTrace();
        }

        progressBackground = findViewById(R.id.progress_background);
        // The progress overlay is shown before the request, and logout() hides it again in both
        // its response and failure callbacks.
        findViewById(R.id.logout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                progressBackground.setVisibility(View.VISIBLE);
                logout();
            }
        });
        // When logged out, the user goes to MobileActivity and nothing below runs: no grid, no
        // token update and no "source" screen.
        if(!prefsUtil.getBoolean(Constants.IS_LOGGED_IN)){
            startActivity(new Intent(HomeActivity.this,MobileActivity.class));
            finish();
            return;
        }else {
            // The stored token, id and fcm_token are sent on every launch of a logged-in user.
            updateFcmToken();

            gridView = findViewById(R.id.grid_view);
            gridViewAdapter = new GridViewAdapter(HomeActivity.this, titles, images);
            gridView.setAdapter(gridViewAdapter);

            // position is the tile index 0–8. It selects both the type string sent to the server
            // and, after approval, the activity to open.
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    isValidNode(types[position],position);

                }
            });
        }


        // The "source" extra picks a screen to open on top of the menu. "welcome", "questions" and
        // "feedback" match ignoring case, while "others" must match exactly and passes the
        // intent's "id" extra on as "notification_id". Any other value, or none, leaves the menu
        // showing.
        if(loc != null) {
            if (loc.equalsIgnoreCase("welcome")) {
                Intent intent = new Intent(HomeActivity.this,DetailsActivity.class);
                intent.putExtra("title","WELCOME MESSAGE");
                intent.putExtra("id","1");
                intent.putExtra("im",detailImages[0]);
                startActivity(intent);
            } else if (loc.equalsIgnoreCase("questions")) {
                Intent intent = new Intent(HomeActivity.this,QuestionsActivity.class);
                intent.putExtra("source","questions");
                intent.putExtra("title","Ask Question");
                startActivity(intent);
            }else if (loc.equalsIgnoreCase("feedback")) {
                Intent intent = new Intent(HomeActivity.this,FeedbackActivity.class);
                intent.putExtra("title","FEEDBACK");
                startActivity(intent);
            }else if(loc.equals("others")){
                Intent i = new Intent(HomeActivity.this,NotificationDetailsActivity.class);
                i.putExtra("notification_id",getIntent().getStringExtra("id"));
                startActivity(i);
            }
        }
    }

    /**
     * Opens the activity for position only if the reply has a body and its code is neither 209 nor
     * 208. Example: tapping the fourth tile (position 3) sends type "conference_agenda", and a
     * reply with any other code opens AgendaActivity. Retrofit runs these callbacks on the main
     * thread, so toasts and startActivity can be called directly.
     */
    private void isValidNode(String type, final int position) {
        Webservice webservice = ApiClient.getRetrofitClient("https://conference.example/sbrm/api/v1/app/").create(Webservice.class);
        Call<PageStatusResponse> call = webservice.pageStatus(new PageStatus(prefsUtil.getString("token"),type));
        call.enqueue(new Callback<PageStatusResponse>() {
            @Override
            public void onResponse(Call<PageStatusResponse> call, Response<PageStatusResponse> response) {
                // 209: page not available yet, 208: session expired
                if(response.body() == null){
                    Toast.makeText(HomeActivity.this, "Could not process your request, please try again!", Toast.LENGTH_SHORT).show();
                }else if(response.body().getCode().toString().equals("209")){
                    Intent intent = new Intent(HomeActivity.this, ComingSoon.class);
                    startActivity(intent);
                }else if(response.body().getCode().toString().equals("208")){
                    alert();
                }
                else {
                    if(position == 0){
                        Intent intent = new Intent(HomeActivity.this,WelcomeActivity.class);
                        startActivity(intent);
                    }else if(position == 1){
                        Intent intent = new Intent(HomeActivity.this,SeatActivity.class);
                        startActivity(intent);
                    }else if(position == 2){
                        Intent intent = new Intent(HomeActivity.this,DressCodeDetailsActivity.class);
                        startActivity(intent);
                    }else if(position == 3){
                        Intent intent = new Intent(HomeActivity.this,AgendaActivity.class);
                        startActivity(intent);
                    }else if(position == 4){
                        Intent intent = new Intent(HomeActivity.this,CheckInActivity.class);
                        startActivity(intent);
                    }else if(position == 5){
                        Intent intent = new Intent(HomeActivity.this,LampLighting.class);
                        startActivity(intent);
                    }else if(position == 6){
                        Intent intent = new Intent(HomeActivity.this,FeedbackActivity.class);
                        startActivity(intent);
                    }else if(position == 7){
                        Intent intent = new Intent(HomeActivity.this,QuestionsActivity.class);
                        intent.putExtra("source","questions");
                        startActivity(intent);
                    }else if(position == 8){
                        Intent intent = new Intent(HomeActivity.this,QuestionsActivity.class);
                        intent.putExtra("source","thank");
                        startActivity(intent);
                    }
                }
            }

            // On a network failure the user is told, and the tap opens nothing.
            @Override
            public void onFailure(Call<PageStatusResponse> call, Throwable throwable) {
                Toast.makeText(HomeActivity.this, "Could not process your request, please try again!", Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * Builds the session-expired dialog from the logout layout, hiding its cancel button and
     * second text line so only the message and OK remain. Because the dialog is cancelable, back
     * or an outside tap dismisses it without signing out, and the user stays on the menu.
     */
    private void alert() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setCancelable(true);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        View alertLayout = inflater.inflate(R.layout.logout_alert_layout, null);
        TextView ok = alertLayout.findViewById(R.id.ok);
        TextView cancel = alertLayout.findViewById(R.id.cancel);
        TextView tv1 = alertLayout.findViewById(R.id.tv1);
        TextView tv2 = alertLayout.findViewById(R.id.tv2);
        cancel.setVisibility(View.GONE);
        tv2.setVisibility(View.GONE);
        tv1.setText("Session Expired");
        Typeface regular_bold = Typeface.createFromAsset(getAssets(), Constants.TYPEFACE_BOLD);
        ok.setTypeface(regular_bold);
        cancel.setTypeface(regular_bold);
        tv1.setTypeface(regular_bold);
        tv2.setTypeface(regular_bold);

        // The listeners read the dialog field, which is assigned at create() below. They only run
        // on a click, which comes after that assignment.
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

                // OK signs out locally without a server call. If clearing preferences or
                // cancelling notifications fails, the error is only printed and navigation still
                // happens.
                progressBackground.setVisibility(View.VISIBLE);
                try {
                    prefsUtil.clear();
                    NotificationManager nMgr = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                    nMgr.cancelAll();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Intent intent = new Intent(HomeActivity.this, MobileActivity.class);
                // NEW_TASK together with CLEAR_TASK empties the back stack, so back from
                // MobileActivity cannot return to this menu.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();

            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        alertDialog.setView(alertLayout);
        dialog = alertDialog.create();
        dialog.show();
    }

    /**
     * Both callbacks are empty, so neither the server reply nor a network failure changes the
     * screen. Whatever PrefsUtil returns for the three keys is sent as is.
     */
    private void updateFcmToken() {
        Webservice webservice = ApiClient.getRetrofitClient("https://conference.example/sbrm/api/v1/app/").create(Webservice.class);
        Call<GeneralRespnse> call = webservice.deviceTokn(new FcmTokenRequest(prefsUtil.getString("token"),prefsUtil.getString("id"),prefsUtil.getString("fcm_token")));
        call.enqueue(new Callback<GeneralRespnse>() {
            @Override
            public void onResponse(Call<GeneralRespnse> call, Response<GeneralRespnse> response) {

            }

            @Override
            public void onFailure(Call<GeneralRespnse> call, Throwable throwable) {

            }
        });
    }

    /**
     * Asks the server to end the session for the stored token and id, and clears local state only
     * when the reply's status is true. A false status keeps the user logged in and shows the
     * server's message, while an empty body or a network failure shows a generic toast. The
     * progress overlay is hidden first in every outcome.
     */
    private void logout() {
    Webservice webservice = ApiClient.getRetrofitClient("https://conference.example/sbrm/api/v1/app/").create(Webservice.class);
                Call<GeneralRespnse> call = webservice.logoutUser(new LogoutRequest(prefsUtil.getString("token"),prefsUtil.getString("id")));
                call.enqueue(new Callback<GeneralRespnse>() {
                    @Override
                    public void onResponse(Call<GeneralRespnse> call, Response<GeneralRespnse> response) {

                        progressBackground.setVisibility(View.GONE);
                        if (response.body() == null) {
                            Toast.makeText(HomeActivity.this, "Could not process your request, please try again!", Toast.LENGTH_SHORT).show();
                        }else if (response.body().isStatus()) {
                            try {

                                // This is the same local sign-out as the session-expired dialog: a
                                // failure in clear() or cancelAll() is printed and does not stop
                                // navigation.
                                prefsUtil.clear();
                                NotificationManager nMgr = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                                nMgr.cancelAll();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            Intent intent = new Intent(HomeActivity.this, MobileActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                            finish();
                        }else {
                            Toast.makeText(HomeActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<GeneralRespnse> call, Throwable throwable) {
                        progressBackground.setVisibility(View.GONE);
                        Toast.makeText(HomeActivity.this, "Please check your internet and try again!", Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
