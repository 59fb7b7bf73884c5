/*
 * Room entity for the brand table, holding a parent id and a raw JSON string, both fixed at
 * construction. The row id and the create and modified dates come from BaseEntity; BrandDaoImpl
 * reads them through getRowId, getCreatedAt and getModifiedAt.
 */
package app.brand;

import androidx.room.ColumnInfo;
import androidx.room.Entity;

import app.cache.BaseEntity;

/**
 * 品牌 解析需要的参数
 * 1）parentId
 * 2）brands json
 *
 * 映射数据库需要的参数
 * 1）id bean字段属性
 *
 */
@Entity(tableName = "brand")
public final class BrandEntity extends BaseEntity{


    @ColumnInfo(name = "parent_id")
    private final int parentId;

    @ColumnInfo(name = "json")
    private final String json;

    public BrandEntity(int parentId,String json) {
        this.parentId = parentId;
        this.json = json;
    }

    /**
     * 获取 类型 json 字符串
     */
    public final String getJson(){
        // May be null; BrandDaoImpl then binds SQL NULL for the json column.
        return this.json;
    }

    public final int getParentId(){
        return this.parentId;
    }
}
