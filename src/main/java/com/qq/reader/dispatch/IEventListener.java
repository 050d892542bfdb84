package com.qq.reader.dispatch;

import app.facade.click.ItemClickContext;

/**
 * Host of a page or card: the activity it runs in and the receiver of the functions it asks for
 * (same contract as ItemClickContext).
 */
public interface IEventListener extends ItemClickContext {
}
