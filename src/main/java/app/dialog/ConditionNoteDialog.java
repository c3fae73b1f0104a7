/*
 * Shows an untitled, non-cancelable dialog whose note field starts with the given note. It hands
 * this dialog to DialogActionClickListener for the cancel button and to NoteConfirmListener for
 * the confirm button, so those classes work through its public fields.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import app.adapters.TestConditionAdapter;
import app.listeners.DialogActionClickListener;
import app.listeners.NoteConfirmListener;

import com.google.android.material.textfield.TextInputEditText;
import com.elvarix.prodiahomeservicev2.R;

/**
 * Edits the note for one test condition. The question, the chosen answer and their ids are held
 * unchanged for the click listeners, which receive this dialog.
 */
public class ConditionNoteDialog extends Dialog {
    /**
     * Neither callback nor listener is called in this class; both are only stored for code that
     * reads this dialog's public fields.
     */
    public TestConditionAdapter.TestConditionListener callback;
    public NoteDialogListener listener;
    public TextView confirmButton, cancelButton;
    public TextInputEditText noteInput;
    /**
     * note is only the starting text; typing in noteInput does not change it here.
     */
    public String note, question, questionId, answer, answerId;

    public interface NoteDialogListener {
        void onDialogPositiveClick(String note);

        void onDialogNegativeClick(String note);
    }

    public ConditionNoteDialog(Context context, String note, NoteDialogListener listener,
                               TestConditionAdapter.TestConditionListener callback, String question, String questionId, String answer, String answerId) {
        super(context);
        this.listener = listener;
        this.callback = callback;
        this.note = note;
        this.question = question;
        this.questionId = questionId;
        this.answer = answer;
        this.answerId = answerId;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, since window features can't be requested once content is
        // set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_tes_kondisi_note);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Back presses and outside taps are ignored.
        setCancelable(false);

        cancelButton = findViewById(R.id.btnCancel);
        confirmButton = findViewById(R.id.btnYa);
        noteInput = findViewById(R.id.etNote);
        // TextUtils.isEmpty is true for both null and "", so a missing note leaves the field blank
        // instead of passing null to setText.
        if (!TextUtils.isEmpty(note)) {
            noteInput.setText(note);
        }
        cancelButton.setOnClickListener(new DialogActionClickListener(ConditionNoteDialog.this));
        confirmButton.setOnClickListener(new NoteConfirmListener(ConditionNoteDialog.this));
    }
}
