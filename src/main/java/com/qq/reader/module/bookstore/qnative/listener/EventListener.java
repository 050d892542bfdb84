package com.qq.reader.module.bookstore.qnative.listener;

import app.facade.click.ItemClickContext;

/**
 * Host of store pages and cards: the activity they run in and the receiver of the functions their
 * clicks ask for. Same contract as ItemClickContext, so either can be handed to a card.
 */
public interface EventListener extends ItemClickContext {
}
