package flags;

/**
 * Stand-in for a measurement flag source (play-services-measurement is not served).
 */
public interface FlagSource {
}
