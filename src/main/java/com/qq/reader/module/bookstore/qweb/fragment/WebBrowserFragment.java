/*
 * Fragment that shows a web page inside a pull-to-refresh layout and hands loading, refreshing and
 * lifecycle events to a WebViewOperationForFragment. onCreateView inflates the layout, builds the
 * operation around the web view and progress bar, and installs a PageClient and a chrome client.
 * It then reads the start address from the fragment arguments and loads it. Before loading, every
 * address gets a t timestamp query parameter and, optionally, a levelPage flag; a reload strips
 * the old timestamp and adds a fresh one. Subclasses change behaviour by overriding the layout,
 * refresh and level-page hooks.
 */
package com.qq.reader.module.bookstore.qweb.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import app.net.http.AppStateManager;
import app.reader.common.util.CommonUtils;
import app.reader.base.widget.refresh.RefreshListener;
import app.statistics.ActionBarController;

import com.qq.reader.activity.BranchBaseActivity;
import com.qq.reader.activity.MainActivity;
import com.qq.reader.activity.ReaderBaseFragment;
import com.qq.reader.common.define.Constant;
import com.qq.reader.common.login.R;
import com.qq.reader.common.multiprocess.binderpool.BinderPool;
import com.qq.reader.common.web.operation.WebViewOperationForFragment;
import com.qq.reader.view.ProgressBar;
import com.qq.reader.web.webview.WebView;
import com.qq.reader.widget.StateChangeTitler;
import com.qq.reader.widget.refreshlayout.RefreshLayout;
import com.tencent.mars.xlog.Log;

import java.util.HashMap;
import java.util.Objects;

public class WebBrowserFragment extends ReaderBaseFragment implements View.OnTouchListener {
   public WebViewOperationForFragment webViewOperation;
   public RefreshLayout refreshLayout;
   public ProgressBar progressBar;
   public StateChangeTitler titler;
   public WebView webView;
   /**
    * Set once the title view has been removed from its container, so hideTitleBar removes it at
    * most once.
    */
   public boolean titleRemoved = false;
   public ViewGroup titleContainer = null;
   /**
    * PageClient sets this to true after it loads an error page; nothing in this class resets it.
    */
   public boolean showingErrorPage = false;
   public static String TAG = "WebBrowserFragment";

   /**
    * The host activity, captured in onCreate; onResumeHook passes it to the web cache flag checks.
    */
   public Context context;
   public InputMethodManager inputMethodManager = null;

   public View rootView = null;

   /**
    * Static accessor that PageClient uses to reach the operation's retry and destroyed state.
    */
   public static WebViewOperationForFragment getWebViewOperation(WebBrowserFragment fragment){
      return fragment.webViewOperation;
   }
   public void showLoading() {
      if (webViewOperation != null) {
         webViewOperation.onLoading();
      }
   }
   /**
    * Reads the start address from the hashed arguments. When the arguments carry the refresh key,
    * its Boolean value overrides the refresh setting that onCreateView applied just before. A
    * missing address reaches buildTimestampedUrl as null and is stored as null.
    */
   public void loadUrlFromArguments() {
      HashMap<String, Object> bundle = getHashArguments();
      if (bundle != null) {
         String url = (String) bundle.get(Constant.WEB_URL_DEFAULT);
         if(bundle.containsKey(Constant.WEB_SUPPORT_REFRESH)){
            if(refreshLayout != null){
               refreshLayout.setRefreshEnabled((Boolean) bundle.get(Constant.WEB_SUPPORT_REFRESH));
            }
         }
         loadUrl2(url);
      }
   }
   /**
    * 刷新当前页面
    */
   public void refreshPage() {
      if (webViewOperation != null) {
         webViewOperation.refresh();
      }
   }
   public void onStartLoadingHook() {
   }
   public int getLayoutId() {
      return 2131494064;
   }

   @Override
   public void onResumeHook() {
      if(webViewOperation !=null && webViewOperation.getWebView()!=null){
         webViewOperation.onResume();
      }
      // When the flag is set, clears the web view's in-memory cache (false leaves disk files) and
      // then clears the flag, so the cache is cleared once per request.
      if(AppStateManager.ChannelResolver.needClearWebCache(context)){
         webView.clearCache(false);
         AppStateManager.ChannelResolver.setNeedClearWebCache(context,false);
      }
   }

   @Override
   public void onPauseHook() {
   }

