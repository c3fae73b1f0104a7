// Stand-in for the Cast framework's session factory (not served).
package com.google.android.gms.internal;

public class ra_2 {}
