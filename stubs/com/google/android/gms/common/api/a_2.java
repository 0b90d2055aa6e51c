package com.google.android.gms.common.api;

/**
 * Stand-in for Google Play services' Api descriptor (the code names an internal of
 * play-services-base that no published version exposes under that name).
 */
public final class a_2<O> {
}
