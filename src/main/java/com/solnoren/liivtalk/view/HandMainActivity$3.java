package com.solnoren.liivtalk.view;

import android.view.View;

public class HandMainActivity$3
  implements View.OnClickListener
{
  final HandMainActivity activity;
  
  HandMainActivity$3(HandMainActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View view)
  {
    this.activity.saveTooltipHideState();
  }
}
