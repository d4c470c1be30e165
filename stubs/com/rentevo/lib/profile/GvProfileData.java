package com.rentevo.lib.profile;

import android.os.Bundle;

/**
 * Stand-in for the licence library's profile: it keeps the values the game sets and bundles
 * them for the licence check.
 */
public class GvProfileData {
	private static final Bundle profile = new Bundle();

	public static void setComponentName(String name) { profile.putString("componentName", name); }
	public static void setGid(int gid) { profile.putInt("gid", gid); }
	public static void setCompany(byte company) { profile.putByte("company", company); }
	public static void setSale_cd(byte saleCd) { profile.putByte("sale_cd", saleCd); }
	public static void setUsingNetworkEncryption(boolean on) { profile.putBoolean("networkEncryption", on); }
	public static void setNeedToCheckSIM(boolean on) { profile.putBoolean("checkSIM", on); }
	public static void setCihEmbers(String key) { profile.putString("cih", key); }
	public static void setUseTestServer(boolean on) { profile.putBoolean("testServer", on); }
	public static void setServerType(byte type) { profile.putByte("serverType", type); }
	public static void setFlurryApiKey(String key) { profile.putString("flurryKey", key); }

	public static Bundle makeProfileBundleData() { return new Bundle(profile); }

	public static String getComponentName() { return profile.getString("componentName"); }
}
