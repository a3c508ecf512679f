package unnamed;

/** What an order row's confirm dialog acts on: the listener that opened it and the order. */
final class OrderConfirmHolder {

	final OrderActionClickListener owner;
	final OrderGroup state;

	OrderConfirmHolder(OrderActionClickListener owner, OrderGroup state) {
		this.owner = owner;
		this.state = state;
	}
}
