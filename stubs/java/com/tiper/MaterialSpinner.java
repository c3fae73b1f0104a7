// Stand-in for com.tiper:material-spinner's MaterialSpinner (not served here): a Material text
// field that shows the chosen entry of a ListAdapter and opens a popup list on tap. Only the
// members the app calls.
package com.tiper;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListPopupWindow;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class MaterialSpinner extends TextInputLayout {

    public interface OnItemSelectedListener {
        void onItemSelected(MaterialSpinner parent, View view, int position, long id);

        void onNothingSelected(MaterialSpinner parent);
    }

    private final TextInputEditText field;
    private ListAdapter adapter;
    private int selection = -1;
    private OnItemSelectedListener listener;

    public MaterialSpinner(Context context) {
        this(context, null);
    }

    public MaterialSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        field = new TextInputEditText(getContext());
        field.setInputType(InputType.TYPE_NULL);
        field.setFocusable(false);
        field.setOnClickListener(v -> showPopup());
        addView(field, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private void showPopup() {
        if (adapter == null || !isEnabled()) return;
        final ListPopupWindow popup = new ListPopupWindow(getContext());
        popup.setAnchorView(this);
        popup.setAdapter(adapter);
        popup.setOnItemClickListener((parent, view, position, id) -> {
            setSelection(position);
            popup.dismiss();
        });
        popup.show();
    }

    public void setAdapter(ListAdapter adapter) {
        this.adapter = adapter;
        selection = -1;
        field.setText("");
    }

    public ListAdapter getAdapter() {
        return adapter;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    /** Position of the chosen entry, -1 when nothing is chosen. */
    public int getSelection() {
        return selection;
    }

    public Object getSelectedItem() {
        return adapter != null && selection >= 0 && selection < adapter.getCount() ? adapter.getItem(selection) : null;
    }

    public void setSelection(int position) {
        if (adapter == null || position < 0 || position >= adapter.getCount()) {
            selection = -1;
            field.setText("");
            if (listener != null) listener.onNothingSelected(this);
            return;
        }
        selection = position;
        field.setText(String.valueOf(adapter.getItem(position)));
        if (listener != null) listener.onItemSelected(this, field, position, adapter.getItemId(position));
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (field != null) field.setEnabled(enabled);
    }
}
