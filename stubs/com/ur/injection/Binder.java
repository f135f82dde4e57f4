// Stand-in for the host application's Binder: hands a bundle's bindings on to a Guice binder.
package com.ur.injection;

import com.google.inject.multibindings.Multibinder;

public class Binder {
    private final com.google.inject.Binder binder;

    public Binder(com.google.inject.Binder binder) {
        this.binder = binder;
    }

    public <T> void bindClass(Class<T> type, Class<? extends T> implementation) {
        binder.bind(type).to(implementation);
    }

    /** Adds the extension to the set that the host injects for the extension point. */
    public <T> void bindToExtensionPoint(Class<T> extensionPoint, Class<? extends T> extension) {
        Multibinder.newSetBinder(binder, extensionPoint).addBinding().to(extension);
    }
}
