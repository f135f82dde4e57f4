// Stand-in for the host application's ExceptionLogger: logs what a contribution threw, and where.
package com.ur.polyscope.urcaps;

@FunctionalInterface
public interface ExceptionLogger {
    void log(Throwable e, StackTraceElement element, Class<?> contributionClass);
}
