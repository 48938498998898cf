package kr.co.sellefen.wisemobile.activity;

public class SmartARSReadyActivity extends android.app.Activity {
}
