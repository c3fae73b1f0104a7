/*
 * Offers a static factory for one navigation action and the nested class that carries its
 * arguments: a LogBook, a LogBookSave and a hasInput flag. The factory only calls the constructor,
 * which writes all three values into the instance's arguments map. getArguments turns that map
 * into a Bundle, and getActionId returns the fixed action id the Navigation library uses to pick
 * the destination.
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

public class FormLogbookFragmentDirections {

    /**
     * Same as calling the nested constructor. Nothing is checked, so null data and save pass
     * straight through.
     */
    public static ActionFormLogbookFragmentToDetailLogbookFragment actionFormLogbookFragmentToDetailLogbookFragment(LogBook data, LogBookSave save, boolean hasInput) {
        return new ActionFormLogbookFragmentToDetailLogbookFragment(data, save, hasInput);
    }

    /**
     * A static nested class, so it is built without an instance of the outer class. Its state
     * lives only in the arguments map.
     */
    public static class ActionFormLogbookFragmentToDetailLogbookFragment implements NavDirections {
        /**
         * The constructor always fills all three keys. The containsKey checks below matter only if
         * code removes a key from this public map.
         */
        public final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        public ActionFormLogbookFragmentToDetailLogbookFragment(LogBook data, LogBookSave save, boolean hasInput) {
            this.arguments.put("data", data);
            this.arguments.put("save", save);
            this.arguments.put("hasInput", hasInput);
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("data")) {
                LogBook data = (LogBook) this.arguments.get("data");
                // The choice is made on the declared LogBook type, so it is the same for every
                // value. A null value takes this branch and is stored as a null Parcelable.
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
                // The same rule applies to LogBookSave: Parcelable or null first, then
                // Serializable, otherwise an UnsupportedOperationException.
                if (Parcelable.class.isAssignableFrom(LogBookSave.class) || save == null) {
                    bundle.putParcelable("save", (Parcelable) Parcelable.class.cast(save));
                } else if (Serializable.class.isAssignableFrom(LogBookSave.class)) {
                    bundle.putSerializable("save", (Serializable) Serializable.class.cast(save));
                } else {
                    throw new UnsupportedOperationException(LogBookSave.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            if (this.arguments.containsKey("hasInput")) {
                // Unboxes the Boolean the constructor stored.
                bundle.putBoolean("hasInput", ((Boolean) this.arguments.get("hasInput")).booleanValue());
            }
            return bundle;
        }

        @Override
        public int getActionId() {
            return R.id.action_formLogbookFragment_to_detailLogbookFragment;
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
            // Unboxes the stored Boolean. The key is present after construction unless removed
            // from the public map.
            return ((Boolean) this.arguments.get("hasInput")).booleanValue();
        }

        /**
         * Two instances are equal when key presence and values match for data, save and hasInput.
         * Nulls on both sides count as equal.
         */
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionFormLogbookFragmentToDetailLogbookFragment that = (ActionFormLogbookFragmentToDetailLogbookFragment) object;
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
            // The same class means the same constant action id, so reaching here means the
            // instances are equal.
            return getActionId() == that.getActionId();
        }

        public int hashCode() {
            int result = 1 * 31;
            // Each field is added and then multiplied by 31. With data and save null and hasInput
            // true, the result is ((31*31)*31 + 1)*31 + the action id = 923552 + the action id.
            // Int overflow wraps silently for real hash values.
            return ((((((result + (getData() != null ? getData().hashCode() : 0)) * 31) + (getSave() != null ? getSave().hashCode() : 0)) * 31) + (getHasInput() ? 1 : 0)) * 31) + getActionId();
        }

        public String toString() {
            // Includes the action id and each argument, read through its getter.
            return "ActionFormLogbookFragmentToDetailLogbookFragment(actionId=" + getActionId() + "){" + "data=" + getData() + ", save=" + getSave() + ", hasInput=" + getHasInput() + "}";
        }
    }
}
