package com.sylevo.cp365.adapter;

import android.view.View;

/**
 * Holds the adapter and the row position that were current when the listener was attached.
 */
class MyHomemedicalContractRecyclerViewAdapter$1
  implements View.OnClickListener
{
  final MyHomemedicalContractRecyclerViewAdapter adapter;
  final int position;

  MyHomemedicalContractRecyclerViewAdapter$1(MyHomemedicalContractRecyclerViewAdapter adapter, int position)
  {
    this.adapter = adapter;
    this.position = position;
  }
  
  @Override
  public void onClick(View view) {}
}
