package com.dorrora.pass;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
