/*
 * Callback that receives an EGetdataResult when an asynchronous data load finishes.
 */
package com.sylevo.cp365.ui.viewmodel;

public interface IGetDataCallback
{
    public void onResult(EGetdataResult result);
}
