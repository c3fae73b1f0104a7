package ads.core;

/**
  * Returns whether the first value is less than the second.
  */
public class DoubleLessThanComparator extends com.google.android.gms.internal.y1_2 {
    @Override
    public boolean c(double a, double b) {
        // Strict comparison: equal values and any NaN operand give false.
        return a < b;
    }
}
