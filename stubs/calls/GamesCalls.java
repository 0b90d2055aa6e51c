package calls;

/**
 * Stand-in for the Play Games call that asks for its screen's intent (play-services-games is not
 * served).
 */
public final class GamesCalls {
    public static final GamesCalls DEFAULT_CALL = new GamesCalls("com.google.android.gms.games.VIEW_ACHIEVEMENTS");

    public final String action;

    public GamesCalls(String action) {
        this.action = action;
    }
}
