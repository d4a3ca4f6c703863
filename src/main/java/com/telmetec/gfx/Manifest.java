package com.telmetec.gfx;

/**
 * Generated permission names; the string must match the manifest declaration exactly.
 */
public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.telmetec.gfx.permission.C2D_MESSAGE";
    }
}
