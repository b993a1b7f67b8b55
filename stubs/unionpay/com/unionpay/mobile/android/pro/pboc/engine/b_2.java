// Stand-in for the UnionPay payment plug-in's card engine (not served by any registry; shortened
// names as the init callbacks c, d, e, f in src/main/java use them). Nothing in the app creates an
// engine. A failed init step is posted on h_2 with the step's flag as message code; a finished
// step is recorded through access$7000 (the name of the accessor the compiler made for the
// engine's private method).
package com.unionpay.mobile.android.pro.pboc.engine;

import android.os.Handler;

public class b_2 {
    Handler h_2;
    private int initFlags;

    static void access$7000(b_2 engine, int flag) {
        engine.initFlags |= flag;
    }
}
