/*
 * Registers a user by pairing a six-character employee code with a ten-digit mobile number. The
 * click handler checks the code first and the number second, so only one error toast appears at a
 * time. It then checks connectivity, shows the progress overlay and enqueues a register call. A
 * positive status forwards the mobile number to OtpActivity and closes this screen; otherwise a
 * toast explains the problem. A separate link opens LoginActivity for users who sign in with
 * either value alone.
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
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import sbrm.maruti.com.sbrm.remote.ApiClient;
import sbrm.maruti.com.sbrm.remote.Webservice;
import sbrm.maruti.com.sbrm.request.LoginRequest;
import sbrm.maruti.com.sbrm.request.RegistrationRequest;
import sbrm.maruti.com.sbrm.responsemodel.GeneralRespnse;
import sbrm.maruti.com.sbrm.utils.Constants;
import sbrm.maruti.com.sbrm.utils.Utils;

public class MobileActivity extends AppCompatActivity {
    EditText etMobile;
    Button btnLogin;
    RelativeLayout progressBackground;
    EditText etCode;
    Typeface regular_bold;
    @BindView(R.id.login_tv)
    TextView loginTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobile);
        // Must follow setContentView, because binding looks up the annotated view in the inflated
        // layout. It must also come before the setTypeface call on loginTv, which would otherwise
        // dereference null.
        ButterKnife.bind(this);
        etMobile = findViewById(R.id.et_mobile);
        btnLogin = findViewById(R.id.login);
        progressBackground = findViewById(R.id.progress_background);
        etCode = findViewById(R.id.et_code);

        regular_bold = Typeface.createFromAsset(getAssets(), Constants.TYPEFACE_BOLD);
        loginTv.setTypeface(regular_bold);
        etMobile.setTypeface(regular_bold);
        btnLogin.setTypeface(regular_bold);
        etCode.setTypeface(regular_bold);

        loginTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This screen is not finished, so pressing back from LoginActivity returns here.
                startActivity(new Intent(MobileActivity.this, LoginActivity.class));
            }
        });


        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The code is trimmed before its length is compared, so " ABC123 " counts as six
                // characters.
                if (etCode.getText().toString().trim().length() == 6) {
                    if (isValidNumber()) {
                        if (Utils.isNetworkAvailable(MobileActivity.this)) {
                            progressBackground.setVisibility(View.VISIBLE);
                            // The request carries the code and the number as typed; the overlay
                            // stays up until a callback hides it.
                            RegistrationRequest registrationRequest = new RegistrationRequest(etCode.getText().toString(), etMobile.getText().toString());
                            LoginRequest loginRequest = new LoginRequest(etMobile.getText().toString());
                            ApiClient.getRetrofitClient("https://sbrm-api.example/sbrm/api/v1/app/").create(Webservice.class).register(registrationRequest).enqueue(new Callback<GeneralRespnse>() {
                                @Override
                                public void onResponse(Call<GeneralRespnse> call, Response<GeneralRespnse> response) {
                                    progressBackground.setVisibility(View.GONE);
                                    // A null body means Retrofit got an unsuccessful HTTP status,
                                    // which is reported with a generic message.
                                    if (response.body() == null) {
                                        Toast.makeText(MobileActivity.this, "Could not process your request, please try again!", Toast.LENGTH_SHORT).show();
                                    } else if (response.body().isStatus()) {
                                        // Only the mobile number is handed to the OTP screen,
                                        // under the extra name mobile.
                                        Intent i = new Intent(MobileActivity.this, OtpActivity.class);
                                        i.putExtra("mobile", etMobile.getText().toString());
                                        startActivity(i);
                                        finish();
                                    } else {
                                        Toast.makeText(MobileActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                                    }
                                }

                                @Override
                                public void onFailure(Call<GeneralRespnse> call, Throwable t) {
                                    // Transport errors arrive here instead of onResponse, so the
                                    // overlay must be hidden here too or it would stay on screen.
                                    progressBackground.setVisibility(View.GONE);
                                    Toast.makeText(MobileActivity.this, "Please check your internet connection and try again!", Toast.LENGTH_SHORT).show();
                                }
                            });
                        } else {
                            Toast.makeText(MobileActivity.this, "Internet connection unavailable!", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(MobileActivity.this, "Please enter valid mobile number", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(MobileActivity.this, "Please enter valid employee code", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    /**
     * Compares the raw, untrimmed text length with exactly 10: "9876543210" passes, while
     * "987654321" with 9 characters fails.
     */
    private boolean isValidNumber() {
        return etMobile.getText().toString().length() == 10;
    }
}
