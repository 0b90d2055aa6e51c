/*
 * Converts colors between packed ARGB ints and a hue, chroma and tone form built on a color
 * appearance model, and also keeps derived jstar, astar and bstar values. fromInt runs an sRGB
 * color forward through XYZ and cone responses under ViewingConditions.DEFAULT. fromJch fills the
 * same fields directly from lightness, chroma and hue. toInt runs hue, chroma and tone back to XYZ
 * under the conditions it is given and packs the result with ColorUtils.XYZToColor. A round trip
 * only matches when toInt gets DEFAULT, the conditions both factories use.
 */
package hct;

import app.heartbeat.ColorConverter;
import androidx.core.graphics.ColorUtils;

public class Hct {
    /**
     * tone holds the model lightness (jj2 in fromInt, j in fromJch), and toInt reads only hue,
     * chroma and tone.
     */
    public final float hue, chroma, tone;
    /**
     * astar and bstar are mstar times the cosine and sine of the hue, so a color whose ff2 is 0
     * gets mstar 0 and both values 0.
     */
    public final float jstar, astar, bstar;

    public Hct(float hue, float chroma, float tone, float j, float c, float s, float jstar, float astar, float bstar) {
        this.hue = hue;
        this.chroma = chroma;
        this.tone = tone;
        this.jstar = jstar;
        this.astar = astar;
        this.bstar = bstar;
    }

