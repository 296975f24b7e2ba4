package com.google.android.ads;

import com.evdenia.dtos.entity.TBMParamPairEntity;

import java.util.List;

/**
 * Builds the summary strings that a parameter set keeps of its pairs: the keys, which
 * TemplateParamUtils matches against a template's placeholders, and the "key=value" list shown to
 * the user.
 */
public class TbmParamStringBuilder {
    public static final String SEPARATOR = ", ";

    /** "name, city" for the pairs name=Ann and city=Rome. */
    public static String buildKeysStr(List<TBMParamPairEntity> pairs) {
        StringBuilder sb = new StringBuilder();
        for (TBMParamPairEntity pair : pairs) {
            sb.append(sb.length() == 0 ? "" : SEPARATOR).append(pair.getParamName());
        }
        return sb.toString();
    }

    /** "name=Ann, city=Rome" for the same pairs. */
    public static String buildKeyValueMapStr(List<TBMParamPairEntity> pairs) {
        StringBuilder sb = new StringBuilder();
        for (TBMParamPairEntity pair : pairs) {
            sb.append(sb.length() == 0 ? "" : SEPARATOR).append(pair.getParamName()).append('=').append(pair.getParamValue());
        }
        return sb.toString();
    }
}
