package com.solnoren.liivtalk.view;

import android.view.View;

public class HandMainActivityTooltipImageClickListener
  implements View.OnClickListener
{
  final HandMainActivity activity;
  
  HandMainActivityTooltipImageClickListener(HandMainActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View view)
  {
    this.activity.saveTooltipHideState();
  }
}