    public static Hct fromInt(int argb) {
        ViewingConditions $ = ViewingConditions.DEFAULT;
        // Each 8-bit channel goes through ColorConverter.channelToLuminance, and the SRGB_TO_XYZ
        // rows then mix the three results into x, y and z.
        float redL = ColorConverter.channelToLuminance(android.graphics.Color.red(argb));
        float greenL = ColorConverter.channelToLuminance(android.graphics.Color.green(argb));
        float blueL = ColorConverter.channelToLuminance(android.graphics.Color.blue(argb));
        float x = ColorConverter.SRGB_TO_XYZ[0][0] * redL + ColorConverter.SRGB_TO_XYZ[0][1] * greenL + ColorConverter.SRGB_TO_XYZ[0][2] * blueL;
        float y = ColorConverter.SRGB_TO_XYZ[1][0] * redL + ColorConverter.SRGB_TO_XYZ[1][1] * greenL + ColorConverter.SRGB_TO_XYZ[1][2] * blueL;
        float z = ColorConverter.SRGB_TO_XYZ[2][0] * redL + ColorConverter.SRGB_TO_XYZ[2][1] * greenL + ColorConverter.SRGB_TO_XYZ[2][2] * blueL;
        float rT = x * ColorConverter.XYZ_TO_LMS[0][0] + y * ColorConverter.XYZ_TO_LMS[0][1] + z * ColorConverter.XYZ_TO_LMS[0][2];
        float gT = x * ColorConverter.XYZ_TO_LMS[1][0] + y * ColorConverter.XYZ_TO_LMS[1][1] + z * ColorConverter.XYZ_TO_LMS[1][2];
        float bT = x * ColorConverter.XYZ_TO_LMS[2][0] + y * ColorConverter.XYZ_TO_LMS[2][1] + z * ColorConverter.XYZ_TO_LMS[2][2];
        // Each cone response is scaled by its rgbD factor from the viewing conditions; toInt
        // divides by the same factors.
        float rD = $.rgbD[0] * rT;
        float gD = $.rgbD[1] * gT;
        float bD = $.rgbD[2] * bT;
        // The power is taken of the absolute value and the sign is restored with signum below,
        // because Math.pow of a negative base with exponent 0.42 returns NaN; a zero response
        // gives 0.
        float rAF = (float) Math.pow(($.fl * Math.abs(rD)) / 100.0, 0.42d);
        float gAF = (float) Math.pow(($.fl * Math.abs(gD)) / 100.0, 0.42d);
        float bAF = (float) Math.pow(($.fl * Math.abs(bD)) / 100.0, 0.42d);
        float rA = (400 * rAF * Math.signum(rD)) / (27.13f + rAF);
        float gA = (400 * gAF * Math.signum(gD)) / (27.13f + gAF);
        float bA = (400 * bAF * Math.signum(bD)) / (27.13f + bAF);
        // a and b are the opponent axes whose angle becomes the hue; u feeds the denominator of t,
        // and p2 is the achromatic signal.
        float a = (float) (gA * -12.0 + rA * 11.0 + bA) / 11.0f;
        float b = (float) ((rA + gA) - bA * 2.0) / 9.0f;
        float u = (20.0f * rA + 20.0f * gA + 21.0f * bA) / 20.0f;
        float p2 = (40.0f * rA + 20.0f * gA + bA) / 20.0f;
        // atan2 yields -180..180, so a negative hue is shifted into 0..360, e.g. -90 becomes 270.
        float hue = 180.0f * (float) Math.atan2(b, a) / (float) Math.PI;
        if (hue < 0.0f) {
            hue += 360.0f;
        } else if (hue >= 360.0f) {
            hue -= 360.0f;
        }
        // The same hue in radians, used only for astar and bstar.
        float hueRadians = ((float) Math.PI * hue) / 180.0f;
        // The achromatic signal over the white value aw, raised to c*z, is the lightness fraction;
        // jj2 scales it by 100, so a signal equal to aw gives tone 100.
        float ac = p2 * $.nbb;
        float aw = $.aw;
        float jj = (float) Math.pow(ac / aw, $.c * $.z);
        float jj2 = jj * 100.0f;
        float qq = (4.0f / $.c) * ((float) Math.sqrt(jj2 / 100.0f)) * (aw + 4.0f) * $.fLRoot;
        float xx2 = hue;
        if (hue < 20.14d) {
            xx2 += 360.0f;
        }
        // ee depends only on the hue and the surround factors nc and ncb; t then grows with the
        // opponent magnitude hh.
        float ee = ((float) (Math.cos(xx2 * Math.PI / 180.0 + 2.0) + 3.8)) * 0.25f * 3846.1538f * $.nc * $.ncb;
        float hh = (float) Math.sqrt((a * a) + (b * b));
        float t = (ee * hh) / (u + 0.305f);
        float alpha = ((float) Math.pow(t, 0.9d)) * ((float) Math.pow(1.64d - Math.pow(0.29d, $.n), 0.73d));
        // Chroma is alpha times the square root of the lightness fraction, so jj2 of 0 gives
        // chroma 0 whatever the hue.
        float cc2 = alpha * ((float) Math.sqrt(jj2 / 100.0));
        float ff2 = cc2 * $.fLRoot;
        float ss2 = 50.0f * ((float) Math.sqrt((alpha * $.c) / (4.0f + aw)));
        float mstar = 43.85965f * ((float) Math.log((0.0228f * ff2) + 1.0f));
        // jstar is 1.7*J/(1+0.007*J): J of 0 gives 0, J of 100 gives 170/1.7 = 100, and J of 50
        // gives 85/1.35, about 63.
        return new Hct(hue, cc2, jj2, qq, ff2, ss2, (jj2 * 1.7f) / ((0.007f * jj2) + 1.0f), mstar * ((float) Math.cos(hueRadians)), mstar * ((float) Math.sin(hueRadians)));
    }

    /**
     * Stores j, c and h (in degrees) unchanged as tone, chroma and hue under DEFAULT. The starred
     * values use fromInt's formulas, with qq standing in for ff2 since both are chroma times
     * fLRoot, so passing fromInt's hue, chroma and tone yields the same jstar, astar and bstar.
     */
    public static Hct fromJch(float j, float c, float h) {
        ViewingConditions $ = ViewingConditions.DEFAULT;
        float aw = ($.aw + 4.0f) * ((4.0f / $.c) * ((float) Math.sqrt(j / 100.0)));
        float qq = $.fLRoot * c;
        float ss2 = 50.0f * ((float) Math.sqrt(c / ((float) Math.sqrt(j / 100.0)) * $.c / ($.aw + 4.0f)));
        float mstar = 43.85965f * ((float) Math.log(qq * 0.0228 + 1.0));
        float radians = ((float) Math.PI * h) / 180.0f;
        return new Hct(h, c, j, aw * $.fLRoot, qq, ss2, (j * 1.7f) / ((0.007f * j) + 1.0f), mstar * ((float) Math.cos(radians)), mstar * ((float) Math.sin(radians)));
    }

