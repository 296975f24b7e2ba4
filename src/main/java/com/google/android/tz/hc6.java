/*
 * Turns an ac6 into a string and, through b, writes that string to the yb6 output. The object's
 * map from j() goes first to jc6, then to lc6 for conversion.
 */
package com.google.android.tz;

import java.util.Map;

public final class hc6 implements bc6 {

    private final yb6 c;

    private final lc6 a;

    private final jc6 b;

    public hc6(yb6 output, lc6 serializableTypeFactory, jc6 aliasResolver) {
        this.c = output;
        this.a = serializableTypeFactory;
        this.b = aliasResolver;
    }

    @Override
    public final String a(ac6 object) {
        lc6 lc6Var = this.a;
        Map map = object.j();
        // jc6 gets the map before lc6 converts it, so the string reflects whatever jc6 did to it.
        this.b.a(map);
        return lc6Var.a(map);
    }

    @Override
    public final void b(ac6 object) {
        this.c.b(a(object));
    }
}
