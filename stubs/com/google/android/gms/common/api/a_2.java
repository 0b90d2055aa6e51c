package com.google.android.gms.common.api;

/**
 * Stand-in for Google Play services' Api descriptor (play-services-base is not served).
 */
public final class a_2<O> {
}
