/*
 * Response holding two string lists, keywords and history, nested inside a DataStruct.
 */
package com.brarerio.android.znet.bean;

import com.common.android.applib.base.ResponseData;

import java.util.List;

public class MapSearchingKeywordsAndHistoryResponseData extends ResponseData {
    public DataStruct data;

    /**
     * Both getters lock this instance and return null when data is absent, otherwise the stored
     * lists themselves, not copies.
     */
    public synchronized List<String> getKeywords() {
        if (data != null) return data.keywords;
        return null;
    }

    public synchronized List<String> getHistory() {
        if (data != null) return data.history;
        return null;
    }

    public class DataStruct {
        public List<String> keywords;
        public List<String> history;
    }
}
