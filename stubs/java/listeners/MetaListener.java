// Stand-in for the Mobile Ads SDK's ad metadata listener type (not served): used as a type only.
package listeners;

public interface MetaListener {
}
