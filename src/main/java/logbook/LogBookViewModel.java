/*
 * Runs four log-book requests against the legacy API through Retrofit and publishes their outcomes
 * in LiveData for observing screens. Each request method builds a RequestBody from a ParamFactory
 * header naming the operation and a one-element ApiRequest list carrying the arguments, sets
 * isLoading true, and enqueues the call. Every callback first clears isLoading; results go to the
 * matching LiveData, server status messages to errorMessage, non-2xx responses open the re-login
 * dialog, and transport failures post a connection error text. setValue needs the main thread, so
 * these methods must be called there.
 */
package logbook;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.content.Context;

import androidx.annotation.NonNull;
import factory.ParamFactory;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.network.ApiClient;
import appsupport.JwtUtils;

import com.elvarix.prodiahomeservicev2.model.ApiRequest;
import com.elvarix.prodiahomeservicev2.model.LogBook;
import com.elvarix.prodiahomeservicev2.model.LogBookDownload;
import com.elvarix.prodiahomeservicev2.model.LogBookHistory;
import com.elvarix.prodiahomeservicev2.model.LogBookSave;
import com.elvarix.prodiahomeservicev2.model.Param1;
import com.elvarix.prodiahomeservicev2.model.RequestBody;
import com.elvarix.prodiahomeservicev2.model.responses.LogBookDownloadResponse;
import com.elvarix.prodiahomeservicev2.model.responses.LogBookHistoryResponse;
import com.elvarix.prodiahomeservicev2.model.responses.LogBookResponse;
import com.elvarix.prodiahomeservicev2.model.responses.LogBookSaveResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import session.SessionManager;

public final class LogBookViewModel extends ViewModel {
    /**
     * Used for SessionManager, ApiClient and the re-login dialog, and held for the ViewModel's
     * whole life.
     */
    public final Context context;

    // LiveData lists
    public final MutableLiveData<LogBookHistoryResponse> logBookHistory;

    // LiveData general
    public final MutableLiveData<Boolean> isLoading;
    /**
     * Receives the caller's shouldStartDetailActivity flag on a successful detail load, so false
     * does not signal failure.
     */
    public final MutableLiveData<Boolean> detailSuccess;
    /**
     * Receives the caller's share flag on a successful download; failures never set it.
     */
    public final MutableLiveData<Boolean> downloadSuccess;
    public final MutableLiveData<String> errorMessage;

    // LiveData object tunggal
    public final MutableLiveData<LogBook> logBookDetail;
    public final MutableLiveData<LogBookSave> saveResult;
    public final MutableLiveData<LogBookDownload> downloadResult;

    public LogBookViewModel(Context context) {
        this.context = context;
        logBookHistory = new MutableLiveData<>();
        isLoading = new MutableLiveData<>();
        detailSuccess = new MutableLiveData<>();
        downloadSuccess = new MutableLiveData<>();
        errorMessage = new MutableLiveData<>();
        logBookDetail = new MutableLiveData<>();
        saveResult = new MutableLiveData<>();
        downloadResult = new MutableLiveData<>();
    }

    public MutableLiveData<LogBookDownload> getDownloadResult() {
        return downloadResult;
    }

    public MutableLiveData<Boolean> getDownloadSuccess() {
        return downloadSuccess;
    }

    public MutableLiveData<String> getErrorMessage() {
        return errorMessage;
    }

