/*
 * Lists license options, each with a label matched against the license schema and a bit that is
 * added to LicenseManager's flags.
 */
package com.quarira.transkey.util;

public enum LicenseFlag {
	PATTERN(0x01, "PATTERN");

	private final String label;
	final int bit;

	LicenseFlag(int bit, String label) {
		this.label = label;
		this.bit = bit;
	}

	public String getLabel() {
		return label;
	}

	public int getBit() {
		return bit;
	}

}
