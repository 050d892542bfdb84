/*
 * Parses the payment server's JSON replies into response objects and keeps a small local text
 * cache. Each parse method builds a JSONObject, copies resultCode and resultMsg into its response,
 * and attaches data only after its own checks pass. Payloads that arrive shifted go through
 * getRealData or getRealKey, and query-style text is split by parseMapData. Signatures are checked
 * by RSA for platform replies, or by SHA-256 over the sort output for product replies. saveData
 * and removeData share the path localCachePath + fileName + ".tmp", and getLocalSingleLog reads
 * any file back as UTF-8 text.
 */
package com.ixlefen.paylibrary.utils;

import android.text.TextUtils;

import pay.state.PayCallback;

import com.ixlefen.paylibrary.net.response.ChannelResponse;
import com.ixlefen.paylibrary.net.response.KeyResponse;
import com.ixlefen.paylibrary.net.response.PlatformResponse;
import com.ixlefen.paylibrary.net.response.SendProductResponse;
import com.ixlefen.paylibrary.net.response.data.Key;
import com.ixlefen.paylibrary.net.response.data.PlatformData;
import com.ixlefen.paylibrary.net.response.data.SendProductInfo;
import com.ixlefen.paylibrary.security.YWSecurityUtil;
import com.ixlefen.paylibraryunit.R;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class YWDataUtil {

	public static final String PARAM_EQUAL = "=";
	public static final String PARAM_AND = "&";
	public static final String PARAM_KEY = "key=";
	public static final String CHARSET = "utf-8";

	/**
	 * Creates the file and any missing parent directories. Returns true only when createNewFile
	 * made a new file, so an existing file or an IOException both give false.
	 */
	public static boolean createFile(File file) {
		boolean flag = false;
		if (file == null)
			return false;
		try {
			if (file.exists() == false) {
				// The parent directory must exist before createNewFile, otherwise that call throws
				// an IOException.
				File f1 = new File(file.getParent());

				if (!f1.exists())
					f1.mkdirs();
				flag = file.createNewFile();

			}
		} catch (IOException e) {
			e.printStackTrace();
		}

		return flag;

	}

	//文件读取
	public static String getLocalSingleLog(File file) {

		// Reads the whole file in 512-byte chunks into memory and returns it as UTF-8 text. Any
		// open or read failure is printed and yields null, and the stream is closed in every case.
		InputStream fis = null;
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			fis = new BufferedInputStream(new FileInputStream(file));
			byte[] buffer = new byte[512];
			while (true) {
				int len = fis.read(buffer);
				if (len == -1) {
					break;
				}
				bos.write(buffer, 0, len);

			}
			byte[] allData = bos.toByteArray();
			return new String(allData, CHARSET);

		} catch (FileNotFoundException e1) {
			e1.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (fis != null) {
				try {
					fis.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return null;
	}

	/**
	 * 本地数据解码
	 */
	public static String getRealData(String key) {

		// Base64-decodes the input, then subtracts 2 from each even-indexed byte and 1 from each
		// odd-indexed one; for example, bytes 0x43 0x42 become 0x41 0x41. Empty input or an empty
		// decode returns null. The result is built with the platform default charset, not the
		// UTF-8 used elsewhere.
		if (TextUtils.isEmpty(key))
			return null;

		byte[] bs = YWSecurityUtil.base64Decode(key);

		if (bs == null || bs.length < 1)
			return null;

		for (int i = 0; i < bs.length; i++) {
			int temp = (i % 2 == 0) ? 2 : 1;
			bs[i] = (byte) (bs[i] - temp);
		}
		return new String(bs);
	}

	/**
	 * 本地key 值解码
	 */
	public static String getRealKey(String data) {

		// Applies the same byte shift as getRealData but returns the shifted bytes Base64-encoded
		// again, so the key stays in Base64 form.
		if (TextUtils.isEmpty(data))
			return null;

		byte[] bs = YWSecurityUtil.base64Decode(data);

		if (bs == null || bs.length < 1)
			return null;

		for (int i = 0; i < bs.length; i++) {
			int temp = (i % 2 == 0) ? 2 : 1;
			bs[i] = (byte) (bs[i] - temp);
		}

		return YWSecurityUtil.base64Encode(bs);

	}

	//本地缓存数据
	public static void saveData(String fileName, String resString , String localCachePath) {
		YWLog.d("YWDataUtil", "saveData saveData : " + resString);
		// A null payload writes nothing and leaves any existing cache file untouched.
		if(resString == null) {
			return ;
		}
		OutputStream fos = null;
		try {

			// The path is plain concatenation, so localCachePath must already end with a
			// separator.
			String path = localCachePath + fileName;
			File tmpFile = new File(path + ".tmp");

			// The old copy is deleted first because createFile returns false for an existing file,
			// which would skip the write.
			if (tmpFile.exists()) {
				tmpFile.delete();
			}

			if (createFile(tmpFile)) {
				fos = new BufferedOutputStream(new FileOutputStream(tmpFile, false));

				// The buffered bytes reach the file only when fos is closed in the finally block.
				fos.write(resString.getBytes(CHARSET));

			}
			YWLog.d("YWDataUtil", "saveData tmpFile : " + tmpFile.getName());
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (fos != null) {
				try {
					fos.close();
				}

				catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	//本地缓存文件删除
	public static void removeData(String fileName, String localCachePath) {

		File file = new File(localCachePath);
		// Deletes the same localCachePath + fileName + ".tmp" file that saveData writes, but only
		// when localCachePath names an existing directory.
		if(file.isDirectory()) {
			String filePath = localCachePath + fileName + ".tmp";
			file = new File(filePath);
			file.delete();
		}

	}

	//通道解析
	public static ChannelResponse parseChannelData(String data) throws Exception {
		// Throws if data is not a JSON object. A missing or empty channelInfoList returns a
		// response carrying only resultCode, resultMsg and the banner text.
		ChannelResponse response = new ChannelResponse();

		JSONObject object = null;
		try {
			object = new JSONObject(data);
		} catch (JSONException e1) {
			e1.printStackTrace();
			throw e1;
		}
		int resultCode = object.optInt("resultCode");
		String resultMsg = object.optString("resultMsg");
		String ad = object.optString("banner");

		response.setResultCode(resultCode);
		response.setResultMsg(resultMsg);
		response.setAd(ad);
		JSONArray channelInfoList = object.optJSONArray("channelInfoList");
		if (channelInfoList == null) {
			return response;
		}
		int length = channelInfoList.length();
		if (length <= 0) {
			return response;
		}

		List<PayCallback> datas = new ArrayList<PayCallback>();
		for (int i = 0; i < length; i++) {
			JSONObject object1 = channelInfoList.getJSONObject(i);
			PayCallback info = new PayCallback();
			int channelId = object1.optInt("channelId");
			String channelMemo = object1.optString("channelMemo");
			int isSelected = object1.optInt("isSelected");

			// PayCallback fields are reused: statusCode holds the channel id, message the label,
			// errorCode the drawable id, errorMessage the memo and success the selected flag.
			info.setStatusCode(channelId);

			// Only ids 1, 2 and 4 get a label and icon; any other id leaves both unset.
			switch (channelId) {
				case 1:
					info.setMessage("支付宝");
					info.setErrorCode(R.drawable.icon_alipay);
					break;
				case 2:
					info.setMessage("微信支付");
					info.setErrorCode(R.drawable.icon_wechat);
					break;
				case 4:
					info.setMessage("QQ钱包");
					info.setErrorCode(R.drawable.icon_qq);
					break;
			}
			info.setErrorMessage(channelMemo);
			info.setSuccess(isSelected == 1);

			// Selected channels are inserted at the front, so with several selected the last one
			// in the array ends up first.
			if (isSelected == 1) {
				datas.add(0, info);
			} else {
				datas.add(info);
			}

		}

		// The list has at least one entry here. Forcing the first entry to selected makes the
		// first listed channel the default when none was marked.
		datas.get(0).setSuccess(true);

		response.setData(datas);

		return response;
	}

	//key 解析
	public static KeyResponse parseKeyData(String data) throws JSONException {
		// The Key is attached only when resultCode is 0 and keyId and both decoded keys are
		// non-empty. Otherwise the response carries just the code and message.
		KeyResponse response = new KeyResponse();
		Key key = new Key();
		JSONObject object = null;
		try {
			object = new JSONObject(data);
			int resultCode = object.optInt("resultCode");
			String resultMsg = object.optString("resultMsg");

			response.setResultCode(resultCode);
			response.setResultMsg(resultMsg);
			if (resultCode != 0) {
				return response;
			}
			JSONObject parseObject = object.optJSONObject("data");
			String keyId = parseObject.optString("keyId");
			String publicKey = parseObject.optString("publicKey");
			String privateKey = parseObject.optString("privateKey");
			// Both keys arrive shifted and are restored by getRealKey, which returns null for
			// empty input, so a missing key fails the check below.
			publicKey = getRealKey(publicKey);
			privateKey = getRealKey(privateKey);
			if (TextUtils.isEmpty(keyId) || TextUtils.isEmpty(publicKey)
					|| TextUtils.isEmpty(privateKey)) {
				return response;
			}

			key.setKeyId(keyId);
			key.setPrivateKey(privateKey);
			key.setPublicKey(publicKey);
			response.setData(key);

		} catch (JSONException e1) {
			throw e1;
		}

		return response;
	}

	/**
	 * Splits on '&' and then on the first '=' of each part: "a=1&=x&b=&c&k=p=q" gives {a=1, b="",
	 * k=p=q}. Parts with no key or no '=' are skipped, and a repeated key keeps its last value.
	 */
	public static Map<String, String> parseMapData(String realData) {
		Map<String, String> map = new HashMap<String, String>();
		// 用(&)符号拆分字符串
		String str[] = realData.split(PARAM_AND);

		if (str == null || str.length < 1) {
			return map;
		}

		for (String s : str) {
			if (null == s || !s.contains(PARAM_EQUAL)) {
				continue;
			}
			String[] strs = new String[2];
			int index = s.indexOf(PARAM_EQUAL);
			if (index == 0) {
				continue;
			}
			strs[0] = s.substring(0, index);
			if (index == s.length() - 1) {
				strs[1] = "";
			} else {
				strs[1] = s.substring(index + 1, s.length());
			}
			map.put(strs[0], strs[1]);
		}

		return map;
	}

	//平台解析
	public static PlatformResponse parsePlatformData(String data, String publicKey) throws JSONException, Exception {
		// The inner data.data field is decoded with getRealData and parsed into a map to read
		// orderId. orderId is set before the sign and resultCode checks, so callers get the order
		// number even when no data is attached.
		PlatformResponse response = new PlatformResponse();
		PlatformData platformData = new PlatformData();
		JSONObject object = null;
		try {
			object = new JSONObject(data);
		} catch (JSONException e1) {
			e1.printStackTrace();
			throw e1;
		}
		int resultCode = object.optInt("resultCode");
		String resultMsg = object.optString("resultMsg");
		response.setResultCode(resultCode);
		response.setResultMsg(resultMsg);
		JSONObject dataOb = object.optJSONObject("data");

		if (dataOb == null) {
			return response;
		}
		String ed = dataOb.optString("data");
		String sign = dataOb.optString("sign");
		String realData = getRealData(ed);

		if (TextUtils.isEmpty(realData)) {
			return response;
		}

		Map<String, String> parseMap = parseMapData(realData);

		response.setOrderNum(parseMap.get("orderId"));

		if (TextUtils.isEmpty(sign)) {
			return response;
		}
		if (resultCode != 0) {
			return response;
		}
		boolean checkRes = false;
		try {
			// The decoded text is attached whether or not the RSA check against publicKey passes,
			// so callers must read signOk to tell the two cases apart. An exception from the check
			// is rethrown, and no data is attached.
			checkRes = YWSecurityUtil.rsaDoCheck(realData, sign, publicKey);
			if (checkRes) {
				platformData.setData(realData);
				platformData.setSignOk(true);
			} else {
				platformData.setData(realData);
				platformData.setSignOk(false);
			}
			response.setData(platformData);
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}
		return response;
	}

	//发货解析
	public static SendProductResponse parseProductData(String data) throws Exception {
		// Data is attached only when resultCode is 0, data is present and the locally computed
		// signature matches.
		SendProductResponse response = new SendProductResponse();
		SendProductInfo orderInfoInfo = new SendProductInfo();
		JSONObject object = null;
		try {
			object = new JSONObject(data);
		} catch (JSONException e1) {
			e1.printStackTrace();
			throw e1;
		}
		int resultCode = object.optInt("resultCode");
		String resultMsg = object.optString("resultMsg");
		response.setResultCode(resultCode);
		response.setResultMsg(resultMsg);

		if (resultCode != 0) {
			return response;
		}
		JSONObject dataOb = object.optJSONObject("data");
		if (dataOb == null) {
			return response;
		}
		String curyName = dataOb.optString("curyName");
		String amount = dataOb.optString("amount");
		String signValue = dataOb.optString("sign");
		int appId = dataOb.optInt("appId");
		int areaId = dataOb.optInt("areaId");
		int channelId = dataOb.optInt("channelId");
		int ywAmount = dataOb.optInt("ywAmount");
		int status = dataOb.optInt("status");

		// The signature covers these seven fields. Int fields absent from the JSON become "0" and
		// are still signed, while empty string fields are dropped by sort.
		Map<String, String> map = new HashMap<String, String>();
		map.put("curyName", curyName);
		map.put("amount", amount);
		map.put("appId", appId + "");
		map.put("areaId", areaId + "");
		map.put("channelId", channelId + "");
		map.put("ywAmount", ywAmount + "");

		map.put("status", status + "");

		String sigString = sort(map, 0, false);
		String localSign = YWSecurityUtil.string2SHA256WithKey(sigString);
		// The comparison ignores case, so a lower-case sign value still matches.
		if (!localSign.toUpperCase().equalsIgnoreCase(signValue)) {

			return response;

		}
		orderInfoInfo.setStatus(status);

		response.setData(orderInfoInfo);
		return response;
	}

	/*
		对有序数据签名做排序处理
	 */
	public static String sort(Map<String, String> params, int encode, boolean isTail)
			throws Exception {
		// Builds key=value pairs in ascending key order joined by '&'; with encode 1, non-empty
		// values are URL-encoded first. Empty values are skipped unless isTail is true, in which
		// case they are kept as "key=". For {b=2, a=1, c=""} this gives "a=1&b=2", or "a=1&b=2&c="
		// with isTail.
		String str = null;
		ArrayList<String> keys = new ArrayList<String>();
		// 遍历 map 所有键
		Iterator<String> it = params.keySet().iterator();
		while (it.hasNext()) {
			String key = it.next();
			keys.add(key);
		}

		Collections.sort(keys);

		StringBuffer listValue = new StringBuffer();
		for (String key : keys) {

			String value = params.get(key);
			if (encode == 1 && !TextUtils.isEmpty(value)) {
				value = YWSecurityUtil.urlEncode(value);
			}

			if (TextUtils.isEmpty(value)) {
				if (isTail) {
					value = "";
				} else {
					continue;
				}
			}
			listValue.append(key).append(PARAM_EQUAL).append(value)
					.append(PARAM_AND);
		}

		str = listValue.toString();
		// Removes the trailing '&'. An empty map, or one whose values are all skipped, returns an
		// empty string.
		if (!TextUtils.isEmpty(str)) {
			str = str.substring(0, str.length() - 1);
		}
		return str;
	}

}
