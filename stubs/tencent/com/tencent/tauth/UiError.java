// Stand-in for the Tencent QQ SDK's UiError (not served by any registry): why a QQ login or share
// failed. "c" is the shortened name under which part of the app reads errorDetail.
package com.tencent.tauth;

public class UiError {
    private final int errorCode;
    private final String errorMessage;
    public String errorDetail;
    public String c;

    public UiError(int errorCode, String errorMessage, String errorDetail) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.errorDetail = errorDetail;
        this.c = errorDetail;
    }

    @Override
    public String toString() {
        return "errorCode: " + errorCode + ", errorMsg: " + errorMessage + ", errorDetail: " + errorDetail;
    }
}
