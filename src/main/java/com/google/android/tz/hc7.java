package com.google.android.tz;

import java.util.List;

final class hc7 extends in2 {
    final kf7 f;

    hc7(ud7 ideAppMeasurement, String appId, kf7 store) {
        super("getValue");
        this.f = store;
    }

    // Looks up the first argument as a key and falls back to the second argument when no value is stored.
    @Override
    public final ds2 a(qp6 ideAppMeasurement, List list) {
        o57.h("getValue", 2, list);
        ds2 key = ideAppMeasurement.b((ds2) list.get(0));
        // Evaluated even when a stored value exists, since both arguments are resolved before the
        // lookup.
        ds2 defaultValue = ideAppMeasurement.b((ds2) list.get(1));
        String keyStr = key.zzi();
        String varStr = f.zza(keyStr);
        return varStr != null ? new iw2(varStr) : defaultValue;
    }
}
