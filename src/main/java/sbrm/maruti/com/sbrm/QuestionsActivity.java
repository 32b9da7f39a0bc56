/*
 * Lets the user send either a question or a thank-you message to the backend, picking the mode
 * from the "source" intent extra. onCreate finds the views and sets the fonts. Unless source is
 * missing or "questions", it switches the page to thank-you mode (type 1) and fetches a server
 * message into tvThanks. The submit listener posts the text with the stored token, id and type,
 * and closes the page on success. A server code of 208 from either call opens alert(), which
 * clears the stored preferences, cancels notifications and restarts at MobileActivity with the
 * task cleared.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import sbrm.maruti.com.sbrm.remote.ApiClient;
import sbrm.maruti.com.sbrm.remote.Webservice;
import sbrm.maruti.com.sbrm.request.QuestionRequest;
import sbrm.maruti.com.sbrm.request.TokenRequest;
import sbrm.maruti.com.sbrm.responsemodel.GeneralRespnse;
import sbrm.maruti.com.sbrm.responsemodel.ThankYouMessage;
import sbrm.maruti.com.sbrm.utils.Constants;
import sbrm.maruti.com.sbrm.utils.PrefsUtil;

public class QuestionsActivity extends AppCompatActivity {

    /**
     * Kept as a field so the click listeners built inside alert() can dismiss it; alert() assigns
     * it before showing, so it is set by the time a button can be clicked.
     */
    AlertDialog dialog;
    ImageView iv_image;
    RelativeLayout progressBackground, layoutQuestion, layoutThanks;
    PrefsUtil prefsUtil;
    Button submit;
    EditText etQuestion;
    Typeface regular, bold;
    TextView heading, tvThanks;

    /**
     * This view is filled in by ButterKnife.bind below, while the other views are looked up by
     * hand with findViewById.
     */
    @BindView(R.id.main_rel)
    RelativeLayout mainRel;

    /*
     *  Page Type
     *  0 - Questions
     *  1 - Thank You
     *
     * */

    int type =  0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_questions);

        // Must come after setContentView, because the binding searches the inflated layout;
        // mainRel is first used by the thank-you branch below.
        ButterKnife.bind(this);

        heading = findViewById(R.id.title);
        iv_image = findViewById(R.id.iv_image);
        etQuestion = findViewById(R.id.et_questions);
        submit  = findViewById(R.id.submit);
        progressBackground = findViewById(R.id.progress_background);
        layoutQuestion = findViewById(R.id.rl_question);
        layoutThanks = findViewById(R.id.rl_thanks);
        tvThanks = findViewById(R.id.tv_message);

        prefsUtil  = new PrefsUtil(this);

        regular = Typeface.createFromAsset(getAssets(), Constants.TYPEFACE_REGULAR);
        bold = Typeface.createFromAsset(getAssets(), Constants.TYPEFACE_BOLD);

        heading.setTypeface(bold);
        tvThanks.setTypeface(regular);
        etQuestion.setTypeface(regular);
        submit.setTypeface(bold);


        /** Setting Type

               Setting up the page as Questions/Thank you message on the bases of the source*/

        String source = getIntent().getStringExtra("source");

        // A null source, meaning the extra is absent, keeps question mode, as does any casing of
        // "questions"; every other value, for example "thanks", switches to thank-you mode.
        if(source != null && !source.equalsIgnoreCase("questions")){

            etQuestion.setHint("ENTER MESSAGE");

            heading.setText("THANK YOU");

            iv_image.setVisibility(View.VISIBLE);

            layoutQuestion.setVisibility(View.GONE);

            layoutThanks.setVisibility(View.VISIBLE);

            mainRel.setBackgroundResource(R.drawable.thank_bg);

            // Sent as the last field of the QuestionRequest on submit, so the same endpoint
            // receives 0 for a question and 1 for a thank-you message.
            type = 1;

            // Runs asynchronously; the page is shown before the message arrives, and tvThanks
            // keeps its layout text until then or if the call fails.
            getThankYouMessage();
        }

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A whitespace-only entry such as "   " trims to length 0 and is rejected, but the
                // text sent below is the untrimmed original.
                if(etQuestion.getText().toString().trim().length() > 0){

                    Webservice webservice = ApiClient.getRetrofitClient("https://sbrm-api.example/sbrm/api/v1/app/").create(Webservice.class);

                    // Full-screen overlay shown for the duration of the request; both callbacks
                    // hide it again before anything else.
                    progressBackground.setVisibility(View.VISIBLE);

                    // Token and id are read from preferences at click time, so values stored after
                    // this screen opened are used.
                    webservice.askQuestion(new QuestionRequest(
                            prefsUtil.getString("token"), prefsUtil.getString("id"), etQuestion.getText().toString(), type
                    )).enqueue(new Callback<GeneralRespnse>() {
                        @Override
                        public void onResponse(Call<GeneralRespnse> call, Response<GeneralRespnse> response) {

                            progressBackground.setVisibility(View.GONE);

                            // Retrofit gives a null body for non-2xx HTTP responses and an empty
                            // body, so these are reported with a generic message.
                            if(response.body() == null){

                                Toast.makeText(QuestionsActivity.this, "Could not process your request, please try again!", Toast.LENGTH_SHORT).show();

                            }else if(response.body().isStatus()){

                                Toast.makeText(QuestionsActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();

                                finish();
                            }else {

                                // A 208 code with a false status is treated as an expired session,
                                // per the dialog text in alert(); any other failure code only
                                // shows the server's message and keeps the page open.
                                if(response.body().getCode() == 208){
                                    alert();
                                }else {
                                    Toast.makeText(QuestionsActivity.this, response.body().getMessage(),Toast.LENGTH_SHORT).show();
                                }

                            }
                        }

                        // Called on network or conversion errors; the overlay is hidden so the
                        // user can retry.
                        @Override
                        public void onFailure(Call<GeneralRespnse> call, Throwable t) {
                            progressBackground.setVisibility(View.GONE);
                            Toast.makeText(QuestionsActivity.this, "Could not process your request, please try again!", Toast.LENGTH_SHORT).show();

                        }
                    });
                }else {
                    Toast.makeText(QuestionsActivity.this, "Please enter a question to submit", Toast.LENGTH_SHORT).show();
                }

            }
        });

    }


    /**
     * Only called in thank-you mode. It sends just the token and, on success, shows the returned
     * message in tvThanks. Otherwise it follows the same 208 and toast handling as the submit
     * callback, but with no progress overlay.
     */
    private void getThankYouMessage() {

        Webservice webservice = ApiClient.getRetrofitClient("https://sbrm-api.example/sbrm/api/v1/app/").create(Webservice.class);

        webservice.getThankYouMsg(new TokenRequest(prefsUtil.getString("token")))
                .enqueue(new Callback<ThankYouMessage>() {
                    @Override
                    public void onResponse(Call<ThankYouMessage> call, Response<ThankYouMessage> response) {

                        if(response.body() == null){

                            Toast.makeText(QuestionsActivity.this, "Could not load message, please try again!", Toast.LENGTH_SHORT).show();

                        }else if(response.body().isStatus()){

                            tvThanks.setText(response.body().getMessage().toString());

                        }else {
                            if(response.body().getCode() == 208){
                                alert();
                            }else {
                                Toast.makeText(QuestionsActivity.this,response.body().getMessage(),Toast.LENGTH_SHORT).show();
                            }

                        }
                    }

                    @Override
                    public void onFailure(Call<ThankYouMessage> call, Throwable t) {
                        Toast.makeText(QuestionsActivity.this, "Could not load message, please try again!", Toast.LENGTH_SHORT).show();

                    }
                });

    }


    /**
     * Only closes this activity; any screen beneath it in the back stack is shown again.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Reuses the logout dialog layout as a one-button "Session Expired" notice by hiding the
     * cancel button and the second text line. OK logs the user out locally.
     */
    private void alert() {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setCancelable(true);
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.logout_alert_layout, null);
        TextView ok = view.findViewById(R.id.ok);
        TextView cancel = view.findViewById(R.id.cancel);
        TextView tv1 = view.findViewById(R.id.tv1);
        TextView tv2 = view.findViewById(R.id.tv2);
        cancel.setVisibility(View.GONE);
        tv2.setVisibility(View.GONE);

        tv1.setText("Session Expired");

        Typeface bold = Typeface.createFromAsset(getAssets(), Constants.TYPEFACE_BOLD);
        ok.setTypeface(bold);
        cancel.setTypeface(bold);
        tv1.setTypeface(bold);
        tv2.setTypeface(bold);

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissed before clearing state and navigating, so the dialog is not left
                // attached when the activity finishes.
                dialog.dismiss();
                // Inside try so that a failure while clearing preferences or cancelling
                // notifications still lets the redirect to MobileActivity run.
                try {
                    prefsUtil.clear();

                    NotificationManager notificationManager =
                            (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                    notificationManager.cancelAll();

                } catch (Exception e) {
                    e.printStackTrace();
                }
                Intent intent = new Intent(QuestionsActivity.this, MobileActivity.class);
                // NEW_TASK together with CLEAR_TASK removes the whole back stack, so Back from
                // MobileActivity cannot return to screens that needed the expired session.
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

        alert.setView(view);
        dialog = alert.create();
        dialog.show();
    }
}
