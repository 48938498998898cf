/*
 * Forwards AppSuit detection callbacks to CommonApplication.handleDetect, together with the
 * application and package list fixed at construction.
 */
package com.solnoren.liivtalk.base.application;

import com.stealien.product.appsuit.appsuitextendcore.AppSuitDetectType;
import com.stealien.product.appsuit.appsuitextendcore.AppSuitOnDetectHandler;

public final class DetectHandler implements AppSuitOnDetectHandler
{
    private final CommonApplication application;
    private final String[] packages;

    public DetectHandler(
            CommonApplication application,
            String[] packages)
    {
        this.application = application;
        // Stores the caller's array itself, not a copy.
        this.packages = packages;
    }
    @Override
    public final void onDetect(AppSuitDetectType useCase, String packageName)
    {
        // Passes the detected use case and package name through unchanged.
        CommonApplication.handleDetect(this.application, this.packages, useCase, packageName);
    }

}
