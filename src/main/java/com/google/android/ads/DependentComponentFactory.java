/*
 * Factory that asks its provider for a dependency on each create() call, casts it to
 * ComponentDependency and wraps it in a new DependentComponent.
 */
package com.google.android.ads;

public final class DependentComponentFactory implements Factory {
    private final DependencyProvider source;

    public DependentComponentFactory(DependencyProvider source) {
        this.source = source;
    }

    @Override
    public final Object create() {
        ComponentDependency dependency = (ComponentDependency) source.create();
        return new DependentComponent(dependency);
    }
}
