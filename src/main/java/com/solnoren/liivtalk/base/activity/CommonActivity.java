package com.solnoren.liivtalk.base.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import unnamed.BaseFragment;

public abstract class CommonActivity extends FragmentActivity {
    protected abstract void handleNavigation(String targetPage, Bundle pageData);
    public abstract void navigateToHome();
    public abstract void handleServiceResult(BaseFragment sourceFragment, String taskId, String resultData);
    public abstract void onPostLogin(Bundle loginData);
    protected abstract void onMenuAction(String action, boolean isTimerEvent, View sourceView);
}
