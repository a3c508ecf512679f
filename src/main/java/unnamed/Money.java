package unnamed;

import java.io.Serializable;

/** An amount of money, shown with two decimals. */
public final class Money implements Serializable {

	public double amount;

	public Money(double amount) {
		this.amount = amount;
	}

	public String format() {
		return String.format(java.util.Locale.US, "%.2f", amount);
	}
}
