/*
 * Holds the arguments for one navigation action (a LogBook, a LogBookSave and a hasInput flag) and
 * hands them to the Navigation library as a Bundle through getArguments, together with a fixed
 * action id from getActionId. The constructor fills the arguments map once. getArguments, the
 * getters, equals, hashCode and toString all read back from that map, so it is the only state the
 * methods share.
 */
package app.callbacks;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.elvarix.prodiahomeservicev2.R;
import com.elvarix.prodiahomeservicev2.model.LogBook;
import com.elvarix.prodiahomeservicev2.model.LogBookSave;

import java.io.Serializable;
import java.util.HashMap;

public class ActionHistoryLogbookFragmentToDetailLogbookFragment implements NavDirections {
    /**
     * Raw map from argument name to value. The constructor always puts all three keys, so the
     * containsKey checks elsewhere fail only if a caller removes a key from this public map.
     */
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public ActionHistoryLogbookFragmentToDetailLogbookFragment(LogBook data, LogBookSave save, boolean hasInput) {
        // A null LogBook is stored as a null value, so the key is still present and getArguments
        // still writes it into the Bundle.
        this.arguments.put("data", data);
        this.arguments.put("save", save);
        // The flag is autoboxed to Boolean here and unboxed again by getArguments and getHasInput.
        this.arguments.put("hasInput", hasInput);
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("data")) {
            LogBook data = (LogBook) this.arguments.get("data");
            // The Parcelable test is on the declared class, not on the value, so the branch is
            // fixed per type. A null value always takes this branch and is stored as a null
            // Parcelable.
            if (Parcelable.class.isAssignableFrom(LogBook.class) || data == null) {
                bundle.putParcelable("data", (Parcelable) Parcelable.class.cast(data));
            } else if (Serializable.class.isAssignableFrom(LogBook.class)) {
                bundle.putSerializable("data", (Serializable) Serializable.class.cast(data));
            } else {
                throw new UnsupportedOperationException(LogBook.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (this.arguments.containsKey("save")) {
            LogBookSave save = (LogBookSave) this.arguments.get("save");
            if (Parcelable.class.isAssignableFrom(LogBookSave.class) || save == null) {
                bundle.putParcelable("save", (Parcelable) Parcelable.class.cast(save));
            } else if (Serializable.class.isAssignableFrom(LogBookSave.class)) {
                bundle.putSerializable("save", (Serializable) Serializable.class.cast(save));
            } else {
                throw new UnsupportedOperationException(LogBookSave.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (this.arguments.containsKey("hasInput")) {
            // Unboxes the Boolean the constructor stored. If the key is missing, the entry is left
            // out of the Bundle.
            bundle.putBoolean("hasInput", ((Boolean) this.arguments.get("hasInput")).booleanValue());
        }
        return bundle;
    }

    @Override
    public int getActionId() {
        return R.id.action_historyLogbookFragment_to_detailLogbookFragment;
    }



    @SuppressWarnings("unchecked")
    public LogBook getData() {
        return (LogBook) this.arguments.get("data");
    }

    @SuppressWarnings("unchecked")
    public LogBookSave getSave() {
        return (LogBookSave) this.arguments.get("save");
    }

    public boolean getHasInput() {
        return ((Boolean) this.arguments.get("hasInput")).booleanValue();
    }

    /**
     * Two instances are equal only if they are the same class, have the same key set and hold
     * equal values. data and save use their own equals, and two nulls count as equal.
     */
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ActionHistoryLogbookFragmentToDetailLogbookFragment that = (ActionHistoryLogbookFragmentToDetailLogbookFragment) object;
        if (this.arguments.containsKey("data") != that.arguments.containsKey("data")) {
            return false;
        }
        if (getData() != null ? !getData().equals(that.getData()) : that.getData() != null) {
            return false;
        }
        if (this.arguments.containsKey("save") != that.arguments.containsKey("save")) {
            return false;
        }
        if (getSave() != null ? !getSave().equals(that.getSave()) : that.getSave() != null) {
            return false;
        }
        if (this.arguments.containsKey("hasInput") != that.arguments.containsKey("hasInput")) {
            return false;
        }
        if (getHasInput() != that.getHasInput()) {
            return false;
        }
        // Both sides are the same class here, so their constant action ids always match and this
        // returns true.
        return getActionId() == that.getActionId();
    }

    public int hashCode() {
        // Folds the same values that equals compares, so equal objects give equal hashes.
        int result = 1 * 31;
        // With data and save null and hasInput false, the result is (31*31*31)*31 + the action id
        // = 923521 + the action id.
        return ((((((result + (getData() != null ? getData().hashCode() : 0)) * 31) + (getSave() != null ? getSave().hashCode() : 0)) * 31) + (getHasInput() ? 1 : 0)) * 31) + getActionId();
    }

    public String toString() {
        return "ActionHistoryLogbookFragmentToDetailLogbookFragment(actionId=" + getActionId() + "){" + "data=" + getData() + ", save=" + getSave() + ", hasInput=" + getHasInput() + "}";
    }
}
