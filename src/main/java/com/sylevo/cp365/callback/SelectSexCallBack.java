package com.sylevo.cp365.callback;

/**
 * Implementers report whether a sex choice has been made yet.
 */
public interface SelectSexCallBack {

    public boolean isSexSelected();

}
