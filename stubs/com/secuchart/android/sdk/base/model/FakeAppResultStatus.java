// Stand-in for the SecuChart finding status (outside SDK, not served by any registry). Only the status the app names.
package com.secuchart.android.sdk.base.model;

public enum FakeAppResultStatus {
    IN_PROGRESS
}
