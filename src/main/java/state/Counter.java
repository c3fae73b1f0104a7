package state;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Both constructors leave count at 0; the marker argument is ignored.
 */
public final class Counter
{
    public int count;

    public Counter() { }

    public Counter(DefaultConstructorMarker marker)
    {
        this();
    }
}
