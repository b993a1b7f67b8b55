/*
 * Holds a status code, a message and a list of health-file entries. Each entry has the patient's
 * identity, body measures, group, family history and a nested set of six living-habit answers.
 * Every value is a String, including age, height, weight and the waist-hip ratio, so callers parse
 * them before doing any arithmetic.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * Reply of AppClient.getDossierUserInfo: the patient's health file (first entry of data).
 */
public class DossierUserInfoData {
    private String code;
    /**
     * A list even though one file is read; callers take the first entry and must handle an empty
     * or null list.
     */
    private List<DataData> data;
    private String message;

    public String getCode() {
        return code;
    }

    public List<DataData> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Only sex, height, weight and waistHipRatio have setters, so these four are the only fields
     * this class lets callers change after the reply is read.
     */
    public static class DataData {
        private String healthInfoId;
        private String userId;
        private String realName;
        private String sex;
        private String idcardNo;
        private String birthDate;
        private String age;
        private String height;
        private String weight;
        private String waistHipRatio;
        private String headPicUrl;
        private String group;
        private String familyHistory;
        /**
         * The habits sit in their own object, which may be null when the reply has none.
         */
        private LiveHabitsData liveHabits;

        public String getHealthInfoId() {
            return healthInfoId;
        }

        public String getUserId() {
            return userId;
        }

        public String getRealName() {
            return realName;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getIdcardNo() {
            return idcardNo;
        }

        public String getBirthDate() {
            return birthDate;
        }

        public String getAge() {
            return age;
        }

        public String getHeight() {
            return height;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public String getWaistHipRatio() {
            return waistHipRatio;
        }

        public void setWaistHipRatio(String waistHipRatio) {
            this.waistHipRatio = waistHipRatio;
        }

        public String getHeadPicUrl() {
            return headPicUrl;
        }

        public String getGroup() {
            return group;
        }

        public String getFamilyHistory() {
            return familyHistory;
        }

        public LiveHabitsData getLiveHabits() {
            return liveHabits;
        }

        /**
         * data1..data6: smoking, drinking, sport, sleep, diet, mood.
         */
        public static class LiveHabitsData {
            /**
             * Positional: each field holds the answer for the habit its number stands for, as
             * text.
             */
            private String data1;
            private String data2;
            private String data3;
            private String data4;
            private String data5;
            private String data6;

            public String getData1() {
                return data1;
            }

            public String getData2() {
                return data2;
            }

            public String getData3() {
                return data3;
            }

            public String getData4() {
                return data4;
            }

            public String getData5() {
                return data5;
            }

            public String getData6() {
                return data6;
            }
        }
    }
}
