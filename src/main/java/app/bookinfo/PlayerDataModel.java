/*
 * Another model-side marker of the player contract, with no members added.
 */
package app.bookinfo;

import com.qq.reader.core.utils.BaseContract;

public interface PlayerDataModel extends BaseContract.BaseModel {

}
