// Stand-in for Stealien AppSuit's detection callback (outside tamper-detection SDK, not served by any registry).
// Nothing calls it here: the tamper detector is not present and detects nothing.
package com.stealien.product.appsuit.appsuitextendcore;

public interface AppSuitOnDetectHandler {

    void onDetect(AppSuitDetectType type, String packageName);
}
