/*
 * Handles a tap on a question row's note field. It stores the typed note in TestConditionAdapter's
 * shared noteText and matches the spinner's selected answer text to its id by position. It then
 * opens a ConditionNoteDialog for that question and answer, using the activity held in
 * TestConditionAdapter's static field. If no listed answer is selected, it shows a short toast
 * instead of the dialog.
 */
package app.adapters;

import android.text.Editable;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.elvarix.prodiahomeservicev2.model.TestConditionLocal;

import java.util.Objects;

import app.dialog.ConditionNoteDialog;

public final class NoteSubmitListener implements View.OnClickListener {
    public final TestConditionAdapter.ConditionViewHolder viewHolder;
    public final ArrayAdapter answerAdapter;
    public final ArrayAdapter itemAdapter;
    public final TestConditionAdapter.TestConditionListener listener;
    public final TestConditionLocal localCondition;

    public NoteSubmitListener(TestConditionAdapter.ConditionViewHolder viewHolder, ArrayAdapter answerAdapter, ArrayAdapter itemAdapter, TestConditionAdapter.TestConditionListener listener, TestConditionLocal localCondition) {
        this.viewHolder = viewHolder;
        this.answerAdapter = answerAdapter;
        this.itemAdapter = itemAdapter;
        this.listener = listener;
        this.localCondition = localCondition;
    }

    @Override
    public final void onClick(View view) {
        TestConditionAdapter.ConditionViewHolder viewHolder = this.viewHolder;
        ArrayAdapter answerAdapter = this.answerAdapter;
        ArrayAdapter itemAdapter = this.itemAdapter;
        TestConditionAdapter.TestConditionListener listener = this.listener;
        TestConditionLocal localCondition = this.localCondition;
        Editable editable = viewHolder.noteInput.getText();
        // Throws NullPointerException if the field has no Editable, before any shared state is
        // written.
        Objects.requireNonNull(editable);
        TestConditionAdapter.noteText = editable.toString();
        String answerName = (String) viewHolder.answerSpinner.getSelectedItem();
        // ArrayAdapter.getPosition returns -1 when the text is not in the list. The same index is
        // valid in itemAdapter because both adapters were built from index-parallel name and id
        // arrays, so the name at position 2 pairs with the id at position 2.
        int pos = answerAdapter.getPosition(answerName);
        if (pos >= 0) {
            TestConditionAdapter.hasAnswer = true;
            String answerId = (String) itemAdapter.getItem(pos);
            ConditionNoteDialog noteDialog = new ConditionNoteDialog(TestConditionAdapter.activity, TestConditionAdapter.noteText, viewHolder, listener, localCondition.getQuestion(), localCondition.getQuestionId(), answerName, answerId);
            noteDialog.show();
        } else {
            Toast.makeText(TestConditionAdapter.activity, "Pilih Jawaban terlebih dahulu", Toast.LENGTH_SHORT).show();
        }
    }
}
