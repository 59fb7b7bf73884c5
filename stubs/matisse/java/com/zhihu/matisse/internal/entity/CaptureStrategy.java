/*
 * Stand-in for the Matisse image picker, which no registry serves. Only what the app calls: a pick
 * asks the system for images or videos, and the answer gives back their file paths.
 */
package com.zhihu.matisse.internal.entity;

public class CaptureStrategy {
    public final boolean isPublic;
    public final String authority;

    public CaptureStrategy(boolean isPublic, String authority) {
        this.isPublic = isPublic;
        this.authority = authority;
    }
}
