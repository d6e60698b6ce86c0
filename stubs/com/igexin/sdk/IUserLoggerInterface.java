// Stand-in for the Getui push SDK (com.igexin.sdk), which no public registry serves: the logger
// callback that PushManager.setDebugLogger takes.
package com.igexin.sdk;

public interface IUserLoggerInterface {
    void log(String message);
}
