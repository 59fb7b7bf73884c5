package com.eldevik.framework.base;

/**
 * One row of a list that holds rows of several kinds: the row's data and its kind.
 */
public class BaseBean<T> {
    private T object;
    private int itemType;

    public BaseBean() {
    }

    public BaseBean(int itemType) {
        this.itemType = itemType;
    }

    public BaseBean(T object) {
        this.object = object;
    }

    public BaseBean(T object, int itemType) {
        this.object = object;
        this.itemType = itemType;
    }

    public T getObject() {
        return object;
    }

    public void setObject(T object) {
        this.object = object;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
