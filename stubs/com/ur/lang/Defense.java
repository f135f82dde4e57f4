// Stand-in for the host application's Defense: checks a condition.
package com.ur.lang;

public class Defense {
    public static void isCondition(boolean condition, String message) {
        if (!condition) {
            throw new AssertionError(message);
        }
    }
}
