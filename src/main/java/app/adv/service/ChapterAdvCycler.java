/*
 * Rotates through the ads cached under one fixed position key, handing out one ad or one ad title
 * per call in round-robin order. The singleton's rotateIndex carries the position between calls,
 * and both methods advance that same counter. Interleaving nextAdv and nextAdvText therefore makes
 * each skip the entries the other consumed.
 */
package app.adv.service;

import android.content.Context;
import android.text.TextUtils;

import com.qq.reader.adv.handler.AdvertisementHandle;

import java.util.List;

public class ChapterAdvCycler {
    public static ChapterAdvCycler instance;

    /**
     * Checked against the list size at each call, so a list that shrank since the last call
     * restarts at its first entry.
     */
    public int rotateIndex = 0;
    public Context context;

    public ChapterAdvCycler(Context context) {
        this.context = context;
    }

    public static synchronized ChapterAdvCycler getInstance(Context context){
        if(instance == null){
            instance = new ChapterAdvCycler(context);
        }
        return instance;
    }

    public final List<AdvInfo> getRotateAdvs(){
        return AdvertisementHandle.getInstance(context).getAdvs("103122");
    }

    public String nextAdvText(){
        List<AdvInfo> advs = this.getRotateAdvs();
        if(advs != null && advs.size() >= 1){
            synchronized (this){
                // Example: with three ads, successive calls use indices 0, 1 and 2; index 3 then
                // resets to 0.
                if(rotateIndex >= advs.size()){
                    rotateIndex = 0;
                }
                AdvInfo adv = advs.get(rotateIndex);
                rotateIndex++;
                // The index has already advanced, so a null or untitled entry yields null once and
                // the next call moves on to the following ad.
                if(adv != null && !TextUtils.isEmpty(adv.getAdvTitle())){
                    return adv.getAdvTitle();
                }else {
                    return null;
                }
            }

        }else {
            return null;
        }
    }

    public AdvInfo nextAdv(){
        List<AdvInfo> advs = this.getRotateAdvs();
        if(advs != null && advs.size() >= 1){
            synchronized (this){
                if(rotateIndex >= advs.size()){
                    rotateIndex = 0;
                }
                AdvInfo adv = advs.get(rotateIndex);
                rotateIndex++;
                return adv;
            }

        }else {
            return null;
        }
    }
}
