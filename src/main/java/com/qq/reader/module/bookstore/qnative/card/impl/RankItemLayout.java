/*
 * A LinearLayout row that shows one rank entry. The constructor inflates its child layout into
 * itself and finds an icon and three text lines. setItemData then fills them from a RankItem. The
 * icon follows the first letter of the rank id, and the text lines come from the comma-separated
 * intro.
 */
package com.qq.reader.module.bookstore.qnative.card.impl;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qq.reader.module.bookstore.qnative.item.RankItem;

public class RankItemLayout extends LinearLayout {

    public TextView firstLine;
    public ImageView rankIcon;
    public TextView secondLine;
    public TextView thirdLine;
    /**
     * Eight icons indexed by letter offset from 'A': index 0 for 'A' through index 7 for 'H'.
     */
    public int[] rankIconIds = {
            2131233000,
            2131233005,
            2131233006,
            2131233007,
            2131233010,
            2131233011,
            2131233013,
            2131233014,
    };

    public RankItemLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // attachToRoot true adds the inflated views as children of this layout, so initViews can
        // find them with findViewById.
        LayoutInflater.from(context).inflate(2131493689, this, true);
        initViews();
    }

    public final void initViews() {
        this.rankIcon = (ImageView) findViewById(2131296535);
        this.firstLine = (TextView) findViewById(2131296583);
        this.secondLine = (TextView) findViewById(2131296585);
        this.thirdLine = (TextView) findViewById(2131296587);
    }

    public void setItemData(RankItem item) {
        // rank ids start with a letter 'A'..'H' that selects the icon
        int indexOfLetter = item.getrId().charAt(0) - 65;
        // For example, rId "C12" gives 67 - 65 = 2 and the third icon. A lowercase letter or a
        // digit falls outside 0 to 7 and leaves the icon as it was. An empty id throws
        // StringIndexOutOfBoundsException from charAt.
        if (indexOfLetter >= 0 && indexOfLetter <= 7) {
            this.rankIcon.setImageResource(this.rankIconIds[indexOfLetter]);
        }
        // Only the title is checked for emptiness; the text itself comes from the intro. For
        // example, intro "a,b" sets the first two lines and leaves the third line's text as it
        // was.
        if (!TextUtils.isEmpty(item.getTitle())) {
            String[] split = item.getIntro().split(",");
            if (split.length > 0) {
                this.firstLine.setText(split[0]);
            }
            if (split.length > 1) {
                this.secondLine.setText(split[1]);
            }
            if (split.length > 2) {
                this.thirdLine.setText(split[2]);
            }
        }
    }
}
