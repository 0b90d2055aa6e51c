package com.google.android.gms.auth.api.signin;

import java.io.Serializable;

/**
 * Stand-in for Google Sign-In's GoogleSignInAccount (play-services-auth is not served). It travels
 * in the sign-in result's extras.
 */
public final class GoogleSignInAccount implements Serializable {
}
