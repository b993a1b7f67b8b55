// Stand-in for the UnionPay payment plug-in's init callback interface (not served by any
// registry; shortened names as the engine fragments in src/main/java use them): a() when an
// initialisation step succeeded, b() when it failed.
package com.unionpay.mobile.android.pboctransaction;

public interface b_2 {
    void a();

    void b();
}
