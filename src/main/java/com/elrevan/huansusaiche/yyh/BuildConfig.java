package com.elrevan.huansusaiche.yyh;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
