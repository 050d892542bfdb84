package com.qq.reader.module.readpage;

/**
 * Receives a message describing a chapter problem to report.
 */
public interface IReportChpterBugInterface {
    /***
     * 报告bug
     * @param message 报告的信息
     */
    void report(String message);
}
