/*
 * Saves an entity through its DAO after setting modifiedAt to the current time, so each write
 * refreshes the timestamp that cache freshness checks read.
 */
package app.cache;

import java.util.Date;

public class ModelSaver<P extends BaseEntity, T extends ModelDao<P>> {
    public final T dao;

    public ModelSaver(T daoInstance) {
        dao = daoInstance;
    }

    public final void save(final P modelData) {
        Date date = new Date(System.currentTimeMillis());
        modelData.setModifiedAt(date);
        dao.save(modelData);
    }
}
