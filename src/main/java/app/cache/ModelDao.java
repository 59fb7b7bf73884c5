/*
 * Minimal DAO contract that ModelSaver calls to persist any BaseEntity subclass.
 */
package app.cache;

public interface ModelDao<T extends BaseEntity> {

    void save(T baseEntity);
}
