/*
 * Runs the two network requests behind the model contract and turns each JSON reply into one call
 * on the caller's ResultCallback2. Each method builds a protocol task with a listener, then hands
 * the task to the shared ReaderTaskHandler instead of waiting for it. Connection failures go
 * straight to onError. A reply counts as success only when its code is 0. The ticket reply is
 * passed on as raw text, and the other reply is parsed with Gson into a BookMelsaZaBean.
 */
package melsaza;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.qq.reader.common.bean.BaseModelBean;
import com.qq.reader.common.bean.BookMelsaZaBean;
import com.qq.reader.common.readertask.protocol.BookMelsaZaDataTask;
import com.qq.reader.module.bookstore.dataprovider.GetDaylyBookTicketTask;
import com.qq.reader.core.readertask.ReaderTaskHandler;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolTask;
import com.tencent.mars.xlog.Log;

import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

public class MelsaZaModelImpl implements MelsaZaModel {


  @Override
  public void requestTodayTicket(final ResultCallback2<String> callback) {
    // The listener decides success from the reply body, and a connection failure skips parsing and
    // forwards its exception unchanged.
    GetDaylyBookTicketTask task =
        new GetDaylyBookTicketTask(new ReaderJSONNetTaskListener() {
          @Override
          public void onConnectionError(ReaderProtocolTask readerProtocolTask, Exception e) {
            callback.onError(e);
          }

          @Override
          public void onConnectionRecieveData(
              ReaderProtocolTask task,
              String s,
              long l) {
            try {
              JSONObject object = new JSONObject(s);
              // Success is decided by the integer under "code", and optInt reads a missing key as
              // 0, which counts as success.
              int code = object.optInt("code");
              if (code == 0) {
                // The whole raw JSON string is passed on rather than the parsed object, so callers
                // must parse it again if they need any fields.
                callback.onSuccess(s);
              } else {
                callback.onError(new Exception("error"));
              }
            } catch (JSONException e1) {
              // Unparseable text is logged and then also reported to the callback.
              Log.printErrStackTrace(e1, null, null);
              callback.onError(e1);
            }
          }
        });
    // The result arrives later through the listener, not as a return value of this method.
    ReaderTaskHandler.getInstance().addTask(task);
  }

  @Override
  public void requestMelsaZa(final ResultCallback2<BookMelsaZaBean> callback) {
    BookMelsaZaDataTask task =
        new BookMelsaZaDataTask(new ReaderJSONNetTaskListener() {
          @Override
          public void onConnectionError(ReaderProtocolTask readerProtocolTask, Exception e) {
            callback.onError(e);
          }

          @Override
          public void onConnectionRecieveData(
              ReaderProtocolTask readerProtocolTask,
              String responseStr,
              long totalTime) {

            // The anonymous TypeToken subclass keeps the generic argument, so Gson builds a
            // BookMelsaZaBean for the body.
            Type type = new TypeToken<BaseModelBean<BookMelsaZaBean>>() {
            }.getType();
            BaseModelBean<BookMelsaZaBean> modelBean;
            try {
              // Malformed JSON stops here with the Gson exception, and the return keeps the unset
              // bean from being read.
              modelBean = new Gson().fromJson(responseStr, type);
            } catch (JsonParseException e) {
              callback.onError(e);
              return;
            }
            // A null parse result is reported as an error instead of being dereferenced below.
            if (modelBean == null) {
              callback.onError(new IllegalArgumentException("empty response"));
              return;
            }
            if (modelBean.getCode() == 0) {
              BookMelsaZaBean result = modelBean.getBody();
              callback.onSuccess(result);
            } else {
              // Example: code 5 with message "busy" yields "response errCode =5,errMsg=busy".
              String errMsg = "response errCode =" + modelBean.getCode() + ",errMsg="
                  + modelBean.getMessage();
              callback.onError(new IllegalArgumentException(errMsg));
            }
          }
        });
    ReaderTaskHandler.getInstance().addTask(task);
  }
}
