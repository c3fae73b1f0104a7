package app.network;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import com.elvarix.prodiahomeservicev2.model.ChangeStatusResponse;
import com.elvarix.prodiahomeservicev2.model.CheckAppVersionResponse;
import com.elvarix.prodiahomeservicev2.model.ChildOrderResponse;
import com.elvarix.prodiahomeservicev2.model.ContractResponse;
import com.elvarix.prodiahomeservicev2.model.CreateScheduleResponse;
import com.elvarix.prodiahomeservicev2.model.DetailTestResponse;
import com.elvarix.prodiahomeservicev2.model.GetRoomResponse;
import com.elvarix.prodiahomeservicev2.model.HistoryOrderResponse;
import com.elvarix.prodiahomeservicev2.model.NewSuratJalanResponse;
import com.elvarix.prodiahomeservicev2.model.OrderDetailResponse;
import com.elvarix.prodiahomeservicev2.model.OrderResponse;
import com.elvarix.prodiahomeservicev2.model.OutletHourResponse;
import com.elvarix.prodiahomeservicev2.model.OutletResponse;
import com.elvarix.prodiahomeservicev2.model.PatientResponse;
import com.elvarix.prodiahomeservicev2.model.PerlakuanHasilResponse;
import com.elvarix.prodiahomeservicev2.model.ProfilePictureResponse;
import com.elvarix.prodiahomeservicev2.model.ReasonResponse;
import com.elvarix.prodiahomeservicev2.model.RequestBody;
import com.elvarix.prodiahomeservicev2.model.ScheduleOrderResponse;
import com.elvarix.prodiahomeservicev2.model.ScheduledResponse;
import com.elvarix.prodiahomeservicev2.model.SearchPatientResponse;
import com.elvarix.prodiahomeservicev2.model.SuratJalanResponse;
import com.elvarix.prodiahomeservicev2.model.TestConditionResponse;
import com.elvarix.prodiahomeservicev2.model.TestEducateResponse;
import com.elvarix.prodiahomeservicev2.model.TestResponse;
import com.elvarix.prodiahomeservicev2.model.TokenResponse;
import com.elvarix.prodiahomeservicev2.model.UserLocationResponse;
import com.elvarix.prodiahomeservicev2.model.responses.LogBookDownloadResponse;
import com.elvarix.prodiahomeservicev2.model.responses.LogBookHistoryResponse;
import com.elvarix.prodiahomeservicev2.model.responses.LogBookResponse;
import com.elvarix.prodiahomeservicev2.model.responses.LogBookSaveResponse;

/**
 * Paths resolve against the main-api base URL set in ApiClient.buildLegacyApi. Almost every call
 * posts to the same api/get_result path. The server tells operations apart only by the RequestBody
 * content, and the declared return type alone decides how the reply is decoded. A new method on
 * this path needs a body the server maps to the matching response shape.
 */
public interface LegacyApi {
    @POST("api/get_result")
    Call<ReasonResponse> fetchReasons(@Body RequestBody body);

    @POST("api/get_result")
    Call<UserLocationResponse> fetchUserLocation(@Body RequestBody body);
    /**
     * This call sends no body and declares a Void result, so any response content is not decoded.
     */
    @POST("auth/kill_session")
    Call<Void> killSession();

    @POST("api/get_result")
    Call<OutletHourResponse> fetchOutletHours(@Body RequestBody body);

    @POST("api/get_result")
    Call<GetRoomResponse> fetchRoom(@Body RequestBody body);

    /**
     * The nota and logbook download calls share a path and response type and differ only in the
     * body sent.
     */
    @POST("api/get_result")
    Call<LogBookDownloadResponse> fetchNotaDownload(@Body RequestBody body);

    @POST("api/get_result")
    Call<LogBookDownloadResponse> fetchLogBookDownload(@Body RequestBody body);


    // Orders
    @POST("api/get_result")
    Call<OrderResponse> fetchOrders(@Body RequestBody body);

    @POST("api/get_result")
    Call<OrderDetailResponse> fetchOrderDetail(@Body RequestBody body);



    @POST("api/get_result")
    Call<ScheduledResponse> fetchScheduled(@Body RequestBody body);

    // * Status Order
    @POST("api/get_result")
    Call<ChangeStatusResponse> changeOrderStatus(@Body RequestBody body);

