/*
 * Lets a web page show a single reused PopupDialog with a title, a description and a button. Its
 * action opens the given url in WebBrowserForContents only when actionCode is "1000".
 */
package com.qq.reader.common.web.js;

import android.app.Activity;
import android.content.Intent;

import com.qq.reader.activity.WebBrowserForContents;
import com.qq.reader.web.js.core.JsBridge;
import com.qq.reader.view.PopupDialog;

public class JsPopUpDialog extends JsBridge.JsHandler {

    private Activity activity;

    private PopupDialog dialog;

    public JsPopUpDialog(Activity activity){
        this.activity = activity;
    }

    /**
     * Each call takes the shared dialog from getDialog and sets new content and a new listener on
     * it, so the url and actionCode come from the latest call.
     */
    public void showDialog(final String title, String desc, final String button, final String actionCode, final String url) {
        PopupDialog dialog = getDialog();
        dialog.setContent(title, desc, button);
        dialog.setActionListener(new PopupDialog.ActionListener() {
            @Override
            public void onAction() {
                if (actionCode.equals("1000")) {
                    Intent intent = new Intent(activity, WebBrowserForContents.class);
                    intent.putExtra("com.qq.reader.WebContent", url);
                    activity.startActivity(intent);
                }
            }
        });
        dialog.show();
    }

    /**
     * Builds the dialog on first use and keeps it for later calls.
     */
    public PopupDialog getDialog(){
        if (dialog == null){
            dialog = new PopupDialog(activity);
        }
        return dialog;
    }

}
