package app.listeners;

import android.app.Activity;
import android.view.View;

import com.elvarix.prodiahomeservicev2.PilihCabangActivity;
import com.elvarix.prodiahomeservicev2.TestConditionActivity;
import com.elvarix.prodiahomeservicev2.profil.SuratJalanListActivity;

/**
 * Closes the screen it was built with. kind records which constructor was used.
 */
public final class FinishClickListener implements View.OnClickListener {

    public final Object target;
    public final int kind;

    @Override
    public void onClick(View view) {
        // Every kind closes the screen it was built with.
        ((Activity) target).finish();
    }

    public FinishClickListener(SuratJalanListActivity target) {
        kind = 1;
        this.target = target;
    }

    public FinishClickListener(TestConditionActivity target) {
        kind = 2;
        this.target = target;
    }

    public FinishClickListener(PilihCabangActivity target) {
        kind = 0;
        this.target = target;
    }
}
