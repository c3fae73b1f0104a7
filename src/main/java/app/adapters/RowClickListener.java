/*
 * Handles list row taps by picking an action from a kind code set by its two constructors. Kind 0
 * opens DetailOrderActivity for a child order's HS_ID, using the DetailOrderActivity stored behind
 * the listener. The default branch, reached by kind 1, opens SuratJalanDetailActivity with the
 * order ID and a dataFrom value of SURAT_JALAN.
 */
package app.adapters;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.elvarix.prodiahomeservicev2.SuratJalanDetailActivity;
import com.elvarix.prodiahomeservicev2.home.DetailOrderActivity;
import com.elvarix.prodiahomeservicev2.model.ChildOrder;
import com.elvarix.prodiahomeservicev2.model.SuratJalan;
import com.elvarix.prodiahomeservicev2.profil.SuratJalanListActivity;

public final class RowClickListener implements View.OnClickListener {

    public final int kind;
    public final Object ref;
    public final Object data;


    public RowClickListener(ChildOrderAdapter.ClickListener ref, ChildOrder order) {

        this.kind = 0;
        this.ref = ref;
        this.data = order;

    }
    public RowClickListener(SuratJalanAdapter.SuratJalanClickListener ref, SuratJalan suratJalan) {

        this.kind = 1;
        this.ref = ref;
        this.data = suratJalan;

    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:{
                // Casting here requires the ChildOrderAdapter listener to be the
                // DetailOrderActivity itself.
                final DetailOrderActivity r = (DetailOrderActivity) this.ref;
                ChildOrder order = (ChildOrder) this.data;
                // Opens a new DetailOrderActivity on top of the current one, so Back returns to
                // the parent order; the application context is only used to build the intent.
                Intent intent = new Intent(r.getApplicationContext(), DetailOrderActivity.class);
                Bundle bundle = new Bundle();
                intent.putExtra("HS_ID",order.getHS_ID());
                intent.putExtras(bundle);
                r.startActivity(intent);
                break;
            }
            default: {
                SuratJalan suratJalan = (SuratJalan) this.data;
                String fileUrl = suratJalan.getFILE_URL();
                String hsID = suratJalan.getHS_ID();
                final var r = (SuratJalanListActivity) this.ref;
                Intent intent = new Intent(r, SuratJalanDetailActivity.class);
                Bundle bundle = new Bundle();
                // The detail screen receives the order ID under OrderId and a dataFrom marker; the
                // empty Bundle adds no further extras.
                intent.putExtra("OrderId",hsID);
                intent.putExtra("dataFrom","SURAT_JALAN");
                intent.putExtras(bundle);
                r.startActivity(intent);
                break;

            }
        }
    }


}
