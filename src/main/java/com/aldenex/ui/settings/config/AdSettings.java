/*
 * Holds fixed ad settings in a static AdConfig that is filled once at class load. Reads go through
 * typed lookups that fall back to false or an empty list when a key is missing or has another
 * type.
 */
package com.aldenex.ui.settings.config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AdSettings{
	public static final String ADBNREN = "ADBNREN";
	public static final String ADBNRTPST = "ADBNRTPST";
	public static final String ADINTPGS = "ADINTPGS";
	private static AdConfig settings = new AdConfig();

	static {
		settings.put(ADBNREN, true);
		settings.put(ADBNRTPST, true);
		// Visit counts, stored as doubles, at which AdActivity loads and shows an interstitial.
		settings.put(ADINTPGS, new ArrayList<>(Arrays.asList(2.,4.,6.,8.,10.,12.,14.,16.,18.,20.)));
	}

	public synchronized static boolean isEnabled(String key){
		return settings.containsKey(key) && settings.get(key) instanceof Boolean && (Boolean)settings.get(key);
	}

	public static List<Double> getDoubleList(String key){
		if(settings.containsKey(key) && settings.get(key) instanceof ArrayList){
			return (List<Double>)settings.get(key);
		}

		return Arrays.asList();
	}
}
