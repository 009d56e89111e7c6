package com.tencent.bugly;

/**
 * Stand-in for the crash-report service's settings: holds nothing, as the app sets none.
 */
public class BuglyStrategy {
}
