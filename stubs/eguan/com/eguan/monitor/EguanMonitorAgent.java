// Stand-in for the Eguan analytics SDK's EguanMonitorAgent (not served by any registry). a() is
// the shortened name the app calls before each com.eguan.monitor.b.a call; it gives the one agent.
package com.eguan.monitor;

public class EguanMonitorAgent {
    private static final EguanMonitorAgent AGENT = new EguanMonitorAgent();

    public static EguanMonitorAgent a() {
        return AGENT;
    }
}
