// Stand-in for the Mobile Ads SDK's ad callbacks type (not served): used as a type only.
package callbacks;

public interface AdCallbacks {
}
