// Stand-in for SuspensionIndexBar's IIndexBarDataHelper (com.mcxtzhang.indexlib, not served by any
// registry): the steps that turn a list of beans into an A-Z indexed, sorted list. Shortened names as
// the project calls them.
package com.mcxtzhang.indexlib.IndexBar.helper;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

import java.util.List;

public interface IIndexBarDataHelper {

    /** Turns each bean's target into pinyin. */
    IIndexBarDataHelper a(List<? extends BaseIndexPinyinBean> data);

    /** Sets each bean's index tag: the upper-case first letter of its pinyin, or "#". */
    IIndexBarDataHelper b(List<? extends BaseIndexPinyinBean> data);

    /** Converts, tags and sorts the list in place (by tag, "#" last, then by pinyin). */
    IIndexBarDataHelper c(List<? extends BaseIndexPinyinBean> data);

    /** Puts the distinct tags of the (sorted) list, in list order, into indexOut. */
    IIndexBarDataHelper a(List<? extends BaseIndexPinyinBean> data, List<String> indexOut);
}
