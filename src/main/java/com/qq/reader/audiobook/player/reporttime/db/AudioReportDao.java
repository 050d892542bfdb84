/*
 * Declares the Room operations on the report table: insert, delete and update of a row matched by
 * its key, clearing the table, a lookup by book and chapter, and reading all rows.
 */
package com.qq.reader.audiobook.player.reporttime.db;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

/**
 * @function: 用于和数据库表交互的类
 */
@Dao
public interface AudioReportDao {
    /**
     * 增，也可以传入 @OnConflict 策略来指定当插入冲突时做如何行为
     */
    @Insert
    void insertReportInfo(AudioReportInfo info);

    /**
     * 删，如果主键不包含在列表中则什么都不做
     */
    @Delete
    void deleteReportInfo(AudioReportInfo info);

    /**
     * 批量删除本地的上报信息
     */
    @Delete
    void deleteReportInfos(List<AudioReportInfo> infos);

    /**
     * 改，如果主键不包含在列表中则什么都不做
     */
    @Update
    void updateReportInfo(AudioReportInfo info);

    /**
     * 清空表中的所有上报记录
     */
    @Query("DELETE FROM audio_time_report_table")
    void deleteAll();

    /**
     * 查指定book和chapter的本地报表数据
     */
    @Query("SELECT * FROM audio_time_report_table WHERE bid = :bid AND chapter_id = :chapterId")
    AudioReportInfo getReportInfo(long bid, int chapterId);

    /**
     * Returns all stored rows; an empty table gives an empty list.
     */
    @Query("SELECT * FROM audio_time_report_table")
    List<AudioReportInfo> getAllReportInfo();
}