    /**
     * Reverses fromInt's steps: chroma and tone give the magnitude t, the hue splits it into aA
     * and bA, these and the achromatic part p3 are mixed back into cone responses, expanded,
     * divided by rgbD and taken to XYZ.
     */
    public int toInt(ViewingConditions $) {
        double j = this.tone;
        double c = 0.0d;
        // With chroma or tone at 0, c stays 0, so t and gamma are 0 and all three responses equal
        // 460*p3/1403, a gray; tone 0 also makes p3 0, which gives black.
        if (!(this.chroma == 0.0d || j == 0.0d)) {
            c = this.chroma / ((float) Math.sqrt(j / 100.0f));
        }
        float t = (float) Math.pow(c / (Math.pow(1.64d - Math.pow(0.29d, $.n), 0.73d)), 1.1111111111111112d);
        double hueRadians = ((float) Math.PI * this.hue) / 180.0f;
        float eT = 0.25f * ((float) (Math.cos(hueRadians + 2.0d) + 3.8d));
        float p1 = eT * 3846.1538f * $.nc * $.ncb;
        float p22 = (float) Math.pow(j / 100.0d, (1.0d / ((double) $.c)) / ((double) $.z));
        float aB = p22 * $.aw;
        float p3 = aB / $.nbb;
        float hSin = (float) Math.sin(hueRadians);
        float hCos = (float) Math.cos(hueRadians);
        float gamma = ((((0.305f + p3) * 23.0f) * t) / ((((11.0f * t) * hCos) + (23.0f * p1)) + (108.0f * t * hSin)));
        float aA = gamma * hCos;
        float bA = gamma * hSin;
        float rA = (((p3 * 460.0f) + (451.0f * aA)) + (288.0f * bA)) / 1403.0f;
        float gA = (((p3 * 460.0f) - (891.0f * aA)) - (261.0f * bA)) / 1403.0f;
        float bA2 = (((p3 * 460.0f) - (220.0f * aA)) - (6300.0f * bA)) / 1403.0f;
        // The max with 0 keeps the base non-negative: when |rA| exceeds 400 the denominator turns
        // negative and the base becomes 0 instead of a negative value that Math.pow would turn
        // into NaN.
        float rCBase = (float) Math.max(0.0d, ((Math.abs(rA) * 27.13d) / (400.0d - Math.abs(rA))));
        float rC = Math.signum(rA) * (100.0f / $.fl) * (((float) Math.pow(rCBase, 2.380952380952381d)));
        float gCBase = (float) Math.max(0.0d, ((Math.abs(gA) * 27.13d) / (400.0d - Math.abs(gA))));
        float gC = Math.signum(gA) * (100.0f / $.fl) * (((float) Math.pow(gCBase, 2.380952380952381d)));
        float bCBase = (float) Math.max(0.0d, ((Math.abs(bA2) * 27.13d) / (400.0d - Math.abs(bA2))));
        float bC = Math.signum(bA2) * (100.0f / $.fl) * (((float) Math.pow(bCBase, 2.380952380952381d)));
        float rF = rC / $.rgbD[0];
        float gF = gC / $.rgbD[1];
        float bF = bC / $.rgbD[2];
        float x = (ColorConverter.LMS_TO_XYZ[0][0] * rF) + (ColorConverter.LMS_TO_XYZ[0][1] * gF) + (ColorConverter.LMS_TO_XYZ[0][2] * bF);
        float y = (ColorConverter.LMS_TO_XYZ[1][0] * rF) + (ColorConverter.LMS_TO_XYZ[1][1] * gF) + (ColorConverter.LMS_TO_XYZ[1][2] * bF);
        float z = (ColorConverter.LMS_TO_XYZ[2][0] * rF) + (ColorConverter.LMS_TO_XYZ[2][1] * gF) + (ColorConverter.LMS_TO_XYZ[2][2] * bF);
        return ColorUtils.XYZToColor(x, y, z);
    }
}
