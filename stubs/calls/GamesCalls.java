package calls;

/**
 * Stand-in for the Play Games call that asks for its screen's intent (play-services-games does not
 * resolve here, and the Play Games service needs Google Play services and Google's servers, which
 * this host lacks).
 */
public final class GamesCalls {
    public static final GamesCalls DEFAULT_CALL = new GamesCalls("com.google.android.gms.games.VIEW_ACHIEVEMENTS");

    public final String action;

    public GamesCalls(String action) {
        this.action = action;
    }
}
