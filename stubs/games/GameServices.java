package games;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

/**
 * Stand-in for Play Games' Games API and its options (play-services-games does not resolve here,
 * and the Play Games service needs Google Play services and Google's servers, which this host
 * lacks).
 */
public final class GameServices {
    /**
     * Options bound to a signed-in account.
     */
    public static final class Options {
        public final GoogleSignInAccount account;
        public final int variant;

        Options(GoogleSignInAccount account, int variant) {
            this.account = account;
            this.variant = variant;
        }

        /**
         * Builds Options.
         */
        public static final class Builder {
            public GoogleSignInAccount account;
            public int variant;

            public Builder(Options base, Object marker) {
            }

            public Options build() {
                return new Options(account, variant);
            }
        }
    }
}
