/*
 * Ignores modelClass and always returns a new LogBookViewModel. The cast is unchecked, so any
 * other requested class fails only where the result is used.
 */
package factory;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import logbook.LogBookViewModel;

/** Builds the logbook ViewModel with the screen's context. */
public final class LogBookViewModelFactory implements ViewModelProvider.Factory {
    /**
     * Kept as given and passed to every ViewModel built.
     */
    public final Context context;

    public LogBookViewModelFactory(Context context) {
        this.context = context;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new LogBookViewModel(context);
    }
}
