/*
 * Holds what one question row needs when its answer spinner reports a choice: the view holder, the
 * answer names and ids, the save listener and the row's TestConditionLocal. TestConditionAdapter
 * creates a new one on each bind.
 */
package app.adapters;

import android.view.View;

import com.elvarix.prodiahomeservicev2.model.TestConditionLocal;
import com.tiper.MaterialSpinner;

public class AnswerSelectListener implements MaterialSpinner.OnItemSelectedListener {
    public final TestConditionAdapter.ConditionViewHolder viewHolder;
    public final String[] answerTexts;
    /**
     * bindList fills this index-parallel to answerTexts, so entry i is the id of the answer whose
     * text is answerTexts[i].
     */
    public final String[] answerIds;
    public final TestConditionAdapter.TestConditionListener listener;
    public final TestConditionLocal localCondition;

    public AnswerSelectListener(TestConditionAdapter.ConditionViewHolder viewHolder, String[] answerIds, String[] answersName, TestConditionAdapter.TestConditionListener listener, TestConditionLocal localCondition) {
        this.viewHolder = viewHolder;
        this.answerIds = answerIds;
        this.answerTexts = answersName;
        this.listener = listener;
        this.localCondition = localCondition;
    }

    @Override
    public void onItemSelected(MaterialSpinner parent, View view, int position, long id) {
    }

    @Override
    public void onNothingSelected(MaterialSpinner parent) {
    }
}
