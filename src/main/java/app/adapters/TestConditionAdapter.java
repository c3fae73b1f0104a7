/*
 * Renders one question row per TestConditionLocal, each with an answer spinner and a note field,
 * preloaded from the saved TestCondition whose question id matches. The static fields are shared
 * by every instance and by the row listeners. The constructor overwrites activity and conditions,
 * NoteSubmitListener writes noteText and hasAnswer and reads activity, and a confirmed note dialog
 * reloads conditions from the activity. An adapter must be constructed before any row listener
 * fires, because those listeners read activity from here.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.ButtonClickListener;
import app.listeners.MultiClickListener;

import com.google.android.material.textfield.TextInputEditText;
import com.elvarix.prodiahomeservicev2.R;
import com.elvarix.prodiahomeservicev2.TestConditionActivity;
import com.elvarix.prodiahomeservicev2.model.Answer;
import com.elvarix.prodiahomeservicev2.model.TestConditionLocal;
import com.elvarix.prodiahomeservicev2.model.local.TestCondition;
import com.tiper.MaterialSpinner;

import app.dialog.ConditionNoteDialog;

import java.util.ArrayList;
import java.util.List;

public class TestConditionAdapter extends RecyclerView.Adapter {
    public static TestConditionActivity activity;
    public final ArrayList<TestConditionLocal> localConditions;
    public final TestConditionListener listener;
    /**
     * These are static, so one copy serves every row and adapter; NoteSubmitListener overwrites
     * noteText on each tap, leaving only the last tapped row's note here.
     */
    public static String questionId ="",answerId = "", noteText = "";
    /**
     * bindList looks up saved answers here by question id; a null list is allowed and leaves every
     * row with empty defaults.
     */
    public static List<TestCondition> conditions;
    public static Boolean hasAnswer = false;

    @SuppressLint("NotifyDataSetChanged")
    public TestConditionAdapter(TestConditionActivity context, final ArrayList<TestConditionLocal> localConditions, final TestConditionListener listener, List<TestCondition> conditions) {
        activity = context;
        this.localConditions = localConditions;
        this.listener = listener;
        TestConditionAdapter.conditions = conditions;
        notifyDataSetChanged();
    }


    public interface TestConditionListener {
        /**
         * Passed down to each row's spinner and note listeners for saving one question's answer
         * and note.
         */
        void saveAnswer(String questionId, String question, String answer, String answerId, String note);

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_item_test_condition, parent, false);
        return new ConditionViewHolder(view);
    }

    @SuppressLint({"SetTextI18n", "NotifyDataSetChanged"})
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final ConditionViewHolder vHolder = (ConditionViewHolder) holder;
        final TestConditionLocal item = localConditions.get(position);

        vHolder.bindList(item, listener, conditions);
    }

    @Override
    public int getItemCount() {
        return localConditions.size();
    }

    public static class ConditionViewHolder extends RecyclerView.ViewHolder implements ConditionNoteDialog.NoteDialogListener {
        public final TextView questionText;
        public final TextView noteLabelText;
        public final MaterialSpinner answerSpinner;
        public TextInputEditText noteInput;
        public ImageView closeButton;
        public RelativeLayout noteLayout;
        public ConditionViewHolder(@NonNull View itemView) {
            super(itemView);
            questionText = itemView.findViewById(R.id.tvQuestion);
            noteLabelText = itemView.findViewById(R.id.tvNote);
            answerSpinner = itemView.findViewById(R.id.spinnerAnswer);
            noteInput = itemView.findViewById(R.id.etNote);
            closeButton = itemView.findViewById(R.id.btnClose);
            noteLayout = itemView.findViewById(R.id.layoutNote);
        }

        public void bindList(TestConditionLocal item, TestConditionListener listener, List<TestCondition> conditions){
            // This default is used when no saved condition matches, so the note and answer-id
            // reads below still have an object.
            TestCondition itemChild = new TestCondition();
            if (conditions != null) {
                for(TestCondition con : conditions){
                    // The first saved condition with the same question id wins, and any later
                    // duplicates are ignored.
                    if(con.getQuestionId().equals(item.getQuestionId())){
                        itemChild = con;
                        break;
                    }
                }
            }

            String question = item.getQuestion();
            questionText.setText(question);
            // Names and ids are filled index-parallel, so position i in the names adapter and in
            // the ids adapter refer to the same Answer.
            String[] answersName = new String[item.getAnswer().size()];
            String[] answerId = new String[item.getAnswer().size()];
            for (int i = 0; i < item.getAnswer().size(); i++) {
                answersName[i] = ((Answer) item.getAnswer().get(i)).getAnswer();
                answerId[i] = ((Answer) item.getAnswer().get(i)).getAnswerId();
            }

            ArrayAdapter<String> answerAdapter = new ArrayAdapter<>(itemView.getContext(), android.R.layout.simple_dropdown_item_1line, answersName);
            // This adapter is never attached to a view; it only serves getPosition lookups from
            // answer id to position, here and in NoteSubmitListener.
            ArrayAdapter<String> answerSpinnerAdapter = new ArrayAdapter<>(itemView.getContext(), android.R.layout.simple_dropdown_item_1line, answerId);
            answerSpinner.setAdapter(answerAdapter);

            noteLabelText.setOnClickListener(new ButtonClickListener(this));

            closeButton.setOnClickListener(new MultiClickListener(this));

            noteInput.setText(itemChild.getNote());

            // Maps the saved answer id to its index; for ids ["a1","a2"] and a saved "a2" this
            // gives 1, while an id not in the list gives -1.
            int answerInt = answerSpinnerAdapter.getPosition(itemChild.getAnswerId());
            answerSpinner.setSelection(answerInt);
            // New listeners are set on each bind, so a recycled row works on its current item and
            // its current answer arrays.
            answerSpinner.setOnItemSelectedListener(new AnswerSelectListener(this, answerId, answersName, listener, item));

            noteInput.setOnClickListener(new NoteSubmitListener(this, answerAdapter, answerSpinnerAdapter, listener, item));
        }

        @Override
        public void onDialogPositiveClick(String note) {
            // The row shows the saved note, and later binds read the rows as saved now.
            noteInput.setText(note);
            TestConditionAdapter.conditions = TestConditionAdapter.activity.testConditions;

        }

        @Override
        public void onDialogNegativeClick(String note) {

        }
    }
}
