// Stands in for the Printer interface of com.orhanobut:logger (see Logger), with the member the
// tree's printer LoggerPrinter implements: d(message, args) logs at DEBUG.
package com.orhanobut.logger;

public interface Printer {

    void d(String message, Object... args);
}
