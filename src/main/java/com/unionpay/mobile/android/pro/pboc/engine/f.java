/*
 * Callback bound to engine a. On a(), it passes 8 to b_2's static helper. On b(), it logs an init
 * failure, then sends a message with what 8 and a null payload through a's h_2.
 */
package com.unionpay.mobile.android.pro.pboc.engine;

import android.os.Message;

final class f implements com.unionpay.mobile.android.pboctransaction.b_2 {
  final b_2 a;
  
  f(b_2 engine)
  {
    this.a = engine;
  }
  
  @Override
  public final void a()
  {
    b_2.access$7000(this.a, 8);
  }
  
  @Override
  public final void b()
  {
    com.unionpay.mobile.android.utils.h.c("UPCardEngine", "mSE init failed");
    Message localMessage = this.a.h_2.obtainMessage(8, null);
    this.a.h_2.sendMessage(localMessage);
  }
}
