package com.sylevo.cp365.caibodata;

/**
 * One living-habit row of the dossier (id 1..6, content text).
 */
public class LivinghabitData {
    private int id;
    private String content;

    public LivinghabitData(int id, String content) {
        this.id = id;
        this.content = content;
    }

    public int getId() {
        return id;
    }

    public String getContent() {
        return content;
    }
}
