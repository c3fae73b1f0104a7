/*
 * Rebuilds a form destination's arguments from a Bundle and exposes them through typed getters.
 * fromBundle requires data, hsID, hasInput and fromDetail, checks them in that order and throws at
 * the first missing one; it also rejects a null hsID. equals, hashCode and toString read the same
 * map. The keys match those written by ActionDetailLogbookToFormLogbook.getArguments, which always
 * writes all four with a non-null hsID.
 */
package app.callbacks;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.elvarix.prodiahomeservicev2.model.LogBook;

import java.io.Serializable;
import java.util.HashMap;

public class FormLogbookFragmentArgs implements NavArgs
{
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public LogBook getData()
    {
        return (LogBook) arguments.get("data");
    }

    @SuppressWarnings("unchecked")
    public String getHsID()
    {
        return (String) arguments.get("hsID");
    }

    @SuppressWarnings("unchecked")
    public boolean getHasInput()
    {
        // Casting the stored Object to boolean unboxes it. On an instance not built by fromBundle
        // the key is absent, and this throws NullPointerException.
        return (boolean) arguments.get("hasInput");
    }

    @SuppressWarnings("unchecked")
    public boolean getFromDetail()
    {
        return (boolean) arguments.get("fromDetail");
    }

    public static FormLogbookFragmentArgs fromBundle(Bundle bundle)
    {
        FormLogbookFragmentArgs __result = new FormLogbookFragmentArgs();
        // The class loader is set first, so a stored LogBook can be resolved with the app's
        // classes when the Bundle is read.
        bundle.setClassLoader(FormLogbookFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("data"))
        {
            if ((Parcelable.class.isAssignableFrom(LogBook.class) || Serializable.class.isAssignableFrom(LogBook.class)))
            {
                // A present key with a null value is kept as null data. Only a stored value of
                // another type fails, with ClassCastException on this cast.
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
            throw new IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("hsID"))
        {
            // getString returns null both for a null value and for a value that is not a String.
            // The check below therefore rejects either case even though the key is present.
            String hsID = bundle.getString("hsID");

            if (hsID == null)
            {
                throw new IllegalArgumentException("Argument \"hsID\" is marked as non-null but was passed a null value.");
            }

            __result.arguments.put("hsID", hsID);
        }
        else
        {
            throw new IllegalArgumentException("Required argument \"hsID\" is missing and does not have an android:defaultValue");
        }

        if (bundle.containsKey("hasInput"))
        {
            boolean hasInput = bundle.getBoolean("hasInput");
            __result.arguments.put("hasInput", hasInput);
        }
        else
        {
            throw new IllegalArgumentException("Required argument \"hasInput\" is missing and does not have an android:defaultValue");
        }

        if (bundle.containsKey("fromDetail"))
        {
            boolean fromDetail = bundle.getBoolean("fromDetail");

            __result.arguments.put("fromDetail", fromDetail);
        }
        else
        {
            throw new IllegalArgumentException("Required argument \"fromDetail\" is missing and does not have an android:defaultValue");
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

        if (object == null || FormLogbookFragmentArgs.class != object.getClass())
        {
            return false;
        }
        FormLogbookFragmentArgs that = (FormLogbookFragmentArgs) object;
        // Each of the four fields is compared by key presence first and then by value: null-safe
        // for data and hsID, and by == for the two flags.
        if (arguments.containsKey("data") != that.arguments.containsKey("data"))
        {
            return false;
        }
        if (getData() != null ? !getData().equals(that.getData()) : that.getData() != null)
        {
            return false;
        }
        if (arguments.containsKey("hsID") != that.arguments.containsKey("hsID"))
        {
            return false;
        }
        if (getHsID() != null ? !getHsID().equals(that.getHsID()) : that.getHsID() != null)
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

        if (arguments.containsKey("fromDetail") != that.arguments.containsKey("fromDetail"))
        {
            return false;
        }

        if (getFromDetail() != that.getFromDetail())
        {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode()
    {
        int __result = 1;

        // Applies the 31-multiplier over the same four fields as equals and adds no constant. With
        // null data, null hsID, hasInput true and fromDetail false: 1, 31, 961, then 961 * 31 + 1
        // = 29792, then 29792 * 31 = 923552.
        __result = 31 * __result + (getData() != null ? getData().hashCode() : 0);

        __result = 31 * __result + (getHsID() != null ? getHsID().hashCode() : 0);

        __result = 31 * __result + (getHasInput() ? 1 : 0);

        __result = 31 * __result + (getFromDetail() ? 1 : 0);

        return __result;
    }

    @Override
    public String toString()
    {
        return "FormLogbookFragmentArgs{"
                        + "data=" + getData()
                        + ", hsID=" + getHsID()
                        + ", hasInput=" + getHasInput()
                        + ", fromDetail=" + getFromDetail()
                        + "}";
    }
}
