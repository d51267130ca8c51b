package com.zenderex.gamemm;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
