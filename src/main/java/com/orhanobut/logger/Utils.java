/*
 * Static helpers for the logger: stack trace text, a test for empty strings and a null check that
 * runs before formatting.
 */
package com.orhanobut.logger;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.UnknownHostException;

final class Utils {

  /**
   * Returns the string representation of the {@link Throwable} stack trace.
   */
  static String getStackTraceString(Throwable t) {
    // A null throwable yields an empty string instead of throwing.
    if (t == null) {
      return "";
    }

    // Any UnknownHostException anywhere in the cause chain suppresses the whole trace and returns
    // an empty string.
    Throwable t2 = t;
    while (t2 != null) {
      if (t2 instanceof UnknownHostException) {
        return "";
      }
      t2 = t2.getCause();
    }

    StringWriter sw = new StringWriter();
    PrintWriter pw = new PrintWriter(sw);
    // printStackTrace writes the trace and its causes into the StringWriter, and flush pushes
    // anything still buffered in the PrintWriter before toString.
    t.printStackTrace(pw);
    pw.flush();
    return sw.toString();
  }

  /**
   * Returns {@code true} if the string is null or 0-length.
   */
  static boolean isEmpty(CharSequence str) {
    // A string of only spaces has a length above 0, so it does not count as empty here.
    if (str == null || str.length() == 0) {
      return true;
    }
    return false;
  }

  /**
   * Throws a NullPointerException with no message. Otherwise it returns the same argument, so it
   * can be used inline.
   */
  static <T> T requireNonNull(T obj) {
    if (obj == null) {
      throw new NullPointerException();
    }
    return obj;
  }
}
