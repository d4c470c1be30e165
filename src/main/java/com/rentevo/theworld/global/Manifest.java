/*
 * Holds string constants naming a network permission group and a C2D_MESSAGE permission.
 */
package com.rentevo.theworld.global;

public final class Manifest {
    public static final class permission_group {
        public static final String NETWORK="android.permission-group.NETWORK";
    }
    public static final class permission {
        public static final String C2D_MESSAGE="com.dalvivel.game.engine.permission.C2D_MESSAGE";
    }
}
