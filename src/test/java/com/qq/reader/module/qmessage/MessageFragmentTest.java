package com.qq.reader.module.qmessage;

import com.qq.reader.Launcher;
import com.qq.reader.module.qmessage.data.impl.MessageNotificationCard;

import org.json.JSONObject;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Me > Messages: the notices tab lists the user's messages from the server, the interactions tab tells it has none. */
@RunWith(RobolectricTestRunner.class)
public class MessageFragmentTest {
    @ClassRule
    public static final ExternalResource SERVER = Launcher.SERVER;

    private final Launcher app = new Launcher();

    private MessageFragment tab(int position) {
        return (MessageFragment) ((MessageActivity) app.top()).adapter.getFragment(position);
    }

    @Test
    public void noticesTabListsTheAccountsWelcome() throws Exception {
        app.step("start");
        app.step("click Agree");
        app.step("click Start reading");
        app.step("click Me");
        app.step("click Messages");
        assertTrue(String.valueOf(app.top()), app.top() instanceof MessageActivity);
        for (int i = 0; i < 100 && (tab(0) == null || tab(0).cards.isEmpty()); i++) {
            app.step("wait 100");
        }
        List<String> texts = app.step("shot messages");
        // newest first: the account was made after the day's sign-in time
        assertEquals("Welcome", ((MessageNotificationCard) tab(0).cards.get(0)).mTitle);
        assertTrue(String.valueOf(texts), texts.contains("Welcome") && texts.contains("Your account was made"));
        // the list asked for its messages of its own type and found the end of them
        assertTrue(tab(0).listView.loadMoreFinished);
    }

    @Test
    public void aNoticeWithoutSenderStillMakesItsCard() throws Exception {
        MessageNotificationCard card = new MessageNotificationCard();
        assertTrue(card.parseData(new JSONObject("{\"content\":\"Your account was made\"}")));
        assertEquals("Your account was made", card.mContent);
        assertEquals("", card.mTitle);
    }
}
