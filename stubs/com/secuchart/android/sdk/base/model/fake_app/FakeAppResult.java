// Stand-in for a SecuChart fake-app finding (outside SDK, not served by any registry). The finder stand-in finds no
// fake app, so none is ever made here.
package com.secuchart.android.sdk.base.model.fake_app;

public class FakeAppResult {
}
