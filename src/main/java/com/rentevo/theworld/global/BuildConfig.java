package com.rentevo.theworld.global;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
