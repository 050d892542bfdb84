/*
 * Builds a header row of four or five feed entrance slots and fills it from a JSON entry list that
 * is fetched from the server at most once per calendar day. loadEntranceData picks a storage path.
 * It then either reads the cached file through FeedLoadEntranceDiskDataTask or fetches with
 * FeedHeadEntranceTask, which rewrites that cache. Both paths hand the raw JSON string to the
 * caller's Handler. tryShowCachedEntries takes such a string, parses it into entranceItems and, on
 * success, binds each slot's title, icon and click jump. The shown flag and the optional
 * OnHeadVisibilityListener report when the row is made visible.
 */
package com.qq.reader.module.feed.head;

import android.app.Activity;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.adv.service.AdvInfo;
import app.core.base.config.CommonConfig;
import app.jump.JumpUtils;
import app.web.load.LoadCallback;

import com.qq.reader.R;
import com.qq.reader.ReaderApplication;
import com.qq.reader.common.monitor.RDM;
import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.common.utils.ImageUtils;
import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.core.readertask.ReaderTaskHandler;
import com.qq.reader.core.readertask.tasks.ReaderIOTask;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask;
import com.qq.reader.core.readertask.tasks.ReaderProtocolTask;
import com.tencent.mars.xlog.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FeedHeadEntranceManger {

    /**
     * Parsed entries in server order. parseEntranceList clears and refills it, and showEntries
     * reads indexes 0 to 3, plus index 4 only when more than four are present.
     */
    public ArrayList<AdvInfo> entranceItems = new ArrayList<AdvInfo>();

    /**
     * Inflated header row; it starts GONE and is made VISIBLE only in showEntries.
     */
    public View rootView;

    /**
     * Slots 0 to 4 of the inflated layout; slot 4 is bound only when entranceItems holds more than
     * four entries.
     */
    public View entryView0;
    public View entryView1;
    public View entryView2;
    public View entryView3;
    public View entryView4;

    public OnHeadVisibilityListener visibilityListener = null;
    /**
     * Set true by showEntries, and set false by initViews only when a listener is present; read
     * through isEntranceShown.
     */
    public boolean shown = false;

    public FeedHeadEntranceManger(Activity activity) {
        initViews(activity);
    }

    /**
     * Fetches the entry list on the task queue. A response whose code is "0" is cached to filePath
     * and forwarded to handler. Any other code, or a body that isn't JSON, empties the cache file
     * instead and sends nothing.
     */
    public final void loadEntranceNetData(String filePath,Handler handler) {
        Log.d("Feed", "loadEntranceData loadEntranceNetData ");
        ReaderProtocolJSONTask protocolTask = new FeedHeadEntranceTask();
        protocolTask.registerNetTaskListener(new ReaderJSONNetTaskListener() {
            @Override
            public void onConnectionError(ReaderProtocolTask protocolTask, Exception e) {
                Log.d("Feed", "loadEntranceData loadEntranceNetData Exception e " + e);
            }

            @Override
            public void onConnectionRecieveData(ReaderProtocolTask protocolTask, String str,
                                                long totalTransSize) {
                Log.d("Feed", "loadEntranceData loadEntranceNetData str : " + str);
                // The date is recorded before the code is checked, so any received response marks
                // today as loaded and loadEntranceData reads the disk file for the rest of the
                // day.
                SimpleDateFormat simpleData = new SimpleDateFormat("yyyyMMdd");
                Date now = new Date();
                CommonConfig.ChannelResolver.saveEntranceLoadDate(ReaderApplication.getInstance(), simpleData.format(now));
                JSONObject jsnObj = null;
                // The default of "1" makes a body that fails to parse as JSON count as a
                // non-success code.
                String result = "1";
                try {
                    jsnObj = new JSONObject(str);
                    result = jsnObj.optString("code");
                } catch (JSONException e) {
                    Log.printErrStackTrace("FeedHeadEntranceManger", e, null, null);
                }
                if ("0".equals(result)) {
                    // The cache is written before the message is sent, so a later same-day disk
                    // load finds the same JSON.
                    writeTextFile(str, filePath);
                    Message msg = Message.obtain();
                    msg.obj = str;
                    // entrance data loaded
                    msg.what = 10000900;
                    handler.sendMessage(msg);
                } else {
                    // An empty file counts as a failed load in FeedLoadEntranceDiskDataTask, so
                    // later same-day disk loads send no message.
                    writeTextFile("", filePath);
                }
            }
        });
        ReaderTaskHandler.getInstance().addTask(protocolTask);

    }

    public void setVisibilityListener(OnHeadVisibilityListener listener) {
        this.visibilityListener = listener;
    }

    /**
     * Uses app-specific external files when storage is mounted or not removable, and internal
     * files otherwise. The disk cache is used only when the saved load date equals today's
     * yyyyMMdd string; any other saved value, including none, triggers a network fetch.
     */
    public void loadEntranceData(Handler handler) {
        String filePath = null;
        try {
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) ||
                    !Environment.isExternalStorageRemovable()) {
                filePath = ReaderApplication.getInstance().getExternalFilesDir(null)
                        .getAbsolutePath();
            } else {
                filePath = ReaderApplication.getInstance().getFilesDir().getAbsolutePath();
            }
        } catch (Exception e) {
            // If the storage directory can't be resolved, nothing is loaded and the handler gets
            // no message.
            Log.printErrStackTrace("HeadEntrace", e, null, null);
            return;
        }
        filePath = filePath + File.separator + "feedEntranceData.data";

        Date date = new Date();
        SimpleDateFormat simpleData = new SimpleDateFormat("yyyyMMdd");
        String curDateStr = simpleData.format(date);
        String loadDateStr = CommonConfig.ChannelResolver.getEntranceLoadDate(ReaderApplication
                .getInstance()
                );
        if (curDateStr.equals(loadDateStr)) {
            loadEntranceDiskData(filePath, handler);
        } else {
            loadEntranceNetData(filePath, handler);
        }
    }

    /**
     * Inflates the row and hides it and every slot, so nothing shows until showEntries runs after
     * a successful parse.
     */
    public final void initViews(Activity activity) {
        rootView = LayoutInflater.from(activity).inflate(R.layout.feed_head_entrance, null);
        entryView0 = rootView.findViewById(R.id.entrance0);
        entryView1 = rootView.findViewById(R.id.entrance1);
        entryView2 = rootView.findViewById(R.id.entrance2);
        entryView3 = rootView.findViewById(R.id.entrance3);
        entryView4 = rootView.findViewById(R.id.entrance4);

        rootView.setVisibility(View.GONE);
        // The constructor calls this before setVisibilityListener can run, so the listener is null
        // there and this branch notifies only on later calls.
        if (visibilityListener != null) {
            shown = false;
            visibilityListener.onVisibilityChanged(false);
        }
        entryView0.setVisibility(View.GONE);
        entryView1.setVisibility(View.GONE);
        entryView2.setVisibility(View.GONE);
        entryView3.setVisibility(View.GONE);
        entryView4.setVisibility(View.GONE);
    }

    /**
     * Reads the cached file on the task queue. On success the file text goes to handler with the
     * same what value as the network path; on failure nothing is sent.
     */
    public final void loadEntranceDiskData(String filePath, Handler h) {
        Log.d("Feed", "loadEntranceData loadEntranceDiskData");
        final String file = filePath;
        final Handler handler = h;
        FeedLoadEntranceDiskDataTask task = new FeedLoadEntranceDiskDataTask(file, new LoadCallback() {
            @Override
            public void onLoadFailed(Object e) {
            }

            @Override
            public void onLoadSucess(Object data) {
                Log.d("Feed", "loadEntranceData loadEntranceDiskData str : " + (String) data);
                Message msg = Message.obtain();
                msg.obj = data;
                // entrance data loaded
                msg.what = 10000900;
                handler.sendMessage(msg);
            }
        });
        ReaderTaskHandler.getInstance().addTask(task);

    }


    /**
     * Shows the row and returns true only when parseEntranceList accepts the data; on false the
     * row's visibility is left unchanged.
     */
    public Boolean tryShowCachedEntries(Activity activity, String entranceData) {
        Boolean success = parseEntranceList(entranceData);
        if (success) {
            showEntries(activity);
            return true;
        }
        return false;
    }

    /**
     * Network request for the entry list; the URL gets a "/huawei" suffix when FlavorUtils reports
     * that flavor.
     */
    public class FeedHeadEntranceTask extends ReaderProtocolJSONTask {
        public FeedHeadEntranceTask() {
            mUrl = ServerUrl.FEED_HEAD_ENTRANCE;
            if (FlavorUtils.isHuaWei()) {
                mUrl = mUrl + "/huawei";
            }
        }
    }

    /**
     * Returns the file's UTF-8 text with line breaks dropped, because lines are appended without
     * separators. It returns null when the path isn't an existing regular file or when reading
     * throws.
     */
    public String readFileText(String filePathAndFileName) {
        String fileContent=null;

        try {
            File file = new File(filePathAndFileName);

            if (file.isFile() && file.exists()) {
                StringBuffer sb = new StringBuffer();
                InputStreamReader isr = new InputStreamReader(new FileInputStream(file),"utf-8");
                BufferedReader br = new BufferedReader(isr);
                String mimeTypeLine = null;
                while ((mimeTypeLine = br.readLine()) != null) {
                    sb.append(mimeTypeLine);
                }

                isr.close();

                fileContent=sb.toString();
            }
        } catch (Exception e){
            Log.printErrStackTrace("FeedHeadEntranceManger", e, null, null);
        }
        return fileContent;
    }

    /**
     * Accepts only a JSON object whose "list" array has at least four elements. entranceItems is
     * cleared first, so invalid JSON or a short list leaves it empty.
     */
    public final boolean parseEntranceList(String str){
        entranceItems.clear();
        JSONObject jsonObject = null;

        try {
            jsonObject = new JSONObject(str);
        } catch (JSONException e) {
            Log.printErrStackTrace("FeedHeadEntranceManger", e, null, null );
            return false;
        }

        JSONArray jsonArray = jsonObject.optJSONArray("list");
        if(jsonArray == null || jsonArray.length() < 4){
            return false;
        }
        for(int i=0;i<jsonArray.length();i++){
            JSONObject tmpObj = jsonArray.optJSONObject(i);
            long id = tmpObj.optLong("id");
            // hrefType is read as an int and stored as its decimal string, so a missing field
            // becomes "0".
            String hrefType = String.valueOf(tmpObj.optInt("hrefType"));
            String title = tmpObj.optString("title");
            String intro = tmpObj.optString("intro");
            String href = tmpObj.optString("href");
            String imageUrl = tmpObj.optString("imageUrl");
            // The element's whole JSON text is kept as its stat info.
            String stat = tmpObj.toString();

            AdvInfo entryInfo = new AdvInfo(id, hrefType);
            entryInfo.setTitle(title);
            entryInfo.setIntro(intro);
            entryInfo.setHref(href);
            entryInfo.setImageUrl(imageUrl);
            entryInfo.setStatInfo(stat);

            // Because the list was cleared, i always equals the current size, so this appends in
            // array order.
            entranceItems.add(i, entryInfo);
        }
        if(entranceItems == null || entranceItems.size() < 4){
            return false;
        }

        return true;
	}

	/**
	 * Creates the parent directories and the file if missing, then overwrites it with content as
	 * UTF-8. An empty content truncates the file to zero bytes. Returns false if any step throws.
	 */
	public boolean writeTextFile(String content, String filePathAndFileName) {
	    boolean flag = false;
	    try {
	        File file = new File(filePathAndFileName);
	        if (!file.exists()) {
                new File(file.getParent()).mkdirs();
	            file.createNewFile();
	        }
	        FileOutputStream fileOutputStream = new FileOutputStream(file);
	        fileOutputStream.write(content.getBytes("utf-8"));
	        fileOutputStream.flush();
	        fileOutputStream.close();
	        flag = true;
	    } catch (Exception e) {
            Log.printErrStackTrace("FeedHeadEntranceManger", e, null, null);
	    }
	    return flag;
	}

    public boolean isEntranceShown() {
        return shown;
    }

    /**
     * Needs at least four parsed entries, since indexes 0 to 3 are read unconditionally. A fifth
     * entry switches to the five-slot paddings and binds slot 4; entries beyond the fifth are
     * ignored.
     */
    public final void showEntries(final Activity activity) {
        rootView.setVisibility(View.VISIBLE);
        shown = true;
        // The listener, when set, is told that the row is now visible.
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(true);
        }
        boolean showFiveEntrance = false;
        if(entranceItems.size() > 4){
            showFiveEntrance = true;
        }

        // Outside the Huawei flavor each slot is padded separately. Slot 0's left edge gets
        // paddingH0, and in five-slot mode so does slot 4's right edge; every other horizontal
        // side gets paddingH1. For example, with four entries slot 3's right padding is paddingH1.
        if(!FlavorUtils.isHuaWei()){
            int paddingV = activity.getResources().getDimensionPixelSize(R.dimen.feed_head_entry_padding_v);
            int paddingBottom = activity.getResources().getDimensionPixelSize(R.dimen.feed_head_entry_padding_bottom);
            int paddingH0 = 0;
            int paddingH1 = 0;
            if(showFiveEntrance){
                paddingH0 = activity.getResources().getDimensionPixelSize(R.dimen.feed_head_entry_padding_h_5);
                paddingH1 = activity.getResources().getDimensionPixelSize(R.dimen.feed_head_entry_padding_h0_5);
            }
            else{
                paddingH0 = activity.getResources().getDimensionPixelSize(R.dimen.feed_head_entry_padding_h);
                paddingH1 = activity.getResources().getDimensionPixelSize(R.dimen.feed_head_entry_padding_h0);
            }
            entryView0.setPadding(paddingH0, paddingV, paddingH1, paddingBottom);
            entryView1.setPadding(paddingH1, paddingV, paddingH1, paddingBottom);
            entryView2.setPadding(paddingH1, paddingV, paddingH1, paddingBottom);
            entryView3.setPadding(paddingH1, paddingV, paddingH1, paddingBottom);
            if(showFiveEntrance){
                entryView4.setPadding(paddingH1, paddingV, paddingH0, paddingBottom);
            }
        }
        else{
            // The Huawei flavor pads only the wrapping layout, symmetrically, by a width chosen
            // for four or five slots.
            View lyHuaWei = rootView.findViewById(R.id.ly_hw_entry);
            if(showFiveEntrance){
                int paddingH =  activity.getResources().getDimensionPixelSize(R.dimen.feed_head_entry_hw_padding_h_5);
                lyHuaWei.setPadding(paddingH, 0, paddingH, 0);
            }else{
                int paddingH =  activity.getResources().getDimensionPixelSize(R.dimen.feed_head_entry_hw_padding_h);
                lyHuaWei.setPadding(paddingH, 0, paddingH, 0);
            }
        }

        bindEntry(activity, entryView0, entranceItems.get(0));
        bindEntry(activity, entryView1, entranceItems.get(1));
        bindEntry(activity, entryView2, entranceItems.get(2));
        bindEntry(activity, entryView3, entranceItems.get(3));
        if(showFiveEntrance){
            bindEntry(activity, entryView4, entranceItems.get(4));
        }
    }

    /**
     * Makes the slot visible, sets its title and icon, and installs a click handler that reads the
     * entry's href when clicked.
     */
    public final void bindEntry(final Activity activity, final View view, final AdvInfo info) {
        view.setVisibility(View.VISIBLE);
        trackEntryExposure(view, info.getId());
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = info.getHref();
                // A click on a null, empty or non-jump href does nothing and reports no stat.
                if( url == null || "".equalsIgnoreCase(url) || !JumpUtils.isJumpUrl(
                        url)){
                    return ;
                }
                // The stat is reported before the jump happens.
                reportEntryStat(view, info.getId());
                JumpUtils.jump(activity, info.getHref());
            }
        });
        TextView tvTitle = (TextView) view.findViewById(R.id.entrance_name);
        ImageView ivIcon = (ImageView) view.findViewById(R.id.entrance_icon);
        tvTitle.setText(info.getTitle());

        ImageUtils.displayImage(activity,info.getImageURI(),ivIcon, ImageUtils.getOPPOCommonOptions());

    }

    /**
     * Exposure hook called once per bind; its body is empty, so it records nothing.
     */
    public final void trackEntryExposure(View view, long id) {
        //statistics expose
    }

    /**
     * Maps the clicked slot's view id to its stat event code and sends it with the entry id under
     * "origin". A view id outside the five slots leaves the code empty, but the stat is still
     * sent.
     */
    public final void reportEntryStat(View view, long id) {
        String statCode = "";
        switch (view.getId()) {
            case R.id.entrance0:
                statCode = "event_XJ006";
                break;
            case R.id.entrance1:
                statCode = "event_XJ007";
                break;
            case R.id.entrance2:
                statCode = "event_XJ008";
                break;
            case R.id.entrance3:
                statCode = "event_XJ009";
                break;
            case R.id.entrance4:
                statCode = "event_XJ010";
                break;
        }
        final Map<String, String> map = new HashMap<String, String>();
        map.put("origin", String.valueOf(id));
        RDM.stat(statCode,map);
    }

    public View getRootView() {
        return rootView;
    }

    /**
     * Receives true from showEntries, and false from initViews when a listener is already set.
     */
    public static interface OnHeadVisibilityListener {
        public void onVisibilityChanged(boolean visible);
    }

    /**
     * Disk read of the cached list, reporting through the LoadCallback from the task's run.
     */
    public class FeedLoadEntranceDiskDataTask extends ReaderIOTask {

        public String filePath;
        public LoadCallback listener;

        public FeedLoadEntranceDiskDataTask(String filePath, LoadCallback listener) {
            super();
            this.listener = listener;
            this.filePath = filePath;
        }

        @Override
        public void run() {
            super.run();
            // 判断sdcard是否存在
            String sdState = Environment.getExternalStorageState();
            // Any state other than mounted reports failure, unless filePath points into internal
            // files storage.
            if (!sdState.equalsIgnoreCase("mounted") && !filePath.startsWith(
                    ReaderApplication.getInstance().getFilesDir().getAbsolutePath())) {
                listener.onLoadFailed(null);
                return;
            }
            // readFileText yields null for a missing file or a read error, and "" for an emptied
            // cache; both count as failure.
            String content = readFileText(filePath);
            if (TextUtils.isEmpty(content)) {
                listener.onLoadFailed(null);
                return;
            }
            listener.onLoadSucess(content);
        }

    }
}
