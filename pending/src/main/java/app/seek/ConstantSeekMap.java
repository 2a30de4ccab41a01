/*
 * Answers the e_2 seek interface with fixed values: f() reports true, e() and k() return zero, and
 * l() returns whatever durationUs holds.
 */
package app.seek;

import F0.T_2;

import f1.D_2;

import app.seek.e_2;

public final class ConstantSeekMap implements e_2 {
    /**
     * Public and mutable; it stays 0 until some caller assigns it, and l() reads it on each call.
     */
    public long durationUs;

    public final boolean isValidTime(long timeUs) {
        throw null;
    }

    @Override
    public final long b(long timeUs) {
        T_2.c(null, timeUs);
        throw null;
    }
    

    @Override
    public final long e() {
        return 0L;
    }
    

    @Override
    public final boolean f() {
        return true;
        
    }

    @Override
    public final D_2.a_2 j(long timeUs) {
        T_2.c(null, timeUs);
        throw null;
    }

    @Override
    public final int k() {
        return 0;
    }

    @Override
    public final long l() {
        return durationUs;
    }
}
