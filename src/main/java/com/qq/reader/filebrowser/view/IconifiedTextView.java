/*
 * Renders one row of the file browser: an icon or a state label, a title, subtitle, optional size
 * summary, a trailing icon and a divider. After the layout is inflated, init or initViews must run
 * to bind the child views, and only then can setDate or setDividerVisiable be called. setDate
 * fills the row from a FileItem2, and the IconifiedText overload first converts its row into a
 * FileItem2. The divider is switched only in the HuaWei flavor.
 */
package com.qq.reader.filebrowser.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.module.filebrowser.FileItem2;

import com.huawei.hms.pay.R;
import com.qq.reader.common.utils.FlavorUtils;

public class IconifiedTextView extends RelativeLayout {
   public View divider;
   public ImageView icon;
   public TextView stateText;
   public TextView subtitleText;
   public TextView summaryText;
   public TextView titleText;
   public ImageView trailingIcon;

   public IconifiedTextView(Context context) {
      super(context);
   }

   public IconifiedTextView(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   public ImageView getIcon() {
      return this.icon;
   }

   /**
    * Binds every field; until it runs they are null, and setDate would fail on them.
    */
   public void initViews() {
      this.trailingIcon = (ImageView)this.findViewById(2131297747);
      this.icon = (ImageView)this.findViewById(2131298266);
      this.titleText = (TextView)this.findViewById(2131297749);
      this.subtitleText = (TextView)this.findViewById(2131297750);
      this.summaryText = (TextView)this.findViewById(2131297751);
      this.stateText = (TextView)this.findViewById(2131297746);
      this.divider = this.findViewById(R.id.divider);
   }

   public void setDate(FileItem2 item, Drawable iconDrawable, Drawable trailingDrawable, boolean showDivider) {
      // Three cases: a drawable shows the icon; no drawable with a kind other than 2 or 4 shows
      // the state text; kind 2 or 4 shows neither.
      if (iconDrawable != null) {
         this.icon.setVisibility(VISIBLE);
         this.icon.setImageDrawable(iconDrawable);
         this.stateText.setVisibility(GONE);
      } else if (item.getKind() != 2 && item.getKind() != 4) {
         this.stateText.setVisibility(VISIBLE);
         this.icon.setVisibility(GONE);
      } else {
         this.stateText.setVisibility(GONE);
         this.icon.setVisibility(GONE);
      }

      // Set every time, so passing null clears an icon left over from earlier use of the row.
      this.trailingIcon.setImageDrawable(trailingDrawable);
      this.titleText.setText(item.getName());
      this.subtitleText.setText(item.getExtension());
      String sizeLabel = item.getSizeLabel();
      // A null or empty size label hides the summary line instead of showing blank text.
      if (sizeLabel != null && sizeLabel.length() > 0) {
         this.summaryText.setVisibility(VISIBLE);
         this.summaryText.setText(item.getSizeLabel());
      } else {
         this.summaryText.setVisibility(GONE);
      }

      // In other flavors the divider keeps whatever visibility it had, for example one set through
      // setDividerVisiable.
      if (FlavorUtils.isHuaWei()) {
         if (showDivider) {
            this.divider.setVisibility(VISIBLE);
         } else {
            this.divider.setVisibility(GONE);
         }
      }

   }

   public void init() {
      initViews();
   }

   /**
    * Same as the FileItem2 form: the row's state index stands for the kind, its tip for the size.
    */
   public void setDate(IconifiedText item, Drawable iconDrawable, Drawable trailingDrawable, boolean showDivider) {
      // Builds a fresh FileItem2 on each call, so the row keeps no reference to the IconifiedText.
      setDate(new FileItem2(item.getText(), item.getIconIndex(), item.getType(), item.getTip()),
              iconDrawable, trailingDrawable, showDivider);
   }

   public void setDividerVisiable(int visibility) {
      // Takes a View visibility constant as it is, such as VISIBLE or GONE.
      this.divider.setVisibility(visibility);
   }
}
