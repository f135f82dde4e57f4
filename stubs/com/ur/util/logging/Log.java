// Stand-in for the host application's Log, on java.util.logging.
package com.ur.util.logging;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Logs to logger com.ur: debug as FINE, error as SEVERE.
 */
public class Log {
    private static final Logger LOGGER = Logger.getLogger("com.ur");

    public static void debug(String message) {
        LOGGER.fine(message);
    }

    public static void info(String message) {
        LOGGER.info(message);
    }

    public static void warning(String message, Throwable e) {
        LOGGER.log(Level.WARNING, message, e);
    }

    public static void error(String message) {
        LOGGER.severe(message);
    }

    public static void error(String message, Throwable e) {
        LOGGER.log(Level.SEVERE, message, e);
    }
}
