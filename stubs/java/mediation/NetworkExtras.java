// Stand-in for the legacy AdMob mediation NetworkExtras (not served).
package mediation;

public interface NetworkExtras {
}
