// Stand-in for TalkingData's ad-tracking Order (com.tendcloud.appcpa.Order): an order and its
// items, as TalkingDataAppCpa.onPlaceOrder logs them.
package com.tendcloud.appcpa;

import java.util.ArrayList;
import java.util.List;

public class Order
{
	private final String orderId;
	private final int total;
	private final String currency;
	private final List<String> items = new ArrayList<String>();

	private Order(String orderId, int total, String currency)
	{
		this.orderId = orderId;
		this.total = total;
		this.currency = currency;
	}

	public static Order createOrder(String orderId, int total, String currency)
	{
		return new Order(orderId, total, currency);
	}

	public Order addItem(String category, String itemId, int price, int count)
	{
		items.add(category + "/" + itemId + " " + price + "x" + count);
		return this;
	}

	@Override
	public String toString()
	{
		return orderId + " " + total + " " + currency + " " + items;
	}
}
