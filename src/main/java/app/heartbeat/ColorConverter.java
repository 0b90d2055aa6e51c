/*
 * Groups static helpers behind one shared INSTANCE: sRGB and CIE-lightness color conversions, a
 * dialog-showing guard, an ordinal remap and a byte-escaping routine. The instance also serves as
 * a heartbeat consumer and as a flag value supplier. The color helpers work on a 0..100 luminance
 * scale against the D65 white point, so their XYZ results can go straight into ColorUtils. The
 * methods keep no mutable state and depend on no call order.
 */
package app.heartbeat;

import android.content.Context;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import androidx.appcompat.app.AppCompatActivity;

import collections.EmptyIterable;
import collections.EmptyIterator;

import flags.FlagValueSupplier;

import androidx.core.graphics.ColorUtils;

import java.util.Iterator;

import com.google.firebase.heartbeatinfo.HeartBeatConsumer;
import com.google.protobuf.ByteString;

import measurement.FeatureFlags;

public class ColorConverter implements HeartBeatConsumer, FlagValueSupplier {
    public static final float[][] XYZ_TO_LMS = {new float[]{0.401288f, 0.650173f, -0.051461f}, new float[]{-0.250268f, 1.204414f, 0.045854f}, new float[]{-0.002079f, 0.048952f, 0.953127f}};
    public static final float[][] LMS_TO_XYZ = {new float[]{1.8620678f, -1.0112547f, 0.14918678f}, new float[]{0.38752654f, 0.62144744f, -0.00897398f}, new float[]{-0.0158415f, -0.03412294f, 1.0499644f}};
    /**
     * D65 reference white in XYZ, scaled so that Y is 100.
     */
    public static final float[] D65_WHITE_POINT = {95.047f, 100.0f, 108.883f};
    public static final float[][] SRGB_TO_XYZ = {new float[]{0.41233894f, 0.35762063f, 0.18051042f}, new float[]{0.2126f, 0.7152f, 0.0722f}, new float[]{0.01932141f, 0.11916382f, 0.9503448f}};
    public static final Iterator EMPTY_ITERATOR = new EmptyIterator();
    public static final Iterable EMPTY_ITERABLE = new EmptyIterable();
    public static final ColorConverter INSTANCE = new ColorConverter();

    // Linearizes an 8-bit sRGB channel and scales it to 0..100
    public static float channelToLuminance(int channel) {
        // For example, channel 255 gives 1.0, then pow(1.0, 2.4) = 1, then 100. Channel 10 gives
        // 0.0392, which is at or below 0.04045, so it takes the linear branch: 0.0392 / 12.92 *
        // 100 ≈ 0.30.
        float normalized = ((float) channel) / 255.0f;
        return (normalized <= 0.04045f ? normalized / 12.92f : (float) Math.pow((normalized + 0.055f) / 1.055f, 2.4f)) * 100.0f;
    }

    // Converts an L* lightness value to the relative luminance Y in 0..100
    public static float lightnessToLuminance(float lightness) {
        float luminance;
        // Above L* 8 the cube formula applies; at or below it the linear segment does. L* 100
        // gives (116/116)^3 * 100 = 100, and L* 8 gives 8 / 903.2963 * 100 ≈ 0.886.
        if (lightness > 8.0f) {
            luminance = (float) Math.pow((lightness + 16.0) / 116.0, 3.0);
        } else {
            luminance = lightness / 903.2963f;
        }
        return luminance * 100.0f;
    }