    public void loadLogBookHistory() {
        isLoading.setValue(true);
        RequestBody body = new RequestBody();
        // The last argument names the server operation; the other header strings are passed to
        // ParamFactory as given.
        Param1 param1 = ParamFactory.create("01", "93E0F51031", "1", "1", "get_list_logbook");
        ApiRequest apiRequest = new ApiRequest();
        SessionManager sessionManager = new SessionManager(context);
        // p1 carries the session value stored under KEY_NIK.
        HashMap<String, String> cred = sessionManager.getUserDetails();
        apiRequest.setP1(cred.get(SessionManager.KEY_NIK));
        List<ApiRequest> param2 = new ArrayList<>();
        param2.add(apiRequest);
        body.setParam1(param1);
        body.setParam2(param2);
        // ApiClient.buildLegacyApi is called anew for every request.
        Call<LogBookHistoryResponse> call = ApiClient.buildLegacyApi(context).fetchLogBookHistory(body);
        call.enqueue(new Callback<LogBookHistoryResponse>() {
            @Override
            public void onResponse(@NonNull Call<LogBookHistoryResponse> call, @NonNull Response<LogBookHistoryResponse> response) {
                // Cleared before any branch, so each early return below still ends the loading
                // state.
                isLoading.setValue(false);
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        // An empty data list ends quietly: no error and no history are published.
                        if (response.body().getData().isEmpty()) return;

                        LogBookHistory logBook = response.body().getData().get(0);
                        // The first item acts as a status record; a non-null checkStatus sends its
                        // message to errorMessage and keeps the history unpublished.
                        if (logBook.getCheckStatus() != null) {
                            errorMessage.setValue(logBook.getMessage());
                            return;
                        }

                        if (response.body().getData().isEmpty()) return;

                        // The whole response object is published, not only its first item.
                        logBookHistory.setValue(response.body());
                    } else {
                        errorMessage.setValue("Terjadi Kesalahan, Silahkan Coba Lagi");
                    }
                } else {
                    // isSuccessful covers codes 200 to 299, so any other status, not only 401,
                    // shows the re-login dialog.
                    JwtUtils.showReloginDialog(context);
                }
            }

            @Override
            public void onFailure(@NonNull Call<LogBookHistoryResponse> call, @NonNull Throwable t) {
                isLoading.setValue(false);
                // Retrofit reports transport and response conversion errors here, so all of them
                // share this message.
                errorMessage.setValue("Terjadi Kesalahan Koneksi, Coba Lagi");
            }
        });
    }

    public void loadLogBookDetail(String hsID, final boolean shouldStartDetailActivity) {
        isLoading.setValue(true);
        RequestBody body = new RequestBody();
        Param1 param1 = ParamFactory.create("01", "93E0F51031", "1", "1", "get_logbook_detail");
        ApiRequest apiRequest = new ApiRequest();
        // p1 carries the log-book id given by the caller.
        apiRequest.setP1(hsID);
        List<ApiRequest> param2 = new ArrayList<>();
        param2.add(apiRequest);
        body.setParam1(param1);
        body.setParam2(param2);
        Call<LogBookResponse> call = ApiClient.buildLegacyApi(context).fetchLogBook(body);
        call.enqueue(new Callback<LogBookResponse>() {
            @Override
            public void onResponse(@NonNull Call<LogBookResponse> call, @NonNull Response<LogBookResponse> response) {
                isLoading.setValue(false);
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        // The first data item is taken as the detail record.
                        LogBook logBook = response.body().getData().get(0);
                        // A non-null checkStatus marks an error reply: its message is shown and
                        // the detail stays unpublished.
                        if (logBook.getCheckStatus() != null) {
                            errorMessage.setValue(logBook.getMessage());
                            return;
                        }

                        logBookDetail.setValue(logBook);
                        // Set after logBookDetail, so an observer reacting to this flag already
                        // sees the new detail.
                        detailSuccess.setValue(shouldStartDetailActivity);
                    } else {
                        errorMessage.setValue("Terjadi Kesalahan, Silahkan Coba Lagi");
                    }
                } else {
                    JwtUtils.showReloginDialog(context);
                }
            }

            @Override
            public void onFailure(@NonNull Call<LogBookResponse> call, @NonNull Throwable t) {
                isLoading.setValue(false);
                errorMessage.setValue("Terjadi Kesalahan Koneksi, Coba Lagi");
            }
        });
    }

    public void updateLogBook(String updateId, String updateData) {
        isLoading.setValue(true);
        RequestBody body = new RequestBody();
        Param1 param1 = ParamFactory.create("01", "93E0F51031", "3", "1", "upd_logbook");
        ApiRequest apiRequest = new ApiRequest();
        // p1 holds the record id, p2 the new data and p3 the session KEY_NIK value.
        apiRequest.setP1(updateId);
        apiRequest.setP2(updateData);
        SessionManager sessionManager = new SessionManager(context);
        HashMap<String, String> cred = sessionManager.getUserDetails();
        apiRequest.setP3(cred.get(SessionManager.KEY_NIK));
        List<ApiRequest> param2 = new ArrayList<>();
        param2.add(apiRequest);
        body.setParam1(param1);
        body.setParam2(param2);
        Call<LogBookSaveResponse> call = ApiClient.buildLegacyApi(context).saveLogBook(body);
        call.enqueue(new Callback<LogBookSaveResponse>() {
            @Override
            public void onResponse(@NonNull Call<LogBookSaveResponse> call, @NonNull Response<LogBookSaveResponse> response) {
                isLoading.setValue(false);
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        LogBookSave save = response.body().getData().get(0);
                        // Only a checkStatus of exactly "SUCCESS" publishes saveResult; any other
                        // non-null status posts its message, and a null status publishes nothing
                        // beyond isLoading false.
                        if (save.getCheckStatus() != null) {
                            if (save.getCheckStatus().equals("SUCCESS")) {
                                saveResult.setValue(save);
                            } else {
                                errorMessage.setValue(save.getMessage());
                            }
                        }
                    } else {
                        errorMessage.setValue("Terjadi Kesalahan, Silahkan Coba Lagi");
                    }
                } else {
                    JwtUtils.showReloginDialog(context);
                }
            }

            @Override
            public void onFailure(@NonNull Call<LogBookSaveResponse> call, @NonNull Throwable t) {
                isLoading.setValue(false);
                errorMessage.setValue("Terjadi Kesalahan Koneksi, Coba Lagi");
            }
        });
    }

    public void downloadLogBook(String hsId, final boolean share) {
        isLoading.setValue(true);
        RequestBody body = new RequestBody();
        Param1 param1 = ParamFactory.create("01", "93E0F51031", "1", "1", "download_logbook");
        ApiRequest apiRequest = new ApiRequest();
        // p1 carries the log-book id to download.
        apiRequest.setP1(hsId);
        List<ApiRequest> param2 = new ArrayList<>();
        param2.add(apiRequest);
        body.setParam1(param1);
        body.setParam2(param2);
        Call<LogBookDownloadResponse> call = ApiClient.buildLegacyApi(context).fetchLogBookDownload(body);
        call.enqueue(new Callback<LogBookDownloadResponse>() {
            @Override
            public void onResponse(@NonNull Call<LogBookDownloadResponse> call, @NonNull Response<LogBookDownloadResponse> response) {
                isLoading.setValue(false);
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        LogBookDownload download = response.body().getData().get(0);
                        // Here getStatus is checked and a null status counts as failure, unlike
                        // the update path, which stays silent on null.
                        if (download.getStatus() == null || !download.getStatus().equals("SUCCESS")) {
                            errorMessage.setValue(download.getMessage());
                            return;
                        }
                        downloadResult.setValue(download);
                        // Set after downloadResult so an observer of the share flag can read the
                        // new download at once.
                        downloadSuccess.setValue(share);
                    } else {
                        errorMessage.setValue("Terjadi Kesalahan, Silahkan Coba Lagi");
                    }
                } else {
                    JwtUtils.showReloginDialog(context);
                }
            }

            @Override
            public void onFailure(@NonNull Call<LogBookDownloadResponse> call, @NonNull Throwable t) {
                isLoading.setValue(false);
                // Same connection text as the other requests, so the error message alone does not
                // tell which one failed.
                errorMessage.setValue("Terjadi Kesalahan Koneksi, Coba Lagi");
            }
        });
    }
}
