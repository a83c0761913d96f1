/*
 * A plain string-keyed map holding ad setting values of mixed types.
 */
package com.aldenex.ui.settings.config;

import java.util.HashMap;

public class AdConfig extends HashMap<String, Object>{

}
