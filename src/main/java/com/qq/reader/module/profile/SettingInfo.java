package com.qq.reader.module.profile;

/**
 * One row of the settings list. Type is one of the SETTING_VIEW_TYPE_ constants, and there are
 * SETTING_VIEW_TYPE_NUM of them.
 */
public class SettingInfo {

	/**
	 * 正常项目
	 */
	public static final int SETTING_VIEW_TYPE_ITEM = 0;
	/**
	 * 分组之间的分割线
	 */
	public static final int SETTING_VIEW_TYPE_GROUP_DIVIDER = 1;
	/**
	 * 开关
	 */
	public static final int SETTING_VIEW_TYPE_SWITCH = 2;

	/**
	 * 类型的数目
	 */
	public static final int SETTING_VIEW_TYPE_NUM = 3;
	
	/**
	 * 显示类型
	 */
	private int mType;
	
	/**
	 * 条目文字
	 */
	private String mItemText;
	
	/**
	 * 对应点击事件
	 */
	private int mAction;
	
	private boolean mHasRedTip;
	
	public SettingInfo( int type, String text, int action, boolean hasRedTip ) {
		mType = type;
		mAction = action;
		mItemText = text;
		mHasRedTip = hasRedTip;
		
	}
	
	/**
	 * The red tip is off by default.
	 */
	public SettingInfo(int type, String text, int action ) {
		this(type, text, action, false);
		
	}
	
	/**
	 * For rows without text or a click action, such as group dividers. Action is -1 and there is
	 * no red tip.
	 */
	public SettingInfo( int type ) {
		this( type, null, -1, false );
	}
	
	/**
	 * @return the hasRedTip
	 */
	public boolean isHasRedTip() {
		return mHasRedTip;
	}

	/**
	 * @return the type
	 */
	public int getType() {
		return mType;
	}

	/**
	 * @param type the type to set
	 */
	public void setType(int type) {
		this.mType = type;
	}

	
	
	
	public String getItemText() {
		return mItemText;
	}

	/**
	 * @return the action
	 */
	public int getAction() {
		return mAction;
	}

	/**
	 * @param action the action to set
	 */
	public void setAction(int action) {
		this.mAction = action;
	}
	

	
}
