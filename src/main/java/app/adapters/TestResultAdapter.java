/*
 * Lists tests in one of two row layouts, chosen by resultMode. When it is true, a row shows a
 * checkbox and an optional educate button, and the row itself can be tapped. When it is false, a
 * row shows the name with a delete icon. The adapter keeps its own copy of the list it is given,
 * so later changes to the caller's list do not reach it. Each bind hands the row's controls to
 * small listener classes along with the test and the TestResultListener, and the educate button
 * also receives the holder itself.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elvarix.prodiahomeservicev2.R;
import com.elvarix.prodiahomeservicev2.model.Test;

import java.util.ArrayList;

public class TestResultAdapter extends RecyclerView.Adapter {
   /**
    * Filled from the constructor argument; the list is new, but its entries are the same Test
    * objects.
    */
   public final ArrayList<Test> tests = new ArrayList<>();
   public final TestResultListener listener;
   public final Boolean resultMode;
   /**
    * Read at each bind, so changing it affects rows bound afterwards but not rows already on
    * screen.
    */
   public Boolean educatedEnabled;

   @SuppressLint("NotifyDataSetChanged")
   public TestResultAdapter(final ArrayList<Test> tests, final TestResultListener listener, Boolean resultMode, Boolean allowEducated){
      this.tests.addAll(tests);
      this.listener = listener;
      this.resultMode = resultMode;
      this.educatedEnabled = allowEducated;
      notifyDataSetChanged();
   }

   public interface TestResultListener {
      void onTestSelected(Test test);

      void onTestRemoved(Test test);

      void onTestOpened(Test test);

      void onEducateClicked(Test test);
   }

   @NonNull
   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(parent.getContext())
              .inflate(R.layout.row_item_test_result, parent, false);
      return new TestResultViewHolder(view);
   }

   @SuppressLint("SetTextI18n")
   @Override
   public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
      final TestResultViewHolder testResultsHolder = (TestResultViewHolder) holder;
      final Test test = tests.get(position);

      testResultsHolder.bindList(test, listener, resultMode, educatedEnabled);
   }

   @Override
   public int getItemCount() {
      return tests.size();
   }

   public static class TestResultViewHolder extends RecyclerView.ViewHolder {
      public final TextView nameText;
      public final TextView ppnText;
      public final CheckBox checkBox;

      public RelativeLayout pendingLayout;

      public RelativeLayout resultLayout;
      public final TextView resultNameText;
      public final TextView resultPpnText;
      public final ImageView deleteButton;
      public Button educateButton;
      /**
       * Set during bind when the test has education data, from its isEducated value, and kept on
       * the holder that MultiActionClickListener receives.
       */
      public boolean educated = false;

      public TestResultViewHolder(@NonNull View itemView) {
         super(itemView);
         nameText = itemView.findViewById(R.id.tvTestName1);
         ppnText = itemView.findViewById(R.id.tagPPN1);
         checkBox = itemView.findViewById(R.id.ivDelete1);

         pendingLayout = itemView.findViewById(R.id.layout1);

         resultLayout = itemView.findViewById(R.id.layoutResult2);
         resultNameText = itemView.findViewById(R.id.tvTestName2);
         resultPpnText = itemView.findViewById(R.id.tagPPN2);
         deleteButton = itemView.findViewById(R.id.ivDelete2);
         educateButton = itemView.findViewById(R.id.btnEducated);
      }


      @SuppressLint("SetTextI18n")
      public void bindList(Test test, TestResultListener listener, Boolean resultMode, Boolean allowEducated) {
         // One layout is shown and the other hidden, so only the controls of the current mode are
         // visible.
         if (resultMode) {
            pendingLayout.setVisibility(View.VISIBLE);
            resultLayout.setVisibility(View.GONE);
            nameText.setText(String.format("%s (%s)", test.getTEST_NAME(), test.getNetInString()));

            // parseBoolean is case-insensitive and false for null or other text, so only "true" in
            // any case shows the PPN tag.
            boolean ppnTag = Boolean.parseBoolean(test.getPPN());
            if (ppnTag)
               ppnText.setVisibility(View.VISIBLE);
            else
               ppnText.setVisibility(View.GONE);


            // This needs exactly "true"; "TRUE" or "1" leaves the box unchecked, and the unchecked
            // branch clears state left by a recycled row.
            if (test.getChecked().equals("true")) {
               checkBox.setChecked(true);
            } else {
               checkBox.setChecked(false);
            }

            checkBox.setOnClickListener(new ActionClickListener(listener, test));

            // The button is a candidate whenever the education data is anything but exactly
            // "false", so "true", "FALSE" or an empty string all show it; TestListAdapter instead
            // shows its tag only for exactly "true".
            if (!test.getEducateData().equals("false")) {
               educateButton.setVisibility(View.VISIBLE);
               // With allowEducated, the button is disabled: it is hidden if the test is not yet
               // educated, and shown as the "Educated" badge otherwise. Without it, the button
               // is enabled again (a recycled holder may have been disabled) and stays clickable
               // as "+ Educate" or "Educated".
               educateButton.setEnabled(!allowEducated);
               if (allowEducated) {
                  // This is an exact comparison: any isEducated value other than "false" counts as
                  // educated.
                  if (test.getIsEducated().equals("false")) {
                     educated = false;
                     educateButton.setVisibility(View.GONE);
                  } else {
                     educated = true;
                     educateButton.setBackgroundResource(R.drawable.round_bg_orange);
                     educateButton.setText("Educated");
                     educateButton.setTextColor(Color.parseColor("#000000"));
                  }
               } else if (test.getIsEducated().equals("false")) {
                  educated = false;
                  educateButton.setBackgroundResource(R.drawable.rounded_white_background_stroke_orange);
                  educateButton.setText("+ Educate");
                  educateButton.setTextColor(Color.parseColor("#FFBB00"));
               } else {
                  educated = true;
                  educateButton.setBackgroundResource(R.drawable.round_bg_orange);
                  educateButton.setText("Educated");
                  educateButton.setTextColor(Color.parseColor("#000000"));
               }
            } else {
               educateButton.setVisibility(View.GONE);
            }

            // Attached even when the button is hidden; the holder is passed along with the test,
            // giving the listener this row's button and educated flag.
            educateButton.setOnClickListener(new MultiActionClickListener(this, test, listener));

            // Row taps and checkbox taps go to separate listener classes, each built on every bind
            // for the current test.
            pendingLayout.setOnClickListener(new HistoryClickListener(listener,test));
         } else {
            resultLayout.setVisibility(View.VISIBLE);
            pendingLayout.setVisibility(View.GONE);
            resultNameText.setText(String.format("%s (%s)", test.getTEST_NAME(), test.getNetInString()));

            boolean ppnTag = Boolean.parseBoolean(test.getPPN());
            if (ppnTag)
               resultPpnText.setVisibility(View.VISIBLE);
            else
               resultPpnText.setVisibility(View.GONE);

            // The result layout has no checkbox or educate button; its only action is the delete
            // icon.
            deleteButton.setOnClickListener(new ListItemClickListener(listener, test));
         }
      }


   }
}
