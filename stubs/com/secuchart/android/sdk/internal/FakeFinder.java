// Stand-in for the SecuChart fake-app finder (com.secuchart.android.sdk.internal.FakeFinder), an outside SDK that no
// registry serves. A plain stand-in: it finds no fake app on this machine and reports nothing.
package com.secuchart.android.sdk.internal;

public class FakeFinder {
}
