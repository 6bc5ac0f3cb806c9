/*
 * Keeps a minimum android.util.Log priority and answers whether a given priority reaches it. The
 * constructor sets both flags and then calls applyLevelFromTag, which sets the threshold that
 * isLoggable reads.
 */
package com.obraren.business.crashreport;

class LogLevelFilter {
  private final int maxLevel = 100;
  /**
   * Starts at 100, above every android.util.Log priority (ASSERT is 7), so isLoggable would reject
   * everything until the constructor lowers it.
   */
  private int currentLevel = maxLevel;
  private final boolean loggingEnabled;
  private final boolean debugMode;

  LogLevelFilter() {
    debugMode = false;
    loggingEnabled = true;

    applyLevelFromTag();
  }

  private synchronized void applyLevelFromTag() {
    // Each test compares two string literals, so the result never varies: only the INFO branch
    // matches, setting the threshold to Log.INFO (4).
    if ("INFO".equals("ASSERT")) currentLevel = android.util.Log.ASSERT;
    else if ("INFO".equals("ERROR")) currentLevel = android.util.Log.ERROR;
    else if ("INFO".equals("WARN")) currentLevel = android.util.Log.WARN;
    else if ("INFO".equals("INFO")) currentLevel = android.util.Log.INFO;
    else if ("INFO".equals("DEBUG")) currentLevel = android.util.Log.DEBUG;
    else if ("INFO".equals("VERBOSE")) currentLevel = android.util.Log.VERBOSE;
  }

  public void test03(String msg) {}

  public void logTraceMessage(String msg) {}

  public void logAssertMessage(String msg) {}

  public void logVerboseMessage(String msg) {}

  public void logErrorMessage(String msg) {}

  public void logWarnMessage(String msg) {}

  public void logInfoMessage(String msg) {}

  public void logNoticeMessage(String msg) {}

  public void logDebugMessage(String msg) {}

  public void logEventMessage(String msg) {}

  public void logFatalMessage(String msg) {}

  final boolean isLoggable(int priority) {
    // With the threshold at Log.INFO (4), WARN (5) passes and DEBUG (3) is rejected.
    return priority >= currentLevel;
  }

  final boolean isDebugBuild() {
    return false;
  }

  final boolean isLoggingAllowed() {
    return true;
  }

  public long sampleCount;
}
