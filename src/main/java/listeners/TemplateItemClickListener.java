package listeners;

import android.view.View;

import app.chat.TemplateAdapter;

/** A tap on a quick-reply chip hands that template's text to the adapter's onItemClick. */
public final class TemplateItemClickListener implements View.OnClickListener {
    public final TemplateAdapter adapter;
    public final int position;

    public TemplateItemClickListener(TemplateAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.onItemClick.invoke(adapter.items.get(position));
    }
}
