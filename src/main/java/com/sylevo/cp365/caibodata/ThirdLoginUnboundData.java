package com.sylevo.cp365.caibodata;

/**
 * Body of a code-0205 reply: the third-party id that has no account yet.
 */
public class ThirdLoginUnboundData {
    private String thirdLoginSource;
    private String thirdLoginId;

    public String getThirdLoginSource() {
        return thirdLoginSource;
    }

    public String getThirdLoginId() {
        return thirdLoginId;
    }
}
