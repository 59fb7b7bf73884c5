package com.eldevik.framework.base;

/**
 * A screen's presenter; the screen detaches it when it is destroyed.
 */
public interface BasePresenter {

    void onDetachView();
}
