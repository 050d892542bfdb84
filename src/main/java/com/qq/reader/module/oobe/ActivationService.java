/*
 * Bound service that answers a device setup flow through an AIDL binder. checkMediaService turns a
 * JSON locale (countryCode, languageCode, script) into a region code and fills a file-name
 * template from the domain config with it. If that asset exists, it returns JSON with terms and
 * privacy URLs and two permission descriptions; otherwise it reports supportOnline 0.
 * enableMediaService stores the push choice and, when it is 1, marks setup as signed and starts
 * push registration. Both methods log and swallow exceptions.
 */
package com.qq.reader.module.oobe;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import app.net.http.AppStateManager.ChannelResolver;
import app.util.text.FileHelper;

import com.huawei.hwread.IHwReadActivationService;
import com.qq.reader.common.login.R;
import com.qq.reader.common.define.DomainInitializerImpl;
import com.qq.reader.common.push.RegisterPushService;
import com.qq.reader.common.utils.BaseUIConfig;
import com.tencent.mars.xlog.Log;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class ActivationService extends Service {
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {

        // A new binder is returned on each bind; it reads the region fields of the enclosing
        // service.
        return new HwReadActivationBinder();
    }

    public class HwReadActivationBinder extends IHwReadActivationService.Stub {


        @Override
        public String checkMediaService(String param) throws RemoteException {

            Log.e("------oobe------", "checkMediaService" + param);
            String hwReadInfo = null;
            try {
                JSONObject oobeInfoObj = new JSONObject(param);
                String countryCode = oobeInfoObj.optString("countryCode","");
                String languageCode = oobeInfoObj.optString("languageCode","");
                String script = oobeInfoObj.optString("script","");
                String oobeLink =  DomainInitializerImpl.getDomainJson().optString("huawei_oobe_file_name");
                // A language found in this map overrides the incoming country, e.g. languageCode
                // "en" sets countryCode to "us" whatever was sent.
                HashMap<String, String> countryCodes = new HashMap<>();
                countryCodes.put("bo", "cn"); //藏文
                countryCodes.put("en", "us"); //英语
                countryCodes.put("ug", "cn"); //维吾尔语
                String checkCode = countryCodes.get(languageCode);
                if (!TextUtils.isEmpty(checkCode)) {
                    countryCode = checkCode;
                }
                // For Chinese, hk, tw or cn is picked from the country and script. hk with no
                // script stays hk, while hk with "Hans" falls through to cn. tw with no script
                // stays tw, any country with "Hant" gives tw, and tw with "Hans" gives cn. An
                // empty country skips this block and stays empty, and all comparisons are
                // case-sensitive.
                if (!TextUtils.isEmpty(countryCode) && languageCode.equals("zh")) {
                    if (countryCode.equals(regionHk) && (TextUtils.isEmpty(script) || !script.equals(scriptHans))) {
                        countryCode = regionHk;
                    } else if (countryCode.equals(regionTw) && TextUtils.isEmpty(script)) {
                        countryCode = regionTw;
                    } else if (!TextUtils.isEmpty(script) && script.equals(scriptHant)) {
                        countryCode = regionTw;
                    } else {
                        countryCode = regionCn;
                    }
                }
                if (!TextUtils.isEmpty(oobeLink)) {
                    // The placeholders must match the template text exactly, or the name is left
                    // as it was.
                    oobeLink = oobeLink.replace("XLaunguage", languageCode).replace("XCountry", countryCode);
                }
               String oobeBaseScheme = DomainInitializerImpl.getDomainJson().optString("huawei_oobe_base_scheme");
                oobeInfoObj = new JSONObject();
                // Whether online support is reported depends only on the templated file being
                // among the app's assets.
                if (FileHelper.assetExists(ActivationService.this, oobeLink)) {
                    oobeInfoObj.put("supportOnline", 1);
                    // termType=2 goes into the terms URL and termType=1 into the privacy URL.
                    // Parameters are appended straight after the base scheme with no separator
                    // added, and country and language are lowercased, e.g. "HK" and "ZH" become
                    // "hk" and "zh".
                    oobeInfoObj.put("termSchemeUrl", new StringBuilder(oobeBaseScheme).append("termType=2").append("&termCountry=")
                            .append(countryCode.toLowerCase()).append("&termLanguage=").append(languageCode.toLowerCase()));
                    oobeInfoObj.put("privacySchemeUrl", new StringBuilder(oobeBaseScheme).append("termType=1").append("&termCountry=")
                            .append(countryCode.toLowerCase()).append("&termLanguage=").append(languageCode.toLowerCase()));
                    JSONArray permissionInstructions  = new JSONArray();
                    JSONObject permissionInstruction = new JSONObject();
                    permissionInstruction.put("permissionName",getString(R.string.oobe_notifications_title));
                    permissionInstruction.put("permissionDesc",getString(R.string.oobe_notifications_desc));
                    permissionInstructions.put(permissionInstruction);
                    permissionInstruction = new JSONObject();
                    permissionInstruction.put("permissionName",getString(R.string.oobe_calendar_title));
                    permissionInstruction.put("permissionDesc",getString(R.string.oobe_calendar_desc));
                    permissionInstructions.put(permissionInstruction);
                    oobeInfoObj.put("permissionInstructions", permissionInstructions);
                } else {
                    oobeInfoObj.put("supportOnline", 0);
                }
                hwReadInfo = oobeInfoObj.toString();

            } catch (Exception e) {
                // On malformed input or any other failure the caller receives null rather than
                // partial JSON.
                Log.printErrStackTrace(e, null, null);
            }
            return hwReadInfo;
        }

        /**
         * 启动在线读服务
         */
        @Override
        public void enableMediaService(String typeInfo) throws RemoteException {
            Log.e("------oobe------", "enableMediaService" + typeInfo);
            try {
                JSONObject typeInfoObj = new JSONObject(typeInfo);
                // A missing key yields -1, which is still saved as the push setting; only exactly
                // 1 triggers signing and push registration.
                int push = typeInfoObj.optInt("push",-1);
                BaseUIConfig.setOobePush(push);
                if (push == 1) {
                    markOobeSigned();
                    RegisterPushService push2 = new RegisterPushService();
                    push2.init(ActivationService.this);
                }
            } catch (Exception e) {
                Log.printErrStackTrace(e, null, null);
            }
        }
    }


    /**
     * Region and script codes compared against and assigned in checkMediaService; script values
     * must match in exact capitalization.
     */
    public String regionHk = "hk";
    public String regionTw = "tw";
    public String regionCn = "cn";
    public String scriptHans = "Hans"; //简体
    public String scriptHant = "Hant"; //繁体
    /**
     * Disables the channel resolver for this service's context and records the setup sign flag;
     * called from enableMediaService when push is 1.
     */
    public final void markOobeSigned(){
        ChannelResolver.instance.setEnabled(this,false);
        BaseUIConfig.setOobeSign(true);
    }
}
