package unnamed;

/** Told the cart count once LoadDetailTask has it. */
public interface DetailCallback {
	void onDetailLoaded(int cartCount);
}
