// Stand-in for the Huawei AppGallery Direct (AGD) SDK: base of the SDK's parcelable beans, whose fields
// are written one by one as (header, value) records through TypeProcess implementations.
package com.huawei.appgallery.agd.internal.support.parcelable;

import android.os.Parcelable;

public abstract class AutoParcelable implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
