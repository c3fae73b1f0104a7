/*
 * Routes clicks for several screens through one View.OnClickListener. Each constructor stores a
 * fixed kind code and two untyped references, and onClick switches on that code and casts ref and
 * data back to the types its branch expects. Kind 0 starts a print thread for the tapped Bluetooth
 * device and closes the dialog. Kind 1 forwards a test to an educate callback, kind 2 closes a
 * dialog and returns to the home screen, and kind 3 loads log book detail. Kind 4 flips a benefit
 * panel, and kind 5 reaches the default branch, which checks the tapped test against the
 * activity's compare list before returning it.
 */
package app.adapters;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.view.View;

import app.bluetooth.printer.PrintTask;
import app.bluetooth.printer.PrinterHolder;
import app.dialog.BluetoothConnectDialog;
import app.dialog.MessageDialog;
import app.listeners.DialogActionListener;

import com.elvarix.prodiahomeservicev2.R;
import com.elvarix.prodiahomeservicev2.home.DetailOrderActivity;
import com.elvarix.prodiahomeservicev2.home.HomeActivity;
import com.elvarix.prodiahomeservicev2.model.DetailTest3;
import com.elvarix.prodiahomeservicev2.model.LogBookHistory;
import com.elvarix.prodiahomeservicev2.model.Test;
import com.elvarix.prodiahomeservicev2.schedules.DetailTestActivity;

import bindings.DetailTestViewHolder;
import logbook.LogBookViewModel;
import state.ToggleState;

import java.util.Objects;

public final class ActionClickListener implements View.OnClickListener {

    /**
     * Set only by the constructors, 0 to 5, one value per constructor; onClick sends any value
     * above 4 to the default branch.
     */
    public final int kind;
    /**
     * Held as Object, so pairing a constructor with the branch that reads it is kept by hand; a
     * wrong type only shows up as a ClassCastException at click time.
     */
    public final Object ref;
    public final Object data;

    /**
     * Kind 0: onClick casts the listener stored here to BluetoothConnectDialog and reads its
     * printer holder and patient fields.
     */
    public ActionClickListener(DeviceAdapter.DeviceClickListener listener, BluetoothDevice data) {

        this.kind = 0;
        this.ref = listener;
        this.data = data;

    }

    public ActionClickListener(TestResultAdapter.TestResultListener listener, Test data) {

        this.kind = 1;
        this.ref = listener;
        this.data = data;

    }

    public ActionClickListener(DetailOrderActivity ref, MessageDialog listener) {

        this.kind = 2;
        this.ref = ref;
        this.data = listener;

    }

    public ActionClickListener(LogBookViewModel logBookViewModel, LogBookHistory logBookHistory) {

        this.kind = 3;
        this.ref = logBookViewModel;
        this.data = logBookHistory;

    }

    public ActionClickListener(ToggleState toggle, DetailTestViewHolder detailHolder) {
        this.kind=4;
        this.ref = toggle;
        this.data = detailHolder;

    }

