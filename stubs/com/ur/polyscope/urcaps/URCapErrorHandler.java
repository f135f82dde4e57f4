// Stand-in for the host application's URCapErrorHandler: records a contribution's error and shows it.
package com.ur.polyscope.urcaps;

public interface URCapErrorHandler {
    URCapErrorPanel getErrorPanel();

    void handle(Throwable e);

    boolean hasError();
}
