/*
 * Checks Hct on pure blue, pure red and mid grey: the hue, chroma and tone that fromInt gives, an
 * exact round trip back through toInt under the default viewing conditions, and the J*, a* and b*
 * of blue.
 */
package libs2;

import static org.junit.Assert.assertEquals;

import hct.Hct;
import hct.ViewingConditions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HctTest {

    @Test
    public void convertsColoursToHueChromaToneAndBack() {
        int[] colours = {0xFF0000FF, 0xFFFF0000, 0xFF808080};
        // hue, chroma and tone of each colour as androidx core's CAM16 gives them
        float[][] expected = {{282.788f, 87.2307f, 25.4656f}, {27.408f, 113.358f, 46.445f}, {209.49f, 1.896f, 43.4725f}};
        for (int i = 0; i < colours.length; i++) {
            Hct hct = Hct.fromInt(colours[i]);
            assertEquals(expected[i][0], hct.hue, 0.01f);
            assertEquals(expected[i][1], hct.chroma, 0.001f);
            assertEquals(expected[i][2], hct.tone, 0.001f);
            // The round trip must return the identical ARGB int, alpha included, not just a nearby
            // colour.
            assertEquals(colours[i], hct.toInt(ViewingConditions.DEFAULT));
        }
        Hct blue = Hct.fromInt(0xFF0000FF);
        assertEquals(36.742f, blue.jstar, 0.001f);
        assertEquals(9.1643f, blue.astar, 0.001f);
        assertEquals(-40.375f, blue.bstar, 0.001f);
    }
}
