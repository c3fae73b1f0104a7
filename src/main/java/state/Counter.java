package state;

import kotlin.jvm.internal.Intrinsics;

/**
 * Both constructors leave count at 0; the g_2 argument is ignored.
 */
public final class Counter
{
    public int count;

    public Counter() { }

    public Counter(Intrinsics marker)
    {
        this();
    }
}
