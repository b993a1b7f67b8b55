// Stand-in for SuspensionIndexBar's BaseIndexPinyinBean (com.mcxtzhang.indexlib, not served by any
// registry): a row of an A-Z indexed list; its index letter is filled in by the index bar.
package com.mcxtzhang.indexlib.IndexBar.bean;

import java.io.Serializable;

public abstract class BaseIndexPinyinBean implements Serializable {

    String baseIndexTag;
    /** The target's pinyin, filled in by the data helper; the list is sorted by it. */
    String baseIndexPinyin;

    /** The text the row is indexed by. */
    public abstract String getTarget();

    public boolean isNeedToPinyin() {
        return true;
    }

    public boolean isShowSuspension() {
        return true;
    }

    public String getBaseIndexTag() {
        return baseIndexTag;
    }

    public void setBaseIndexTag(String baseIndexTag) {
        this.baseIndexTag = baseIndexTag;
    }

    public String getBaseIndexPinyin() {
        return baseIndexPinyin;
    }

    public void setBaseIndexPinyin(String baseIndexPinyin) {
        this.baseIndexPinyin = baseIndexPinyin;
    }
}
