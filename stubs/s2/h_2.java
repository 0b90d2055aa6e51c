package s2;

/**
 * Stand-in for the Mobile Ads FullScreenContentCallback (the ad service needs Google Play services
 * and Google's servers, which this host lacks, and the code names internals of play-services-ads
 * that no published version exposes under those names): a() dismissed, b(error) failed to show, c()
 * showed.
 */
public abstract class h_2 {
    public void a() {
    }

    public void b(a_2 error) {
    }

    public void c() {
    }
}
