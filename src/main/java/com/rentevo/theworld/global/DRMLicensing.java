/*
 * Launch activity that fills the GvProfileData settings: main activity class, game id, company and
 * sale codes, server and key options. It then builds the profile bundle, relaxes the StrictMode
 * thread policy, and hands off through startGameActivity. Volume keys are left to the system.
 */
package com.rentevo.theworld.global;

import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.KeyEvent;

import com.rentevo.lib.GvDrmActivity;
import com.rentevo.lib.profile.GvProfileData;
import com.rentevo.lib.utils.GvUtils;

public class DRMLicensing extends GvDrmActivity {
	public static int GID = 27210;

	@Override
	public void onCreate(Bundle icicle) {
		GvUtils.setDebugLogEnable(true);
		super.onCreate(icicle);

		GvProfileData.setComponentName("com.rentevo.theworld.global.TheworldtwoActivity");//게임 main 엑티비티 full class name
		GvProfileData.setGid(GID);//게임 gid
		GvProfileData.setCompany((byte) 5);//회사 번호
		GvProfileData.setSale_cd((byte) 14);//판매사 번호
		GvProfileData.setUsingNetworkEncryption(false);//네트워크 암호화 적용
		GvProfileData.setNeedToCheckSIM(false);//유심여부 확인 적용
		GvProfileData.setCihEmbers("YOUR_CIH_KEY");//CIH 키값
		GvProfileData.setUseTestServer(false);//테스트 서버 접속
		GvProfileData.setServerType((byte) 0);
		GvProfileData.setFlurryApiKey("YOUR_FLURRY_API_KEY");//FLURRY API KEY

		// Runs after every setter above, so all profile values are in place before the bundle is
		// built.
		GvProfileData.makeProfileBundleData();

		// permitAll lets network and disk work run on the main thread without StrictMode
		// penalties; applied only from API level 10 upward.
		if (android.os.Build.VERSION.SDK_INT > 9) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
					.permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}

		// 게임시작
		startGameActivity();

	}
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_VOLUME_UP:
		case KeyEvent.KEYCODE_VOLUME_DOWN:
			// Returning false leaves volume keys unconsumed, so the system still changes the
			// volume.
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}
}
