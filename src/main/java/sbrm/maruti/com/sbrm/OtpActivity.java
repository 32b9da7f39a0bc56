/*
 * Checks the one-time code for the number passed in the "mobile" extra, and on success stores the
 * session and moves to VideoActivity. onCreate only binds views and fonts and sets up two click
 * handlers. The new-code label sends a resend request, and the continue button checks the OtpView
 * and sends the code along with the stored fcm_token. Both are asynchronous Retrofit calls that
 * show progressBackground while pending and hide it in every response and failure path. The
 * "token" and "id" saved here are what NotificationsActivity later sends with its requests.
 */
package sbrm.maruti.com.sbrm;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import sbrm.maruti.com.sbrm.customview.OtpView;
import sbrm.maruti.com.sbrm.remote.ApiClient;
import sbrm.maruti.com.sbrm.remote.Webservice;
import sbrm.maruti.com.sbrm.request.LoginRequest;
import sbrm.maruti.com.sbrm.request.VerifyOtpRequest;
import sbrm.maruti.com.sbrm.responsemodel.GeneralRespnse;
import sbrm.maruti.com.sbrm.responsemodel.LoginResponse;
import sbrm.maruti.com.sbrm.utils.Constants;
import sbrm.maruti.com.sbrm.utils.PrefsUtil;
import sbrm.maruti.com.sbrm.utils.Utils;

