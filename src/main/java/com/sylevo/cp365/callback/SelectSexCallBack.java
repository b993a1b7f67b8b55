package com.sylevo.cp365.callback;

/**
 * Receives the sex picked in SelecteAgeDialog ("男" or "女"); returning true closes the dialog.
 */
public interface SelectSexCallBack {

    public boolean isSexSelected(String sex);

}
