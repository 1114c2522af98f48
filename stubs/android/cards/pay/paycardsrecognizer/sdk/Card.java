// Stand-in for the card scanner (cards.pay:paycardsrecognizer, own repository only, not served here):
// a camera service, so the scan screen closes at once as cancelled and no Card is ever returned.
package cards.pay.paycardsrecognizer.sdk;

import android.os.Parcelable;

public abstract class Card implements Parcelable {
    public abstract String getCardNumber();

    public abstract String getCardNumberRedacted();

    public abstract String getCardHolderName();

    public abstract String getExpirationDate();
}
