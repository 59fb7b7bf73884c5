/*
 * Declares no fields or methods, so instances carry no data of their own.
 */
package com.telvitia.common.bean;

public final class User {
}
