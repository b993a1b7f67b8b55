/*
 * Value object holding a hospital name and id, set once in the constructor and read back through
 * two final getters.
 */
package com.sylevo.cp365.events;

public class AddHospitaleEvent {

    private String hospitalName;
    private String hospitalId;

    public AddHospitaleEvent(String hospitalName, String hospitalId) {
        this.hospitalName = hospitalName;
        this.hospitalId = hospitalId;
    }

    public final String getHospitalName() {
        return hospitalName;
    }

    public final String getHospitalId() {
        return hospitalId;
    }
}
