/*
 * Prints log messages. d feeds logWithThrowable, which takes this thread's pending tag, formats
 * the message with its args and hands it to logMessage. logMessage appends any throwable's trace
 * and passes the result to every adapter that accepts the priority and tag. Both methods
 * synchronize on this printer, so two threads never run the adapter loop at once.
 */
package com.orhanobut.logger;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

class LoggerPrinter implements Printer {

  /**
   * The tag is kept per thread and is used up by the next log call made from that thread.
   */
  private final ThreadLocal<String> tag = new ThreadLocal<>();
  /**
   * Adapters are kept in the order they were added; the constructor adds the only one created
   * here.
   */
  private final List<LogAdapter> logAdapters = new ArrayList<>();

  /**
   * Starts with one adapter, which passes every message to Logcat.
   */
  LoggerPrinter() {
    logAdapters.add(new LogAdapter() {
      // Accepts every priority and tag, so nothing is filtered at this level.
      @Override public boolean isLoggable(int priority, String tag) {
        return true;
      }

      @Override public void log(int priority, String tag, String message) {
        Log.println(priority, tag, message);
      }
    });
  }

  /**
   * Reads and clears this thread's tag, so a tag applies to exactly one log call; it returns null
   * when none is set.
   */
  private String popTag() {
    String tag = this.tag.get();
    if (tag != null) {
      this.tag.remove();
      return tag;
    }
    return null;
  }

  /**
   * A null msg throws NullPointerException before the tag is popped, so the pending tag stays for
   * the next call.
   */
  private synchronized void logWithThrowable(
          int priority, Throwable throwable, String msg, Object... args) {
    Utils.requireNonNull(msg);
    String tag = popTag();
    // The tag is popped before formatting, so a String.format failure on a bad pattern still
    // consumes it.
    logMessage(priority, tag, format(msg, args), throwable);
  }

  /**
   * With no args the message comes back untouched, so a literal % in it is never parsed as a
   * format.
   */
  private String format(String msg, Object... args) {
    if (args == null || args.length == 0) {
      return msg;
    }
    // Example: d("%d items", 3) yields "3 items", while a pattern that does not match its args
    // throws IllegalFormatException.
    return String.format(msg, args);
  }

  /**
   * A throwable gives "msg : trace", or the trace alone when msg is null. An empty or null result
   * becomes a fixed placeholder, so adapters never get an empty string. Adapters are asked in list
   * order.
   */
  public synchronized void logMessage(int priority, String tag, String message, Throwable throwable) {
    if (throwable != null && message != null) {
      // Example: "load failed" with an IOException becomes "load failed : java.io.IOException..."
      // plus the trace. With an UnknownHostException the trace part is empty, leaving "load failed
      // : ".
      message += " : " + Utils.getStackTraceString(throwable);
    }
    if (throwable != null && message == null) {
      message = Utils.getStackTraceString(throwable);
    }
    // Also reached when only a throwable was given and its trace text came back empty.
    if (Utils.isEmpty(message)) {
      message = "Empty/NULL log message";
    }
    // Every adapter that accepts is called, not just the first one.
    for (LogAdapter adapter : logAdapters) {
      if (adapter.isLoggable(priority, tag)) {
        adapter.log(priority, tag, message);
      }
    }
  }

  /**
   * Logs at DEBUG with no throwable; args are applied only when non-empty.
   */
  @Override public void d(String message, Object... args) {
    logWithThrowable(Log.DEBUG, null, message, args);
  }
}
