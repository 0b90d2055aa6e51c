/*
 * Precomputes, once for each viewing environment, the constants a colour appearance model needs.
 * These are the white's cone response, per-channel adaptation gains in rgbD, luminance adaptation
 * fl and its fourth root, background induction n, z and nbb, the surround factors c and nc, and
 * the white's achromatic response aw. Every field is final, so one instance such as DEFAULT serves
 * every conversion.
 */
package hct;

import app.heartbeat.ColorConverter;

/**
 * The surroundings a colour is seen in, reduced to the factors Hct needs. DEFAULT is a D65 white,
 * an adapting luminance of 200 / pi * Y(L* 50) / 100, a mid-grey background and an average
 * surround.
 */
public final class ViewingConditions {
    public static final ViewingConditions DEFAULT = new ViewingConditions(ColorConverter.D65_WHITE_POINT,
            (float) (63.66197723675813 * ColorConverter.lightnessToLuminance(50.0f) / 100.0), 50.0f, 2.0f);

    public final float[] rgbD;
    public final float fl, fLRoot, n, z, nbb, ncb, c, nc, aw;

    private ViewingConditions(float[] whitePoint, float adaptingLuminance, float backgroundLstar, float surround) {
        float[][] m = ColorConverter.XYZ_TO_LMS;
        float[] rgbW = new float[3];
        for (int i = 0; i < 3; i++) {
            rgbW[i] = whitePoint[0] * m[i][0] + whitePoint[1] * m[i][1] + whitePoint[2] * m[i][2];
        }
        float f = 0.8f + surround / 10.0f;
        // Surround 2 gives f = 1.0 and c = 0.69, surround 1 gives f = 0.9 and c = 0.59, and
        // surround 0 gives f = 0.8 and c = 0.525, with linear steps in between.
        c = f >= 0.9f ? 0.59f + (0.69f - 0.59f) * ((f - 0.9f) * 10.0f) : 0.525f + (0.59f - 0.525f) * ((f - 0.8f) * 10.0f);
        nc = f;
        float d = f * (1.0f - (1.0f / 3.6f) * (float) Math.exp((-adaptingLuminance - 42.0f) / 92.0f));
        // The degree of adaptation is clamped to [0, 1], so each gain in rgbD lies between 1 (d =
        // 0, no discounting) and 100 / rgbW (d = 1, full discounting).
        d = Math.max(0.0f, Math.min(1.0f, d));
        float k = 1.0f / (5.0f * adaptingLuminance + 1.0f);
        float k4 = k * k * k * k;
        fl = k4 * adaptingLuminance + 0.1f * (1.0f - k4) * (1.0f - k4) * (float) Math.cbrt(5.0 * adaptingLuminance);
        fLRoot = (float) Math.pow(fl, 0.25);
        n = ColorConverter.lightnessToLuminance(backgroundLstar) / whitePoint[1];
        z = 1.48f + (float) Math.sqrt(n);
        nbb = 0.725f / (float) Math.pow(n, 0.2);
        ncb = nbb;
        rgbD = new float[3];
        float[] rgbA = new float[3];
        for (int i = 0; i < 3; i++) {
            rgbD[i] = d * 100.0f / rgbW[i] + 1.0f - d;
            float af = (float) Math.pow(fl * rgbD[i] * rgbW[i] / 100.0, 0.42);
            rgbA[i] = 400.0f * af / (af + 27.13f);
        }
        // The white's achromatic response weights the three adapted channels 2 : 1 : 0.05 and is
        // scaled by nbb.
        aw = (2.0f * rgbA[0] + rgbA[1] + 0.05f * rgbA[2]) * nbb;
    }
}
