/*
 * Serializable file entry holding a title, creation time, ECG URL and a type preset to 20.
 */
package com.galmenix.app.patient.medicRecords.entity;

import java.io.Serializable;

public class AddFile implements Serializable {

    /**
     * title : 文件名称/标题
     * type : 20
     */

    public String title;
    public long createTime;
    public int type = 20;
    public String ecgUrl;
}
