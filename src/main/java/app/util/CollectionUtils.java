/*
 * Small list, byte-range and string helpers that share no state. Several of them mirror Kotlin
 * standard-library behaviour, using Intrinsics null checks and EmptyList. The list builders differ
 * in mutability: listOfNonNull and listOf return new ArrayLists, while singletonList and
 * normalizeList may return immutable lists. The byte helpers compare regions, validate
 * offset/count ranges and format a single byte as two lowercase hex digits.
 */
package app.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public class CollectionUtils {
    /**
     * Null elements are dropped, so (a, null, b) gives [a, b].
     */
    public static final <T> List<T> listOfNonNull(T... elements) {
        ArrayList<T> arrayList = new ArrayList<>();
        for (T t : elements) {
            if (t != null) {
                arrayList.add(t);
            }
        }
        return arrayList;
    }

    /**
     * No bounds check is made, so callers must keep both ranges inside their arrays or an
     * ArrayIndexOutOfBoundsException is thrown, and a byteCount of 0 returns true.
     */
    public static final boolean regionMatches(byte[] a, int aOffset, byte[] b, int bOffset, int byteCount) {
        Intrinsics.checkNotNullParameter(a, "a");
        for (int i = 0; i < byteCount; i++) {
            if (a[i + aOffset] != b[i + bOffset]) {
                return false;
            }
        }
        return true;
    }

    public static final void checkOffsetAndCount(long size, long offset, long byteCount) {
        // OR-ing the two longs is negative if either one is, which covers both sign checks in a
        // single test. Comparing size - offset with byteCount avoids overflowing offset +
        // byteCount; for example size 10, offset 4 and byteCount 7 fails because 6 < 7.
        if ((offset | byteCount) < 0 || offset > size || size - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException("size=" + size + " offset=" + offset + " byteCount=" + byteCount);
        }
    }

    /** The list itself, walked as an Iterable. */
    public static final <T> Iterable<T> toIterable(List<T> list) {
        return list;
    }

    public static final <T> int lastIndex(List<? extends T> list) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        // An empty list gives -1.
        return list.size() - 1;
    }

    public static final <T> List<T> singletonList(T element) {
        List<T> singletonList = Collections.singletonList(element);
        Intrinsics.checkNotNullExpressionValue(singletonList, "singletonList(element)");
        return singletonList;
    }

    // Alternates the characters of both strings; the first may be at most one character longer.
    public static String interleave(String first, String second) {
        // The difference must be 0 or 1, so ("abc","de") gives "adbec" and ("ab","cde") throws.
        if (first.length() - second.length() < 0 || first.length() - second.length() > 1) {
            throw new IllegalArgumentException("Invalid input received");
        }
        StringBuilder sb = new StringBuilder(second.length() + first.length());
        for (int i = 0; i < first.length(); i++) {
            sb.append(first.charAt(i));
            if (second.length() > i) {
                sb.append(second.charAt(i));
            }
        }
        return sb.toString();
    }

    public static final <T> List<T> listOf(T... elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        // Both branches return a mutable ArrayList, with the non-empty one copied from the array.
        return elements.length == 0 ? new ArrayList<>() : new ArrayList<>(java.util.Arrays.asList(elements));
    }

    public static final <T> List<T> normalizeList(List<? extends T> list) {
        int size = list.size();
        if (size != 0) {
            // An empty list maps to EmptyList and one element to an immutable singleton. Larger
            // lists are returned as the same instance.
            return size != 1 ? (List<T>) list : singletonList(list.get(0));
        }
        return (List<T>) kotlin.collections.EmptyList.INSTANCE;
    }

    public static final void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }

    private static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();

    public static final String toHexString(byte b) {
        char[] chars = new char[2];
        char[] digits = HEX_DIGITS;
        // The mask is needed because >> sign-extends, so for b = -1 both indexes are 15 and the
        // result is "ff".
        chars[0] = digits[(b >> 4) & 15];
        chars[1] = digits[b & 15];
        return new String(chars);
    }
}
