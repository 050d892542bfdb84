/*
 * Lists friends parsed from a "userList" JSON array three at a time, with a change button that
 * moves to the next three. parseData fills friendList, and attachView shows the card only when
 * there are more than three friends. addFriendViews builds the rows from changeIndex, and each row
 * opens the friend's user page when tapped.
 */
package com.qq.reader.module.discovery.card;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.discovery.comment.BookCommentCardHelper;
import app.jump.JumpHelper;

import com.qq.reader.ReaderApplication;
import com.qq.reader.common.json.GsonUtil;
import com.qq.reader.common.monitor.RDM;
import com.qq.reader.common.utils.BranchImageUtils;
import com.qq.reader.common.utils.ImageUtils;
import com.qq.reader.module.discovery.data.DiscoveryFriendBean;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class DiscoveryFriendCard extends DiscoveryBaseCard {
   public int changeIndex = 0;
   public List<DiscoveryFriendBean> friendList;
   public LinearLayout friendsView;

   public DiscoveryFriendCard() {
      super("DiscoveryFriendCard");
   }

   // Shows three friends starting at changeIndex, wrapping around the list.
   private void addFriendViews() {
      this.friendsView.removeAllViews();

      // The first two rows get a divider and the third does not. This needs a non-empty
      // friendList; attachView calls it only when the size is above 3. Example: with 5 friends and
      // changeIndex 3, it shows indexes 3, 4 and 0.
      for(int index = 0; index < 3; ++index) {
         boolean showDivider;
         if (index != 2) {
            showDivider = true;
         } else {
            showDivider = false;
         }

         int listIndex = (index + this.changeIndex) % this.friendList.size();
         this.friendsView.addView(this.getItemView(this.friendList.get(listIndex), showDivider));
      }

   }

   private View getItemView(final DiscoveryFriendBean friend, boolean showDivider) {
      // Each row is inflated from the application's layout inflater with no parent view.
      LayoutInflater inflater = (LayoutInflater)ReaderApplication.getInstance().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      View itemView = inflater.inflate(2131493377, null);
      TextView nameView = (TextView)itemView.findViewById(2131297454);
      TextView descView = (TextView)itemView.findViewById(2131297451);
      ImageView iconView = (ImageView)itemView.findViewById(2131297452);
      ImageView dividerView = (ImageView)itemView.findViewById(2131297453);
      BookCommentCardHelper.setVisible(dividerView, showDivider);
      if (friend.getUserName() != null) {
         nameView.setText(friend.getUserName());
      }

      int sameBookCount;
      // simbookcount arrives as a string and is parsed here; null counts as 0.
      if (friend.getSimbookcount() != null) {
         sameBookCount = Integer.parseInt(friend.getSimbookcount());
      } else {
         sameBookCount = 0;
      }

      // A count of 1 uses the single-book format with the book name, and a count above 1 adds the
      // count. A count of 0 or less leaves the description text as the layout defines it.
      if (sameBookCount == 1) {
         descView.setText(String.format(ReaderApplication.getInstance().getResources().getString(2131691956), friend.getBookName()));
      } else if (sameBookCount > 1) {
         descView.setText(String.format(ReaderApplication.getInstance().getResources().getString(2131691955), friend.getBookName(), friend.getSimbookcount()));
      }

      ImageUtils.displayImage(ReaderApplication.getInstance().getApplicationContext(), friend.getIcon(), iconView, BranchImageUtils.getHeadIconOptions());
      itemView.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View clicked) {
            // Opens the user page from the event listener's activity, then logs XF162.
            JumpHelper.openUserPage(DiscoveryFriendCard.this.getEvnetListener().getFromActivity(), friend.getUid(), null);
            RDM.stat("event_XF162", null);
         }
      });
      return itemView;
   }

   @Override
   public void attachView() {
      View rootView = this.getRootView();
      TextView changeView = (TextView)rootView.findViewById(2131297449);
      this.friendsView = (LinearLayout)rootView.findViewById(2131297450);
      List<DiscoveryFriendBean> friends = this.friendList;
      // With three or fewer friends, or none parsed, the whole card is hidden, but the change
      // button is still wired and XF161 is still logged.
      if (friends != null && friends.size() > 3) {
         rootView.setVisibility(View.VISIBLE);
         this.addFriendViews();
      } else {
         rootView.setVisibility(View.GONE);
      }

      changeView.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
            DiscoveryFriendCard card = DiscoveryFriendCard.this;
            // changeIndex only grows; the modulo in addFriendViews keeps indexes in range.
            // Example: with 4 friends, one click gives changeIndex 3 and shows 3, 0, 1.
            card.changeIndex = card.changeIndex + 3;
            DiscoveryFriendCard.this.addFriendViews();
            RDM.stat("event_XF163", null);
         }
      });
      RDM.stat("event_XF161", null);
   }

   @Override
   public int getResLayoutId() {
      return 2131493376;
   }

   @Override
   public boolean parseData(JSONObject json) throws Exception {
      if (json == null) {
         return false;
      } else {
         // org.json's getJSONArray throws when "userList" is missing, and parseData passes that
         // exception to its caller.
         JSONArray userList = json.getJSONArray("userList");
         if (userList != null) {
            this.friendList = GsonUtil.parseJsonToList(userList.toString(), DiscoveryFriendBean.class);
         }

         boolean parsed;
         // Any non-null list counts as parsed, including an empty one, which attachView then
         // hides. A list kept from an earlier parse also counts.
         if (this.friendList != null) {
            parsed = true;
         } else {
            parsed = false;
         }

         return parsed;
      }
   }
}
