package com.qq.reader.activity.securitysign;

import java.util.ArrayList;
import java.util.List;

/**
 * Latest agreement versions returned by the agreement version query: one entry per agreement
 * type.
 */
public class UrlVersionInfo {

    public static class VersionEntry {
        /**
         * Agreement type (user agreement, privacy statement).
         */
        public int agrType;

        /**
         * Latest version; negative when unknown.
         */
        public int version;
    }

    public List<VersionEntry> versionInfo = new ArrayList<>();

    public List<VersionEntry> getVersionInfo() {
        return versionInfo;
    }
}
