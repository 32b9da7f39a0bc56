/*
 * Shows a list of rating questions fetched from the server and posts the user's ratings plus
 * optional free text back. onCreate hides the submit button and text box, then calls getQuestions
 * only when a network is available. A successful fetch builds the adapter and reveals the inputs,
 * and submit sends the adapter's collected ratings with the token, id and mobile values from
 * PrefsUtil. A server code of 208 on the fetch opens a session-expired dialog that clears stored
 * preferences and restarts at MobileActivity with a fresh task.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import sbrm.maruti.com.sbrm.adapter.QuestionsAdapter;
import sbrm.maruti.com.sbrm.remote.ApiClient;
import sbrm.maruti.com.sbrm.remote.Webservice;
import sbrm.maruti.com.sbrm.request.PageStatus;
import sbrm.maruti.com.sbrm.request.QuestionRatingRequest;
import sbrm.maruti.com.sbrm.request.QuestionsRating;
import sbrm.maruti.com.sbrm.request.TokenRequest;
import sbrm.maruti.com.sbrm.responsemodel.GeneralRespnse;
import sbrm.maruti.com.sbrm.responsemodel.PageStatusResponse;
import sbrm.maruti.com.sbrm.responsemodel.QuestionsData;
import sbrm.maruti.com.sbrm.responsemodel.QuestionsResponse;
import sbrm.maruti.com.sbrm.utils.Constants;
import sbrm.maruti.com.sbrm.utils.PrefsUtil;
import sbrm.maruti.com.sbrm.utils.Utils;

public class FeedbackActivity extends AppCompatActivity {

    ListView listView;
    TextView comingTv;
    /**
     * Holds no entries in the shown code; ratings to submit are read from the adapter instead.
     */
    List<QuestionsRating> questionsRating = new ArrayList<>();
    /**
     * Replaced wholesale by the server list on a successful fetch and handed to the adapter, which
     * shares the same list reference.
     */
    List<QuestionsData> questionsData = new ArrayList<>();
    QuestionsAdapter questionsAdapter;
    EditText etOpenFeedback;
    Button submitBtn;
    Typeface regular_bold;
    RelativeLayout progressBackground;
    Typeface regular;
    TextView heading;
    PrefsUtil prefsUtil;
    RelativeLayout mainLayout;
    /**
     * Kept as a field so the click listeners created in alert can dismiss the dialog built later
     * in that method.
     */
    AlertDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        heading = findViewById(R.id.title);
        mainLayout = findViewById(R.id.main_layout);
        listView = findViewById(R.id.list_view);
        comingTv = findViewById(R.id.coming_tv);
        submitBtn = findViewById(R.id.submit);
        etOpenFeedback = findViewById(R.id.et_feedback_open);
        progressBackground = findViewById(R.id.progress_background);
        regular_bold = Typeface.createFromAsset(getAssets(), Constants.TYPEFACE_BOLD);
        regular = Typeface.createFromAsset(getAssets(), Constants.TYPEFACE_REGULAR);
        heading.setTypeface(regular_bold);
        etOpenFeedback.setTypeface(regular);
        comingTv.setTypeface(regular_bold);
        prefsUtil = new PrefsUtil(this);
        submitBtn.setTypeface(regular_bold);
        // Submit and the free-text box start hidden and become visible only after a successful
        // question fetch, so submit cannot be pressed before questionsAdapter exists.
        submitBtn.setVisibility(View.GONE);
        etOpenFeedback.setVisibility(View.GONE);
        // With no network, nothing is fetched and the inputs stay hidden for the life of this
        // screen; there is no retry.
        if(Utils.isNetworkAvailable(FeedbackActivity.this))
            getQuestions();
        else
            Toast.makeText(FeedbackActivity.this, "Internet connection unavailable!", Toast.LENGTH_SHORT).show();

        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Size zero means the adapter has collected no ratings, so nothing is sent; any
                // single rating is enough to allow submission.
                if(questionsAdapter.getQuestionsDataList().size() == 0){
                    Toast.makeText(FeedbackActivity.this, "Please rate at least one question", Toast.LENGTH_SHORT).show();
                }else {
                    // The free text may be empty; the request carries it as an empty string rather
                    // than omitting it.
                    QuestionRatingRequest questionRatingRequest = new QuestionRatingRequest(prefsUtil.getString("token"), prefsUtil.getString("id"), questionsAdapter.getQuestionsDataList(), etOpenFeedback.getText().toString(), prefsUtil.getString("mobile"));
                    ApiClient.getRetrofitClient("https://backend.example/sbrm/api/v1/app/").create(Webservice.class).saveFeedback(questionRatingRequest).enqueue(new Callback<GeneralRespnse>() {
                        @Override
                        public void onResponse(Call<GeneralRespnse> call, Response<GeneralRespnse> response) {
                            // Retrofit yields a null body for non-2xx responses or an empty
                            // payload, so both cases fall into the generic retry message.
                            if (response.body() == null) {
                                Toast.makeText(FeedbackActivity.this, "Could not process your request, please try again!", Toast.LENGTH_SHORT).show();
                            }else if (response.body().isStatus()) {
                                Toast.makeText(FeedbackActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                                finish();
                            }else {
                                Toast.makeText(FeedbackActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                            }

                        }

                        @Override
                        public void onFailure(Call<GeneralRespnse> call, Throwable t) {
                           // Network or parsing failures keep the screen open with entered ratings
                           // intact.
                           Toast.makeText(FeedbackActivity.this, "Could not process your request, please try again!", Toast.LENGTH_SHORT).show();
                        }
                    });

                }
            }
        });
    }


    /**
     * Asks the server whether the "feedback" page is open for this token; code "209" replaces this
     * screen with ComingSoon, any other code goes on to load the questions.
     */
    private void checkStatus() {
        PageStatus pageStatus = new PageStatus(prefsUtil.getString("token"),"feedback");
        ApiClient.getRetrofitClient("https://backend.example/sbrm/api/v1/app/").create(Webservice.class).pageStatus(pageStatus).enqueue(new Callback<PageStatusResponse>() {
            @Override
            public void onResponse(Call<PageStatusResponse> call, Response<PageStatusResponse> response) {
                // 209: page not available yet
                if(response.body().getCode().toString().equals("209")) {
                    startActivity(new Intent(FeedbackActivity.this,ComingSoon.class));
                    finish();
                }else {
                    getQuestions();
                }
            }

            // A failed status call does nothing, leaving the screen empty.
            @Override
            public void onFailure(Call<PageStatusResponse> call, Throwable t) {

            }
        });
    }

    /**
     * Sends only the stored token and fills the list from the response.
     */
    private void getQuestions() {
        TokenRequest tokenRequest = new TokenRequest(prefsUtil.getString("token"));
        ApiClient.getRetrofitClient("https://backend.example/sbrm/api/v1/app/").create(Webservice.class).getQuestions(tokenRequest).enqueue(new Callback<QuestionsResponse>() {
            @Override
            public void onResponse(Call<QuestionsResponse> call, Response<QuestionsResponse> response) {
               if(response.body() == null){
                   Toast.makeText(FeedbackActivity.this, "Could not process your request, please try again!", Toast.LENGTH_SHORT).show();
               }else if(response.body().isStatus()){
                   submitBtn.setVisibility(View.VISIBLE);
                   etOpenFeedback.setVisibility(View.VISIBLE);
                   questionsData = response.body().getQuestionsDataList();
                   questionsAdapter = new QuestionsAdapter(FeedbackActivity.this,questionsData);
                   // The list view renders questions through the adapter, which also records the
                   // ratings later read on submit.
                   listView.setAdapter(questionsAdapter);
               }else {
                   // 208: session expired
                   if(response.body().getCode() == 208){
                       alert();
                   }else
                       comingTv.setVisibility(View.VISIBLE);
               }
            }

            @Override
            public void onFailure(Call<QuestionsResponse> call, Throwable t) {
                Toast.makeText(FeedbackActivity.this, "Could not process your request, please try again!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void alert() {

        AlertDialog.Builder builder = new AlertDialog.Builder(FeedbackActivity.this);
        // Cancelable, so a back press or outside tap closes the dialog without logging out.
        builder.setCancelable(true);

        LayoutInflater inflater = (LayoutInflater) FeedbackActivity.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView = inflater.inflate(R.layout.logout_alert_layout, null);
        TextView tv1 = dialogView.findViewById(R.id.tv1);
        TextView ok = dialogView.findViewById(R.id.ok);
        TextView tv2 = dialogView.findViewById(R.id.tv2);
        TextView cancel = dialogView.findViewById(R.id.cancel);
        // Cancel and the second text line are hidden, leaving a single OK action for the expired
        // session.
        cancel.setVisibility(View.GONE);
        tv2.setVisibility(View.GONE);
        tv1.setText("Session Expired");
        Typeface regular_bold = Typeface.createFromAsset(getAssets(), Constants.TYPEFACE_BOLD);
        ok.setTypeface(regular_bold);
        cancel.setTypeface(regular_bold);
        tv1.setTypeface(regular_bold);
        tv2.setTypeface(regular_bold);

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Clearing preferences and cancelling notifications are wrapped so a failure there
                // still lets the user reach the login screen.
                try {
                    prefsUtil.clear();
                    NotificationManager nMgr = (NotificationManager) FeedbackActivity.this.getSystemService(Context.NOTIFICATION_SERVICE);
                    nMgr.cancelAll();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                Intent i = new Intent(FeedbackActivity.this, MobileActivity.class);
                // NEW_TASK with CLEAR_TASK drops every activity in the current task, so back
                // cannot return to screens that needed the old session.
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i);
                finish();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        builder.setView(dialogView);
        dialog = builder.create();
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        // Finishes directly instead of using the default back handling.
        finish();
    }
}
