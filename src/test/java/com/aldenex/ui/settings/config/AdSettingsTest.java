package com.aldenex.ui.settings.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The built-in ad config, and how a missing key or a value of the wrong type reads. */
public class AdSettingsTest {
    @Test
    public void answersFromBuiltInConfig() {
        assertTrue(AdSettings.isEnabled(AdSettings.ADBNREN));
        assertFalse(AdSettings.isEnabled("MISSING"));
        assertFalse(AdSettings.isEnabled(AdSettings.ADINTPGS));

        assertEquals(10, AdSettings.getDoubleList(AdSettings.ADINTPGS).size());
        assertTrue(AdSettings.getDoubleList(AdSettings.ADINTPGS).contains(20.));
        assertTrue(AdSettings.getDoubleList("MISSING").isEmpty());
        assertTrue(AdSettings.getDoubleList(AdSettings.ADBNREN).isEmpty());
    }
}
