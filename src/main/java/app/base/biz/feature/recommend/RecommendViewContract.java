package app.base.biz.feature.recommend;

import com.qq.reader.core.utils.BaseContract;

/**
 * 书架保存推荐：视图
 */
public interface RecommendViewContract extends BaseContract.BaseView {
}