public class OtpActivity extends AppCompatActivity {
    TextView otp_desc_tv,otp_details_tv,valid_tv,new_code_tv;
    Button btnContinue;
    OtpView otpView;
    Typeface regular,bold;
    ImageView backArrow;
    /**
     * Created only inside the continue handler. The verify callback therefore relies on that
     * handler having run, while the resend path never uses it.
     */
    PrefsUtil prefsUtil;
    /**
     * Full-screen overlay shown during a request. Each callback hides it first, before any
     * branching.
     */
    RelativeLayout progressBackground;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp);
        otp_desc_tv=findViewById(R.id.tv_otp_desc);
        otp_details_tv=findViewById(R.id.tv_otp);
        otpView=findViewById(R.id.otp_view);
        backArrow=findViewById(R.id.back_arrow);
        progressBackground=findViewById(R.id.progress_background);


        backArrow.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        valid_tv=findViewById(R.id.tv_valid);
        new_code_tv=findViewById(R.id.tv_new_code);
        btnContinue=findViewById(R.id.btn_continue);


        regular=Typeface.createFromAsset(getAssets(),Constants.TYPEFACE_REGULAR);
        bold=Typeface.createFromAsset(getAssets(),Constants.TYPEFACE_BOLD);


        otp_details_tv.setTypeface(bold);
        otp_desc_tv.setTypeface(regular);
        valid_tv.setTypeface(regular);
        btnContinue.setTypeface(bold);
        new_code_tv.setTypeface(bold);
        // Asks the server to send a new code to the same number. The entered code and the session
        // state are left as they are.
        new_code_tv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (Utils.isNetworkAvailable(OtpActivity.this)){

                    progressBackground.setVisibility(View.VISIBLE);
                    LoginRequest request= new LoginRequest(getIntent().getStringExtra("mobile"));
                    Webservice service= ApiClient.getRetrofitClient("https://backend.example/sbrm/api/v1/app/").create(Webservice.class);
                    Call<GeneralRespnse> call= service.resendOtp(request);
                    call.enqueue(new Callback<GeneralRespnse>() {
                        @Override
                        public void onResponse(Call<GeneralRespnse> call, Response<GeneralRespnse> response) {
                            progressBackground.setVisibility(View.GONE);
                            // A null body, which Retrofit gives for error responses, shows fixed
                            // text. Both status outcomes below show the server's message, so only
                            // this case has a message chosen locally.
                            if (response.body() == null){
                                Toast.makeText(OtpActivity.this, "Could not process your request, please try again!", Toast.LENGTH_SHORT).show();
                            }
                            else if (response.body().isStatus()){
                                Toast.makeText(OtpActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();

                            }
                            else {
                                Toast.makeText(OtpActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();

                            }
                        }

                        @Override
                        public void onFailure(Call<GeneralRespnse> call, Throwable t) {
                            progressBackground.setVisibility(View.GONE);
                            Toast.makeText(OtpActivity.this, "Please check your internet connection and try again!", Toast.LENGTH_SHORT).show();
                        }
                    });

                }
                else {
                    Toast.makeText(OtpActivity.this, "Internet connection unavailable!", Toast.LENGTH_SHORT).show();
                }

            }
        });
        btnContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isNetworkAvailable(OtpActivity.this)){


                    // Created on each tap, before validation, so that the fcm_token lookup below
                    // and the saves in the callback have an instance.
                    prefsUtil=new PrefsUtil(OtpActivity.this);

                    // When the OtpView reports the code as incomplete or invalid, no request is
                    // sent and the overlay is never shown.
                    if (otpView.hasValidOTP()){
                        // Combines the number from the launching intent, the code typed into the
                        // OtpView, and the push token saved earlier under "fcm_token".
                        VerifyOtpRequest verifyOtpRequest= new VerifyOtpRequest(getIntent().getStringExtra("mobile"),
                                otpView.getOTP(),prefsUtil.getString("fcm_token"));
                        progressBackground.setVisibility(View.VISIBLE);

                        Webservice apiInterface= ApiClient.getRetrofitClient("https://backend.example/sbrm/api/v1/app/").create(Webservice.class );
                        Call<LoginResponse> call= apiInterface.verifyOtp(verifyOtpRequest);
                        call.enqueue(new Callback<LoginResponse>() {
                            @Override
                            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                                progressBackground.setVisibility(View.GONE);
                                if (response.body() == null){
                                    Toast.makeText(OtpActivity.this, "Could not process your request, please try again!", Toast.LENGTH_SHORT).show();
                                }
                                else if (response.body().isStatus()){
                                    // Stores the profile and session fields one by one, then sets
                                    // IS_LOGGED_IN last, so the flag is set only after every field
                                    // has been saved.
                                    prefsUtil.saveString("name",response.body().getLoginData().getName());
                                    prefsUtil.saveString("mobile",response.body().getLoginData().getMobile());
                                    prefsUtil.saveString("token",response.body().getLoginData().getToken());
                                    prefsUtil.saveString("email",response.body().getLoginData().getEmail());
                                    prefsUtil.saveString("id",response.body().getLoginData().getId());
                                    prefsUtil.saveBoolean(Constants.IS_LOGGED_IN,true);

                                    // The "otp" source tells VideoActivity where it was opened
                                    // from. CLEAR_TASK together with NEW_TASK replaces the whole
                                    // task, and finish() ends this screen, so back cannot return
                                    // to the login screens.
                                    Intent intent=new Intent(OtpActivity.this,VideoActivity.class);
                                    intent.putExtra("source","otp");
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                    finish();

                                }
                                else {
                                    // A false status keeps the user on this screen to try again or
                                    // ask for a new code.
                                    Toast.makeText(OtpActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();

                                }

                            }

                            @Override
                            public void onFailure(Call<LoginResponse> call, Throwable t) {
                                // Transport errors hide the overlay too, so the screen stays
                                // usable for another try.
                                progressBackground.setVisibility(View.GONE);
                                Toast.makeText(OtpActivity.this, "Please check your internet connection and try again!", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                    else {
                        Toast.makeText(OtpActivity.this, "Please enter a valid otp", Toast.LENGTH_SHORT).show();
                    }
                }
                else {
                    Toast.makeText(OtpActivity.this, "Internet connection unavailable!", Toast.LENGTH_SHORT).show();
                }

            }
        });


    }


}
