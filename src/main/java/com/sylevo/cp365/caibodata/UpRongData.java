/*
 * Holds one pushed chat message: ids for the message, sender and target, a sent status and a sent
 * time as Strings, and a ContentBean. The ContentBean carries text, an image path, a prescription
 * code and an extra string. The two types only store values; sentTime stays a String, so ordering
 * messages by time needs parsing by the caller.
 */
package com.sylevo.cp365.caibodata;

/**
 * 融云推送data
 */
public class UpRongData {

    private ContentBean content;
    private String messageId;
    private String senderUserId;
    private String sentStatus;
    private String sentTime;
    private String targetId;

    public ContentBean getContent() {
        return content;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getSenderUserId() {
        return senderUserId;
    }

    public String getSentStatus() {
        return sentStatus;
    }

    public String getSentTime() {
        return sentTime;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public void setSenderUserId(String senderUserId) {
        this.senderUserId = senderUserId;
    }

    public void setSentStatus(String sentStatus) {
        this.sentStatus = sentStatus;
    }

    public void setSentTime(String sentTime) {
        this.sentTime = sentTime;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    /**
     * getContent returns null unless setContent was called, so reading text or prescriptionCode
     * needs a null check on the content first.
     */
    public static class ContentBean {

        /**
         * An opaque String; any structure inside it is not parsed here.
         */
        private String extra;
        private String imagePath;
        private String prescriptionCode;
        private String text;

        public String getExtra() {
            return extra;
        }

        public String getImagePath() {
            return imagePath;
        }

        public String getPrescriptionCode() {
            return prescriptionCode;
        }

        public String getText() {
            return text;
        }

        public void setExtra(String extra) {
            this.extra = extra;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        public void setPrescriptionCode(String prescriptionCode) {
            this.prescriptionCode = prescriptionCode;
        }

        public void setText(String text) {
            this.text = text;
        }
    }
}
