/*
 * Extends the stack tab card: parseData also reads actionId and categoryName, and attachView
 * clears the count text and gives the root view a click listener with an empty body, which makes
 * it clickable.
 */
package com.qq.reader.module.bookstore.qnative.card.impl;

import android.view.View;
import android.widget.TextView;

import com.huawei.hnreader.R;
import com.qq.reader.common.utils.ViewHolder;

import java.util.HashMap;

import org.json.JSONObject;

public class AudioCategoryStackTabCard extends StackTabCard
{
  private String actionId;
  private String categoryName;

  public AudioCategoryStackTabCard(String type)
  {
    super(type);
  }

  private void clickStatics()
  {
    new HashMap<String, String>().put("origin", this.actionId);
  }

  @Override
  public void attachView()
  {
    super.attachView();
    ((TextView)ViewHolder.get(getRootView(), R.id.count)).setText("");
    getRootView().setOnClickListener(new View.OnClickListener()
    {
      @Override
      public final void onClick(View view)
      {
      }
    });
  }

  @Override
  protected boolean parseData(JSONObject json)
    throws Exception
  {
    // The base parse runs first and its result is returned; both extra fields become empty strings
    // when their keys are absent.
    boolean result = super.parseData(json);
    this.actionId = json.optString("actionId");
    this.categoryName = json.optString("categoryName");
    return result;
  }
}
