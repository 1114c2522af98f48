// Stand-in for the card scanner (cards.pay:paycardsrecognizer, own repository only, not served here):
// a camera service, so the scan screen closes at once as cancelled and no Card is ever returned.
package cards.pay.paycardsrecognizer.sdk;

import android.content.Context;
import android.content.Intent;

public class ScanCardIntent {
    public static class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public Intent build() {
            return new Intent(context, ScanCardActivity.class);
        }
    }
}
