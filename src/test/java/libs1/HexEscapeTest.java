/*
 * Checks BidEngine's hex encoding and decoding and its byte escaping, and that
 * ColorConverter.escapeBytes gives the same text for the same bytes.
 */
package libs1;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import app.eventbus.BidEngine;
import app.heartbeat.ColorConverter;

import com.google.protobuf.ByteString;

import org.junit.Test;

public class HexEscapeTest {

    @Test
    public void hexBothWays() {
        byte[] bytes = {0x00, 0x0f, (byte) 0xab, 0x7f, (byte) 0xff};
        assertEquals("000fab7fff", BidEngine.toHexString(bytes));
        // Encoding writes lower case, but decoding takes any case, so the mixed-case input must
        // give back the same five bytes.
        assertArrayEquals(bytes, BidEngine.fromHexString("000FaB7fff"));
    }

    @Test
    public void oddLengthHexIsRefused() {
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> BidEngine.fromHexString("abc"));
        assertEquals("Hex string has odd number of characters", e.getMessage());
    }

    @Test
    public void escapeBytesOfQuotesControlAndHighBytes() {
        ByteString bytes = ByteString.copyFrom(new byte[]{'"', '\'', '\\', 'a', '\n', '\t', 0x07, 0x0b, 0x01, 0x7f, (byte) 0x80, (byte) 0xff});
        // Quotes and backslash gain a backslash, 0x07 and 0x0b become \a and \v, and other control
        // or high bytes become three octal digits, such as 0x80 as \200; a plain 'a' passes
        // unchanged.
        String expected = "\\\"\\'\\\\a\\n\\t\\a\\v\\001\\177\\200\\377";
        assertEquals(expected, BidEngine.escapeBytes(bytes));
        assertEquals(expected, ColorConverter.escapeBytes(bytes));
    }
}
