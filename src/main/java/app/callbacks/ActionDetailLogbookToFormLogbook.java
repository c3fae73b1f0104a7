/*
 * Packages the arguments of one navigation action into the form the navigation library consumes.
 * The constructor checks and stores data, hsID, hasInput and fromDetail in one map. getArguments
 * copies them into a Bundle, choosing Parcelable or Serializable storage for data, and getActionId
 * names the action. The typed getters, equals, hashCode and toString all read that same map, which
 * the constructor fills before any of them can be called.
 */
package app.callbacks;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.elvarix.prodiahomeservicev2.R;
import com.elvarix.prodiahomeservicev2.model.LogBook;

import java.io.Serializable;
import java.util.HashMap;

public class ActionDetailLogbookToFormLogbook implements NavDirections
{
    /**
     * Raw map from argument name to value. The constructor puts all four keys, so on an unmodified
     * instance every containsKey test below is true.
     */
    public final HashMap arguments = new HashMap();

    // the marker parameter is unused
    @SuppressWarnings("unchecked")
    public ActionDetailLogbookToFormLogbook(LogBook data, String hsID, boolean hasInput, boolean fromDetail, kotlin.jvm.internal.DefaultConstructorMarker marker)
    {
        arguments.put("data", data);

        // Only hsID is checked. data is stored even when null, and getArguments then writes it
        // with putParcelable as a null value.
        if (hsID == null)
            throw new IllegalArgumentException("Argument \"hsID\" is marked as non-null but was passed a null value.");


        arguments.put("hsID", hsID);

        arguments.put("hasInput", hasInput);

        arguments.put("fromDetail", fromDetail);
    }

    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments()
    {
        Bundle __result = new Bundle();
        if (arguments.containsKey("data"))
        {
            LogBook data = (LogBook) arguments.get("data");
            // The isAssignableFrom tests depend only on the LogBook class, so only the null check
            // varies between calls. A Parcelable LogBook, or null data, goes to putParcelable. A
            // non-null LogBook that is not Parcelable is written with putSerializable if it is
            // Serializable; otherwise getArguments throws.
            if (!(Parcelable.class.isAssignableFrom(LogBook.class)) && data != null)
            {
                if ((Serializable.class.isAssignableFrom(LogBook.class)))
                {
                    __result.putSerializable("data", (Serializable) Serializable.class.cast(data));
                }
                else
                {
                    throw new UnsupportedOperationException(LogBook.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            else
            {
                __result.putParcelable("data", (Parcelable) Parcelable.class.cast(data));
            }
        }
        if (arguments.containsKey("hsID"))
        {
            String hsID = (String) arguments.get("hsID");
            __result.putString("hsID", hsID);
        }
        if (arguments.containsKey("hasInput"))
        {
            boolean hasInput = (Boolean) arguments.get("hasInput");
            __result.putBoolean("hasInput", hasInput);
        }
        if (arguments.containsKey("fromDetail"))
        {
            boolean fromDetail = (Boolean) arguments.get("fromDetail");
            __result.putBoolean("fromDetail", fromDetail);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public int getActionId()
    {
        return R.id.action_detailLogbookFragment_to_formLogbookFragment;
    }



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
        // The boolean getters unbox the stored Boolean, so they throw NullPointerException if the
        // key is removed from the public map.
        return (Boolean) arguments.get("hasInput");
    }

    @SuppressWarnings("unchecked")
    public boolean getFromDetail()
    {
        return (Boolean) arguments.get("fromDetail");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object)
    {
        if (this == object)
        {
            return true;
        }
        if (object == null || ActionDetailLogbookToFormLogbook.class != object.getClass())
        {
            return false;
        }
        ActionDetailLogbookToFormLogbook that = (ActionDetailLogbookToFormLogbook) object;
        // Each field is compared in two steps: first whether both maps hold the key, then the
        // value. The object fields use a null-safe equals and the flags use ==.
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
        { return false; }

        return true;
    }

    @Override
    public int hashCode()
    {
        int __result = 1;

        // Example with null data, null hsID and both flags false: the result goes 1, 31, 961,
        // 29791, 923521, then 923521 * 31 plus the fixed constant, wrapping silently on int
        // overflow.
        __result = 31 * __result + (getData() != null ? getData().hashCode() : 0);

        __result = 31 * __result + (getHsID() != null ? getHsID().hashCode() : 0);

        __result = 31 * __result + (getHasInput() ? 1 : 0);

        __result = 31 * __result + (getFromDetail() ? 1 : 0);

        __result = 31 * __result + 2131296322;

        return __result;
    }

    @Override
    public String toString()
    {
        int resId = R.id.action_detailLogbookFragment_to_formLogbookFragment;

        return String.format("ActionDetailLogbookFragmentToFormLogbookFragment(actionId=%s){data=%s, hsID=%s, hasInput=%s, fromDetail=%s}", resId, getData(), getHsID(), getHasInput(), getFromDetail());
    }
}
