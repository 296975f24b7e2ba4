/*
 * Calls a reflected static method with the app context and copies the three ints it returns into
 * infoBuilder. The first two go to t0 and s0, and the third goes to r0 unless it is
 * Integer.MIN_VALUE.
 */
package com.google.android.ads;

import java.lang.reflect.InvocationTargetException;

public final class ReflectedStatsTask extends ReflectedMethodTask {

    public ReflectedStatsTask(ReflectionContext context,
                                String sourceA,
                                String sourceB,
                                com.google.android.gms.internal.ads.p0 interpreter,
                                int currentVersion,
                                int maxRemoteVersion) {

        super(context, "ZHFOx+FjaOsul7gEkIcfA8auDnyRWXmT0qbiHVEO6U1RLulNSOFK3tPEgm+pvQxr",
                "RSyr2AK130nKbepDTsaNV0Uv17TWUb4O6ebIiV3GgVs=", interpreter,
                currentVersion, 5);
    }

    @Override
    protected final void run() throws IllegalAccessException,
            InvocationTargetException {

        // Both are set to -1 first, so they keep that value if the invoke throws.
        infoBuilder.t0(-1L);
        infoBuilder.s0(-1L);

        int[] values = (int[])method.invoke(null,
                reflectionContext.getContext());
        synchronized (infoBuilder) {
            infoBuilder.t0((long)values[0]);
            infoBuilder.s0((long)values[1]);
            if (values[2] != Integer.MIN_VALUE) {
                infoBuilder.r0(values[2]);
                return;
            }
        }
    }
}
