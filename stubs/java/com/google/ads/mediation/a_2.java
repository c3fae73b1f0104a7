// Stand-in for the legacy AdMob mediation server parameters (not served).
package com.google.ads.mediation;

public interface a_2 {
}
