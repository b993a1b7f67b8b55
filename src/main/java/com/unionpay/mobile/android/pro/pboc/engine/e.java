/*
 * Callback bound to engine a. On a(), it passes 4 to b_2's static helper. On b(), it sends a
 * message with what 4 through a's h_2, without logging.
 */
package com.unionpay.mobile.android.pro.pboc.engine;

import android.os.Message;

final class e implements com.unionpay.mobile.android.pboctransaction.b_2 {
  final b_2 a;
  
  e(b_2 engine)
  {
    this.a = engine;
  }
  
  @Override
  public final void a()
  {
    b_2.access$7000(this.a, 4);
  }
  
  @Override
  public final void b()
  {
    Message localMessage = this.a.h_2.obtainMessage(4, null);
    this.a.h_2.sendMessage(localMessage);
  }
}