    public ActionClickListener(DetailTestActivity listener, Test testData) {
        this.kind=5;
        this.ref = listener;
        this.data = testData;

    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                final var r = (BluetoothConnectDialog) this.ref;
                BluetoothDevice device = (BluetoothDevice) this.data;

                PrinterHolder holder = (PrinterHolder) r.printerHolder;
                // Printing runs on a new thread so the click returns at once; the dialog is
                // dismissed right after start, without waiting for PrintTask to finish.
                new Thread(new PrintTask(holder, device, r.activity, r.hsId, r.birthDate, r.gender, r.patientName
                )).start();
                r.dismiss();

                break;
            }
            case 1: {
                final var r = (TestResultAdapter.TestResultListener) this.ref;
                r.onEducateClicked((Test) this.data);
                break;
            }
            case 2: {
                final var r = (DetailOrderActivity) this.ref;
                MessageDialog dialog = (MessageDialog) this.data;
                dialog.dismiss();
                // NEW_TASK together with CLEAR_TASK empties the current back stack, so
                // HomeActivity becomes the only screen and Back cannot return to the order detail.
                Intent intent = new Intent(r.getApplicationContext(), HomeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                r.startActivity(intent);
                break;
            }
            case 3: {
                final var r = (LogBookViewModel) this.ref;
                LogBookHistory logBookHistory = (LogBookHistory) this.data;
                // Passes false where the log book branch of HistoryClickListener passes true for
                // the same call.
                r.loadLogBookDetail(logBookHistory.getHsID(),false);
                break;
            }
            case 4: {
                ToggleState toggle = (ToggleState) this.ref;
                DetailTestViewHolder holder = (DetailTestViewHolder) this.data;
                // ToggleState is kept across clicks for this row: 0 means collapsed, so a tap
                // shows the benefit panel with an up arrow and stores 1, and the next tap reverses
                // it.
                if (toggle.state == 0) {
                    holder.benefitLayout.setVisibility(View.VISIBLE);
                    holder.benefitArrow.setBackgroundResource(R.drawable.ic_arrow_up);
                    toggle.state = 1;
                } else {
                    holder.benefitLayout.setVisibility(View.GONE);
                    holder.benefitArrow.setBackgroundResource(R.drawable.ic_arrow_down);
                    toggle.state = 0;
                }

                break;
            }
            // Reached by kind 5 and by any other value not listed above.
            default: {
                final var r = (DetailTestActivity) this.ref;
                final Test testData = (Test) this.data;
                boolean isExist = false;
                // For each entry in compareTests the check branches on whether the entry's ID and
                // the tapped test's ID begin with PST or BDL. Both prefixed: any name shared by
                // detailItems and extraItems counts. Only the entry prefixed: the tapped name is
                // looked up in extraItems. Only the tapped test prefixed: any detailItems name
                // among compareTests names counts. Neither prefixed: the two names are compared
                // directly. Example: entry "A1" named X, tapped "B2" named X, so it is a match at
                // the direct comparison.
                if (r.compareTests != null && !r.compareTests.isEmpty()) {
                    for (Test validate : r.compareTests) {
                        if (validate.getTEST_ID().startsWith("PST") || validate.getTEST_ID().startsWith("BDL")) {
                            if (testData.getTEST_ID().startsWith("PST") || testData.getTEST_ID().startsWith("BDL")) {
                                if (r.detailItems != null && !r.detailItems.isEmpty()) {
                                    for (DetailTest3 item : r.detailItems) {
                                        for (DetailTest3 compare : r.extraItems) {
                                            if (Objects.equals(item.getTEST_NAME(), compare.getTEST_NAME())) {
                                                isExist = true;
                                                // This break leaves only the innermost loop; the
                                                // outer loops keep running, but isExist is never
                                                // reset to false, so the result stays true.
                                                break;
                                            }
                                        }
                                    }
                                }
                            } else {
                                if (r.extraItems != null && !r.extraItems.isEmpty()) {
                                    for (DetailTest3 item : r.extraItems) {
                                        if (Objects.equals(item.getTEST_NAME(), testData.getTEST_NAME())) {
                                            isExist = true;
                                            break;
                                        }
                                    }
                                }
                            }
                        } else {
                            if (testData.getTEST_ID().startsWith("PST") || testData.getTEST_ID().startsWith("BDL")) {
                                if (r.detailItems != null && !r.detailItems.isEmpty()) {
                                    for (DetailTest3 item : r.detailItems) {
                                        for (Test compare : r.compareTests) {
                                            if (Objects.equals(item.getTEST_NAME(), compare.getTEST_NAME())) {
                                                isExist = true;
                                                break;
                                            }
                                        }
                                    }
                                }
                            } else {
                                if (Objects.equals(validate.getTEST_NAME(), testData.getTEST_NAME())) {
                                    isExist = true;
                                    // This break leaves the loop over compareTests, so the search
                                    // ends on the first direct name match.
                                    break;
                                }
                            }
                        }
                    }
                }
                // On a match a one-button dialog is shown and the activity stays open; the confirm
                // listener wraps the same dialog instance.
                if (isExist) {
                    MessageDialog dialog = new MessageDialog(r);
                    DialogActionListener actionListener = new DialogActionListener(dialog);
                    dialog.title = "Test sudah ada dalam keranjang";
                    dialog.confirmText = "Ok";
                    dialog.denyText = null;
                    dialog.confirmListener = actionListener;
                    dialog.show();
                } else {
                    // With no match the test and the add/remove flags go into the activity's own
                    // launch intent, which is returned as the result. request_code is written back
                    // onto itself, or 0 when absent, so the caller always finds it in the result
                    // data.
                    r.getIntent().putExtra("selectTest",testData);
                    r.getIntent().putExtra("isRemove", false);
                    r.getIntent().putExtra("isAdd", true);
                    r.getIntent().putExtra("request_code", r.getIntent().getIntExtra("request_code",0));
                    r.setResult(Activity.RESULT_OK, r.getIntent());
                    r.finish();
                }
            }
        }
    }


}
