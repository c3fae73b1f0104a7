// Stand-in for a Places proto message field type (Places SDK internal, not served).
package com.google.android.libraries.places.internal;

public class kc_2 {
}
