/*
 * Rebuilds a destination's arguments from a Bundle. fromBundle requires data, save and hasInput,
 * copies each into a map and throws at the first missing key, checked in that order. The getters,
 * equals, hashCode and toString then read only that map. An instance made with the plain
 * no-argument constructor starts with an empty map, on which getHasInput throws
 * NullPointerException.
 */
package app.callbacks;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.elvarix.prodiahomeservicev2.model.LogBook;
import com.elvarix.prodiahomeservicev2.model.LogBookSave;

import java.io.Serializable;
import java.util.HashMap;

public class DetailLogbookArgs implements NavArgs
{
    public final HashMap arguments = new HashMap();

    public LogBook getData()
    {
        return (LogBook) arguments.get("data");
    }

    public LogBookSave getSave()
    {
        return (LogBookSave) arguments.get("save");
    }

    public boolean getHasInput()
    {
        return (Boolean) arguments.get("hasInput");
    }

    public static DetailLogbookArgs fromBundle(Bundle bundle)
    {
        DetailLogbookArgs __result = new DetailLogbookArgs();
        // The class loader is set before any get, so stored LogBook and LogBookSave values can be
        // resolved with the app's classes when the Bundle is unpacked.
        bundle.setClassLoader(DetailLogbookArgs.class.getClassLoader());
        if (bundle.containsKey("data"))
        {
            // This test depends only on the LogBook class, not on the stored value. A null value
            // under a present key is accepted, while a value of another type fails with
            // ClassCastException on the cast below.
            if (((Parcelable.class.isAssignableFrom(LogBook.class) || Serializable.class.isAssignableFrom(LogBook.class))))
            {
                LogBook data = (LogBook) bundle.get("data");
                __result.arguments.put("data", data);
            }
            else
            {
                throw new UnsupportedOperationException(LogBook.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        else
        {
            // A missing key throws, so when both data and save are absent the message names data,
            // the first key checked.
            throw new IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("save"))
        {
            if (((Parcelable.class.isAssignableFrom(LogBookSave.class) || Serializable.class.isAssignableFrom(LogBookSave.class))))
            {
                LogBookSave save = (LogBookSave) bundle.get("save");
                __result.arguments.put("save", save);
            }
            else
            {
                throw new UnsupportedOperationException(LogBookSave.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        else
        {
            throw new IllegalArgumentException("Required argument \"save\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("hasInput"))
        {
            // Reached only after containsKey succeeded, so getBoolean's false default for a
            // missing key never applies here.
            boolean hasInput = bundle.getBoolean("hasInput");
            __result.arguments.put("hasInput", hasInput);
        }
        else
        {
            throw new IllegalArgumentException("Required argument \"hasInput\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object)
    {
        if (this == object)
        {
            return true;
        }
        if (object == null || DetailLogbookArgs.class != object.getClass())
        {
            return false;
        }
        DetailLogbookArgs that = (DetailLogbookArgs) object;
        if (arguments.containsKey("data") != that.arguments.containsKey("data"))
        {
            return false;
        }
        if (getData() != null ? !getData().equals(that.getData()) : that.getData() != null)
        {
            return false;
        }
        if (arguments.containsKey("save") != that.arguments.containsKey("save"))
        {
            return false;
        }
        if (getSave() != null ? !getSave().equals(that.getSave()) : that.getSave() != null)
        {
            return false;
        }
        if (arguments.containsKey("hasInput") != that.arguments.containsKey("hasInput"))
        {
            return false;
        }
        if (getHasInput() != that.getHasInput())
        {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode()
    {
        int __result = 1;
        // Uses the same 31-multiplier over the three fields that equals compares, so equal
        // instances hash alike. With null data, null save and hasInput true: 1, 31, 961, then 961
        // * 31 + 1 = 29792.
        __result = 31 * __result + (getData() != null ? getData().hashCode() : 0);
        __result = 31 * __result + (getSave() != null ? getSave().hashCode() : 0);
        __result = 31 * __result + (getHasInput() ? 1 : 0);
        return __result;
    }

    @Override
    public String toString()
    {
        return "DetailLogbookFragmentArgs{"
                        + "data=" + getData()
                        + ", save=" + getSave()
                        + ", hasInput=" + getHasInput()
                        + "}";
    }
}
