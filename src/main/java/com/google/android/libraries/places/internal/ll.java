/*
 * Defines a final class with one shared default instance c, registered with mq in the static
 * block, and a nested builder a_2 started from c. The method a switches on the ordinal of its
 * mq.d_2 argument: it reads or sets byte d, creates new instances or builders, returns c, or
 * lazily builds one shared ls around c. Any other ordinal throws UnsupportedOperationException.
 */
package com.google.android.libraries.places.internal;

public final class ll extends mq<ll, ll.a_2> implements nx 
{
    public static final ll c = new ll();
    private static volatile oe_2<ll> e;

    public int a;
    public kc_2 b;
    /**
     * Starts at 2; case 1 replaces it with 1 for a non-null arg or 0 for null, and case 0 returns
     * it.
     */
    private byte d = 2;

    public static final class a_2 extends mq.a_2<ll, a_2> implements nx 
    {
        public a_2() {
            super(ll.c);
        }
    }

    /**
     * Private, so instances come only from the static c and from case 3.
     */
    private ll() {
    }

    @Override
    public final Object a(mq.d_2 method, Object arg) 
    {
        byte initialized = 1;
        switch (method.ordinal()) {
            case 0:
                return Byte.valueOf(this.d);
            case 1:
                if (arg == null) {
                    initialized = 0;
                }
                this.d = initialized;
                return null;
            case 2:
                return mq.a(c, "", new Object[]{"", ""});
            case 3:
                return new ll();
            case 4:
                return new a_2();
            case 5:
                return c;
            case 6:
                // Double-checked locking: volatile e makes the second read under the lock see any
                // parser another thread stored, so only one ls is ever built.
                oe_2<ll> parser = e;
                if (parser == null) {
                    synchronized (ll.class) {
                        parser = e;
                        if (parser == null) {
                            parser = new ls(c);
                            e = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        mq.a(ll.class, c);
    }
}
