package com.dalnelix.teacher.bean.ImportReport;

import java.util.List;

/**
 * Bulk import of collected students: excelDatas holds the spreadsheet rows, header excluded.
 */
public class ImportRequest {
    private String userId;
    private List<List<String>> excelDatas;
    private String time_stamp;

    public ImportRequest(String userId, List<List<String>> excelDatas, String time_stamp) {
        this.userId = userId;
        this.excelDatas = excelDatas;
        this.time_stamp = time_stamp;
    }
}
