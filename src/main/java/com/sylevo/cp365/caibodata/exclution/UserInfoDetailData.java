/*
 * Wraps a user detail result. The top level has a code and a message plus one DataEntity with
 * profile, department, service and certificate fields, and that DataEntity holds a list of
 * HospitalsEntity entries. Each level is a plain mutable holder with no logic, so data goes in
 * only through setters and comes out only through getters. Unlike the other holders here, several
 * fields are int and read as 0 rather than null when never set. The nested classes are static, so
 * a DataEntity and its HospitalsEntity items can be built independently and then attached with
 * setData and setHospitals.
 */
package com.sylevo.cp365.caibodata.exclution;

import java.util.List;

/**
 * data starts null, so getData().getUserid() on an unfilled instance throws a
 * NullPointerException; check getData first.
 */
public class UserInfoDetailData {

    private String code;

    /**
     * setData stores the given object itself, so later changes to it show through getData.
     */
    private DataEntity data;
    private String message;

    public String getCode() {
        return code;
    }

    public DataEntity getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class DataEntity {
        /**
         * An int that defaults to 0 when never set, so through getUserid an id of 0 cannot be told
         * apart from a missing one. UserData.UserInfoDetailEntity keeps its userid as a String
         * instead.
         */
        private int userid;
        private String overallHeadImg;
        private String nativePlace;
        private String introduction;
        private String professionName;

        /**
         * This single hospitalName string sits alongside the hospitals list. Nothing keeps the two
         * in step, so setting one does not change the other.
         */
        private String hospitalName;

        /**
         * Both department ids are ints and read as 0 until set, unlike their String names below,
         * which read as null.
         */
        private int firstDepartmentId;
        private int secondDepartmentId;
        /**
         * An int that reads 0 when never set; the class attaches no unit to it.
         */
        private int experienced;
        private String company;
        private String address;
        /**
         * Both coordinates share one string, and nothing here splits or checks it, so a caller
         * must parse it in whatever layout the producer used.
         */
        private String addressLatitudeLongitude;
        private String otherImg;
        /**
         * These are four separate photo slots rather than a list, and any slot never set stays
         * null.
         */
        private String certificatePhoto1;
        private String certificatePhoto2;
        private String certificatePhoto3;
        private String certificatePhoto4;

        private String academicResearch;
        private String serviceIntroduction;

        private String serviceName;
        /**
         * The underscore carries into the accessor names, so they are getSub_ServiceName and
         * setSub_ServiceName.
         */
        private String sub_ServiceName;

        private String firstDepartmentName;
        private String secondDepartmentName;
        private String symptom;
        private String educationalBackground;
        private String organizename;
        private String organizenumber;
        /**
         * An int that reads 0 when never set, just like experienced and the department ids.
         */
        private int serviceDistance;
        private String practiceTime;
        private String skilledSymptom;

        /**
         * Starts null rather than empty, so iterating getHospitals() without a null check throws.
         * setHospitals stores the caller's list itself, so items later added to or removed from
         * that list show through the getter.
         */
        private List<HospitalsEntity> hospitals;

        public String getAcademicResearch() {
            return academicResearch;
        }

        public String getAddress() {
            return address;
        }

        public String getAddressLatitudeLongitude() {
            return addressLatitudeLongitude;
        }

        public String getCertificatePhoto1() {
            return certificatePhoto1;
        }

        public String getCertificatePhoto2() {
            return certificatePhoto2;
        }

        public String getCertificatePhoto3() {
            return certificatePhoto3;
        }

        public String getCertificatePhoto4() {
            return certificatePhoto4;
        }

        public String getCompany() {
            return company;
        }

        public String getEducationalBackground() {
            return educationalBackground;
        }

        public int getExperienced() {
            return experienced;
        }

        public int getFirstDepartmentId() {
            return firstDepartmentId;
        }

        public String getFirstDepartmentName() {
            return firstDepartmentName;
        }

        public String getHospitalName() {
            return hospitalName;
        }

        public List<HospitalsEntity> getHospitals() {
            return hospitals;
        }

        public String getIntroduction() {
            return introduction;
        }

        public String getNativePlace() {
            return nativePlace;
        }

        public String getOrganizename() {
            return organizename;
        }

        public String getOrganizenumber() {
            return organizenumber;
        }

        public String getOtherImg() {
            return otherImg;
        }

        public String getOverallHeadImg() {
            return overallHeadImg;
        }

        public String getPracticeTime() {
            return practiceTime;
        }

        public String getProfessionName() {
            return professionName;
        }

        public int getSecondDepartmentId() {
            return secondDepartmentId;
        }

        public String getSecondDepartmentName() {
            return secondDepartmentName;
        }

        public int getServiceDistance() {
            return serviceDistance;
        }

        public String getServiceIntroduction() {
            return serviceIntroduction;
        }

        public String getServiceName() {
            return serviceName;
        }

        public String getSkilledSymptom() {
            return skilledSymptom;
        }

        public String getSub_ServiceName() {
            return sub_ServiceName;
        }

        public String getSymptom() {
            return symptom;
        }

        public int getUserid() {
            return userid;
        }

        public void setAcademicResearch(String academicResearch) {
            this.academicResearch = academicResearch;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setAddressLatitudeLongitude(String addressLatitudeLongitude) {
            this.addressLatitudeLongitude = addressLatitudeLongitude;
        }

        public void setCertificatePhoto1(String certificatePhoto1) {
            this.certificatePhoto1 = certificatePhoto1;
        }

        public void setCertificatePhoto2(String certificatePhoto2) {
            this.certificatePhoto2 = certificatePhoto2;
        }

        public void setCertificatePhoto3(String certificatePhoto3) {
            this.certificatePhoto3 = certificatePhoto3;
        }

        public void setCertificatePhoto4(String certificatePhoto4) {
            this.certificatePhoto4 = certificatePhoto4;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public void setEducationalBackground(String educationalBackground) {
            this.educationalBackground = educationalBackground;
        }

        public void setExperienced(int experienced) {
            this.experienced = experienced;
        }

        public void setFirstDepartmentId(int firstDepartmentId) {
            this.firstDepartmentId = firstDepartmentId;
        }

        public void setFirstDepartmentName(String firstDepartmentName) {
            this.firstDepartmentName = firstDepartmentName;
        }

        public void setHospitalName(String hospitalName) {
            this.hospitalName = hospitalName;
        }

        public void setHospitals(List<HospitalsEntity> hospitals) {
            this.hospitals = hospitals;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public void setNativePlace(String nativePlace) {
            this.nativePlace = nativePlace;
        }

        public void setOrganizename(String organizename) {
            this.organizename = organizename;
        }

        public void setOrganizenumber(String organizenumber) {
            this.organizenumber = organizenumber;
        }

        public void setOtherImg(String otherImg) {
            this.otherImg = otherImg;
        }

        public void setOverallHeadImg(String overallHeadImg) {
            this.overallHeadImg = overallHeadImg;
        }

        public void setPracticeTime(String practiceTime) {
            this.practiceTime = practiceTime;
        }

        public void setProfessionName(String professionName) {
            this.professionName = professionName;
        }

        public void setSecondDepartmentId(int secondDepartmentId) {
            this.secondDepartmentId = secondDepartmentId;
        }

        public void setSecondDepartmentName(String secondDepartmentName) {
            this.secondDepartmentName = secondDepartmentName;
        }

        public void setServiceDistance(int serviceDistance) {
            this.serviceDistance = serviceDistance;
        }

        public void setServiceIntroduction(String serviceIntroduction) {
            this.serviceIntroduction = serviceIntroduction;
        }

        public void setServiceName(String serviceName) {
            this.serviceName = serviceName;
        }

        public void setSkilledSymptom(String skilledSymptom) {
            this.skilledSymptom = skilledSymptom;
        }

        public void setSub_ServiceName(String sub_ServiceName) {
            this.sub_ServiceName = sub_ServiceName;
        }

        public void setSymptom(String symptom) {
            this.symptom = symptom;
        }

        public void setUserid(int userid) {
            this.userid = userid;
        }

        /**
         * Each entry carries its own int userid, which nothing ties to the enclosing
         * DataEntity.userid. An entry built and added separately keeps whatever value it was
         * given, or 0 if none was set.
         */
        public static class HospitalsEntity {
            private int userid;
            /**
             * The id field and its accessors are spelled hostpital_id while the name field is
             * hospital_name, so both must be used exactly as written.
             */
            private String hostpital_id;
            private String hospital_name;
            /**
             * provincecode and citycode are free strings, and no code list or format is checked
             * here.
             */
            private String provincecode;
            private String citycode;

            public String getCitycode() {
                return citycode;
            }

            public String getHospital_name() {
                return hospital_name;
            }

            public String getHostpital_id() {
                return hostpital_id;
            }

            public String getProvincecode() {
                return provincecode;
            }

            public int getUserid() {
                return userid;
            }

            public void setCitycode(String citycode) {
                this.citycode = citycode;
            }

            public void setHospital_name(String hospital_name) {
                this.hospital_name = hospital_name;
            }

            public void setHostpital_id(String hostpital_id) {
                this.hostpital_id = hostpital_id;
            }

            public void setProvincecode(String provincecode) {
                this.provincecode = provincecode;
            }

            public void setUserid(int userid) {
                this.userid = userid;
            }
        }
    }
}