    // Converts an L* lightness value to a gray ARGB color
    public static int labToArgb(float lightness) {
        // Values below 1 clamp to opaque black and values above 99 to opaque white, since -1 is
        // 0xFFFFFFFF.
        if (lightness < 1.0f) {
            return 0xFF000000;
        }
        if (lightness > 99.0f) {
            return -1;
        }
        float fy = (lightness + 16.0f) / 116.0f;
        // For L* 50, fy = 66/116 ≈ 0.569 and cube ≈ 0.184, which exceeds the epsilon, so X, Y and
        // Z all use 0.184. Scaling by the white point gives about (17.5, 18.4, 20.0), a neutral
        // mid-gray. Below the epsilon, fy * 116 - 16 is just the lightness again.
        float yT = lightness > 8.0f ? fy * fy * fy : lightness / 903.2963f;
        float cube = fy * fy * fy;
        boolean cubeExceedsEpsilon = cube > 0.008856452f;
        float xT = cubeExceedsEpsilon ? cube : (fy * 116.0f - 16.0f) / 903.2963f;
        float zT = !cubeExceedsEpsilon ? (fy * 116.0f - 16.0f) / 903.2963f : cube;
        float[] whitePoint = D65_WHITE_POINT;
        return ColorUtils.XYZToColor(xT * whitePoint[0], yT * whitePoint[1], zT * whitePoint[2]);
    }

    @Override
    public Object get() {
        // Reads the current value from the shared FeatureFlags holder on each call, with no
        // caching here.
        return FeatureFlags.INSTANCE.get().value();
    }

    /**
     * Returns false without showing the dialog once the fragment manager has saved its state.
     * Showing it at that point would commit a transaction after state saving. The context must be
     * an AppCompatActivity, or the cast throws.
     */
    public static boolean showDialogOnce(Context context, DialogFragment dialog, String tag) {
        FragmentManager fragmentManager = ((AppCompatActivity) context).getSupportFragmentManager();
        if (fragmentManager.isStateSaved()) {
            return false;
        }
        dialog.show(fragmentManager, tag);
        return true;
    }

    public static int mapOrdinal(int ordinal) {
        // Shifts ordinals 0 to 4 up by one, so 2 becomes 3 and 4 becomes 5. Any other value,
        // including a negative one, maps to 0.
        if (ordinal == 0) {
            return 1;
        }
        if (ordinal == 1) {
            return 2;
        }
        if (ordinal == 2) {
            return 3;
        }
        if (ordinal != 3) {
            return ordinal != 4 ? 0 : 5;
        }
        return 4;
    }

    // Escapes the bytes as a C-style string literal body, using octal escapes for non-printable bytes
    public static String escapeBytes(ByteString bytes) {
        StringBuilder sb = new StringBuilder(bytes.size());
        for (int i = 0; i < bytes.size(); i++) {
            byte b = bytes.byteAt(i);
            // The checks for 34, 39 and 92 catch the double quote, single quote and backslash,
            // which get backslash escapes.
            if (b != 34) {
                if (b != 39) {
                    if (b != 92) {
                        switch (b) {
                            case 7:
                                sb.append("\\a");
                                break;
                            case 8:
                                sb.append("\\b");
                                break;
                            case 9:
                                sb.append("\\t");
                                break;
                            case 10:
                                sb.append("\\n");
                                break;
                            case 11:
                                sb.append("\\v");
                                break;
                            case 12:
                                sb.append("\\f");
                                break;
                            case 13:
                                sb.append("\\r");
                                break;
                            default:
                                // Java bytes are signed, so every byte at or above 0x80 is
                                // negative and lands here with the controls. The unsigned shift on
                                // the widened int still yields the right digits: -1 (0xFF) gives
                                // digits 3, 7 and 7, so "\377"; 0 gives "\000"; 127 gives "\177".
                                if (b < 32 || b > 126) {
                                    sb.append('\\');
                                    sb.append((char) (((b >>> 6) & 3) + 48));
                                    sb.append((char) (((b >>> 3) & 7) + 48));
                                    sb.append((char) ((b & 7) + 48));
                                    break;
                                } else {
                                    sb.append((char) b);
                                    break;
                                }
                        }
                    } else {
                        sb.append("\\\\");
                    }
                } else {
                    sb.append("\\'");
                }
            } else {
                sb.append("\\\"");
            }
        }
        return sb.toString();
    }
}
