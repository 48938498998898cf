// Stand-in for the SecuChart danger-report dialog callback (outside SDK, not served by any registry). The app's
// DismissListener implements it; its onEmptyDangerApp works reflectively, hence the throws clause.
package com.secuchart.android.sdk.ui.kb.dialog;

import com.secuchart.android.sdk.base.model.fake_app.FakeAppResult;

import java.util.List;

public interface DangerReportDialogDismissListener {

    void onDismiss(boolean ignore, List<FakeAppResult> dangerApps);

    void onEmptyDangerApp() throws ReflectiveOperationException;
}