    @POST("api/get_result")
    Call<TestConditionResponse> fetchTestConditions(@Body RequestBody body);

    @POST("api/get_result")
    Call<SuratJalanResponse> fetchDeliveryNote(@Body RequestBody body);

    @POST("api/get_result")
    Call<TestResponse> fetchTestList(@Body RequestBody body);

    @POST("api/get_result")
    Call<HistoryOrderResponse> fetchOrderHistory(@Body RequestBody body);

    @POST("api/get_result")
    Call<CreateScheduleResponse> createSchedule(@Body RequestBody body);

    @POST("api/get_result")
    Call<ContractResponse> fetchContract(@Body RequestBody body);

    @POST("api/get_result")
    Call<ChildOrderResponse> fetchChildOrders(@Body RequestBody body);

    @POST("api/get_result")
    Call<TokenResponse> fetchToken(@Body RequestBody body);

    @POST("api/get_result")
    Call<DetailTestResponse> fetchTestDetail(@Body RequestBody body);

    @POST("api/get_result")
    Call<PatientResponse> fetchPatient(@Body RequestBody body);

    /**
     * fetchTests and fetchTestList both return TestResponse from the same path. Only their request
     * bodies tell them apart.
     */
    @POST("api/get_result")
    Call<TestResponse> fetchTests(@Body RequestBody body);

    @POST("api/get_result")
    Call<LogBookResponse> fetchLogBook(@Body RequestBody body);

    @POST("api/get_result")
    Call<PerlakuanHasilResponse> fetchTreatmentResults(@Body RequestBody body);

    @POST("api/get_result")
    Call<CheckAppVersionResponse> checkAppVersion(@Body RequestBody body);

    @POST("api/get_result")
    Call<TestEducateResponse> fetchTestEducation(@Body RequestBody body);

    @POST("api/get_result")
    Call<LogBookSaveResponse> saveLogBook(@Body RequestBody body);

    @POST("api/get_result")
    Call<ChangeStatusResponse> submitTestCondition(@Body RequestBody body);

    @POST("api/get_result")
    Call<SearchPatientResponse> searchPatient(@Body RequestBody body);

    @POST("api/get_result")
    Call<ScheduleOrderResponse> fetchScheduleOrders(@Body RequestBody body);

    @POST("api/get_result")
    Call<ChangeStatusResponse> changeSampleStatus(@Body RequestBody body);

    @POST("api/get_result")
    Call<ChangeStatusResponse> changeVisitStatus(@Body RequestBody body);

    @POST("api/get_result")
    Call<ChangeStatusResponse> closeOrder(@Body RequestBody body);

    @POST("api/get_result")
    Call<ChangeStatusResponse> updateSuratJalan(@Body RequestBody body);

    @POST("api/get_result")
    Call<ChangeStatusResponse> changeReceiptStatus(@Body RequestBody body);

    @POST("api/get_result")
    Call<OutletResponse> getOutlets(@Body RequestBody params);

    @POST("api/get_result")
    Call<LogBookHistoryResponse> fetchLogBookHistory(@Body RequestBody body);

    /**
     * This call is marked with FormUrlEncoded and sends named Field fields instead of a Body. Renaming a
     * Field key changes the field name the server receives.
     */
    @FormUrlEncoded
    @POST("auth/refresh_token")
    Call<TokenResponse> refreshToken(
            @Field("nik") String nik,
            @Field("password") String password
    );

    /**
     * This call sends only the nik field, using the same FormUrlEncoded and Field form as refreshToken.
     */
    @FormUrlEncoded
    @POST("api/get_pic_by_nik")
    Call<ProfilePictureResponse> getProfilePicture(
            @Field("nik") String nik
    );

    @POST("api/get_result")
    Call<CreateScheduleResponse> createScheduleNewPatient(@Body RequestBody  body);

    // Get Surat Jalan
    @FormUrlEncoded
    @POST("api/get_surat_jalan2")
    Call<NewSuratJalanResponse> getSuratJalanByHsId(@Field("hs_id") String hsId);

    // Items of a new schedule: each selected test, and each test the patient was educated on
    @POST("api/get_result")
    Call<ChangeStatusResponse> createScheduleTest(@Body RequestBody body);

    @POST("api/get_result")
    Call<ChangeStatusResponse> addTestEducated(@Body RequestBody body);
}
