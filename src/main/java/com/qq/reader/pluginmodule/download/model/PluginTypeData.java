package com.qq.reader.pluginmodule.download.model;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Room row for one plugin type. mId is left null by the constructor so Room assigns it on insert.
 * mTypeId is an int here, while PluginData keeps its type id as a String, so matching the two
 * needs a conversion.
 */
@Entity(tableName = "plugin_type_table_name")
public class PluginTypeData {
    public static final int SHOW = 1;
    public static final int UNSHOW = 0;

    // 程序内部使用的自增id
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "_id")
    public Integer mId;

    @NonNull
    @ColumnInfo(name = "plugin_type_id")
    public int mTypeId;

    @NonNull
    @ColumnInfo(name = "cname")
    public String mTypeName = "";

    @NonNull
    @ColumnInfo(name = "cdesc")
    public String mDesc = "";

    @NonNull
    @ColumnInfo(name = "imgUrl")
    public String mImgUrl = "";

    @NonNull
    @ColumnInfo(name = "onlist")
    public int mOnList;


    /**
     * Sets every column except _id, storing the values without checks.
     */
    public PluginTypeData(int typeId, @NonNull String typeName, @NonNull String desc, @NonNull String imgUrl, @NonNull int onList) {

        mTypeId = typeId;
        mTypeName = typeName;
        mImgUrl = imgUrl;
        mOnList = onList;
        mDesc = desc;
    }

    public Integer getId() {
        return mId;
    }

    public void setId(Integer id) {
        this.mId = id;
    }

    public int getTypeId() {
        return mTypeId;
    }

    public void setTypeId(int typeId) {
        this.mTypeId = typeId;
    }

    @NonNull
    public String getTypeName() {
        return mTypeName;
    }

    public void setTypeName(@NonNull String typeName) {
        this.mTypeName = typeName;
    }

    @NonNull
    public String getImgUrl() {
        return mImgUrl;
    }

    public void setImgUrl(@NonNull String imgUrl) {
        this.mImgUrl = imgUrl;
    }

    @NonNull
    public int getOnList() {
        return mOnList;
    }

    public void setOnList(@NonNull int onList) {
        this.mOnList = onList;
    }

    @NonNull
    public String getDesc() {
        return mDesc;
    }

    public void setDesc(@NonNull String desc) {
        this.mDesc = desc;
    }
}
