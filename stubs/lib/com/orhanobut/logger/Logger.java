// Stands in for the static Logger facade of com.orhanobut:logger, whose package would repeat the
// tree's own LoggerPrinter, Utils and LogAdapter: d(message, args) logs at DEBUG through the tree's
// printer LoggerPrinter, which hands the text to its log adapters.
package com.orhanobut.logger;

public final class Logger {

    private static final Printer printer = new LoggerPrinter();

    private Logger() {
    }

    public static void d(String message, Object... args) {
        printer.d(message, args);
    }
}
