/*
 * Builds a new Service on each provide() call by pulling one value from each of seven injected
 * providers. Each value is cast to the type the Service constructor expects. The providers are
 * held in final fields set once by the constructor, so every call asks the same providers again
 * rather than reusing an earlier Service.
 */
package com.google.android.ads;

import android.content.Context;

public final class ServiceFactory implements Factory {

    private final InstanceProvider configProvider;
    private final InstanceProvider contextProvider;
    private final InstanceProvider nameProvider;
    private final InstanceProvider managerProvider;
    private final InstanceProvider registryProvider;
    private final InstanceProvider moduleProvider;
    private final InstanceProvider monitorProvider;

    public ServiceFactory(InstanceProvider configProvider, InstanceProvider contextProvider, InstanceProvider nameProvider, InstanceProvider managerProvider, InstanceProvider registryProvider, InstanceProvider moduleProvider, InstanceProvider monitorProvider) {
        this.configProvider = configProvider;
        this.contextProvider = contextProvider;
        this.nameProvider = nameProvider;
        this.managerProvider = managerProvider;
        this.registryProvider = registryProvider;
        this.moduleProvider = moduleProvider;
        this.monitorProvider = monitorProvider;
    }

    @Override
    public final Object provide() {
        // The module provider is handled differently: it is cast to SharedModule itself and its
        // provideResource() is called, so a provider of another class fails with
        // ClassCastException. Any other provider yielding the wrong type fails the same way.
        return new Service((ServiceConfig) this.configProvider.provide(), (Context) this.contextProvider.provide(), (String) this.nameProvider.provide(), (ServiceManager) this.managerProvider.provide(), (ServiceRegistry) this.registryProvider.provide(), ((SharedModule) this.moduleProvider).provideResource(), (ServiceMonitor) this.monitorProvider.provide());
    }
}
