/*
 * Declares the server API as a Retrofit interface. Each method names an endpoint path relative to
 * the base URL of the Retrofit instance that implements it, and returns a Call that the caller
 * runs with execute or enqueue. Every POST sends one object from the request package as its body
 * and parses the reply into a responsemodel type. Most of these bodies carry the session token.
 */
package sbrm.maruti.com.sbrm.remote;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import sbrm.maruti.com.sbrm.request.ConferenceRequest;
import sbrm.maruti.com.sbrm.request.ContactRequest;
import sbrm.maruti.com.sbrm.request.FcmTokenRequest;
import sbrm.maruti.com.sbrm.request.HotelSelectRequest;
import sbrm.maruti.com.sbrm.request.LoginRequest;
import sbrm.maruti.com.sbrm.request.LogoutRequest;
import sbrm.maruti.com.sbrm.request.NodeActiveRequest;
import sbrm.maruti.com.sbrm.request.NodeDataRequest;
import sbrm.maruti.com.sbrm.request.NotificationDetailsRequest;
import sbrm.maruti.com.sbrm.request.NotificationsRequest;
import sbrm.maruti.com.sbrm.request.PageStatus;
import sbrm.maruti.com.sbrm.request.QuestionRatingRequest;
import sbrm.maruti.com.sbrm.request.QuestionRequest;
import sbrm.maruti.com.sbrm.request.RegistrationRequest;
import sbrm.maruti.com.sbrm.request.TokenRequest;
import sbrm.maruti.com.sbrm.request.UserIdRequest;
import sbrm.maruti.com.sbrm.request.VerifyOtpRequest;
import sbrm.maruti.com.sbrm.responsemodel.ConferenceResponse;
import sbrm.maruti.com.sbrm.responsemodel.EmergencyContactResponse;
import sbrm.maruti.com.sbrm.responsemodel.GeneralRespnse;
import sbrm.maruti.com.sbrm.responsemodel.HotelSelectResponse;
import sbrm.maruti.com.sbrm.responsemodel.LampLightingResponse;
import sbrm.maruti.com.sbrm.responsemodel.LoginResponse;
import sbrm.maruti.com.sbrm.responsemodel.NodeDataResponse;
import sbrm.maruti.com.sbrm.responsemodel.NotificationsResponse;
import sbrm.maruti.com.sbrm.responsemodel.PageStatusResponse;
import sbrm.maruti.com.sbrm.responsemodel.PushResponse;
import sbrm.maruti.com.sbrm.responsemodel.QuestionsResponse;
import sbrm.maruti.com.sbrm.responsemodel.RatesResponse;
import sbrm.maruti.com.sbrm.responsemodel.SeatResponse;
import sbrm.maruti.com.sbrm.responsemodel.ThankYouMessage;
import sbrm.maruti.com.sbrm.responsemodel.WeatherData;

public interface Webservice {

    @POST("isNodeActive")
    Call<GeneralRespnse> isNodeActive(@Body NodeActiveRequest request);

    /**
     * login, register and resendOtp all return only GeneralRespnse; the richer LoginResponse comes
     * back from verifyOtp.
     */
    @POST("login")
    Call<GeneralRespnse> login(@Body LoginRequest loginRequest);

    @POST("register")
    Call<GeneralRespnse> register(@Body RegistrationRequest request);

    /**
     * Reuses LoginRequest, so the same body, holding only the mobile number, goes to both login
     * and resendOtp.
     */
    @POST("resendOtp")
    Call<GeneralRespnse> resendOtp(@Body LoginRequest request);

    @POST("verifyOTP")
    Call<LoginResponse> verifyOtp(@Body VerifyOtpRequest request);

    @POST("logout")
    Call<GeneralRespnse> logoutUser(@Body LogoutRequest request);

    @POST("getPageStatus")
    Call<PageStatusResponse> pageStatus(@Body PageStatus request);

    /**
     * The getCategoryDataById path is declared twice. The caller chooses the reply type by
     * choosing the method: dataResponse parses into NodeDataResponse, and ecResponse parses into
     * EmergencyContactResponse.
     */
    @POST("getCategoryDataById")
    Call<NodeDataResponse> dataResponse(@Body NodeDataRequest request);

    /**
     * The FcmTokenRequest body fixes deviceType at "1" for every call.
     */
    @POST("device_token")
    Call<GeneralRespnse> deviceTokn(@Body FcmTokenRequest request);

    @POST("emergencyContact")
    Call<EmergencyContactResponse> getEmergencyContact(@Body ContactRequest request);

    @POST("getCategoryDataById")
    Call<EmergencyContactResponse> ecResponse(@Body NodeDataRequest request);

    @POST("getQuestions")
    Call<QuestionsResponse> getQuestions(@Body TokenRequest request);

    @POST("save_user_question")
    Call<GeneralRespnse> askQuestion(@Body QuestionRequest request);

    @POST("save_user_feedback")
    Call<GeneralRespnse>saveFeedback(@Body QuestionRatingRequest request);

    @POST("lamplighting")
    Call<LampLightingResponse> getLampLight(@Body TokenRequest request);

    @POST("thankyouMessage")
    Call<ThankYouMessage> getThankYouMsg(@Body TokenRequest request);

    @POST("conferenceAgenda")
    Call<ConferenceResponse> getAgenda(@Body ConferenceRequest request);

    /**
     * Takes UserIdRequest, which sends mobile as well as uid and token.
     */
    @POST("getSeatDetailsByMobile")
    Call<SeatResponse> getSeatDetails(@Body UserIdRequest request);

    @POST("getNotifications")
    Call<NotificationsResponse> notifications(@Body NotificationsRequest request);

    /**
     * The only GET here, and it sends no token. base travels as a query string, so getRates("USD")
     * requests latest?base=USD.
     */
    @GET("latest")
    Call<RatesResponse> getRates(@Query("base") String base);

    @POST("weather")
    Call<WeatherData> getWeather(@Body TokenRequest request);

    /**
     * Sends the same PageStatus body as getPageStatus, with token plus type, and parses the reply
     * into WeatherData like the weather call.
     */
    @POST("getTravelSchedule")
    Call<WeatherData> getTravelData(@Body PageStatus request);

    @POST("getNotificationById")
    Call<PushResponse> getNotificationDetails(@Body NotificationDetailsRequest request);

    @POST("updateHotelInfo")
    Call<HotelSelectResponse> selectedHotel(@Body HotelSelectRequest request);
}
