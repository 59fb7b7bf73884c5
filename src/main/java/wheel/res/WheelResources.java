/*
 * Holds one resource id constant, assigned once in a static initializer.
 */
package wheel.res;

public final class WheelResources {

    public static final int backgroundRes;


    static {
        backgroundRes = 2131165662;
    }

}
