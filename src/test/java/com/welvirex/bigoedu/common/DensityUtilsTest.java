/*
 * Checks the pure helpers in DensityUtils: option letters, answer strings, score and time text,
 * lenient integer parsing, the date string and the mobile number check.
 */
package com.welvirex.bigoedu.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.welvirex.bigoedu.util.DensityUtils;

import org.junit.Test;

import java.util.Arrays;

/** The formatting and checking rules of util/DensityUtils that the question, report and phone screens show. */
public class DensityUtilsTest {

    @Test
    public void optionLettersAndAnswerStrings() {
        assertEquals("A", DensityUtils.indexToLetter(0));
        assertEquals("D", DensityUtils.indexToLetter(3));
        // The indexes come out sorted: 3, 0, 2 gives A, C and D in letter order. An empty list
        // gives an empty string.
        assertEquals("ACD", DensityUtils.formatAnswers(Arrays.asList(3, 0, 2)));
        assertEquals("", DensityUtils.formatAnswers(Arrays.<Integer>asList()));
    }

    @Test
    public void scoresTimesAndPhones() {
        // A whole score loses its ".0", while a fractional one keeps its digits.
        assertEquals("90", DensityUtils.formatScore(90.0));
        assertEquals("92.5", DensityUtils.formatScore(92.5));
        // 125400 ms is 125 whole seconds, shown as 02:05; the leftover 400 ms are dropped.
        assertEquals("02:05", DensityUtils.formatTime(125_400L));
        // Text that is not a number parses to 0 instead of throwing.
        assertEquals(0, DensityUtils.toInt("x"));
        assertTrue(DensityUtils.getCurrentTimeString().matches("\\d{4}-\\d{2}-\\d{2}"));
        assertTrue(DensityUtils.isMobile("13800000000"));
        // A number must start with 1 and have exactly 11 digits: the first fails on its leading 2,
        // the second on having only 10 digits.
        assertFalse(DensityUtils.isMobile("23800000000"));
        assertFalse(DensityUtils.isMobile("1380000000"));
    }
}
