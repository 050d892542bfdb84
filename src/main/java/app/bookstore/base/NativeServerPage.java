/*
 * Base for pages whose content is a server JSON response. fillData clears the card collections and
 * keeps the raw JSON both as text and as an object; serialize writes that text back out as UTF-8,
 * and getContentHash fingerprints it. Loading goes through a LoadNativePageDataTask, and copyFrom
 * carries the page tag across copies.
 */
package app.bookstore.base;

import com.qq.reader.ReaderApplication;
import com.qq.reader.module.bookstore.qnative.card.BaseCard;
import com.qq.reader.module.bookstore.qnative.page.NativeBasePage;
import com.qq.reader.module.bookstore.qnative.storage.task.BaseNativeDataTask;
import com.qq.reader.module.bookstore.qnative.storage.task.LoadNativePageDataTask;
import com.tencent.mars.xlog.Log;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.List;

import org.json.JSONObject;

public abstract class NativeServerPage extends NativeBasePage
{

    public void setTag(String tag)
    {
    }

    public NativeServerPage()
    {
    }

    @Override
    public BaseNativeDataTask createLoadTask()
    {
        // The task gets the application context, not an activity, along with this page.
        LoadNativePageDataTask threadStart = new LoadNativePageDataTask(
                ReaderApplication.getInstance().getApplicationContext(), this);
        return threadStart;
    }

    @Override
    public void copyFrom(NativeBasePage nativeBasePage)
    {
        super.copyFrom(nativeBasePage);
        // The source must be a NativeServerPage, or the cast throws ClassCastException.
        NativeServerPage nativeBaseServerPage = (NativeServerPage) nativeBasePage;
        pageTag = nativeBaseServerPage.pageTag;
    }

    @Override
    public String getPageTag()
    {
        return pageTag;
    }

    @Override
    public boolean isExpired() {
        // An expire time equal to the current time already counts as expired.
        return getExpireTime() <= System.currentTimeMillis();
    }

    @Override
    public void fillData(JSONObject jsonResult) {
        // Cards and the card map are cleared before the new JSON is stored, so subclasses that
        // parse after super.fillData start from empty collections.
        cardList.clear();
        cardMap.clear();
        jsonText = jsonResult.toString();
        jsonData = jsonResult;
    }

    @Override
    public boolean isServerPage() {
        return true;
    }

    @Override
    public void serialize(OutputStream stream)
    {
        // With no JSON text nothing is written. Write errors are logged and not rethrown, so
        // callers cannot tell a failed write from a successful one.
        if (jsonText != null)
        {
            try
            {
                stream.write(jsonText.getBytes("UTF-8"));
            }
            catch (UnsupportedEncodingException e)
            {

                Log.printErrStackTrace("NativeBaseServerPage", e, null, null);
            }
            catch (IOException e)
            {
                Log.printErrStackTrace("NativeBaseServerPage", e, null, null);
            }
        }
    }

    public int getContentHash()
    {
        if (jsonText != null && jsonText.length() >= 0)
        {
            return jsonText.hashCode();
        }
        else
        {
            // -1 marks a page with no JSON text.
            return -1;
        }
    }

    @Override
    public String[] getCardIds(List<BaseCard> list) {
        return new String[]{""};
    }

}
