package com.sylevo.cp365.caibodata;

public class ExpertsInfoData {
    //    expertsname	String	专家条款标题
    //    expertscontent	String	专家条款内容
    public String expertscontent;
    public String expertsname;
    /**
     * Not among the fields listed above. Every new instance starts unchecked.
     */
    public boolean isCheck = false;
}
