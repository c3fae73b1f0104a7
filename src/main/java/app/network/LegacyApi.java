package app.network;

import af.b_2;

import cf.a_2;
import cf.c_2;
import cf.e_2;
import cf.o_2;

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
 * Paths resolve against the main-api base URL set in ApiClient.buildTabApi. Almost every call
 * posts to the same api/get_result path. The server tells operations apart only by the RequestBody
 * content, and the declared return type alone decides how the reply is decoded. A new method on
 * this path needs a body the server maps to the matching response shape.
 */
public interface LegacyApi {
    @o_2("api/get_result")
    b_2<ReasonResponse> fetchReasons(@a_2 RequestBody body);

    @o_2("api/get_result")
    b_2<UserLocationResponse> fetchUserLocation(@a_2 RequestBody body);
    /**
     * This call sends no body and declares a Void result, so any response content is not decoded.
     */
    @o_2("auth/kill_session")
    b_2<Void> killSession();

    @o_2("api/get_result")
    b_2<OutletHourResponse> fetchOutletHours(@a_2 RequestBody body);

    @o_2("api/get_result")
    b_2<GetRoomResponse> fetchRoom(@a_2 RequestBody body);

    /**
     * The news and archive logbook calls share a path and response type and differ only in the
     * body sent.
     */
    @o_2("api/get_result")
    b_2<LogBookDownloadResponse> fetchLogBook4News(@a_2 RequestBody body);

    @o_2("api/get_result")
    b_2<LogBookDownloadResponse> fetchLogBook4Archive(@a_2 RequestBody body);


    // Orders
    @o_2("api/get_result")
    b_2<OrderResponse> fetchOrders(@a_2 RequestBody body);

    @o_2("api/get_result")
    b_2<OrderDetailResponse> fetchOrderDetail(@a_2 RequestBody body);



    @o_2("api/get_result")
    b_2<ScheduledResponse> fetchScheduled(@a_2 RequestBody body);

    // * Status Order
    @o_2("api/get_result")
    b_2<ChangeStatusResponse> changeOrderStatus(@a_2 RequestBody body);

    @o_2("api/get_result")
    b_2<TestConditionResponse> fetchTestConditions(@a_2 RequestBody body);

    @o_2("api/get_result")
    b_2<SuratJalanResponse> fetchDeliveryNote(@a_2 RequestBody body);

    @o_2("api/get_result")
    b_2<TestResponse> fetchTestList(@a_2 RequestBody body);

    @o_2("api/get_result")
    b_2<HistoryOrderResponse> fetchOrderHistory(@a_2 RequestBody body);

    @o_2("api/get_result")
    b_2<CreateScheduleResponse> createSchedule(@a_2 RequestBody body);

    @o_2("api/get_result")
    b_2<ContractResponse> fetchContract(@a_2 RequestBody body);

    @o_2("api/get_result")
    b_2<ChildOrderResponse> fetchChildOrders(@a_2 RequestBody body);

    @o_2("api/get_result")
    b_2<TokenResponse> fetchToken(@a_2 RequestBody body);

    @o_2("api/get_result")
    b_2<DetailTestResponse> fetchTestDetail(@a_2 RequestBody body);

    @o_2("api/get_result")
    b_2<PatientResponse> fetchPatient(@a_2 RequestBody body);

    /**
     * fetchTests and fetchTestList both return TestResponse from the same path. Only their request
     * bodies tell them apart.
     */
    @o_2("api/get_result")
    b_2<TestResponse> fetchTests(@a_2 RequestBody body);

    @o_2("api/get_result")
    b_2<LogBookResponse> fetchLogBook(@a_2 RequestBody body);

    @o_2("api/get_result")
    b_2<PerlakuanHasilResponse> fetchTreatmentResults(@a_2 RequestBody body);

    @o_2("api/get_result")
    b_2<CheckAppVersionResponse> checkAppVersion(@a_2 RequestBody body);

    @o_2("api/get_result")
    b_2<TestEducateResponse> fetchTestEducation(@a_2 RequestBody body);

    @o_2("api/get_result")
    b_2<LogBookSaveResponse> saveLogBook(@a_2 RequestBody body);

    @o_2("api/get_result")
    b_2<ChangeStatusResponse> changeTestStatus(@a_2 RequestBody body);

    @o_2("api/get_result")
    b_2<SearchPatientResponse> searchPatient(@a_2 RequestBody body);

    @o_2("api/get_result")
    b_2<ScheduleOrderResponse> fetchScheduleOrders(@a_2 RequestBody body);

    @o_2("api/get_result")
    b_2<ChangeStatusResponse> changeSampleStatus(@a_2 RequestBody body);

    @o_2("api/get_result")
    b_2<ChangeStatusResponse> changeVisitStatus(@a_2 RequestBody body);

    @o_2("api/get_result")
    b_2<ChangeStatusResponse> changeResultStatus(@a_2 RequestBody body);

    @o_2("api/get_result")
    b_2<ChangeStatusResponse> changeDeliveryStatus(@a_2 RequestBody body);

    @o_2("api/get_result")
    b_2<ChangeStatusResponse> changeReceiptStatus(@a_2 RequestBody body);

    @o_2("api/get_result")
    b_2<OutletResponse> getOutlets(@a_2 RequestBody params);

    @o_2("api/get_result")
    b_2<LogBookHistoryResponse> fetchLogBookHistory(@a_2 RequestBody body);

    /**
     * This call is marked with e_2 and sends named c_2 fields instead of an a_2 body. Renaming a
     * c_2 key changes the field name the server receives.
     */
    @e_2
    @o_2("auth/refresh_token")
    b_2<TokenResponse> refreshToken(
            @c_2("nik") String nik,
            @c_2("password") String password
    );

    /**
     * This call sends only the nik field, using the same e_2 and c_2 form as refreshToken.
     */
    @e_2
    @o_2("api/get_pic_by_nik")
    b_2<ProfilePictureResponse> getProfilePicture(
            @c_2("nik") String nik
    );

    @o_2("api/get_result")
    b_2<CreateScheduleResponse> createScheduleBatch(@a_2 RequestBody  body);

    // Get Surat Jalan
    @e_2
    @o_2("api/get_surat_jalan2")
    b_2<NewSuratJalanResponse> getSuratJalanByHsId(@c_2("hs_id") String hsId);
}
