/*
 * Declares four callbacks: one receives a Bundle of contents, one receives an action, JSON data
 * and URL on error, and two mirror Android's activity and permission results.
 */
package com.solnoren.liivtalk.webinterface;

import android.content.Intent;
import android.os.Bundle;

import org.json.JSONObject;

public interface ResultHandler {
    void updateContents(Bundle bundle);
    void onResponseError(String action, JSONObject data, String url);
    void onActivityResult(int requestCode, int resultCode, Intent data);
    void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults);
}
