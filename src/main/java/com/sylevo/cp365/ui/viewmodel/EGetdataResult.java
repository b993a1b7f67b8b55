/*
 * Lists the outcomes a data load can report, each pairing a display message with a numeric code;
 * success has code 0 and an empty message.
 */
package com.sylevo.cp365.ui.viewmodel;

public enum EGetdataResult
{
    RS_NOERROR("", 0),
    RS_NETWORK_ERROR("网络异常", 1), // 网络异常
    RS_SERVER_ERROR("服务器异常", 2), // 服务器异常
    RS_SERVER_APPLICATON_ERROR("服务器返回错误", 3), // 服务器返回错误
    RS_UNKNOW_ERROR("未知错误", 4); // 未知错误

    private EGetdataResult(String message, int code)
    {
        this.code = code;
        this.message = message;
    }

    private int code;

    private String message;
}
