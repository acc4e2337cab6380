/*
 * Reports whether a class can be loaded by name, treating any load or linkage failure as the class
 * being absent.
 */
package com.inmobi.mediation;

public final class ClassUtils {
    public static boolean isClassAvailable(String classname) {
        try {
            Class.forName(classname);
            return true;
        } catch (Exception | LinkageError e) {
            return false;
        }
    }
}
