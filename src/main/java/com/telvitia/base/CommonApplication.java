/*
 * Empty BaseApplication subclass that adds no behaviour of its own.
 */
package com.telvitia.base;

import com.eldevik.framework.BaseApplication;

public class CommonApplication extends BaseApplication {
}
