package s2;

/**
 * Stand-in for the Mobile Ads FullScreenContentCallback (play-services-ads is not served):
 * a() dismissed, b(error) failed to show, c() showed.
 */
public abstract class h_2 {
    public void a() {
    }

    public void b(a_2 error) {
    }

    public void c() {
    }
}
