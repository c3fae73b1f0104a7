package androidx.emoji2.text;

import com.elvarix.prodiahomeservicev2.logbook.fragments.DetailLogbookFragment;

/**
 * End of a logbook download on the detail screen (the app's helper under this name, not an emoji2
 * class). The detail screen shows no loading view of its own, so there is nothing to hide.
 */
public final class m_2 implements Runnable {
    public final DetailLogbookFragment fragment;

    public m_2(DetailLogbookFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
    }
}
