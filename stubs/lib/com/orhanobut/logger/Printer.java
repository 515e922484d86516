// Stands in for the Printer interface of com.orhanobut:logger (not served by any registry here),
// under the name and member the tree's printer c_2 implements: a(message, args) logs at DEBUG.
package com.orhanobut.logger;

public interface Printer {

    void a(String message, Object... args);
}
