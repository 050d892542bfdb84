package com.qq.reader.talmero.view.menu;

/**
 * Ids are unique only inside each nested menu; both reuse 0 to 5, so an id means something only
 * together with its menu.
 */
public interface MenuType {
	//阅读器中的菜单id
	static interface ReadMenuType {

		int MENU_ID_MARK_DIR = 0;//目录
		int MENU_ID_TEXT_SEARCH = 1;//搜索
		int MENU_ID_JUMP = 2;//跳转

		int MENU_ID_LIGHT = 3;//亮度
		int MENU_ID_BACK = 4;//返回
        int MENU_ID_BACKGROUND = 5;//背景更换
		int MENU_ID_FONT_ZOOM = 6;//字号
        int MENU_ID_AUTOREAD = 7; //自动阅读
        int MENU_ID_BACK_LAST = 8;//返回上一次阅读的位置
        int MENU_ID_SETTING = 9;//更多设置
        int MENU_ID_DOWNLOAD_ALL = 10;//下载全本
        int MENU_ID_WEB_DIR = 11;//网页目录
        int MENU_ID_ORITATION = 12;//横竖屏
        int MENU_ID_VOTE = 13;//投票
        int MENU_ID_COMMENT = 14;//评论
        int MENU_ID_READ_DAY = 15;//阅读打卡
	}
	
	//chm阅读器的菜单id
	static interface ChmMenuType {

		int MENU_ID_HOME = 0;//首页
		int MENU_ID_GO_BACK = 1;//后退
		int MENU_ID_GO_FORWARD = 2;//前进
		int MENU_ID_LIGHT = 3;//亮度
		
		int MENU_ID_ORITATION = 4;//横竖屏
		int MENU_ID_BACK = 5;//返回
		
	}
}