   public ActionBarController getActionBarView() {
      return ((BranchBaseActivity)getActivity()).getReaderActionBar();
   }
   /**
    * Adds a t parameter holding the current time in milliseconds, plus levelPage=1 when
    * shouldAddLevelPage is true. With a #/ route the parameter goes before the route:
    * a.html?x=1#/home becomes a.html?x=1&t=<ms>#/home, using & because the part after .html
    * already has a question mark. Without a route it goes at the end: a.html becomes
    * a.html?t=<ms>. Empty input returns null. If an exception is thrown inside the try block, the
    * method logs it and returns null.
    */
   public String buildTimestampedUrl(String url) {

      if (!TextUtils.isEmpty(url)) {
         Log.d(TAG, "url="+url);
         String lastUrl = null;
         String str = null;
         int index = url.indexOf(".html");
         try {
            str = url.substring(0, index + 5);
            Log.d(TAG, "startStr="+str);
            int hashIndex = url.indexOf("#/");
            // 截取.html之后的部分
            String afterHtml = url.substring(index + 5 > url.length() ? url.length() : index + 5);
            String tmp = null;
            // A route only counts when #/ sits past the first character; a route at index 0, or no
            // route, takes the else branch.
            if(hashIndex >0 ){
               String endStr = url.substring(hashIndex);
               Log.d(TAG, "endStr="+endStr);
               String startStr = url.substring(0, hashIndex);
               // Only the text between .html and the route decides whether to join with & or ?.
               if(startStr.substring(Math.min(index + 5, startStr.length())).contains("?")){
                  tmp = startStr + "&t=" + System.currentTimeMillis() ;
               }else{
                  tmp = startStr + "?t=" + System.currentTimeMillis() ;
               }
               if(shouldAddLevelPage()){
                  lastUrl = tmp+"&levelPage=1"+ endStr;
               }else{
                  lastUrl = tmp+ endStr;
               }

            }else{
               if(afterHtml.contains("?")){
                  tmp = url + "&t=" + System.currentTimeMillis() ;
               }else{
                  tmp = url + "?t=" + System.currentTimeMillis() ;
               }
               if(shouldAddLevelPage()){
                  lastUrl = tmp+"&levelPage=1";
               }else{
                  lastUrl = tmp;
               }
            }
            Log.d(TAG, "tmp="+tmp);
         }catch (Exception e){
            Log.printErrStackTrace(e,null,null);
         }
         Log.d(TAG,"lastUrl="+lastUrl);
         return  lastUrl;
      } else {
         return null;
      }
   }
   public boolean shouldEnableRefresh() {return false;}
   public boolean shouldAddLevelPage() {return false;}

   /**
    * Names the saved pull-refresh time after the concrete class, so each subclass keeps its own
    * key.
    */
   public void setupRefreshLayout() {
      refreshLayout.setPullRefreshTimeSaveKey(getClass().getSimpleName());
      refreshLayout.setOnRefreshListener(
              new RefreshListener() {
                 @Override
                 public void onPullDistanceChanged(int distance) {
                 }

                 @Override
                 public void onRefresh() {
                    // The indicator is stopped right after the reload starts; PageClient also
                    // stops it when the page finishes or fails.
                    reloadPage();
                    refreshLayout.setRefreshing(false);
                 }

                 @Override
                 public void onRefreshComplete() {
                 }
              });
   }

   public void loadUrl2(String url) {
      if (this.webViewOperation != null) {
         webViewOperation.setLoadUrl(buildTimestampedUrl(url));
      }
   }
   /**
    * Removes the title view once. It returns false here, so the chrome client sets the action bar
    * title only when a subclass override returns true.
    */
   public boolean hideTitleBar() {
      if((!titleRemoved) && (titleContainer!=null)){
         titleContainer.removeView(titler);
         titleRemoved= true;
      }
      return false;
   }
   /**
    * Strips the old timestamp and builds a fresh address. It stores the new address only if it is
    * non-empty; otherwise the stored address stays as it was. Either way, the stored address is
    * then loaded.
    */
   public void reloadPage() {
      String baseUrl = stripTimestamp(webViewOperation.getLoadUrl());
      if(!TextUtils.isEmpty(buildTimestampedUrl(baseUrl))){
         webViewOperation.setLoadUrl(buildTimestampedUrl(baseUrl));
      }
      webViewOperation.loadUrl();
   }

