/*
 * Forwards each v, d, e, i and w call to logMsg with a level number from 1 to 5, numbered in the
 * order verbose, debug, error, warn, info. logMsg has no body, so every message is dropped
 * whatever its level.
 */
package com.miteren.nersurylerning.utils;

public class LogUtil {

    static final private int LOG_LEVEL_VERBOSE = 1;
    static final private int LOG_LEVEL_DEBUG = 2;
    static final private int LOG_LEVEL_ERROR = 3;
    static final private int LOG_LEVEL_WARN = 4;
    static final private int LOG_LEVEL_INFO = 5;

    static public void v(String tag, String msg) {
        logMsg(tag, msg, LOG_LEVEL_VERBOSE);
    }
    static public void d(String tag, String msg) {
        logMsg(tag, msg, LOG_LEVEL_DEBUG);
    }
    static public void e(String tag, String msg) {
        logMsg(tag, msg, LOG_LEVEL_ERROR);
    }
    static public void i(String tag, String msg) {
        logMsg(tag, msg, LOG_LEVEL_INFO);
    }
    static public void w(String tag, String msg) {
        logMsg(tag, msg, LOG_LEVEL_WARN);
    }

    // Logging is disabled; messages are discarded.
    private static void logMsg(String tag, String msg, int logStatus) {
    }
}
