// Stand-in for the SecuChart fake-app detection callback (outside SDK, not served by any registry). The app's
// DetectListener implements it; the app's implementation reaches its results reflectively, hence the throws clause.
package com.secuchart.android.sdk.base.listener;

import com.secuchart.android.sdk.base.model.fake_app.FakeAppResult;

import java.util.List;

public interface FakeAppDetectListener {

    void onResultSuccess(String packageName, List<? extends FakeAppResult> results) throws ReflectiveOperationException;

    void onResultFail(String packageName, int errorCode);
}
