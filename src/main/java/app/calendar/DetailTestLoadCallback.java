/*
 * Handles the response of a test detail request for DetailTestActivity. It fills in the benefit
 * and description texts, replaces the preparation list, and fills the info list, also appending
 * its rows to the activity's detailItems. It then dismisses the loading dialog. If any of the
 * activity's compareTests has an id containing PST or BDL, it sends one follow-up get_test_detail
 * request per such test. Those responses go to DetailTestReloadCallback. A failed request closes
 * the dialog and shows a short toast.
 */
package app.calendar;

import android.view.View;

import com.elvarix.prodiahomeservicev2.schedules.DetailTestActivity;

import java.util.Objects;

import bindings.DetailTestViewHolder;
import testinfo.PrepListAdapter;
import testinfo.TestInfoAdapter;
import app.network.ApiClient;
import kotlin.text.StringsKt;

public final class DetailTestLoadCallback implements retrofit2.Callback<com.elvarix.prodiahomeservicev2.model.DetailTestResponse> {
    /**
     * The screen whose binding, adapters, lists and loading dialog every branch below reads or
     * changes.
     */
    public final DetailTestActivity activity;

    public DetailTestLoadCallback(DetailTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(retrofit2.Call<com.elvarix.prodiahomeservicev2.model.DetailTestResponse> call, retrofit2.Response<com.elvarix.prodiahomeservicev2.model.DetailTestResponse> response) {
        DetailTestActivity activity = this.activity;
        DetailTestViewHolder binding = activity.getBinding();
        DetailTestActivity detailTestActivity = this.activity;
        com.elvarix.prodiahomeservicev2.model.DetailTest1 detailTest = null;
        // A null body gives a null list here and at the next two lookups, so every section below
        // is then skipped or hidden.
        java.util.ArrayList<com.elvarix.prodiahomeservicev2.model.DetailTest1> tempList = response.body() != null ? response.body().getResponse1() : null;
        // Only the first element of response1 is used. An empty list leaves detailTest null.
        detailTest = tempList != null && !tempList.isEmpty() ? tempList.get(0) : null;

        java.util.ArrayList<com.elvarix.prodiahomeservicev2.model.DetailTest2> prepList = response.body() == null ? null : response.body().getResponse2();

        java.util.ArrayList<com.elvarix.prodiahomeservicev2.model.DetailTest3> dataList = response.body() == null ? null : response.body().getResponse4();

        if (detailTest != null) {
            // A null or whitespace-only BENEFIT is shown as "-", so the text view never ends up
            // empty.
            binding.benefitText.setText((detailTest.getBENEFIT() == null || StringsKt.isBlank(detailTest.getBENEFIT())) ? "-" : detailTest.getBENEFIT());
            // The description falls back in order through TEST_DESC, PANEL_DESC and "-". For
            // example, TEST_DESC "  " with PANEL_DESC "Lipid" shows "Lipid".
            binding.testDescText.setText((detailTest.getTEST_DESC() == null || StringsKt.isBlank(detailTest.getTEST_DESC())) ? ((detailTest.getPANEL_DESC() == null || StringsKt.isBlank(detailTest.getPANEL_DESC())) ? "-" : detailTest.getPANEL_DESC()) : detailTest.getTEST_DESC());
        }

        // A null response2 leaves the preparation adapter and both views exactly as they were; an
        // empty list still reaches the empty-state branch.
        if (prepList != null) {
            java.util.ArrayList<String> resultList = new java.util.ArrayList();

            for(com.elvarix.prodiahomeservicev2.model.DetailTest2 i : prepList) {
                resultList.add(i.getPERSIAPAN_NAME());
            }

            // The adapter's items are cleared before the new names are added, so a repeated
            // response replaces the list rather than adding to it.
            PrepListAdapter adapter = (PrepListAdapter) detailTestActivity.adapterLazy.getValue();
            Objects.requireNonNull(adapter);
            adapter.items.clear();
            adapter.items.addAll(resultList);
            adapter.notifyDataSetChanged();

            if (resultList.isEmpty()) {
                binding.prepLayout.setVisibility(View.GONE);
                binding.emptyPrepText.setVisibility(View.VISIBLE);
            } else {
                binding.prepLayout.setVisibility(View.VISIBLE);
                binding.emptyPrepText.setVisibility(View.GONE);
            }
        }

        java.util.ArrayList<com.elvarix.prodiahomeservicev2.model.DetailTest3> validDataList = new java.util.ArrayList();

        // If the first row's EMPTY field equals "-", the whole list is treated as having no data.
        // Unlike the adapter, detailItems is appended to and not cleared.
        if (!((dataList == null || dataList.isEmpty()) || dataList.get(0).getEMPTY().equals("-"))) {
            validDataList.addAll(dataList);
            detailTestActivity.detailItems.addAll(dataList);
        }

        // With no valid rows the info section, detail layout and its arrow are all hidden, and the
        // secondary adapter keeps whatever it held.
        if (validDataList.isEmpty()) {
            binding.infoLayout.setVisibility(View.GONE);
            binding.detailLayout.setVisibility(View.GONE);
            binding.detailArrow.setVisibility(View.GONE);
        } else {
            TestInfoAdapter secondaryAdapter = (TestInfoAdapter) detailTestActivity.secondaryAdapterLazy.getValue();
            Objects.requireNonNull(secondaryAdapter);
            secondaryAdapter.items.clear();
            secondaryAdapter.items.addAll(validDataList);
            secondaryAdapter.notifyDataSetChanged();
        }

        // The dialog closes here even when follow-up requests are about to be sent; each of those
        // requests shows it again below.
        detailTestActivity.loadingDialog.dismiss();

        java.util.Collection collection = detailTestActivity.compareTests;
        if (collection == null || collection.isEmpty()) return;

        java.lang.Iterable tempIterable = detailTestActivity.compareTests;
        Objects.requireNonNull(tempIterable);
        java.util.ArrayList destination = new java.util.ArrayList();
        for (Object element : tempIterable) {
            java.util.ArrayList itemList = destination;
            com.elvarix.prodiahomeservicev2.model.Test item = (com.elvarix.prodiahomeservicev2.model.Test) element;
            // The match is a case-sensitive substring test. For example, "PST012" and "XBDL1"
            // match, but "pst012" does not.
            boolean matches = StringsKt.contains(item.getTEST_ID().toString(),"PST",false) || StringsKt.contains(item.getTEST_ID().toString(), "BDL",false);
            if (matches) {
                itemList.add(element);
            }
        }

        // If no compared test matches, no follow-up request is sent.
        if (destination.isEmpty()) return;


        java.lang.Iterable tempIterable2 = detailTestActivity.compareTests;
        Objects.requireNonNull(tempIterable2);
        java.util.ArrayList destination2 = new java.util.ArrayList();
        for (Object element : tempIterable2) {
            java.util.ArrayList itemList = destination2;
            com.elvarix.prodiahomeservicev2.model.Test item = (com.elvarix.prodiahomeservicev2.model.Test) element;
            boolean matches = StringsKt.contains(item.getTEST_ID().toString(),"PST",false) || StringsKt.contains(item.getTEST_ID().toString(), "BDL",false);
            if (matches) {
                itemList.add(element);
            }
        }

        // Request the details of every compared test whose id matches PST or BDL
        for (Object element2 : ((java.lang.Iterable) destination2)) {
            com.elvarix.prodiahomeservicev2.model.Test dataCheckDetail = (com.elvarix.prodiahomeservicev2.model.Test) element2;
            java.lang.String testId = dataCheckDetail.getTEST_ID();
            // Each follow-up response dismisses the dialog in DetailTestReloadCallback, so it can
            // close while other requests are still pending.
            detailTestActivity.loadingDialog.show();

            com.elvarix.prodiahomeservicev2.model.RequestBody requestBody = new com.elvarix.prodiahomeservicev2.model.RequestBody();
            com.elvarix.prodiahomeservicev2.model.Param1 param1 = factory.ParamFactory.create("01", "CLIENT_ID_PLACEHOLDER", "2", "4", "get_test_detail");

            com.elvarix.prodiahomeservicev2.model.ApiRequest paramItem = new com.elvarix.prodiahomeservicev2.model.ApiRequest();
            // P1 carries the compared test's id and P2 the activity's contractId. Each request
            // carries exactly one such entry.
            paramItem.setP1(testId);
            paramItem.setP2(detailTestActivity.contractId);

            java.util.ArrayList<com.elvarix.prodiahomeservicev2.model.ApiRequest> params = new java.util.ArrayList();
            params.add(paramItem);

            requestBody.setParam1(param1);
            requestBody.setParam2(params);

            // Each request is asynchronous. Its response4 rows are added to the activity's
            // extraItems, not to the visible lists filled above.
            retrofit2.Call<com.elvarix.prodiahomeservicev2.model.DetailTestResponse> call1 =
                    ApiClient.buildLegacyApi(detailTestActivity).fetchTestDetail(requestBody);
            call1.enqueue(new DetailTestReloadCallback(detailTestActivity));
        }
    }

    @Override
    public void onFailure(retrofit2.Call<com.elvarix.prodiahomeservicev2.model.DetailTestResponse> call, java.lang.Throwable t) {
        // The dialog is closed before the toast so that the screen is not left blocked after a
        // failed request.
        this.activity.loadingDialog.dismiss();
        android.widget.Toast.makeText(this.activity.getApplicationContext(), "Terjadi Kesalahan Koneksi, Coba Lagi", android.widget.Toast.LENGTH_SHORT).show();
    }
}
