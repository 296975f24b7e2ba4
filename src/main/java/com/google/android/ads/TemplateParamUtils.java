package com.google.android.ads;

import com.evdenia.dtos.entity.TBMParamEntity;
import com.evdenia.dtos.entity.TBMTemplateEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Matches parameter sets to a message template: a template's body names its parameters as
 * "<key>" placeholders.
 */
public class TemplateParamUtils {
    private static final Pattern PLACEHOLDER = Pattern.compile("<([^<>]+)>");

    /** The placeholder keys of a body in order of first use: "Hi <who>, <who> in <city>" gives who, city. */
    public static Set<String> getTemplateKeys(String body) {
        Set<String> keys = new LinkedHashSet<>();
        if (body != null) {
            Matcher matcher = PLACEHOLDER.matcher(body);
            while (matcher.find()) {
                keys.add(matcher.group(1));
            }
        }
        return keys;
    }

    /**
     * The sets that hold a value for every placeholder of the template; without a template, all
     * sets.
     */
    public static List<TBMParamEntity> getParamsForTemplate(TBMTemplateEntity template, List<TBMParamEntity> params) {
        if (template == null || params == null) {
            return params;
        }
        Set<String> templateKeys = getTemplateKeys(template.getBody());
        List<TBMParamEntity> fitting = new ArrayList<>();
        for (TBMParamEntity param : params) {
            String keysStr = param.getKeysStr();
            if (keysStr != null && Arrays.asList(keysStr.split(TbmParamStringBuilder.SEPARATOR)).containsAll(templateKeys)) {
                fitting.add(param);
            }
        }
        return fitting;
    }
}
