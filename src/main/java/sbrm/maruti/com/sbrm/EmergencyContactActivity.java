/*
 * Loads the emergency contact list from a remote API with Retrofit and shows it in a ListView
 * through EmergencyAdapter. onCreate binds views and fonts, then calls getEmergencyContact only
 * when Utils reports a network connection, and otherwise shows a toast. The request carries the
 * "token" string stored through PrefsUtil. The response's status flag decides between filling the
 * list and showing the server message. A second request path, findData, shows a progress overlay
 * and reacts to code 208 by opening a session expired dialog. That dialog's OK button clears
 * stored data and restarts at MobileActivity.
 */
package sbrm.maruti.com.sbrm;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import sbrm.maruti.com.sbrm.adapter.EmergencyAdapter;
import sbrm.maruti.com.sbrm.remote.ApiClient;
import sbrm.maruti.com.sbrm.remote.Webservice;
import sbrm.maruti.com.sbrm.request.ContactRequest;
import sbrm.maruti.com.sbrm.request.NodeDataRequest;
import sbrm.maruti.com.sbrm.responsemodel.EmergencyContactResponse;
import sbrm.maruti.com.sbrm.utils.Constants;
import sbrm.maruti.com.sbrm.utils.PrefsUtil;
import sbrm.maruti.com.sbrm.utils.Utils;

public class EmergencyContactActivity extends AppCompatActivity {
    ListView listView;
    Typeface regular, regular_bold;
    TextView heading;
    EmergencyAdapter emergencyContactAdapter;
    /**
     * Holds the stored values; its "token" entry is sent with both requests, and alert clears it.
     */
    PrefsUtil prefsUtil;
    String id;
    RelativeLayout progressBackground,relativeLayout;
    Toolbar toolbar;
    /**
     * Kept as a field because the dialog's button listeners are built before the dialog exists and
     * dismiss it through this reference.
     */
    AlertDialog dialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emergency_contact);
        listView = findViewById(R.id.list_view);
        heading = findViewById(R.id.title);

        prefsUtil = new PrefsUtil(this);


        progressBackground = findViewById(R.id.progress_background);
        relativeLayout=findViewById(R.id.main_layout);
        regular = Typeface.createFromAsset(getAssets(), Constants.TYPEFACE_REGULAR);
        regular_bold = Typeface.createFromAsset(getAssets(), Constants.TYPEFACE_BOLD);
        heading.setTypeface(regular_bold);

        // Without a connection no request is sent, so the list stays empty and only the toast
        // appears.
        if (Utils.isNetworkAvailable(this)) {
            getEmergencyContact();
        } else
            Toast.makeText(EmergencyContactActivity.this, "Internet connection unavailable!", Toast.LENGTH_SHORT).show();

    }

    private void getEmergencyContact() {
        // The service proxy is created from the client that ApiClient returns for the API base
        // address.
        Webservice webservice = ApiClient.getRetrofitClient("https://sbrm-api.example/sbrm/api/v1/app/").create(Webservice.class);
        // The request body is a ContactRequest built from the stored token.
        Call<EmergencyContactResponse> call = webservice.getEmergencyContact(new ContactRequest(prefsUtil.getString("token")));
        call.enqueue(new Callback<EmergencyContactResponse>() {
            @Override
            public void onResponse(Call<EmergencyContactResponse> call, Response<EmergencyContactResponse> response) {
                // Retrofit leaves body() null when no body was parsed, for example on an error
                // status, and that case gets the generic retry message.
                if (response.body() == null) {
                    Toast.makeText(EmergencyContactActivity.this, "Could not process your request, please try again!", Toast.LENGTH_SHORT).show();
                } else if (response.body().isStatus()) {
                    // A true status puts the getEcData items in a new adapter that replaces any
                    // earlier one.
                    emergencyContactAdapter = new EmergencyAdapter(EmergencyContactActivity.this, response.body().getEcData());
                    listView.setAdapter(emergencyContactAdapter);
                } else {
                    // A false status shows the server's message unchanged.
                    Toast.makeText(EmergencyContactActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<EmergencyContactResponse> call, Throwable t) {
                // Network and conversion failures arrive here instead of in onResponse.
                Toast.makeText(EmergencyContactActivity.this, "Could not process your request, please try again!", Toast.LENGTH_SHORT).show();

            }
        });
    }

    @Override
    public void onBackPressed() {
        finish();
    }


    /*
     * Methods to handle the session
     * */
    private void findData(String id) {
        Webservice webserviceInstance = ApiClient.getRetrofitClient("https://sbrm-api.example/sbrm/api/v1/app/").create(Webservice.class);
        // The overlay is shown before enqueue, and each callback hides it, so it stays up until
        // one of the two runs.
        progressBackground.setVisibility(View.VISIBLE);
        final Call<EmergencyContactResponse> call =
                webserviceInstance.ecResponse(new NodeDataRequest(id, prefsUtil.getString("token")));
        call.enqueue(new Callback<EmergencyContactResponse>() {
            @Override
            public void onResponse(Call<EmergencyContactResponse> call, Response<EmergencyContactResponse> response) {
                progressBackground.setVisibility(View.GONE);

                // Only a false status is acted on; with a true status nothing happens beyond
                // hiding the overlay. For example, a false status with code 208 opens alert, and a
                // false status with code 500 shows the message.
                if (!response.body().isStatus()) {
                    // Code 208 means the session has expired
                    if (response.body().getCode() == 208) {
                        alert();
                    } else {
                        Toast.makeText(EmergencyContactActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<EmergencyContactResponse> call, Throwable t) {
                progressBackground.setVisibility(View.GONE);
                Toast.makeText(EmergencyContactActivity.this, "Could not fetch request, please try again!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /*
     * Shows the session expired dialog; OK clears the stored data and returns to the login screen
     * */
    private void alert() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Being cancelable, the dialog can also be closed with the back key or an outside tap,
        // which only dismisses it.
        builder.setCancelable(true);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView = inflater.inflate(R.layout.logout_alert_layout, null);
        TextView ok = dialogView.findViewById(R.id.ok);
        TextView cancel = dialogView.findViewById(R.id.cancel);
        TextView tv1 = dialogView.findViewById(R.id.tv1);
        TextView tv2 = dialogView.findViewById(R.id.tv2);

        // The logout layout is reused as a single-button notice, with the cancel button and second
        // line hidden and the first line set to the expiry text.
        cancel.setVisibility(View.GONE);
        tv2.setVisibility(View.GONE);
        tv1.setText("Session Expired");

        Typeface font = Typeface.createFromAsset(getAssets(), Constants.TYPEFACE_BOLD);
        ok.setTypeface(font);
        cancel.setTypeface(font);
        tv1.setTypeface(font);
        tv2.setTypeface(font);

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Dismissed first so the dialog does not stay attached to an activity that is
                // about to finish.
                dialog.dismiss();
                // Failures while clearing preferences or notifications are printed and ignored, so
                // the move to MobileActivity still happens.
                try {
                    prefsUtil.clear();
                    ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Intent intent = new Intent(EmergencyContactActivity.this, MobileActivity.class);
                // These flags start MobileActivity in a fresh task and remove the existing back
                // stack, so back cannot return to this screen.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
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
        // The field is assigned before show, and the click listeners read it only later, so it is
        // set by the time OK or cancel is tapped.
        this.dialog = builder.create();
        this.dialog.show();


    }

}
