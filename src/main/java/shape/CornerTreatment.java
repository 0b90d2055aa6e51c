/*
 * It has one abstract method, so a lambda can implement it, as CornerShape's NONE does.
 */
package shape;

import android.graphics.RectF;

/**
 * The size of one corner of an outline with the given bounds.
 */
public interface CornerTreatment {
    float getCornerSize(RectF bounds);
}
