/*
 * Callback given to TestInfoAdapter that opens a nested DetailTestActivity for a DetailTest3 item,
 * converting it to a Test and forwarding the host's compare list and contract id.
 */
package com.elvarix.prodiahomeservicev2.schedules;

import android.content.Intent;


import com.elvarix.prodiahomeservicev2.model.DetailTest3;
import com.elvarix.prodiahomeservicev2.model.Test;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class DetailTestLauncher extends Lambda implements Function1 {

    public final DetailTestActivity activity;

    @Override
    public Object invoke(Object obj) {
        final DetailTest3 item = (DetailTest3)obj;

        DetailTestActivity host = activity;
        // Fields that DetailTest3 does not provide are filled with empty strings or null.
        Test data = new Test("", item.getDISCOUNT_ID(), item.getPRICE(),
                item.getTEST_NAME(), item.getCONTRACT_ID(), item.getTEST_ID(),
                item.getPANEL_ID(), item.getNET(), item.getPERCENTAGE(),
                "", null, null, null, "");

        // Only a host opened from "testTerpilih" passes on "dataTerpilihDetail", which hides add
        // and remove on the nested screen; any other host origin yields "scheduleSearch".
        String dataFrom = Intrinsics.areEqual(host.dataOrigin, "testTerpilih") ? "dataTerpilihDetail" : "scheduleSearch";

        Intent intent = new Intent(host.getApplicationContext(), DetailTestActivity.class);
        intent.putExtra("detailTest", data);
        intent.putParcelableArrayListExtra("compareTest", host.compareTests);
        intent.putExtra("isDataFrom", dataFrom);
        intent.putExtra("contractId", host.contractId);
        intent.putExtra("request_code", 103);
        // Launched through the host's launcher so the result reaches its TestResultCallback; Unit
        // is returned because Function1 must return a value.
        host.resultLauncher.launch(intent, null);

        return Unit.INSTANCE;
    }

    public DetailTestLauncher(DetailTestActivity activity) {
        super(1);
        this.activity = activity;
    }

}
