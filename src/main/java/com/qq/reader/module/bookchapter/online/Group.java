package com.qq.reader.module.bookchapter.online;

import java.util.ArrayList;

public class Group
{
  private String groupName;
  private ArrayList<Child> children;
  private boolean isChecked;
  private boolean isEnable;

  /**
   * Unlike the named constructor, this one leaves groupName null and isEnable false.
   */
  public Group()
  {
    this.children = new ArrayList();
    this.isChecked = false;
  }

  /**
   * Starts unchecked and enabled, with no children.
   */
  public Group(String paramString)
  {
    this.groupName = paramString;
    this.children = new ArrayList();
    this.isChecked = false;
    this.isEnable = true;
  }

  public boolean getEnable()
  {
    return this.isEnable;
  }

  public void setEnable(boolean paramBoolean)
  {
    this.isEnable = paramBoolean;
  }

  public void toggle()
  {
    this.isChecked = (!this.isChecked);
  }

  public boolean getChecked()
  {
    return this.isChecked;
  }

  public void setChecked(boolean paramBoolean)
  {
    this.isChecked = paramBoolean;
  }

  public String getGroupName()
  {
    return this.groupName;
  }

  public void addChildrenItem(Child paramChild)
  {
    this.children.add(paramChild);
  }

  public int getChildrenCount()
  {
    return this.children.size();
  }

  /**
   * Throws IndexOutOfBoundsException unless 0 <= paramInt < getChildrenCount().
   */
  public Child getChildItem(int paramInt)
  {
    return (Child)this.children.get(paramInt);
  }
}
