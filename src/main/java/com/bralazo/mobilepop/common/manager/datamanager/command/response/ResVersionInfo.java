/*
 * Describes app version state: client, GA, last and minimum version strings, plus force-upgrade
 * and recommend-upgrade flags, all with plain accessors. Unlike the other response classes, it
 * extends no parent class.
 */
package com.bralazo.mobilepop.common.manager.datamanager.command.response;

public class ResVersionInfo {
	/**
	 * Both flags default to false, so an object that is never filled in reports no upgrade.
	 */
	public boolean isForceUpgrade;
	public boolean isRecommendToUpgrade;
	/**
	 * Versions are kept as strings and nothing here compares them. Ordering them needs parsing,
	 * because plain string comparison puts "10" before "9".
	 */
	public String clientVersion;
	public String gaVersion;
	public String lastVersion;
	public String minVersion;

	public String getClientVersion() {
		return clientVersion;
	}
	public String getGaVersion() {
		return gaVersion;
	}
	public String getLastVersion() {
		return lastVersion;
	}
	public String getMinVersion() {
		return minVersion;
	}
	public boolean isForceUpgrade() {
		return isForceUpgrade;
	}
	public boolean isRecommendToUpgrade() {
		return isRecommendToUpgrade;
	}
	public void setClientVersion(String clientVersion) {
		this.clientVersion = clientVersion;
	}
	public void setGaVersion(String gaVersion) {
		this.gaVersion = gaVersion;
	}
	public void setIsForceUpgrade(boolean isForceUpgrade) {
		this.isForceUpgrade = isForceUpgrade;
	}
	public void setIsRecommendToUpgrade(boolean isRecommendToUpgrade) {
		this.isRecommendToUpgrade = isRecommendToUpgrade;
	}
	public void setLastVersion(String lastVersion) {
		this.lastVersion = lastVersion;
	}
	public void setMinVersion(String minVersion) {
		this.minVersion = minVersion;
	}

}
