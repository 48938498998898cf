// Stand-in for Stealien AppSuit's detection kinds (outside tamper-detection SDK, not served by any registry).
// The detector stand-in detects nothing on this machine, so no kind is ever reported.
package com.stealien.product.appsuit.appsuitextendcore;

public enum AppSuitDetectType {
}
