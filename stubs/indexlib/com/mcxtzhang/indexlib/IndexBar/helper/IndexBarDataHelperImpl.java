// Stand-in for SuspensionIndexBar's IndexBarDataHelperImpl (com.mcxtzhang.indexlib, not served by
// any registry). Chinese characters are turned into pinyin by pinyin4j (com.belerweb:pinyin4j).
package com.mcxtzhang.indexlib.IndexBar.helper;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class IndexBarDataHelperImpl implements IIndexBarDataHelper {

    private static final HanyuPinyinOutputFormat FORMAT = new HanyuPinyinOutputFormat();

    static {
        FORMAT.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        FORMAT.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
    }

    @Override
    public IIndexBarDataHelper a(List<? extends BaseIndexPinyinBean> data) {
        for (BaseIndexPinyinBean bean : data) {
            String target = bean.getTarget() == null ? "" : bean.getTarget();
            bean.setBaseIndexPinyin(bean.isNeedToPinyin() ? pinyin(target) : target);
        }
        return this;
    }

    @Override
    public IIndexBarDataHelper b(List<? extends BaseIndexPinyinBean> data) {
        for (BaseIndexPinyinBean bean : data) {
            String pinyin = bean.getBaseIndexPinyin();
            String first = pinyin == null || pinyin.isEmpty() ? "#" : pinyin.substring(0, 1).toUpperCase();
            bean.setBaseIndexTag(first.matches("[A-Z]") ? first : "#");
        }
        return this;
    }

    @Override
    public IIndexBarDataHelper c(List<? extends BaseIndexPinyinBean> data) {
        a(data);
        b(data);
        Collections.sort(data, new Comparator<BaseIndexPinyinBean>() {
            @Override
            public int compare(BaseIndexPinyinBean l, BaseIndexPinyinBean r) {
                boolean lHash = "#".equals(l.getBaseIndexTag());
                boolean rHash = "#".equals(r.getBaseIndexTag());
                if (lHash != rHash) {
                    return lHash ? 1 : -1;
                }
                return l.getBaseIndexPinyin().compareTo(r.getBaseIndexPinyin());
            }
        });
        return this;
    }

    @Override
    public IIndexBarDataHelper a(List<? extends BaseIndexPinyinBean> data, List<String> indexOut) {
        indexOut.clear();
        for (BaseIndexPinyinBean bean : data) {
            if (bean.getBaseIndexTag() != null && !indexOut.contains(bean.getBaseIndexTag())) {
                indexOut.add(bean.getBaseIndexTag());
            }
        }
        return this;
    }

    private static String pinyin(String text) {
        StringBuilder sb = new StringBuilder();
        for (char ch : text.toCharArray()) {
            String[] readings = null;
            try {
                readings = PinyinHelper.toHanyuPinyinStringArray(ch, FORMAT);
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                // the format above is a valid combination
            }
            sb.append(readings != null && readings.length > 0 ? readings[0] : String.valueOf(ch).toUpperCase());
        }
        return sb.toString();
    }
}
