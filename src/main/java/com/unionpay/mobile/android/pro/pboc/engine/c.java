/*
 * Callback bound to engine a. On a(), it passes the value 1 to b_2's static helper. On b(), it
 * logs an init failure and sends a message with what 1 and a null payload through a's h_2.
 */
package com.unionpay.mobile.android.pro.pboc.engine;

import android.os.Message;

final class c implements com.unionpay.mobile.android.pboctransaction.b_2 {
  final b_2 a;
  
  c(b_2 engine)
  {
    this.a = engine;
  }
  
  @Override
  public final void a()
  {
    b_2.access$7000(this.a, 1);
  }
  
  @Override
  public final void b()
  {
    com.unionpay.mobile.android.utils.h.c("UPCardEngine", "mSDInitCallback.initFailed!!!!");
    Message localMessage = this.a.h_2.obtainMessage(1, null);
    this.a.h_2.sendMessage(localMessage);
  }
}
