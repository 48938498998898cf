/*
 * Row click callback that hands the timer entry captured at construction, along with the clicked
 * view, to the timer list adapter's item click handler.
 */
package com.solnoren.liivtalk.messenger.adapter;

import android.view.View;

import com.solnoren.liivtalk.messenger.model.messenger.TimerInfo;

public final class TimerItemClickListener implements View.OnClickListener {
   private final TimerListAdapter adapter;

   private final TimerInfo info;

   public TimerItemClickListener(TimerListAdapter adapter, TimerInfo info) {
      this.adapter = adapter;
      this.info = info;
   }

   @Override
   public final void onClick(View view) {
      adapter.onItemClick(this.info, view);
   }
}
