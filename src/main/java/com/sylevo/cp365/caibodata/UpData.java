/*
 * Write-only answer: subject and reply are set through setters, and this class has no getters for
 * them.
 */
package com.sylevo.cp365.caibodata;

/**
 * One questionnaire answer sent with AppClient.uploadEvaluation.
 */
public class UpData {
    private String subject;
    private String reply;

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setReply(String reply) {
        this.reply = reply;
    }
}
