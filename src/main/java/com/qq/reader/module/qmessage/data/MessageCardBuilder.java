package com.qq.reader.module.qmessage.data;

import com.qq.reader.dispatch.IEventListener;
import com.qq.reader.module.qmessage.data.impl.MessageBaseCard;
import com.qq.reader.module.qmessage.data.impl.MessageInteractionCard;
import com.qq.reader.module.qmessage.data.impl.MessageNotificationCard;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Builds the message list's cards from the server's message rows: a row of type 2 is a reply to the user
 * (interaction), any other a notification. A row its card cannot read gives no card.
 */
public class MessageCardBuilder {

    public static final int TYPE_INTERACTION = 2;

    public static List<MessageBaseCard> builder(JSONArray messages, IEventListener listener) {
        List<MessageBaseCard> cards = new ArrayList<>();
        for (int i = 0; messages != null && i < messages.length(); i++) {
            MessageBaseCard card = builder(messages.optJSONObject(i), listener);
            if (card != null) {
                cards.add(card);
            }
        }
        return cards;
    }

    public static MessageBaseCard builder(JSONObject message, IEventListener listener) {
        if (message == null) {
            return null;
        }
        MessageBaseCard card = message.optInt("type") == TYPE_INTERACTION
                ? new MessageInteractionCard() : new MessageNotificationCard();
        card.setEventListener(listener);
        return card.fillData(message) ? card : null;
    }
}
