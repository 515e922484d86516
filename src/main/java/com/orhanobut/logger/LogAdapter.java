package com.orhanobut.logger;

/**
 * Output target. LoggerPrinter calls log only after isLoggable accepts the priority and tag.
 */
public interface LogAdapter {

  boolean isLoggable(int priority, String tag);

  void log(int priority, String tag, String message);
}
