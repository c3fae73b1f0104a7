/*
 * Packs a LogBook, a required hsID string and two flags (hasInput and fromDetail) as the arguments
 * of one navigation action. getArguments returns them as a Bundle, and getActionId supplies the
 * action id. The constructor writes all four values into the arguments map, and every other method
 * reads from that map, so it is the only shared state.
 */
package app.callbacks;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.elvarix.prodiahomeservicev2.R;
import com.elvarix.prodiahomeservicev2.model.LogBook;

import java.io.Serializable;
import java.util.HashMap;

public class ActionHistoryLogbookFragmentToFormLogbookFragment implements NavDirections {
    /**
     * Raw map keyed by the four argument names. Values come back out through casts in the getters.
     */
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public ActionHistoryLogbookFragmentToFormLogbookFragment(LogBook data, String hsID, boolean hasInput, boolean fromDetail) {
        this.arguments.put("data", data);
        // A null hsID throws before the object exists, so every built instance has a non-null
        // hsID, while data may still be null.
        if (hsID == null) {
            throw new IllegalArgumentException("Argument \"hsID\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("hsID", hsID);
        // Both flags are autoboxed to Boolean here and unboxed again by getArguments and the
        // getters.
        this.arguments.put("hasInput", hasInput);
        this.arguments.put("fromDetail", fromDetail);
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("data")) {
            LogBook data = (LogBook) this.arguments.get("data");
            // The branch is chosen by the declared LogBook class, so it is the same for every
            // value. A null value is stored as a null Parcelable.
            if (Parcelable.class.isAssignableFrom(LogBook.class) || data == null) {
                bundle.putParcelable("data", (Parcelable) Parcelable.class.cast(data));
            } else if (Serializable.class.isAssignableFrom(LogBook.class)) {
                bundle.putSerializable("data", (Serializable) Serializable.class.cast(data));
            } else {
                throw new UnsupportedOperationException(LogBook.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (this.arguments.containsKey("hsID")) {
            // hsID is a String, so it goes into the Bundle directly, with no Parcelable or
            // Serializable check.
            bundle.putString("hsID", (String) this.arguments.get("hsID"));
        }
        if (this.arguments.containsKey("hasInput")) {
            bundle.putBoolean("hasInput", ((Boolean) this.arguments.get("hasInput")).booleanValue());
        }
        if (this.arguments.containsKey("fromDetail")) {
            bundle.putBoolean("fromDetail", ((Boolean) this.arguments.get("fromDetail")).booleanValue());
        }
        return bundle;
    }

    @Override
    public int getActionId() {
        return R.id.action_historyLogbookFragment_to_formLogbookFragment;
    }



    @SuppressWarnings("unchecked")
    public LogBook getData() {
        return (LogBook) this.arguments.get("data");
    }

    @SuppressWarnings("unchecked")
    public String getHsId() {
        return (String) this.arguments.get("hsID");
    }

    public boolean getHasInput() {
        return ((Boolean) this.arguments.get("hasInput")).booleanValue();
    }

    public boolean getFromDetail() {
        return ((Boolean) this.arguments.get("fromDetail")).booleanValue();
    }

    /**
     * Compares the class first. Then, for each of the four keys, it compares presence and value:
     * data with LogBook.equals and hsID with String.equals, both null-safe. The action id is
     * checked last.
     */
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ActionHistoryLogbookFragmentToFormLogbookFragment that = (ActionHistoryLogbookFragmentToFormLogbookFragment) object;
        if (this.arguments.containsKey("data") != that.arguments.containsKey("data")) {
            return false;
        }
        if (getData() != null ? !getData().equals(that.getData()) : that.getData() != null) {
            return false;
        }
        if (this.arguments.containsKey("hsID") != that.arguments.containsKey("hsID")) {
            return false;
        }
        if (getHsId() != null ? !getHsId().equals(that.getHsId()) : that.getHsId() != null) {
            return false;
        }
        if (this.arguments.containsKey("hasInput") != that.arguments.containsKey("hasInput")) {
            return false;
        }
        if (getHasInput() != that.getHasInput()) {
            return false;
        }
        if (this.arguments.containsKey("fromDetail") != that.arguments.containsKey("fromDetail")) {
            return false;
        }
        if (getFromDetail() != that.getFromDetail()) {
            return false;
        }
        // The classes already match, so this constant comparison always holds.
        return getActionId() == that.getActionId();
    }

    public int hashCode() {
        // Combines the four argument values and the action id in the same order that equals checks
        // them.
        int result = 1 * 31;
        // Each field is added and then multiplied by 31. With data null, hasInput false and
        // fromDetail true, the result is ((961 + h)*961 + 1)*31 + the action id, h the hsID hash.
        return ((((((((result + (getData() != null ? getData().hashCode() : 0)) * 31) + (getHsId() != null ? getHsId().hashCode() : 0)) * 31) + (getHasInput() ? 1 : 0)) * 31) + (getFromDetail() ? 1 : 0)) * 31) + getActionId();
    }

    public String toString() {
        return "ActionHistoryLogbookFragmentToFormLogbookFragment(actionId=" + getActionId() + "){" + "data=" + getData() + ", hsID=" + getHsId() + ", hasInput=" + getHasInput() + ", fromDetail=" + getFromDetail() + "}";
    }
}
