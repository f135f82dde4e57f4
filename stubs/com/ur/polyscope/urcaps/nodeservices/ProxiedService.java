// Stand-in for the host application's ProxiedService: a service that wraps another one.
package com.ur.polyscope.urcaps.nodeservices;

public interface ProxiedService {
    Class<?> getProxiedService();
}
