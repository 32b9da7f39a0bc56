/*
 * Signs a user in with either a contact number or an employee code typed into one field. A click
 * validates the trimmed length, checks connectivity, shows a progress overlay and enqueues a
 * Retrofit login call; whichever callback runs hides the overlay again. A positive status passes
 * the entered text to OtpActivity and closes this screen. A null body, a negative status or a
 * transport failure each show a toast and leave the user here to try again.
 */
package sbrm.maruti.com.sbrm;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import sbrm.maruti.com.sbrm.remote.ApiClient;
import sbrm.maruti.com.sbrm.remote.Webservice;
import sbrm.maruti.com.sbrm.request.LoginRequest;
import sbrm.maruti.com.sbrm.responsemodel.GeneralRespnse;
import sbrm.maruti.com.sbrm.utils.Constants;
import sbrm.maruti.com.sbrm.utils.Utils;

public class LoginActivity extends AppCompatActivity {
    Button btnLogin;
    RelativeLayout progressBackground;
    EditText etMobileOrCode;
    Typeface regular_bold;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        btnLogin = findViewById(R.id.login);
        progressBackground = findViewById(R.id.progress_background);
        etMobileOrCode = findViewById(R.id.et_mobile_or_empcode);
        // The bold font is loaded from assets once and applied to both the button and the input,
        // so they match.
        regular_bold = Typeface.createFromAsset(getAssets(), Constants.TYPEFACE_BOLD);
        btnLogin.setTypeface(regular_bold);
        etMobileOrCode.setTypeface(regular_bold);

        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Accepts either a 10-digit contact number or a 6-character employee code
                if (etMobileOrCode.getText().toString().trim().length() == 10 || etMobileOrCode.getText().toString().trim().length() == 6) {
                    // Connectivity is checked before any request, so an offline tap only shows a
                    // toast and never shows the overlay.
                    if (Utils.isNetworkAvailable(LoginActivity.this)) {

                        progressBackground.setVisibility(View.VISIBLE);
                        LoginRequest loginRequest = new LoginRequest(etMobileOrCode.getText().toString());
                        // The call is enqueued, so the callbacks below run later on the main
                        // thread, and the overlay stays visible until one of them hides it.
                        ApiClient.getRetrofitClient("https://sbrm-api.example/sbrm/api/v1/app/").create(Webservice.class).login(loginRequest).enqueue(new Callback<GeneralRespnse>() {
                            @Override
                            public void onResponse(Call<GeneralRespnse> call, Response<GeneralRespnse> response) {
                                progressBackground.setVisibility(View.GONE);
                                // Retrofit leaves the body null for an unsuccessful HTTP status,
                                // so that case gets a generic message instead of the status checks
                                // below.
                                if (response.body() == null) {
                                    Toast.makeText(LoginActivity.this, "Could not process your request, please try again!", Toast.LENGTH_SHORT).show();
                                } else if (response.body().isStatus()) {
                                    // The extra is named mobile but carries whatever was typed,
                                    // which may be a six-character employee code; finish() removes
                                    // this screen from the back stack.
                                    Intent i = new Intent(LoginActivity.this, OtpActivity.class);
                                    i.putExtra("mobile", etMobileOrCode.getText().toString());
                                    startActivity(i);
                                    finish();
                                } else {
                                    Toast.makeText(LoginActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onFailure(Call<GeneralRespnse> call, Throwable t) {
                                progressBackground.setVisibility(View.GONE);
                                Toast.makeText(LoginActivity.this, "Please check your internet connection and try again!", Toast.LENGTH_SHORT).show();
                            }
                        });
                    } else {
                        Toast.makeText(LoginActivity.this, "Internet connection unavailable!", Toast.LENGTH_SHORT).show();
                    }


                } else {
                    // Reached for any other trimmed length, e.g. a 9-digit number or a 7-character
                    // code.
                    Toast.makeText(LoginActivity.this, "Please enter valid contact no or employee code", Toast.LENGTH_SHORT).show();

                }

            }
        });
    }
}
