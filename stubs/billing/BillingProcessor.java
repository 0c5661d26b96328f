// Stand-in for the in-app billing client, a store service that is not rebuilt here. Nothing is
// bought through it: it answers unpaid until a test's own call marks a product bought.
package billing;

import java.util.HashSet;
import java.util.Set;

public class BillingProcessor {
    private final Set<String> purchased = new HashSet<>();

    public boolean isPurchased(String productId) {
        return purchased.contains(productId);
    }

    /** For tests only: records productId as bought. */
    public void markPurchased(String productId) {
        purchased.add(productId);
    }
}
