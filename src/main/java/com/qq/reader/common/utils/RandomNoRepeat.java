/*
 * Hands out each integer from 0 to num-1 once, in random order, before any value repeats, then
 * starts a new cycle; usedCount counts the drawn values kept at the list's tail.
 */
package com.qq.reader.common.utils;

import android.os.Build;

import com.tencent.mars.xlog.Log;

import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.LinkedList;

public class RandomNoRepeat {
   public int usedCount = 0;
   public int totalLenth = 0;
   public LinkedList<Integer> isUseds = new LinkedList<Integer>();

   public RandomNoRepeat(int num) {
      this.totalLenth = num;

      for(int i = 0; i < num; ++i) {
         this.isUseds.add(i);
      }

   }

   public int getNoRepeatRandom() {
      SecureRandom ranum;
      if(Build.VERSION.SDK_INT >= 26) {
         try {
            ranum = SecureRandom.getInstanceStrong();
         } catch (NoSuchAlgorithmException e) {
            Log.printErrStackTrace(e, null, null);
            ranum = new SecureRandom();
         }
      } else {
         ranum = new SecureRandom();
      }

      // Drawn values are moved to the tail, so they are skipped until the cycle restarts
      int index = ranum.nextInt(this.totalLenth - this.usedCount);
      // E.g. with 5 values and 2 drawn, index is 0 to 2, so only the three front slots can be
      // picked; num must be positive, as nextInt rejects a zero bound.
      int choice = this.isUseds.remove(index).intValue();
      this.isUseds.add(choice);
      ++this.usedCount;
      if(this.usedCount == this.totalLenth) {
         this.usedCount = 0;
      }

      return choice;
   }
}