   /**
    * Removes the t parameter (and level flag) that buildTimestampedUrl placed at the end or
    * before the "#/" route.
    */
   private static String stripTimestamp(String url) {
      if (url == null) {
         return null;
      }
      // Removes the first ?t= or &t= followed by digits, with an optional &levelPage=1, when it
      // sits right before #/ or at the end. For example, a.html?x=1&t=123#/home becomes
      // a.html?x=1#/home.
      return url.replaceFirst("[?&]t=\\d+(&levelPage=1)?(?=#/|$)", "");
   }

   public boolean stopLoading(){
      if(webViewOperation!=null)
         return webViewOperation.stop();
      return false;
   }

   @Override
   public void onActivityResult(int requestCode, int resultCode, Intent resultData) {
      // One specific request and result code pair switches the parent main activity to the
      // recommend tab. Otherwise the charge or VIP callback gets the result first, and the result
      // goes to the file chooser only if that callback does not handle it.
      if (requestCode == 10000 && resultCode == -1) {
         ((MainActivity)getActivity().getParent()).switchToTab("bookweb_recommend_tab");
      } else if (webViewOperation == null || !webViewOperation.chargeOrOpenVipCallBack(requestCode, resultCode, resultData)) {
         if (webViewOperation != null) {
            webViewOperation.onFileChooseResult(requestCode, resultCode, resultData);
         }
      }
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.context = getActivity();
      if (getActivity()!=null){
         // Registers the fragment's handler with the binder pool; onDestroy unregisters it.
         BinderPool.initOfActivity(getActivity(), mHandler);
      }
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

      rootView = inflateContentView(inflater, container, savedInstanceState);
      titleContainer =  rootView.findViewById(R.id.title_container);
      progressBar =  rootView.findViewById(R.id.progress_bar);
      webView = rootView.findViewById(R.id.webview);
      // Remote web content debugging is turned on only for debuggable builds on KitKat or later,
      // where this static method exists.
      if (CommonUtils.isApkDebugable2(getActivity()) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
         android.webkit.WebView.setWebContentsDebuggingEnabled(true);
      }

      refreshLayout = rootView.findViewById(R.id.refresh_layout);
      //开启沉浸式模式
      refreshLayout.setImmerseMode(true);

      // The operation needs the web view and progress bar, so it is built only after both are
      // looked up.
      webViewOperation = new WebViewOperationForFragment((com.qq.reader.activity.ReaderBaseActivity) getHostActivity(), webView, progressBar);
      //初始化
      webViewOperation.initWebView(null,  new PageClient(this, Objects.requireNonNull(webViewOperation)), webViewOperation.new DefaultWebChromeClient(){
         @Override
         public void onReceivedTitle(android.webkit.WebView view, String title)
         {
            super.onReceivedTitle(view, title);
            if (hideTitleBar()) {
               getActionBarView().setTitle(webView.getTitle());
            }
         }
      });


      // The refresh listener and the subclass default are applied before the arguments are read,
      // so a refresh value in the arguments wins.
      setupRefreshLayout();
      refreshLayout.setRefreshEnabled(shouldEnableRefresh());

      super.onCreateView(inflater,container, savedInstanceState);
      // the tab's page: the address its arguments give
      loadUrlFromArguments();
      // loadUrlFromArguments only stores the address; this call starts loading it.
      webViewOperation.loadUrl();
      return rootView;
   }

   public View inflateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View view = inflater.inflate(getLayoutId(), null);
      inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
      return view;
   }

   @Override
   public boolean dispatchMessage(Message msg) {
      // Only one message code is handled here, by reloading the stored address, and it returns
      // true as handled. All other codes go to the superclass.
      if (msg.what != 268460032) {
         return super.dispatchMessage(msg);
      }
      if (webViewOperation != null) {
         webViewOperation.reLoadUrl();
      }
      return true;
   }

   @Override
   public void onDestroy() {
      BinderPool.unregisterCallBackListener();
      // The binder callback is removed before the operation is torn down and the superclass runs.
      if(webViewOperation!=null)webViewOperation.onDestory();
      super.onDestroy();
   }

   @Override
   public boolean onTouch(View v, MotionEvent event) {

      // On each touch down the soft keyboard is hidden if a view has focus. The event is then
      // passed to the activity, and its return value is returned.
      if (event.getAction() == MotionEvent.ACTION_DOWN) {
         if(getActivity().getCurrentFocus() != null)
            inputMethodManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
      }
      return getActivity().onTouchEvent(event);
   }


   public void reload2() {
      if (webViewOperation != null) {
         webViewOperation.reload();
      }
   }

    /**
     * The host tab asks the page to go back to its top and refresh; a channel's web page does.
     */
    public void scrollToTopAndRefresh() {
    }
}
