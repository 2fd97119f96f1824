package com.velvino.core.config.model;

import java.util.HashMap;
import java.util.List;

/**
 * The language config: one entry per language ("abb", "icon_lm_<edition>" ...), the per-language
 * config urls keyed "<abb>_live", "<abb>_thirdparty" ... and the editions.
 */
public class LanguageConfigApis {
    public List<HashMap<String, String>> languages;
    public HashMap<String, HashMap<String, String>> configs;
    public List<Editions> editions;

    public List<HashMap<String, String>> getLanguages() {
        return languages;
    }

    public HashMap<String, HashMap<String, String>> getConfigs() {
        return configs;
    }

    public List<Editions> getEditions() {
        return editions;
    }
}
