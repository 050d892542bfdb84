/*
 * Holds a named, ordered list of Child entries with its own checked and enabled flags, forming the
 * group level of a two-level chapter selection list. Children keep insertion order, and index
 * lookups follow that order.
 */
package com.qq.reader.module.bookchapter.online;

import java.util.ArrayList;

public class Group
{
  private String groupName;
  private ArrayList<Child> children;
  private boolean isChecked;
  private boolean isEnable;

  /**
   * Leaves groupName null and, unlike the named constructor, leaves isEnable at its default of
   * false.
   */
  public Group()
  {
    this.children = new ArrayList();
    this.isChecked = false;
  }

  public Group(String groupName)
  {
    this.groupName = groupName;
    this.children = new ArrayList();
    this.isChecked = false;
    this.isEnable = true;
  }

  public boolean getEnable()
  {
    return this.isEnable;
  }

  public void setEnable(boolean enable)
  {
    this.isEnable = enable;
  }

  /**
   * Changes only this group's flag; the children's checked states are left as they are.
   */
  public void toggle()
  {
    this.isChecked = (!this.isChecked);
  }

  public boolean getChecked()
  {
    return this.isChecked;
  }

  public void setChecked(boolean checked)
  {
    this.isChecked = checked;
  }

  public String getGroupName()
  {
    return this.groupName;
  }

  public void addChildrenItem(Child child)
  {
    this.children.add(child);
  }

  public int getChildrenCount()
  {
    return this.children.size();
  }

  /**
   * Throws IndexOutOfBoundsException unless 0 <= index < getChildrenCount().
   */
  public Child getChildItem(int index)
  {
    return this.children.get(index);
  }
}
