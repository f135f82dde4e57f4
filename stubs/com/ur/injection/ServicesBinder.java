// Stand-in for the host application's ServicesBinder: the service a bundle publishes to add its bindings.
package com.ur.injection;

public interface ServicesBinder {
    void bind(Binder binder);

    void load(Builder builder);
}
