package app.bookinfo;

import com.qq.reader.core.utils.BaseContract;

/**
 * Settings model contract; declares nothing beyond BaseContract.BaseModel.
 */
public interface PlayerSettingsModel extends BaseContract.BaseModel  {

}
