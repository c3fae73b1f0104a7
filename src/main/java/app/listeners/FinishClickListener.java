package app.listeners;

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
        switch (kind) {
            case 0: {
                ((PilihCabangActivity) target).finish();
            } break;
            case 1: {
                ((SuratJalanListActivity) target).finish();
            } break;
            case 2: {
                ((TestConditionActivity) target).finish();
            } break;
        }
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
