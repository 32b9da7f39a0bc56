/*
 * Fetches the signed-in user's conference agenda from the remote API and lists the first day's
 * entries. If there is no agenda it shows a placeholder, and if the session has expired it shows a
 * dialog. onCreate binds the views, sets fonts and creates PrefsUtil before calling getAgenda,
 * which reads the saved token from it. The Retrofit callback then picks one of three screen states
 * by toggling comingTv and rel. The dialog's OK button clears preferences, cancels notifications
 * and restarts the app at MobileActivity in a fresh task.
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
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import sbrm.maruti.com.sbrm.adapter.AgendaAdapter;
import sbrm.maruti.com.sbrm.remote.ApiClient;
import sbrm.maruti.com.sbrm.remote.Webservice;
import sbrm.maruti.com.sbrm.request.ConferenceRequest;
import sbrm.maruti.com.sbrm.responsemodel.AgendaData;
import sbrm.maruti.com.sbrm.responsemodel.ConferenceResponse;
import sbrm.maruti.com.sbrm.utils.Constants;
import sbrm.maruti.com.sbrm.utils.PrefsUtil;

public class AgendaActivity extends AppCompatActivity {
    TextView heading;
    /**
     * Static, so the last fetched list outlives this activity instance; a successful response
     * replaces agendaDataDayOne instead of adding to it.
     */
    public static List<AgendaData> agendaDataDayOne = new ArrayList<>();
    public static List<AgendaData> agendaDataDayTwo = new ArrayList<>();

    Typeface avenir_next_bold;
    Typeface avenir_next_regular;
    AgendaAdapter agendaAdapter;
    /**
     * ButterKnife fills these annotated fields in bind(this); they are null before that call.
     */
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.coming_tv)
    TextView comingTv;
    @BindView(R.id.rel)
    RelativeLayout rel;
    @BindView(R.id.list_view)
    ListView listView;
    @BindView(R.id.tv_head)
    TextView tvHead;
    PrefsUtil prefsUtil;
    /**
     * Kept as a field so the OK and Cancel listeners, built before the dialog exists, can dismiss
     * it; they only run after show().
     */
    AlertDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agenda);
        // bind must follow setContentView so the annotated views exist in the inflated layout.
        ButterKnife.bind(this);

        // heading and the bound title field both point to the same R.id.title view.
        heading = findViewById(R.id.title);
        avenir_next_bold = Typeface.createFromAsset(getAssets(), Constants.TYPEFACE_BOLD);
        avenir_next_regular = Typeface.createFromAsset(getAssets(), Constants.TYPEFACE_REGULAR);

        comingTv.setTypeface(avenir_next_bold);
        heading.setTypeface(avenir_next_bold);

        tvHead.setTypeface(avenir_next_regular);


        // Must be created before getAgenda, because the request reads the "token" entry from it.
        prefsUtil = new PrefsUtil(this);
        getAgenda();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    private void getAgenda() {
        Retrofit retrofit = ApiClient.getRetrofitClient("https://conference.example/sbrm/api/v1/app/");
        Webservice api_interface = retrofit.create(Webservice.class);
        // The request carries the stored token and the fixed value "4"; enqueue returns at once,
        // and the callbacks arrive later on the main thread, where the views can be changed.
        Call<ConferenceResponse> call = api_interface.getAgenda(new ConferenceRequest(prefsUtil.getString("token"), "4"));
        call.enqueue(new Callback<ConferenceResponse>() {
            @Override
            public void onResponse(Call<ConferenceResponse> call, Response<ConferenceResponse> response) {
                // Three outcomes: a true status shows the list, code 208 opens the session dialog,
                // and any other body, or no body at all, shows the placeholder text.
                if (response != null && response.body() != null) {

                    if (response.body().isStatus()) {
                        comingTv.setVisibility(View.GONE);
                        rel.setVisibility(View.VISIBLE);
                        // Only element 0 of the response data is read; an empty data list makes
                        // get(0) throw IndexOutOfBoundsException inside the callback.
                        agendaDataDayOne = response.body().getData().get(0).getAgendaDatas();
                        // A new adapter is created on each successful response and bound to the
                        // list in place of any earlier one.
                        agendaAdapter = new AgendaAdapter(AgendaActivity.this, agendaDataDayOne);
                        listView.setAdapter(agendaAdapter);


                    } else if (response.body().getCode() == 208) {
                        // 208: the session has expired
                        rel.setVisibility(View.GONE);
                        alert();
                    } else {

                        comingTv.setVisibility(View.VISIBLE);
                        rel.setVisibility(View.GONE);
                    }
                } else {

                    comingTv.setVisibility(View.VISIBLE);
                    rel.setVisibility(View.GONE);

                }
            }

            @Override
            public void onFailure(Call<ConferenceResponse> call, Throwable t) {

                // Runs when no HTTP response is turned into a body, for example a network error;
                // it only shows a toast and leaves both views' visibility as it was.
                Toast.makeText(AgendaActivity.this, "Please check your internet connection and try again!", Toast.LENGTH_SHORT).show();

            }
        });
    }


    /**
     * Builds the session-expired dialog from logout_alert_layout, with one message line and only
     * the OK button visible.
     */
    private void alert() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(true);

        LayoutInflater inflater = (LayoutInflater) this
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View convertView = inflater.inflate(
                R.layout.logout_alert_layout, null);
        TextView ok = convertView.findViewById(R.id.ok);
        TextView cancel = convertView.findViewById(R.id.cancel);
        TextView tv1 = convertView.findViewById(R.id.tv1);
        TextView tv2 = convertView.findViewById(R.id.tv2);

        // Hiding the second button and second text line leaves a single message with an OK action.
        cancel.setVisibility(View.GONE);
        tv2.setVisibility(View.GONE);

        tv1.setText("Session Expired");


        Typeface tf = Typeface.createFromAsset(getAssets(), Constants.TYPEFACE_BOLD);
        ok.setTypeface(tf);
        cancel.setTypeface(tf);
        tv1.setTypeface(tf);
        tv2.setTypeface(tf);
        ok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Dismissing before finish() keeps the dialog window from outliving its activity.
                dialog.dismiss();


                // Clearing preferences removes the saved token; if this fails the error is only
                // printed and navigation still goes ahead.
                try {
                    prefsUtil.clear();
                    NotificationManager nMgr = (NotificationManager) AgendaActivity.this
                            .getSystemService(Context.NOTIFICATION_SERVICE);
                    nMgr.cancelAll();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Intent intent = new Intent(AgendaActivity.this, MobileActivity.class);
                // NEW_TASK together with CLEAR_TASK empties the current task, so pressing Back on
                // MobileActivity cannot return to this screen.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TOP);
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
        builder.setView(convertView);
        dialog = builder.create();
        dialog.show();

    }

}
