package com.sylevo.cp365.caibodata;

/**
 * Reply of AppClient.getServiceRecord: used and bought visits of a VIP escort order.
 */
public class VipPeizhenRecordCountData {
    private VipPeizhenRecordCountInfo vipPeizhenRecordCountInfo;

    public VipPeizhenRecordCountInfo getVipPeizhenRecordCountInfo() {
        return vipPeizhenRecordCountInfo;
    }

    public static class VipPeizhenRecordCountInfo {
        private String used_count;
        private String sale_count;

        public String getUsed_count() {
            return used_count;
        }

        public String getSale_count() {
            return sale_count;
        }
    }
}
