// Stand-in for the host's plug-in API: the SystemAPI that contributions are given (no members are called here).
package com.ur.urcap.api.domain;

public interface SystemAPI {
}
