package app.cache;

import androidx.room.ColumnInfo;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import app.brand.BrandConverters;

import java.io.Serializable;
import java.util.Date;

public abstract class BaseEntity implements Serializable {

    // Room derives the "id" column from this field name
    @PrimaryKey(autoGenerate = true)
    public long id;

    /**
     * The column is spelled create_at, not created_at, and every SQL statement touching it must
     * use that spelling.
     */
    @ColumnInfo(name = "create_at")
    @TypeConverters({BrandConverters.class})
    public Date createdAt = new Date(System.currentTimeMillis());

    @ColumnInfo(name = "modified_at")
    @TypeConverters({BrandConverters.class})
    public Date modifiedAt = new Date(System.currentTimeMillis());

    public final Date getCreatedAt() {
        return createdAt;
    }

    /**
     * An id of 0 means the row has not been inserted yet: the insert statement binds it through
     * nullif(?, 0), so SQLite assigns a new key.
     */
    public final long getRowId() {
        return id;
    }

    public final Date getModifiedAt() {
        return modifiedAt;
    }

    public final void setCreatedAt(Date date) {
        createdAt = date;
    }

    public final void setRowId(long rowId) {
        this.id = rowId;
    }

    public final void setModifiedAt(Date date) {
        modifiedAt = date;
    }

    public BaseEntity() {
    }
}
