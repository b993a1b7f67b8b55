/*
 * Callback bound to engine a. On a(), it passes 2 to b_2's static helper. On b(), it sends a
 * message with what 2 through a's h_2, without logging.
 */
package com.unionpay.mobile.android.pro.pboc.engine;

import android.os.Message;

final class d implements com.unionpay.mobile.android.pboctransaction.b_2 {
  final b_2 a;
  
  d(b_2 engine)
  {
    this.a = engine;
  }
  
  @Override
  public final void a()
  {
    b_2.access$7000(this.a, 2);
  }
  
  @Override
  public final void b()
  {
    Message localMessage = this.a.h_2.obtainMessage(2, null);
    this.a.h_2.sendMessage(localMessage);
  }
}
