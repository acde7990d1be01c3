package com.orhanobut.rootchecker;

public final class R {
}
