package state;

import f3.g_2;

/**
 * Both constructors leave count at 0; the g_2 argument is ignored.
 */
public final class Counter
{
    public int count;

    public Counter() { }

    public Counter(g_2 marker)
    {
        this();
    }
}
