/*
 * Room type converters between Date and epoch milliseconds. Null passes through in both
 * directions, so a missing date is stored as a NULL column.
 */
package app.brand;

import androidx.annotation.Nullable;
import androidx.room.TypeConverter;

import java.util.Date;

/**
 * Date 与 时间戳转换
 */
public final class BrandConverters {
    @TypeConverter
    @Nullable
    public final Date toDate(@Nullable final Long timestamp) {
        return timestamp == null ? null : new Date(timestamp);
    }

    @TypeConverter
    @Nullable
    public final Long toTimestamp(@Nullable final Date date) {
        return date != null ? Long.valueOf(date.getTime()) : null;
    }
}
