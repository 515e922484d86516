// Stands in for the static Logger facade of com.orhanobut:logger (not served by any registry
// here), under the name its caller uses: a(message, args) logs at DEBUG through the tree's
// printer c_2, which hands the text to its log adapters.
package com.orhanobut.logger;

public final class b_2 {

    private static final Printer printer = new c_2();

    private b_2() {
    }

    public static void a(String message, Object... args) {
        printer.a(message, args);
    }
}
