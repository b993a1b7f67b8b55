/*
 * Holds a detail response: a code and message envelope around one DataEntity. That entity carries
 * a single order's parties, amounts, addresses, phone fields, up to four prescription image URLs
 * and a list of MedicalListEntity line items. No method computes totals, formats values or checks
 * consistency. Every amount and count is a String except the int medicalId, so arithmetic needs
 * parsing. There is no toString override, so printing these objects shows only the class name and
 * hash.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * 查看抢单详情
 */

public class MedicalData {

    /**
     * A String, not a number, so callers compare text; both this field and message stay null if
     * never set.
     */
    private String code;
    private String message;
    /**
     * A single object rather than a list; it is null until set, so a call such as
     * getData().getOrderId() needs a null check first.
     */
    private DataEntity data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataEntity getData() {
        return data;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * Static nested, so new MedicalData.DataEntity() works without a MedicalData instance; all
     * fields start null.
     */
    public static class DataEntity {

        /**
         * Four separate id strings identify the order and three related users; nothing here checks
         * that they differ or are non-null.
         */
        private String orderId;
        private String userId;
        private String medUserId;
        private String songUserId;
        /**
         * amount, transFee, reducePrice and medicalTotalAmount are independent strings, and no
         * method here derives one from another; for example, medicalTotalAmount is whatever was
         * set, not a sum over the line items.
         */
        private String amount;
        private String transFee;
        private String orderStatus;
        private String createDate;
        private String remark;
        private String medAddress;
        /**
         * Each coordinate pair is one String rather than two numbers. Its separator and order are
         * not defined here, so any split into latitude and longitude is done by the reader.
         */
        private String latitudeLongitude;
        private String userLatitudeLongitude;
        private String userAddress;
        /**
         * Each of the three parties has a mobile field and a matching Open field:
         * userMobile/userMobileOpen, medUserMobile/medUserMobileOpen and
         * songUserMobile/songUserMobileOpen. The pairs are stored independently, and nothing keeps
         * them in step.
         */
        private String userMobile;
        private String medNickName;
        private String medUserMobile;
        private String reducePrice;
        private String userName;
        private String songUserName;
        private String medUserMobileOpen;
        private String userMobileOpen;
        private String songUserMobile;
        private String songUserMobileOpen;
        private String medicalTotalAmount;
        /**
         * Four fixed slots instead of a list, so any of them may be null and a fifth image has no
         * place; a reader walks them by calling each getter in turn.
         */
        private String prescriptionImgUrl1;
        private String prescriptionImgUrl2;
        private String prescriptionImgUrl3;
        private String prescriptionImgUrl4;
        private String medicineStatus;
        /**
         * getMedicalList returns, and setMedicalList stores, this exact reference, so changes made
         * to the list after either call show through the entity.
         */
        private List<MedicalListEntity> medicalList;
        /**
         * A count for the whole order, kept apart from each MedicalListEntity's own medicalCount;
         * neither is derived from the other. Its getter and setter sit first, ahead of the other
         * accessors.
         */
        private String medicalCount;

        public String getMedicalCount() {
            return medicalCount;
        }

        public void setMedicalCount(String medicalCount) {
            this.medicalCount = medicalCount;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getUserId() {
            return userId;
        }

        public String getMedUserId() {
            return medUserId;
        }

        public String getSongUserId() {
            return songUserId;
        }

        public String getAmount() {
            return amount;
        }

        public String getTransFee() {
            return transFee;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getRemark() {
            return remark;
        }

        public String getMedAddress() {
            return medAddress;
        }

        public String getLatitudeLongitude() {
            return latitudeLongitude;
        }

        public String getUserLatitudeLongitude() {
            return userLatitudeLongitude;
        }

        public String getUserAddress() {
            return userAddress;
        }

        public String getUserMobile() {
            return userMobile;
        }

        public String getMedNickName() {
            return medNickName;
        }

        public String getMedUserMobile() {
            return medUserMobile;
        }

        public String getReducePrice() {
            return reducePrice;
        }

        public String getUserName() {
            return userName;
        }

        public String getSongUserName() {
            return songUserName;
        }

        public String getMedUserMobileOpen() {
            return medUserMobileOpen;
        }

        public String getUserMobileOpen() {
            return userMobileOpen;
        }

        public String getSongUserMobile() {
            return songUserMobile;
        }

        public String getSongUserMobileOpen() {
            return songUserMobileOpen;
        }

        public String getMedicalTotalAmount() {
            return medicalTotalAmount;
        }

        public String getPrescriptionImgUrl1() {
            return prescriptionImgUrl1;
        }

        public String getPrescriptionImgUrl2() {
            return prescriptionImgUrl2;
        }

        public String getPrescriptionImgUrl3() {
            return prescriptionImgUrl3;
        }

        public String getPrescriptionImgUrl4() {
            return prescriptionImgUrl4;
        }

        public String getMedicineStatus() {
            return medicineStatus;
        }

        public List<MedicalListEntity> getMedicalList() {
            return medicalList;
        }

        /**
         * The setters below follow the same field order as the getters above and store values as
         * given, with no trimming or validation.
         */
        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setMedUserId(String medUserId) {
            this.medUserId = medUserId;
        }

        public void setSongUserId(String songUserId) {
            this.songUserId = songUserId;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setTransFee(String transFee) {
            this.transFee = transFee;
        }

        public void setOrderStatus(String orderStatus) {
            this.orderStatus = orderStatus;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setMedAddress(String medAddress) {
            this.medAddress = medAddress;
        }

        public void setLatitudeLongitude(String latitudeLongitude) {
            this.latitudeLongitude = latitudeLongitude;
        }

        public void setUserLatitudeLongitude(String userLatitudeLongitude) {
            this.userLatitudeLongitude = userLatitudeLongitude;
        }

        public void setUserAddress(String userAddress) {
            this.userAddress = userAddress;
        }

        public void setUserMobile(String userMobile) {
            this.userMobile = userMobile;
        }

        public void setMedNickName(String medNickName) {
            this.medNickName = medNickName;
        }

        public void setMedUserMobile(String medUserMobile) {
            this.medUserMobile = medUserMobile;
        }

        public void setReducePrice(String reducePrice) {
            this.reducePrice = reducePrice;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setSongUserName(String songUserName) {
            this.songUserName = songUserName;
        }

        public void setMedUserMobileOpen(String medUserMobileOpen) {
            this.medUserMobileOpen = medUserMobileOpen;
        }

        public void setUserMobileOpen(String userMobileOpen) {
            this.userMobileOpen = userMobileOpen;
        }

        public void setSongUserMobile(String songUserMobile) {
            this.songUserMobile = songUserMobile;
        }

        public void setSongUserMobileOpen(String songUserMobileOpen) {
            this.songUserMobileOpen = songUserMobileOpen;
        }

        public void setMedicalTotalAmount(String medicalTotalAmount) {
            this.medicalTotalAmount = medicalTotalAmount;
        }

        public void setPrescriptionImgUrl1(String prescriptionImgUrl1) {
            this.prescriptionImgUrl1 = prescriptionImgUrl1;
        }

        public void setPrescriptionImgUrl2(String prescriptionImgUrl2) {
            this.prescriptionImgUrl2 = prescriptionImgUrl2;
        }

        public void setPrescriptionImgUrl3(String prescriptionImgUrl3) {
            this.prescriptionImgUrl3 = prescriptionImgUrl3;
        }

        public void setPrescriptionImgUrl4(String prescriptionImgUrl4) {
            this.prescriptionImgUrl4 = prescriptionImgUrl4;
        }

        public void setMedicineStatus(String medicineStatus) {
            this.medicineStatus = medicineStatus;
        }

        public void setMedicalList(List<MedicalListEntity> medicalList) {
            this.medicalList = medicalList;
        }

        /**
         * One line item in medicalList. It is static, so it can be built on its own, and every
         * field except medicalId starts null.
         */
        public static class MedicalListEntity {

            private String medicalName;
            private String medicalSpec;
            private String medicalPic;
            /**
             * medicalAmount and promotionPrice are separate strings; nothing here picks one over
             * the other or compares them.
             */
            private String medicalAmount;
            private String promotionPrice;
            /**
             * The only int field in these classes, so it reads 0 when never set rather than null;
             * a missing id cannot be told apart from an id of 0.
             */
            private int medicalId;
            /**
             * Text, so a line total such as price times count needs both values parsed first; for
             * example, "2" and "12.50" give 25.00 only after conversion.
             */
            private String medicalCount;
            private String prodent;
            /**
             * prodent and prescriptionflag are kept as raw strings, with no check on their values.
             */
            private String prescriptionflag;

            public String getMedicalName() {
                return medicalName;
            }

            public String getMedicalSpec() {
                return medicalSpec;
            }

            public String getMedicalPic() {
                return medicalPic;
            }

            public String getMedicalAmount() {
                return medicalAmount;
            }

            public String getPromotionPrice() {
                return promotionPrice;
            }

            public int getMedicalId() {
                return medicalId;
            }

            public String getMedicalCount() {
                return medicalCount;
            }

            public String getProdent() {
                return prodent;
            }

            public String getPrescriptionflag() {
                return prescriptionflag;
            }

            public void setMedicalName(String medicalName) {
                this.medicalName = medicalName;
            }

            public void setMedicalSpec(String medicalSpec) {
                this.medicalSpec = medicalSpec;
            }

            public void setMedicalPic(String medicalPic) {
                this.medicalPic = medicalPic;
            }

            public void setMedicalAmount(String medicalAmount) {
                this.medicalAmount = medicalAmount;
            }

            public void setPromotionPrice(String promotionPrice) {
                this.promotionPrice = promotionPrice;
            }

            /**
             * Takes a primitive int, so passing a null Integer here would throw
             * NullPointerException on unboxing.
             */
            public void setMedicalId(int medicalId) {
                this.medicalId = medicalId;
            }

            public void setMedicalCount(String medicalCount) {
                this.medicalCount = medicalCount;
            }

            public void setProdent(String prodent) {
                this.prodent = prodent;
            }

            public void setPrescriptionflag(String prescriptionflag) {
                this.prescriptionflag = prescriptionflag;
            }
        }
    }
}
