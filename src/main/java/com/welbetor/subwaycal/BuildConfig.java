package com.welbetor.subwaycal;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
