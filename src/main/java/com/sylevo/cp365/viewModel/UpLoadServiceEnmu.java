package com.sylevo.cp365.viewModel;

/**
 * What an uploaded file is for: the description and code travel with the file (AppClient's
 * upload calls).
 */
public enum UpLoadServiceEnmu {
    UPLOADPIC("头像", "1"),
    UPLOADIDCARDPIC("身份证照片", "2"),
    UPLOADZIZHIZHENGMING("资质证明", "3"),
    UPLOADJIANCHAZILIAO("检查资料", "4"),
    UPLOADCONSENTPIC("知情同意书", "5"),
    UPLOADEVALUATIONPIC("评价表", "6"),
    UPLOADSHAREPIC("分享图片", "7"),
    UPLOADRONGVOICEANDPIC("聊天图片和语音", "8");

    private final String description;
    private final String code;

    UpLoadServiceEnmu(String description, String code) {
        this.description = description;
        this.code = code;
    }

    public String getDescription() {
        return description;
    }

    public String getCode() {
        return code;
    }
}
