/*
 * Wraps an ExternalAdvCard as a list item: the card inflates the row view, and binding attaches
 * the card to that view and shows its container; clicks and JSON parsing are ignored.
 */
package app.book.list;

import android.content.Context;
import android.view.View;

import com.qq.reader.common.login.R;
import com.qq.reader.common.utils.ViewHolder;
import com.qq.reader.module.adv.ExternalAdvCard;

import org.json.JSONObject;

import app.facade.click.ItemClickContext;

public class ExternalAdvCardItem extends ActionItem {

    public ExternalAdvCard advCard;
    /**
     * Looks the container up through ViewHolder and skips it when the layout lacks that id.
     */
    public final void showAdvContainer(View realView) {
        View advContainer = ViewHolder.get(realView, R.id.external_adv_container);
        if (advContainer != null) {
            advContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onItemAction(View itemView, int position, String item) {
        // advCard must already be set through setAdvCard, as it is used here without a null check.
        advCard.attachView(itemView);
        showAdvContainer(itemView);

    }

    @Override
    public void dispatch(ItemClickContext itemClickContext) {
        //nothing
    }

    @Override
    public void parseData(JSONObject jsonObj) {
        //nothing
    }

    public void setAdvCard(ExternalAdvCard advCard) {
        this.advCard = advCard;
    }
    /**
     * Delegates inflation to the card, so setAdvCard has to be called before the list creates this
     * view.
     */
    public View createView(Context context) {
        return advCard.inflateView(context);
    }
}
