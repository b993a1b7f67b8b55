/*
 * Static wrappers used by the dossier, contract and role screens. Each method passes its arguments
 * unchanged to the shared AppClient instance and returns that call's Observable as it is. No state
 * is kept here, so callers subscribe and handle results themselves.
 */
package com.sylevo.cp365.ui.fragment;

import com.sylevo.cp365.caibodata.DossierDiabetesHypertensionData;
import com.sylevo.cp365.caibodata.HomeMedicalContractData;
import com.sylevo.cp365.caibodata.OrderMedicalData;
import com.sylevo.cp365.caibodata.OtherServiceData;
import com.sylevo.cp365.caibodata.SelectRoleData;
import com.sylevo.cp365.network.AppClient;

import rx.Observable;

/**
 * The requests the dossier, contract and role fragments make, through the app's AppClient.
 */
public class DossierRequest {

    /** The doctor's consultations, one page. */
    public static Observable<OrderMedicalData> getOrderMedicalList(String page, String size) {
        return AppClient.getInstance().getMedicalOrders(page, size);
    }

    /** Contract patients with their latest readings of one kind (monitorId). */
    public static Observable<HomeMedicalContractData> getHomeMedicalContractList(String monitorId, String userId,
            String page, String size, String dataStatus) {
        return AppClient.getInstance().getHomeMedicalContractData(monitorId, userId, page, size, dataStatus);
    }

    /**
     * This makes the same AppClient call as getHomeMedicalContractList. The fifth argument, named
     * sourceType here, fills the parameter that method calls dataStatus.
     */
    public static Observable<HomeMedicalContractData> getContractHealthDatas(String monitorId, String userId,
            String page, String size, String sourceType) {
        return AppClient.getInstance().getHomeMedicalContractData(monitorId, userId, page, size, sourceType);
    }

    public static Observable<DossierDiabetesHypertensionData> getDiabetesHypertensionData(String userId, String p2,
            String monitorId, String healthInfoId, String startTime, String endTime, String page, String size) {
        // All eight strings are passed in their declared order, so callers must match it exactly.
        return AppClient.getInstance().getDossierMonitorData(userId, p2, monitorId, healthInfoId, startTime, endTime,
                page, size);
    }

    /**
     * This calls getOtherServiceData, while getOtherService below calls getOtherServices. Both
     * return OtherServiceData.
     */
    public static Observable<OtherServiceData> getOtherServiceData(String roleCode, String p2) {
        return AppClient.getInstance().getOtherServiceData(roleCode, p2);
    }

    public static Observable<OtherServiceData> getOtherService(String roleCode, String p2) {
        return AppClient.getInstance().getOtherServices(roleCode, p2);
    }

    /**
     * This takes no arguments, and the role list comes entirely from AppClient.
     */
    public static Observable<SelectRoleData> getSelectRoleData() {
        return AppClient.getInstance().getSelectRoleData();
    }
}
