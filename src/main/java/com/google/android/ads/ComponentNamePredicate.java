/*
 * Tests whether an object equals a fixed ComponentName; and combines this test with another
 * predicate through ObjectPredicates.and.
 */
package com.google.android.ads;

import android.content.ComponentName;

public final class ComponentNamePredicate implements ObjectPredicate {
    public final ComponentName componentName;

    public ComponentNamePredicate(ComponentName componentName) {
        this.componentName = componentName;
    }

    @Override
    public ObjectPredicate and(ObjectPredicate other) {
        return ObjectPredicates.and(this, other);
    }

    @Override
    public final boolean test(Object obj) {
        // An argument that is not a ComponentName fails this cast with a ClassCastException
        // instead of returning false.
        return this.componentName.equals((ComponentName) obj);
    }
}
